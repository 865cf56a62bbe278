package com.evvinia.lunchRacer.data.item;

import com.evvinia.lunchRacer.data.Param;

import java.util.ArrayList;

/**
 *
 * Classe abstraite de route
 *
 */
public abstract class LunchRacerDataRoad
{
	/**
	 * Position de la route
	 */
	protected double x, y;
	/**
	 * Position de la route dans la piste de jeu
	 */
	protected int position = 0;
	/**
	 * Indique si la tuile porte la ligne de départ
	 */
	protected boolean startTile = false;
	/**
	 * Direction de la voie
	 */
	protected int direction = 0;
	/**
	 * La liste des segments de la tuile
	 */
	protected ArrayList<LunchRacerDataSegment> segments;
	/**
	 * Le segment de ligne d'arrivée
	 */
	protected LunchRacerDataSegment startLine;

	public LunchRacerDataRoad(double x, double y, int position, int startFlag, int direction)
	{
		this.x = x;
		this.y = y;
		this.position = position;
		this.direction = direction;
		if (this.direction < 0)
		{
			this.direction += 360;
		}
		else if (this.direction > 360)
		{
			this.direction -= 360;
		}

		if (startFlag == 0)
		{
			startTile = false;
		}
		else
		{
			startTile = true;
		}
		initRoad();
	}

	/**
	 * Initialise la ligne d'arrivée
	 */
	protected void initStartLine()
	{
		if (startTile)
		{
			double longueur = 1.7 * Param.ROAD_WIDTH;

			double ptX1 = x + Param.ROAD_WIDTH + longueur * Math.sin(Math.toRadians(direction));
			double ptY1 = y + Param.ROAD_WIDTH + longueur * Math.cos(Math.toRadians(direction));

			double ptX2 = x + Param.ROAD_WIDTH - longueur * Math.sin(Math.toRadians(direction));
			double ptY2 = y + Param.ROAD_WIDTH - longueur * Math.cos(Math.toRadians(direction));

			startLine = new LunchRacerDataSegment(ptX1, ptY1, ptX2, ptY2);
		}
	}

	protected abstract void initRoad();

	public abstract int[] nextTail(int xPav, int yPav);

	public abstract int calculateDirection(int angle);

	/**
	 * @return X The x to get.
	 */
	public double getX()
	{
		return x;
	}

	/**
	 * @param x The x to set.
	 */
	public void setX(double x)
	{
		this.x = x;
	}

	/**
	 * @return Y The y to get.
	 */
	public double getY()
	{
		return y;
	}

	/**
	 * @param y The y to set.
	 */
	public void setY(double y)
	{
		this.y = y;
	}

	/**
	 * @return Position The position to get.
	 */
	public double getPosition()
	{
		return position;
	}

	/**
	 * @param position The position to set.
	 */
	public void setPosition(int position)
	{
		this.position = position;
	}

	/**
	 * @return startTile True if the tile holds the start line.
	 */
	public boolean isStartTail()
	{
		return startTile;
	}

	/**
	 * @return Direction The direction to get.
	 */
	public int getDirection()
	{
		return direction;
	}

	/**
	 * @param direction The direction to set.
	 */
	public void setDirection(int direction)
	{
		this.direction = direction;
	}

	/**
	 * @return Segments The segments to get.
	 */
	public ArrayList<LunchRacerDataSegment> getSegments()
	{
		return segments;
	}

	/**
	 * @param segments The segments to set.
	 */
	public void setSegments(ArrayList<LunchRacerDataSegment> segments)
	{
		this.segments = segments;
	}

	/**
	 * @return startLine The startLine to get.
	 */
	public LunchRacerDataSegment getStartLine()
	{
		return startLine;
	}
}
