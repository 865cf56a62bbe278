package com.evvinia.lunchRacer.data.item;

import com.evvinia.lunchRacer.data.LunchRacerDataRacer;
import com.evvinia.lunchRacer.data.Param;
import com.evvinia.math.Angle;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Date;

/**
 * State of one car, advanced one tick per move(); the offset fields always hold the values from
 * before the latest move().
 */
public class LunchRacerDataPlayer
{
	/**
	 * La position du vaisseau
	 */
	protected double x, y;
	/**
	 * La position du vaisseau au tour précédent
	 */
	protected double offsetX, offsetY;
	/**
	 * L'angle du vaisseau
	 */
	protected double position;
	/**
	 * L'angle du vaisseau au tour précédent
	 */
	protected double offsetPosition;
	/**
	 * La vitesse du vaisseau
	 */
	protected double step;
	/**
	 * la vitesse du vaisseau en x
	 */
	protected double speedX;
	/**
	 * la vitesse du vaisseau en y
	 */
	protected double speedY;
	/**
	 * La vitesse de rotation du vaisseau
	 */
	protected double stepRot;
	/**
	 * La couleur du vaisseau
	 */
	protected Color color;
	/**
	 * L'accélération en cours
	 */
	protected boolean accelerating, braking;
	/**
	 * Le nombre de tours
	 */
	protected int nbLap;
	/**
	 * L'instant de début du tour en cours
	 */
	protected long offsetLapTime;
	/**
	 * Les temps de tours
	 */
	protected ArrayList<Long> lapTimes;
	/**
	 * Le sens du vaisseau
	 */
	protected boolean turningLeft, turningRight;
	/**
	 * La longueur du vaisseau
	 */
	protected double length;
	/**
	 * La largeur du vaisseau
	 */
	protected double width;
	/**
	 * La demi-diagonale du rectangle, c'est-à-dire la distance du centre du rectangle
	 * à un coin du rectangle
	 */
	protected double demiDiag;
	/**
	 * Angle entre l'axe des abscisses et la diagonale la plus proche
	 */
	protected double rectAngle;
	/**
	 * Vertex du rectangle
	 */
	protected double[][] vertex, offsetVertex;
	/**
	 * Est sur la voie de droite
	 */
	protected boolean trueWay = true;
	/**
	 * A terminé la course
	 */
	protected boolean finished;
	/**
	 * Classement du joueur
	 */
	protected int rank;
	/**
	 * La dernière case où le joueur était
	 */
	protected LunchRacerDataRoad currentTile;

	/**
	 * Constructeur du vaisseau
	 */
	public LunchRacerDataPlayer()
	{
		finished = false;
		x = 0;
		y = 0;

		// Allocated once and updated in place, so arrays returned by getVertex and getOffsetVertex
		// change on every tick. The vertices all sit on the centre until setWidth or setLength
		// sets demiDiag.
		vertex = new double[4][2];
		offsetVertex = new double[4][2];
		nbLap = 0;
		lapTimes = new ArrayList<Long>();
	}

	/**
	 * Applique le déplacement du vaisseau
	 */
	public void move()
	{
		// A finished car loses throttle and steering and coasts to a stop. Braking is not cleared.
		if (finished)
		{
			accelerating = false;
			turningLeft = false;
			turningRight = false;
		}
		// Snapshot before any change so the offset fields describe the previous tick.
		offsetX = x;
		offsetY = y;
		for (int i = 0; i < vertex.length; i++)
		{
			offsetVertex[i][0] = vertex[i][0];
			offsetVertex[i][1] = vertex[i][1];
		}
		offsetPosition = position;

		// 1 - déplacement en x, y
		if (accelerating)
			accelerate();
		else
			decelerate();
		// 2 - déplacement angulaire
		if (turningLeft)
			turnLeft();
		else if (turningRight)
			turnRight();
		else
			decelerateRot();
		// 3 - Freinage
		if (braking)
		{
			// Braking adds two decelerations to step 1. Without throttle that is three per tick:
			// with acceleration 1, step 10 drops to 7. With throttle, +2 and -2 cancel, so step
			// holds.
			decelerate();
			decelerate();
		}
		// 4 - rotation - rotation avant translation
		turn();
		// 5 - translation
		translate();

		// 6 - update coordonnées des vertex et de la vitesse
		updateVertex();
		// Recomputed last so speedX and speedY match the final step and angle of this tick.
		updateSpeed();
	}

	/**
	 * Accélère le vaisseau
	 */
	protected void accelerate()
	{
		// Gains twice the acceleration, so throttle beats the passive deceleration it replaces.
		// Only the upper bound is clamped.
		step += 2 * Param.CAR_ACCELERATION;
		if (step > Param.CAR_MAX_SPEED)
			step = Param.CAR_MAX_SPEED;
		updateSpeed();
	}

	/**
	 * Décélère le vaisseau
	 */
	protected void decelerate()
	{
		// Moves step toward zero by one acceleration without crossing it. A zero step stays zero.
		if (step > 0)
		{
			step -= Param.CAR_ACCELERATION;
			if (step < 0)
			{
				step = 0;
			}
		}
		else if (step < 0)
		{
			step += Param.CAR_ACCELERATION;
			if (step > 0)
			{
				step = 0;
			}
		}
		updateSpeed();
	}

	/**
	 * Déplace le vaiseau dans la direction dans lequelle il est orienté
	 */
	protected void translate()
	{
		// Angles are in degrees: 0 moves along +x and 90 along +y.
		x += step * Math.cos(Math.toRadians(position));
		y += step * Math.sin(Math.toRadians(position));
	}

	/**
	 * Tourne le vaisseau sur la gauche
	 */
	protected void turnLeft()
	{
		// Negative stepRot turns left. The rate builds up each tick, up to the maximum in either
		// direction.
		stepRot -= Param.CAR_ROT_ACCELERATION;
		if (stepRot < -Param.CAR_ROT_MAX_SPEED)
		{
			stepRot = -Param.CAR_ROT_MAX_SPEED;
		}
	}

	/**
	 * Tourne le vaisseau sur la droite
	 */
	protected void turnRight()
	{
		stepRot += Param.CAR_ROT_ACCELERATION;
		if (stepRot > Param.CAR_ROT_MAX_SPEED)
		{
			stepRot = Param.CAR_ROT_MAX_SPEED;
		}
	}

	/**
	 * Décélère la rotation du vaisseau
	 */
	protected void decelerateRot()
	{
		if (stepRot > 0)
		{
			stepRot -= Param.CAR_ROT_ACCELERATION;
			if (stepRot < 0)
			{
				stepRot = 0;
			}
		}
		else if (stepRot < 0)
		{
			stepRot += Param.CAR_ROT_ACCELERATION;
			if (stepRot > 0)
			{
				stepRot = 0;
			}
		}
	}

	/**
	 * Applique la rotation du vaisseau sur l'angle
	 */
	protected void turn()
	{
		// Wraps only once, so the angle stays in [0, 360] while |stepRot| is at most 360. Example:
		// 355 + 10 gives 5.
		position += stepRot;
		if (position < 0)
		{
			position += 360;
		}
		else if (position > 360)
		{
			position -= 360;
		}
		updateSpeed();
	}

	/**
	 * Met a jour la demi-diag
	 */
	protected void updateDemiDiag()
	{
		// Half the rectangle's diagonal. Example: width 3 and length 4 give 2.5. rectAngle is
		// converted from radians to degrees.
		demiDiag = Math.sqrt(width * width + length * length) / 2;
		rectAngle = Math.toDegrees(Angle.atan(length, width));
	}

	/**
	 * Met a jour la position des points du rectangle du vaisseau
	 */
	protected void updateVertex()
	{
		// Corners lie at angles position - rectAngle, position + rectAngle, then those two plus
		// 180, so indices 0 to 3 go around the rectangle in order.
		vertex[0][0] = x + demiDiag * Math.cos(Math.toRadians(position - rectAngle));
		vertex[0][1] = y + demiDiag * Math.sin(Math.toRadians(position - rectAngle));
		vertex[1][0] = x + demiDiag * Math.cos(Math.toRadians(position + rectAngle));
		vertex[1][1] = y + demiDiag * Math.sin(Math.toRadians(position + rectAngle));
		// Les deux derniers points sont les opposés des deux premiers par rapport au centre
		vertex[2][0] = x - demiDiag * Math.cos(Math.toRadians(position + rectAngle));
		vertex[2][1] = y - demiDiag * Math.sin(Math.toRadians(position + rectAngle));
		vertex[3][0] = x - demiDiag * Math.cos(Math.toRadians(position - rectAngle));
		vertex[3][1] = y - demiDiag * Math.sin(Math.toRadians(position - rectAngle));
	}

	/**
	 * Met à jour la vitesse
	 */
	protected void updateSpeed()
	{
		// Step is distance per tick; dividing by Param.DELAY gives distance per delay unit.
		// Example: step 6, DELAY 20 and angle 0 give speedX 0.3.
		speedX = step * Math.cos(Math.toRadians(position)) / (Param.DELAY);
		speedY = step * Math.sin(Math.toRadians(position)) / (Param.DELAY);
	}

	/**
	 * @return Returns the color.
	 */
	public Color getColor()
	{
		return color;
	}

	/**
	 * @return Returns the width.
	 */
	public double getWidth()
	{
		return width;
	}

	/**
	 * @return Returns the length.
	 */
	public double getLength()
	{
		return length;
	}

	/**
	 * @return Returns the x.
	 */
	public double getX()
	{
		return x;
	}

	/**
	 * @return Returns the y.
	 */
	public double getY()
	{
		return y;
	}

	/**
	 * @return Returns the offsetX.
	 */
	public double getOffsetX()
	{
		return offsetX;
	}

	/**
	 * @return Returns the offsetY.
	 */
	public double getOffsetY()
	{
		return offsetY;
	}

	/**
	 * @return Returns the angle.
	 */
	public double getPosition()
	{
		return position;
	}

	/**
	 * @return Returns the offsetPosition.
	 */
	public double getOffsetPosition()
	{
		return offsetPosition;
	}

	/**
	 * @return Returns the step.
	 */
	public double getStep()
	{
		return step;
	}

	/**
	 * @return Returns the speed in x.
	 */
	public double getSpeedX()
	{
		return speedX;
	}

	/**
	 * @return Returns the speed in y.
	 */
	public double getSpeedY()
	{
		return speedY;
	}

	/**
	 * @return Returns the stepRot.
	 */
	public double getStepRot()
	{
		return stepRot;
	}

	/**
	 * @return Returns the demidiag.
	 */
	public double getDiag()
	{
		return demiDiag;
	}

	/**
	 * @return Returns the rectAngle.
	 */
	public double getRectAngle()
	{
		return rectAngle;
	}

	/**
	 * @return Returns the vertex.
	 */
	public double[][] getVertex()
	{
		return vertex;
	}

	/**
	 * @return Returns the offsetVertex.
	 */
	public double[][] getOffsetVertex()
	{
		return offsetVertex;
	}

	/**
	 * @return Returns the trueWay.
	 */
	public boolean isTrueWay()
	{
		return trueWay;
	}

	/**
	 * @return Returns the nbLap.
	 */
	public int getNbLap()
	{
		return nbLap;
	}

	/**
	 * @return Returns the lapTimes.
	 */
	public ArrayList<Long> getLapTimes()
	{
		return lapTimes;
	}

	/**
	 * @return Returns true if the player has finished the race
	 */
	public boolean hasFinished()
	{
		return finished;
	}

	/**
	 * @return Returns the rank.
	 */
	public int getRank()
	{
		return rank;
	}

	/**
	 * @return Returns the currentTile.
	 */
	public LunchRacerDataRoad getCurrentTile()
	{
		return currentTile;
	}

	/**
	 * @return Returns the sum of the lap times, without the last one
	 */
	public long getTotalTime()
	{
		long res = 0;
		// The last entry is the start instant of the lap in progress, not a duration, so it is
		// skipped. An empty list gives 0.
		for (int i = 0; i < lapTimes.size() - 1; i++)
		{
			res += lapTimes.get(i).longValue();
		}
		return res;
	}

	/**
	 * @param color
	 *           The color to set.
	 */
	public void setColor(Color color)
	{
		this.color = color;
	}

	/**
	 * @param width
	 *           The width to set.
	 */
	public void setWidth(double width)
	{
		// Vertices are not recomputed here. They follow on the next setX, setY, setPosition or
		// move.
		this.width = width;
		updateDemiDiag();
	}

	/**
	 * @param length
	 *           The length to set.
	 */
	public void setLength(double length)
	{
		this.length = length;
		updateDemiDiag();
	}

	/**
	 * @param x
	 *           The x to set.
	 */
	public void setX(double x)
	{
		this.x = x;
		updateVertex();
	}

	/**
	 * @param y
	 *           The y to set.
	 */
	public void setY(double y)
	{
		this.y = y;
		updateVertex();
	}

	/**
	 * @param offsetX
	 *           The offsetX to set.
	 */
	public void setOffsetX(double offsetX)
	{
		this.offsetX = offsetX;
	}

	/**
	 * @param offsetY
	 *           The offsetY to set.
	 */
	public void setOffsetY(double offsetY)
	{
		this.offsetY = offsetY;
	}

	/**
	 * @param position
	 *           The angle to set.
	 */
	public void setPosition(double position)
	{
		// A single wrap maps any input in (-360, 720) into [0, 360].
		this.position = position;
		if (this.position < 0)
		{
			this.position += 360;
		}
		else if (this.position > 360)
		{
			this.position -= 360;
		}
		updateVertex();
		updateSpeed();
	}

	/**
	 * @param step
	 *           The step to set.
	 */
	public void setStep(double step)
	{
		this.step = step;
		updateSpeed();
	}

	/**
	 * @param stepRot
	 *           The stepRot to set.
	 */
	public void setStepRot(double stepRot)
	{
		// Not clamped here. The next turnLeft or turnRight brings it within the maximum.
		this.stepRot = stepRot;
	}

	/**
	 * @param accelerating
	 *           The accelerating to set.
	 */
	public void setAccelerating(boolean accelerating)
	{
		this.accelerating = accelerating;
	}

	/**
	 * @param braking
	 *           The braking to set.
	 */
	public void setBraking(boolean braking)
	{
		this.braking = braking;
	}

	/**
	 * @param turningLeft
	 *           The turningLeft to set.
	 */
	public void setTurningLeft(boolean turningLeft)
	{
		this.turningLeft = turningLeft;
	}

	/**
	 * @param turningRight
	 *           The turningRight to set.
	 */
	public void setTurningRight(boolean turningRight)
	{
		this.turningRight = turningRight;
	}

	/**
	 * @param trueWay
	 *           The trueWay to set.
	 */
	public void setTrueWay(boolean trueWay)
	{
		this.trueWay = trueWay;
	}

	/**
	 * Increments the number of laps and adjust the times
	 */
	public void incrNbLap()
	{
		nbLap++;
		// Each lap counted so far has one entry, and the entry for the lap in progress holds its
		// start instant. On crossing, that entry is replaced by the duration and the next start is
		// appended. Example: begin at 1000, cross at 61000 with no pause time gives [60000,
		// 61000]. A lap re-crossed after decrNbLap adds no entry.
		if (nbLap == (lapTimes.size() + 1)) // s'il n'y a pas déjà un temps
		{
			long realTime = new Date().getTime() - LunchRacerDataRacer.startedPauseTime;
			if ((nbLap > 1) && (lapTimes.get(nbLap - 2) != null))
			{
				lapTimes.set(nbLap - 2, new Long(realTime - offsetLapTime));
			}
			// Met a jour le temps de départ
			if (nbLap > 1)
			{
				offsetLapTime = realTime;
			}
			else
			{
				offsetLapTime = LunchRacerDataRacer.dateBeginRacer.getTime();
			}

			lapTimes.add(offsetLapTime);
		}
		// The first crossing starts lap 1, so with 3 laps the race ends on the fourth increment.
		if (nbLap > Param.GAME_NB_LAP)
		{
			finished = true;
		}
	}

	/**
	 * Decrements the number of laps
	 */
	public void decrNbLap()
	{
		// lapTimes is left as is, so the next incrNbLap only restores the count.
		nbLap--;
	}

	/**
	 * @param rank
	 *           The rank to set.
	 */
	public void setRank(int rank)
	{
		this.rank = rank;
	}

	/**
	 * @param currentTile
	 *           The currentTile to set.
	 */
	public void setCurrentTile(LunchRacerDataRoad currentTile)
	{
		this.currentTile = currentTile;
	}
}
