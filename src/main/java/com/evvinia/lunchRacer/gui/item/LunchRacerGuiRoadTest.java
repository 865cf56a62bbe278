/*
 * Draws the parent road and then fills a gray four-point polygon on top of it. The corners are
 * built in metres from the road's x and y and scaled to pixels.
 */
package com.evvinia.lunchRacer.gui.item;

import com.evvinia.lunchRacer.data.Param;

import java.awt.Color;
import java.awt.Graphics2D;

public class LunchRacerGuiRoadTest extends LunchRacerGuiRoad {


	int position = 0;

	public LunchRacerGuiRoadTest(int position){
		this.position = position;
	}

	@Override
	public void display(Graphics2D g) {
		
		// The parent is drawn first so the gray polygon is painted over it.
		super.display(g);
		
		// Each corner is scaled by METER_TO_PIXEL and then truncated to a whole pixel separately.
		int x[] = {(int)(Param.METER_TO_PIXEL*this.x),
				(int)(Param.METER_TO_PIXEL*(this.x+Param.ROAD_TAIL_SIZE)),
				(int)(Param.METER_TO_PIXEL*(this.x+Param.ROAD_TAIL_SIZE)),
				(int)(Param.METER_TO_PIXEL*this.x)};

		int y[] = {(int)(Param.METER_TO_PIXEL*this.y),
				(int)(Param.METER_TO_PIXEL*(this.y+Param.ROAD_WIDTH)),
				(int)(Param.METER_TO_PIXEL*(this.y+Param.ROAD_TAIL_SIZE)),
				(int)(Param.METER_TO_PIXEL*(this.y+Param.ROAD_WIDTH))};

		g.setColor(Color.GRAY);
		g.fillPolygon(x,y,4);
	}

	public void setPosition(int position){
		this.position = position;
	}
}
