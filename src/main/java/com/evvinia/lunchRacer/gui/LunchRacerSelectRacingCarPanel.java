/*
 * A panel subclass that hands both controllers to its parent and overrides the view setup and
 * update hooks with empty bodies.
 */
package com.evvinia.lunchRacer.gui;

import com.evvinia.lunchRacer.controllers.LunchRacerDataAppController;
import com.evvinia.lunchRacer.controllers.LunchRacerDataRacerController;

import java.util.HashMap;

public class LunchRacerSelectRacingCarPanel extends LunchRacerPanel {

	public LunchRacerSelectRacingCarPanel(LunchRacerDataAppController dataController, LunchRacerDataRacerController racerController) {

		// This class keeps no fields of its own, so both controllers are passed straight to the
		// parent constructor.
		super(dataController, racerController);
	}

	@Override
	protected void initView() {

	}

	/**
	 * The map passed in is ignored here.
	 */
	@Override
	public void update(HashMap p) {

	}

}
