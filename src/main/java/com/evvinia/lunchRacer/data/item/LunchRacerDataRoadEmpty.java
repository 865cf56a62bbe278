/*
 * Models an empty road tile: it passes zeros to the parent constructor, holds no segments, ignores
 * any angle and returns the given tile position unchanged.
 */
package com.evvinia.lunchRacer.data.item;

import java.util.ArrayList;

/**
 *
 * Définit une case vide
 *
 */
public class LunchRacerDataRoadEmpty extends LunchRacerDataRoad
{
	public LunchRacerDataRoadEmpty(double newX, double newY, int newPosition)
	{
		super(newX, newY, newPosition, 0, 0);
	}

	@Override
	protected void initRoad()
	{
		segments = new ArrayList<LunchRacerDataSegment>();
	}

	public int calculateDirection(int angle)
	{
		return direction;
	}

	public int[] nextTail(int xPav, int yPav)
	{
		return new int[] { xPav, yPav };
	}
}
