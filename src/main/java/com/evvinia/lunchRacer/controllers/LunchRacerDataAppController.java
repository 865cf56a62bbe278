/*
 * Abstract controller the view is given for app-level actions: switching views, saving gamepad
 * configuration and refreshing. It holds the app model that subclasses act on.
 */
package com.evvinia.lunchRacer.controllers;

import com.evvinia.lunchRacer.data.LunchRacerDataApp;

import java.util.HashMap;

public abstract class LunchRacerDataAppController {
	
	
	
	protected LunchRacerDataApp dataApp;
		
	public LunchRacerDataAppController(LunchRacerDataApp dataApp) {		
		this.dataApp = dataApp;
	}
	
	
	public abstract void displayView(int view);
	

	public abstract void save(HashMap gamePadConfig);
	
	public abstract void refresh();	

}
