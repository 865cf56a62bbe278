/*
 * Road tile with no road: the inherited display draws only the red outline.
 */
package com.evvinia.lunchRacer.gui.item;

public class LunchRacerGuiRoadEmpty extends LunchRacerGuiRoad {

	/**
	 * Position and direction stay at their defaults of zero until the setters are called.
	 */
	public LunchRacerGuiRoadEmpty(){

	}

}
