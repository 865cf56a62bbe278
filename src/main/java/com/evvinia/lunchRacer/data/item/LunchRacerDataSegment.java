package com.evvinia.lunchRacer.data.item;

import com.evvinia.math.Angle;

/**
 *
 * Segment d'une route : un mur ou la ligne de départ
 *
 */
public class LunchRacerDataSegment
{
	/**
	 * Extrémités du segment
	 */
	protected double x1, y1, x2, y2;

	public LunchRacerDataSegment(double x1, double y1, double x2, double y2)
	{
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	public double getX1()
	{
		return x1;
	}

	public double getY1()
	{
		return y1;
	}

	public double getX2()
	{
		return x2;
	}

	public double getY2()
	{
		return y2;
	}

	public double getMinX()
	{
		return Math.min(x1, x2);
	}

	public double getMaxX()
	{
		return Math.max(x1, x2);
	}

	public double getMinY()
	{
		return Math.min(y1, y2);
	}

	public double getMaxY()
	{
		return Math.max(y1, y2);
	}

	/**
	 * @return La direction du segment en degrés, mesurée comme celle d'un vaisseau
	 *         (0 selon +x, 90 selon +y), entre 0 et 360
	 */
	public double getAngle()
	{
		double angle = Angle.radToDeg(Angle.atan(x2 - x1, y2 - y1));
		if (angle < 0)
		{
			angle += 360;
		}
		return angle;
	}
}
