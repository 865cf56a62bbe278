package com.evvinia.lunchRacer.gui;

import com.evvinia.gamePad.GamePadListener;
import com.evvinia.gamePad.GamePadManager;
import com.evvinia.gamePad.GamePadManagerDefault;
import com.evvinia.lunchRacer.controllers.LunchRacerDataAppController;
import com.evvinia.lunchRacer.controllers.LunchRacerDataRacerController;

import java.util.HashMap;

import javax.swing.JLayeredPane;

/**
 * Panel which contains a view of the application.
 */
public abstract class LunchRacerPanel extends JLayeredPane implements LunchRacerGUI {

	protected LunchRacerDataAppController dataController;
	protected LunchRacerDataRacerController racerController;

	protected GamePadManager gamePadManager;

	public LunchRacerPanel(LunchRacerDataAppController dataController, LunchRacerDataRacerController racerController) {

		this.dataController = dataController;
		this.racerController = racerController;

		// Initialization of the game pad manager
		gamePadManager = new GamePadManagerDefault();
		gamePadManager.start();
	}

	/**
	 * Initializes the components of the view and their listeners
	 */
	protected abstract void initView();

	/**
	 * Updates the view depending to the properties changed
	 * 
	 * @param properties
	 *            Changed properties
	 */
	public abstract void update(HashMap properties);

	/**
	 * Adds a listener of game pad
	 * 
	 * @param listener
	 */
	public void addGamePadListener(GamePadListener listener) {
		gamePadManager.addGamePadListener(listener);
	}

}
