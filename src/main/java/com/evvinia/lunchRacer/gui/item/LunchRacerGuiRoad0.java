/*
 * Straight road tile: after the base outline it fills a gray strip ROAD_WIDTH wide running the
 * full tile length, horizontal when position is 1 and vertical for any other value.
 */
package com.evvinia.lunchRacer.gui.item;

import com.evvinia.lunchRacer.data.Param;

import java.awt.Graphics2D;

public class LunchRacerGuiRoad0 extends LunchRacerGuiRoad {


	int position = 0; // 1 : horizontal road, otherwise vertical road

	public LunchRacerGuiRoad0(int position){
		this.position = position;
	}

	@Override
	public void display(Graphics2D g) {

		super.display(g);

		switch(this.position){
		// Horizontal
		case 1:
			// The strip's top edge sits ROAD_WIDTH/2 below the tile's top, so it is centred only
			// when ROAD_TAIL_SIZE equals 2*ROAD_WIDTH.
			g.fillRect(
					(int)(Param.METER_TO_PIXEL*this.x), 
					(int)(Param.METER_TO_PIXEL*(this.y+Param.ROAD_WIDTH/2.0)), 
					(int)(Param.METER_TO_PIXEL* Param.ROAD_TAIL_SIZE), 
					(int)(Param.METER_TO_PIXEL*Param.ROAD_WIDTH));
			break;
			// Vertical
		case 2:
		case 3:
		default:
			// Same offset as the horizontal case, applied on x.
			g.fillRect(
					(int)(Param.METER_TO_PIXEL*(this.x+Param.ROAD_WIDTH/2.0)), 
					(int)(Param.METER_TO_PIXEL*this.y), 
					(int)(Param.METER_TO_PIXEL*Param.ROAD_WIDTH), 
					(int)(Param.METER_TO_PIXEL* Param.ROAD_TAIL_SIZE));
			break;
		}
	}

	public void setPosition(int position){
		this.position = position;
	}
}
