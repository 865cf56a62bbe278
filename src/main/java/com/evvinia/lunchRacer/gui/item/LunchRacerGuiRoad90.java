/*
 * Curved road tile drawn as a quarter ring around one tile corner. display builds a polygon whose
 * first half traces an inner arc of radius ROAD_WIDTH/2 and whose second half, stored in reverse,
 * traces an outer arc of radius ROAD_TAIL_SIZE-ROAD_WIDTH/2. The polygon therefore walks out along
 * one arc and back along the other, enclosing the band between them, and is filled in the gray
 * left by the base display.
 */
package com.evvinia.lunchRacer.gui.item;

import com.evvinia.lunchRacer.data.Param;

import java.awt.Graphics2D;

public class LunchRacerGuiRoad90 extends LunchRacerGuiRoad {

	protected int position = 0; // Arc centre : 1 : top left, 2 : bottom left, 3 : bottom right, otherwise top right
	protected int subdivisions = Param.SUBDIVISIONS;

	public LunchRacerGuiRoad90(int position){
		this.position = position;
	}

	@Override
	public void display(Graphics2D g) {
		super.display(g);

		// Angle
		this.subdivisions = Param.SUBDIVISIONS;
		// Each step is 90 degrees divided by subdivisions; with 2 the angle is PI/4 and points
		// fall at 0, 45 and 90 degrees.
		double angle = (Math.PI/2.0 / this.subdivisions);
		// Holds subdivisions+1 inner points followed by subdivisions+1 outer points.
		int[] x = new int[this.subdivisions*2+2];
		int[] y = new int[this.subdivisions*2+2];

		switch(position){
		// Top left
		case 1:
			for(int i=0;i<=this.subdivisions;i++){
				// Inner point i goes to index i and outer point i to index 2n+1-i; with n=2, i=0
				// fills 0 and 5, i=1 fills 1 and 4, and i=2 fills 2 and 3.
				x[i] 										= (int)(Param.METER_TO_PIXEL*(this.x + Param.ROAD_WIDTH/2.0*Math.cos(angle*i)));
				x[this.subdivisions*2+1-i] 	= (int)(Param.METER_TO_PIXEL*(this.x + (Param.ROAD_TAIL_SIZE-Param.ROAD_WIDTH/2.0)*Math.cos(angle*i)));
				y[i] 												= (int)(Param.METER_TO_PIXEL*(this.y + Param.ROAD_WIDTH/2.0*Math.sin(angle*i)));
				y[this.subdivisions*2+1-i] 	= (int)(Param.METER_TO_PIXEL*(this.y + (Param.ROAD_TAIL_SIZE-Param.ROAD_WIDTH/2.0)*Math.sin(angle*i)));
			}
			break;
			// Bottom left
		case 2:
			for(int i=0;i<=this.subdivisions;i++){
				x[i] 										= (int)(Param.METER_TO_PIXEL*(this.x + Param.ROAD_WIDTH/2.0*Math.cos(angle*i)));
				x[this.subdivisions*2+1-i] 	= (int)(Param.METER_TO_PIXEL*(this.x + (Param.ROAD_TAIL_SIZE-Param.ROAD_WIDTH/2.0)*Math.cos(angle*i)));
				// The sine term is subtracted from y+ROAD_TAIL_SIZE, centring the arc on the
				// bottom-left corner and bending it upward.
				y[i] 												= (int)(Param.METER_TO_PIXEL*(this.y + Param.ROAD_TAIL_SIZE-Param.ROAD_WIDTH/2.0*Math.sin(angle*i)));
				y[this.subdivisions*2+1-i] 	= (int)(Param.METER_TO_PIXEL*(this.y + Param.ROAD_TAIL_SIZE-(Param.ROAD_TAIL_SIZE-Param.ROAD_WIDTH/2.0)*Math.sin(angle*i)));
			}
			break;
			// Bottom right
		case 3:
			for(int i=0;i<=this.subdivisions;i++){
				// The cosine term is subtracted from x+ROAD_TAIL_SIZE, so the arc is centred on
				// the right edge.
				x[i] 										= (int)(Param.METER_TO_PIXEL*(this.x + Param.ROAD_TAIL_SIZE-Param.ROAD_WIDTH/2.0*Math.cos(angle*i)));
				x[this.subdivisions*2+1-i] 	= (int)(Param.METER_TO_PIXEL*(this.x + Param.ROAD_TAIL_SIZE-(Param.ROAD_TAIL_SIZE-Param.ROAD_WIDTH/2.0)*Math.cos(angle*i)));
				y[i] 												= (int)(Param.METER_TO_PIXEL*(this.y + Param.ROAD_TAIL_SIZE-Param.ROAD_WIDTH/2.0*Math.sin(angle*i)));
				y[this.subdivisions*2+1-i] 	= (int)(Param.METER_TO_PIXEL*(this.y + Param.ROAD_TAIL_SIZE-(Param.ROAD_TAIL_SIZE-Param.ROAD_WIDTH/2.0)*Math.sin(angle*i)));
			}
			break;
			// Top right
		case 4:
		default:
			for(int i=0;i<=this.subdivisions;i++){
				x[i] 										= (int)(Param.METER_TO_PIXEL*(this.x + Param.ROAD_TAIL_SIZE-Param.ROAD_WIDTH/2.0*Math.cos(angle*i)));
				x[this.subdivisions*2+1-i] 	= (int)(Param.METER_TO_PIXEL*(this.x + Param.ROAD_TAIL_SIZE-(Param.ROAD_TAIL_SIZE-Param.ROAD_WIDTH/2.0)*Math.cos(angle*i)));
				y[i] 												= (int)(Param.METER_TO_PIXEL*(this.y + Param.ROAD_WIDTH/2.0*Math.sin(angle*i)));
				y[this.subdivisions*2+1-i] 	= (int)(Param.METER_TO_PIXEL*(this.y + (Param.ROAD_TAIL_SIZE-Param.ROAD_WIDTH/2.0)*Math.sin(angle*i)));
			}
			break;
		}

		// The point count must match the arrays' length so that both arcs are filled.
		g.fillPolygon(x, y, this.subdivisions*2+2);
	}

	public void setPosition(int position){
		this.position = position;
	}
}
