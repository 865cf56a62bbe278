package com.evvinia.lunchRacer.data.item;

import com.evvinia.lunchRacer.data.Param;

import java.util.ArrayList;

/**
 *
 * Définit une route rectiligne
 *
 */
public class LunchRacerDataRoad0 extends LunchRacerDataRoad
{
	public LunchRacerDataRoad0(double newX, double newY, int newPosition, int newStartFlag, int newDirection)
	{
		super(newX, newY, newPosition, newStartFlag, newDirection);
	}

	/**
	 * Initialise la route
	 */
	protected void initRoad()
	{
		segments = new ArrayList<LunchRacerDataSegment>();
		switch (position)
		{
		case 1:// horizontal
			// bas
			segments.add(new LunchRacerDataSegment(x, y + Param.ROAD_WIDTH / 2, x + Param.ROAD_TAIL_SIZE, y
			      + Param.ROAD_WIDTH / 2));
			// haut
			segments
			      .add(new LunchRacerDataSegment(x, y + 3 * Param.ROAD_WIDTH / 2, x + Param.ROAD_TAIL_SIZE, y + 3
			            * Param.ROAD_WIDTH / 2));
			break;
		case 2: // vertical
		default:
			// vertical
			// gauche
			segments
			      .add(new LunchRacerDataSegment(x + Param.ROAD_WIDTH / 2, y, x + Param.ROAD_WIDTH / 2, y
			            + Param.ROAD_TAIL_SIZE));
			// droite
			segments
			      .add(new LunchRacerDataSegment(x + 3 * Param.ROAD_WIDTH / 2, y, x + 3 * Param.ROAD_WIDTH / 2, y
			            + Param.ROAD_TAIL_SIZE));
			break;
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
		switch (position)
		{
		case 1: // horizontal
			if (direction == 0)
				coord[1]++;
			else if (direction == 180)
				coord[1]--;
			break;
		default:
		case 2: // vertical
			if (direction == 90)
				coord[0]++;
			else if (direction == 270)
				coord[0]--;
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
		switch (position)
		{
		case 1: // horizontal
			if ((angle <= 315) && (angle >= 45))
			{
				if ((angle > 135) && (angle < 225))
				{
					direction = 180;
				}
				else
				{
					System.out.println("ERREUR");
				}
			}
			else
			{
				direction = 0;
			}
			break;
		default:
		case 2: // vertical
			if ((angle > 225) && (angle < 315))
			{
				direction = 270;
			}
			else if ((angle > 45) && (angle < 135))
			{
				direction = 90;
			}
			else
			{
				System.out.println("ERREUR");
			}
			break;
		}
		System.out.println("Direction : " + direction);
		initStartLine();
		return direction;
	}
}
