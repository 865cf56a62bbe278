/*
 * Base for square road tiles whose top-left corner x, y is kept in meters and scaled to pixels by
 * Param.METER_TO_PIXEL when drawn. display outlines the tile in red and leaves the colour set to
 * gray, so subclasses that call it first fill their road in gray. displayStartLine rotates the
 * graphics context by direction around a pivot, draws a blue bar, then applies the inverse
 * rotation so the shared context comes back unrotated.
 */
package com.evvinia.lunchRacer.gui.item;

import com.evvinia.lunchRacer.data.Param;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;

public abstract class LunchRacerGuiRoad implements LunchRacerGuiItem {

	protected double x;
	protected double y;
	protected boolean startTail = false; // True if is grid start in this road part
	protected int direction = 0; // Rotation of the start line, in degrees

	@Override
	public void display(Graphics2D g) {
		g.setColor(Color.RED);
		g.drawRect(
				(int)(Param.METER_TO_PIXEL*this.x),
				(int)(Param.METER_TO_PIXEL*this.y),
				(int)(Param.METER_TO_PIXEL* Param.ROAD_TAIL_SIZE),
				(int)(Param.METER_TO_PIXEL* Param.ROAD_TAIL_SIZE));
		// Left as the current colour so subclass fills made after super.display come out gray.
		g.setColor(Color.GRAY);
	}

	public void displayStartLine(Graphics2D g){
		AffineTransform affineTransform = new AffineTransform();
		// The pivot is (x+ROAD_WIDTH, y+ROAD_WIDTH) in pixels, truncated to int, and the bar below
		// is drawn through that same point.
		affineTransform.rotate(Math.toRadians(this.direction),(int)(Param.METER_TO_PIXEL*(x+Param.ROAD_WIDTH)),(int)(Param.METER_TO_PIXEL*(y+Param.ROAD_WIDTH)));
		g.transform(affineTransform);
		g.setColor(Color.BLUE);
		// The bar is 5 pixels wide and vertically centred on the pivot: it starts 0.85*ROAD_WIDTH
		// above it and spans 1.7*ROAD_WIDTH.
		g.fillRect(
				(int)(Param.METER_TO_PIXEL*(x+Param.ROAD_WIDTH)), 
				(int)(Param.METER_TO_PIXEL*(y+Param.ROAD_WIDTH-0.85*Param.ROAD_WIDTH)), 
				5, 
				(int)(Param.METER_TO_PIXEL*1.7*Param.ROAD_WIDTH));
		try {
			// Inverting in place and applying the result cancels the earlier rotation, so later
			// drawing with g is not rotated.
			affineTransform.invert();
			g.transform(affineTransform);
		} catch (NoninvertibleTransformException e) {
			e.printStackTrace();
		}		
	}

	public double getX(){
		return this.x;
	}
	public double getY(){
		return this.y;
	}

	public int getDirection(){
		return this.direction;
	}

	public void setX(double x){
		this.x = x;
	}

	public void setY(double y){
		this.y = y;
	}

	public void setDirection(int dir){
		this.direction = dir;
	}

	/**
	 * Any positive position marks the tile as holding the grid start; zero or negative clears it.
	 */
	public void setStartTail(int position){
		if(position <= 0){
			this.startTail = false;
		}
		else{
			this.startTail = true;
		}
	}
}
