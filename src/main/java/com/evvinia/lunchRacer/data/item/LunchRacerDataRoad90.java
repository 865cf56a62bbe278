/*
 * Builds a quarter-turn road tile from straight segments and picks the next tile when tracking
 * across it. initRoad samples two arcs that share a centre at one corner of the tile, with the
 * corner chosen by position, and links neighbouring samples into edge segments. calculateDirection
 * maps an arrival angle to one of two direction codes for that corner and rebuilds the start line.
 * nextTail reads that code to step the grid coordinates, so calculateDirection has to run first.
 */
package com.evvinia.lunchRacer.data.item;

import com.evvinia.lunchRacer.data.Param;

import java.util.ArrayList;

/**
 *
 * Définit une route courbe 90 degrés
 *
 */
public class LunchRacerDataRoad90 extends LunchRacerDataRoad
{
	/**
	 * Straight segments per curved edge; the tile gets twice this many segments.
	 */
	protected int subdivisions = Param.SUBDIVISIONS;

	public LunchRacerDataRoad90(double newX, double newY, int newPosition, int newStartFlag, int newDirection)
	{
		super(newX, newY, newPosition, newStartFlag, newDirection);
	}

	protected void initRoad()
	{
		// initRoad runs from the superclass constructor before this class's field initializer, so
		// subdivisions is still 0 here without this line.
		subdivisions = Param.SUBDIVISIONS;
		segments = new ArrayList<LunchRacerDataSegment>();
		// With subdivisions 2 the step is π/4, so samples fall at 0, π/4 and π/2.
		double angleEchantillon = Math.PI / 2 / subdivisions;

		// Indices 0 to subdivisions hold the arc of radius ROAD_WIDTH/2. The rest hold the arc of
		// radius ROAD_TAIL_SIZE - ROAD_WIDTH/2 in reverse order, so the last index is angle 0.
		double[] xPts = new double[2 * subdivisions + 2];
		double[] yPts = new double[2 * subdivisions + 2];

		// The arcs are centred on (x, y), (x, y+ROAD_TAIL_SIZE), (x+ROAD_TAIL_SIZE,
		// y+ROAD_TAIL_SIZE) or (x+ROAD_TAIL_SIZE, y), depending on the case.
		switch (position)
		{
		case 1: // exterieur bas gauche
			for (int i = 0; i <= subdivisions; i++)
			{
				xPts[i] = x + Param.ROAD_WIDTH / 2 * Math.cos(angleEchantillon * i);
				xPts[2 * subdivisions + 1 - i] = x + (Param.ROAD_TAIL_SIZE - Param.ROAD_WIDTH / 2)
				      * Math.cos(angleEchantillon * i);
				yPts[i] = y + Param.ROAD_WIDTH / 2 * Math.sin(angleEchantillon * i);
				yPts[2 * subdivisions + 1 - i] = y + (Param.ROAD_TAIL_SIZE - Param.ROAD_WIDTH / 2)
				      * Math.sin(angleEchantillon * i);
			}
			break;
		case 2: // interieur bas droite
			for (int i = 0; i <= subdivisions; i++)
			{
				xPts[i] = x + Param.ROAD_WIDTH / 2 * Math.cos(angleEchantillon * i);
				xPts[2 * subdivisions + 1 - i] = x + (Param.ROAD_TAIL_SIZE - Param.ROAD_WIDTH / 2)
				      * Math.cos(angleEchantillon * i);
				yPts[i] = y + Param.ROAD_TAIL_SIZE - Param.ROAD_WIDTH / 2 * Math.sin(angleEchantillon * i);
				yPts[2 * subdivisions + 1 - i] = y + Param.ROAD_TAIL_SIZE - (Param.ROAD_TAIL_SIZE - Param.ROAD_WIDTH / 2)
				      * Math.sin(angleEchantillon * i);
			}
			break;
		case 3: // exterieur haut droite
			for (int i = 0; i <= subdivisions; i++)
			{
				xPts[i] = x + Param.ROAD_TAIL_SIZE - Param.ROAD_WIDTH / 2 * Math.cos(angleEchantillon * i);
				xPts[2 * subdivisions + 1 - i] = x + Param.ROAD_TAIL_SIZE - (Param.ROAD_TAIL_SIZE - Param.ROAD_WIDTH / 2)
				      * Math.cos(angleEchantillon * i);
				yPts[i] = y + Param.ROAD_TAIL_SIZE - Param.ROAD_WIDTH / 2 * Math.sin(angleEchantillon * i);
				yPts[2 * subdivisions + 1 - i] = y + Param.ROAD_TAIL_SIZE - (Param.ROAD_TAIL_SIZE - Param.ROAD_WIDTH / 2)
				      * Math.sin(angleEchantillon * i);
			}
			break;
		case 4: // interieur haut gauche
		default:
			for (int i = 0; i <= subdivisions; i++)
			{
				xPts[i] = x + Param.ROAD_TAIL_SIZE - Param.ROAD_WIDTH / 2 * Math.cos(angleEchantillon * i);
				xPts[2 * subdivisions + 1 - i] = x + Param.ROAD_TAIL_SIZE - (Param.ROAD_TAIL_SIZE - Param.ROAD_WIDTH / 2)
				      * Math.cos(angleEchantillon * i);
				yPts[i] = y + Param.ROAD_WIDTH / 2 * Math.sin(angleEchantillon * i);
				yPts[2 * subdivisions + 1 - i] = y + (Param.ROAD_TAIL_SIZE - Param.ROAD_WIDTH / 2)
				      * Math.sin(angleEchantillon * i);
			}
			break;
		}
		// Only neighbouring samples within each half are joined, so no segment spans the two arcs.
		// With subdivisions 2 the pairs are (0,1), (3,4), (1,2) and (4,5).
		for (int i = 0; i < subdivisions; i++)
		{
			// bord exterieur
			segments.add(new LunchRacerDataSegment(xPts[i], yPts[i], xPts[i + 1], yPts[i + 1]));
			// bord interieur
			segments.add(new LunchRacerDataSegment(xPts[subdivisions + 1 + i], yPts[subdivisions + 1 + i],
			      xPts[subdivisions + 1 + i + 1], yPts[subdivisions + 1 + i + 1]));
		}
	}

	/**
	 * Calcule les coordonnées du pavé suivant selon la direction de la route
	 *
	 * @param xPav
	 *           La position sur l'axe des abscisses
	 * @param yPav
	 *           La position sur l'axe des ordonnées
	 * @return Les coordonnées du pavé suivant
	 */
	public int[] nextTail(int xPav, int yPav)
	{
		int[] coord = new int[2];
		coord[0] = xPav;
		coord[1] = yPav;
		// Only the two codes that calculateDirection gives for this position move the coordinates,
		// by one on one axis. Any other direction returns them unchanged.
		switch (position)
		{
		case 1: // interieur bas gauche
			if (direction == 310)
				coord[0]--;
			else if (direction == 140)
				coord[1]--;
			break;
		case 4:
		default: // interieur haut gauche
			if (direction == 230)
				coord[0]--;
			else if (direction == 40)
				coord[1]++;
			break;
		case 2: // interieur bas droite
			if (direction == 220)
				coord[1]--;
			else if (direction == 50)
				coord[0]++;
			break;
		case 3: // exterieur haut droite
			if (direction == 320)
				coord[1]++;
			else if (direction == 130)
				coord[0]++;
			break;
		}
		System.out.println("Pavé suivant : " + coord[0] + ", " + coord[1]);
		return coord;
	}

	/**
	 * Calcule la direction de la route selon l'angle d'arrivée
	 *
	 * @param angle
	 *           L'angle d'arrivée
	 * @return La direction
	 */
	public int calculateDirection(int angle)
	{
		// For position 1, angle 90 gives 140, angle 350 gives 310, and angle 45 prints ERREUR. In
		// the unmatched case direction keeps its previous value.
		switch (position)
		{
		case 1: // interieur bas gauche
			if ((angle <= 315) && (angle >= 45))
			{
				if ((angle > 45) && (angle < 135))
				{
					direction = 140;
				}
				else
				{
					System.out.println("ERREUR");
				}
			}
			else
			{
				direction = 310;
			}
			break;
		case 4: // interieur haut gauche
		default:
			if ((angle > 45) && (angle < 135))
			{
				direction = 40;
			}
			else
			{
				if ((angle > 135) && (angle < 225))
				{
					direction = 230;
				}
				else
				{
					System.out.println("ERREUR");
				}
			}
			break;
		// For position 2, angles below 45 or above 315 give 50, while 100 prints ERREUR.
		case 2: // interieur bas droite
			if ((angle > 225) && (angle < 315))
			{
				direction = 220;
			}
			else if ((angle <= 315) && (angle >= 45))
			{
				System.out.println("ERREUR");
			}
			else
			{
				direction = 50;
			}
			break;
		case 3: // exterieur haut droite
			if ((angle > 135) && (angle < 225))
			{
				direction = 130;
			}
			else
			{
				if ((angle > 225) && (angle < 315))
				{
					direction = 320;
				}
				else
				{
					System.out.println("ERREUR");
				}
			}
			break;
		}
		System.out.println("Direction : " + direction);
		// Builds the start line from the new direction, but only on a start tile.
		initStartLine();
		return direction;
	}
}
