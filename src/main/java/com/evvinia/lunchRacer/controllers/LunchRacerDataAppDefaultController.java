/*
 * Default app controller that forwards each call unchanged to the model passed in at construction.
 * It adds no checks, so a null model fails on the first call.
 */
package com.evvinia.lunchRacer.controllers;

import com.evvinia.lunchRacer.data.LunchRacerDataApp;

import java.util.HashMap;

public class LunchRacerDataAppDefaultController extends LunchRacerDataAppController{


	public LunchRacerDataAppDefaultController(LunchRacerDataApp dataApp) {
		super(dataApp);

	}

	public void displayView(int view){	
		dataApp.displayView(view);
	}
	
	public void save(HashMap gamePadConfig){		
		dataApp.save(gamePadConfig);
	}
	
	public void refresh(){		
		dataApp.refresh();
	}

}
