package com.evvinia.lunchRacer.data.item;

import com.evvinia.lunchRacer.data.Param;

import java.util.ArrayList;

/**
 *
 * Définit une route de test
 *
 */
public class LunchRacerDataRoadTest extends LunchRacerDataRoad
{
	public LunchRacerDataRoadTest(double newX, double newY, int newPosition, int newStartFlag, int newDirection)
	{
		super(newX, newY, newPosition, newStartFlag, newDirection);
	}

	/**
	 * Initialise la route
	 */
	protected void initRoad()
	{
		segments = new ArrayList<LunchRacerDataSegment>();
		// Two segments from corner to corner, spanning the full tile width.
		segments.add(new LunchRacerDataSegment(x, y, x + Param.ROAD_TAIL_SIZE, y + Param.ROAD_WIDTH));
		segments.add(new LunchRacerDataSegment(x, y + Param.ROAD_WIDTH, x + Param.ROAD_TAIL_SIZE, y
		      + Param.ROAD_TAIL_SIZE));
	}

	/**
	 * Renvoie les coordonnées données, sans déplacement
	 *
	 * @param xPav
	 *           La position sur l'axe des abscisses
	 * @param yPav
	 *           La position sur l'axe des ordonnées
	 * @return Les coordonnées du pavé
	 */
	public int[] nextTail(int xPav, int yPav)
	{
		// Returns the same tile, so iterating nextTail never advances past this road.
		int coord[] = new int[2];
		coord[0] = xPav;
		coord[1] = yPav;
		return coord;
	}

	/**
	 * Renvoie la direction courante
	 *
	 * @param angle
	 *           L'angle d'arrivée
	 * @return La direction
	 */
	public int calculateDirection(int angle)
	{
		// Ignores the angle and, unlike the curved road, does not call initStartLine.
		return direction;
	}
}
