/*
 * Main window that holds one instance of each screen panel and shows whichever one an update map
 * names. initFrame sizes the window, full screen when the device supports it, and publishes the
 * size in Param before it builds the panels, which read those values. update first selects the
 * keyword table for the requested language and then hands the map to the chosen panel through
 * checkView.
 */
package com.evvinia.lunchRacer.gui;

import com.evvinia.lunchRacer.controllers.LunchRacerDataAppController;
import com.evvinia.lunchRacer.controllers.LunchRacerDataRacerController;
import com.evvinia.lunchRacer.data.LunchRacerKeywords;
import com.evvinia.lunchRacer.data.Param;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.util.HashMap;

import javax.swing.JFrame;

public class LunchRacerMainFrame extends JFrame implements LunchRacerGUI {
	protected LunchRacerDataAppController dataController;
	protected LunchRacerDataRacerController racerController;
	
	LunchRacerMainMenuPanel mainMenuPanel;
	LunchRacerSettingsPanel settingsPanel;
	LunchRacerSelectRacingCarPanel selectRacingCarPanel;
	LunchRacerSelectCircuitPanel selectCircuitPanel;
	LunchRacerGamePanel gamePanel;
	LunchRacerLanguageSettingsPanel languageSettingsPanel;
	LunchRacerControllersSettingsPanel controllersSettingsPanel;
	LunchRacerAudioSettingsPanel audioSettingsPanel;
	
	protected String title;
	protected int width;
	protected int height;
	
	protected GraphicsDevice device;
	
	public LunchRacerMainFrame(LunchRacerDataAppController dataController, LunchRacerDataRacerController racerController) {
		this.dataController = dataController;
		this.racerController = racerController;
		title = "LunchRacer";
		width = 800;
		height = 600;
		initFrame();
	}
	
	/**
	 * Sets no controllers, so the panels built by initFrame receive the null controller fields.
	 */
	public LunchRacerMainFrame(String title, int width, int height) {
		this.title = title;
		this.width = width;
		this.height = height;
		initFrame();
	}
	
	protected void initFrame() {
		setTitle(title);
		setLocationRelativeTo(null);
		setResizable(false);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		
		device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
		
		// Plein écran si possible
		if (device.isFullScreenSupported()) {
			setUndecorated(true);
			// In full screen the requested size is replaced by the screen size.
			width = (int) getToolkit().getScreenSize().getWidth();
			height = (int) getToolkit().getScreenSize().getHeight();
			device.setFullScreenWindow(this);
		}
		
		setSize(width, height);
		Param.SCREEN_WIDTH = width;
		Param.SCREEN_HEIGHT = height;
		// Places 64 meters in the screen height; for a height of 600 that gives 9.375 pixels per
		// meter.
		Param.METER_TO_PIXEL = ((double) Param.SCREEN_HEIGHT) / (16.0 * 4.0);
		
		// The panels are created after Param.SCREEN_WIDTH and SCREEN_HEIGHT are set, because their
		// layouts read those values.
		mainMenuPanel = new LunchRacerMainMenuPanel(dataController, racerController);
		settingsPanel = new LunchRacerSettingsPanel(dataController, racerController);
		selectRacingCarPanel = new LunchRacerSelectRacingCarPanel(dataController, racerController);
		selectCircuitPanel = new LunchRacerSelectCircuitPanel(dataController, racerController);
		gamePanel = new LunchRacerGamePanel(dataController, racerController);
		languageSettingsPanel = new LunchRacerLanguageSettingsPanel(dataController, racerController);
		controllersSettingsPanel = new LunchRacerControllersSettingsPanel(dataController, racerController);
		audioSettingsPanel = new LunchRacerAudioSettingsPanel(dataController, racerController);
	}

	public void display() {
		// The data controller's refresh is called before the window is shown.
		dataController.refresh();
		setVisible(true);
	}
	
	/**
	 * The content pane is replaced only when a different panel is given; with null the current
	 * pane stays, and either way that pane receives the values.
	 */
	protected void checkView(LunchRacerPanel panel, HashMap values) {
		if (panel != null && !getContentPane().equals(panel)) {
			setContentPane(panel);
			setVisible(true);
		}
		((LunchRacerPanel) getContentPane()).update(values);
	}

	public void update(HashMap values) {
		// When "language" is absent or matches neither constant, Param.KEYWORDS keeps its current
		// table.
		int language = 0;
		if (values.get("language") != null)
			language = (Integer) values.get("language");
		switch (language) {
			case Param.LANGUAGE_FR :
				Param.KEYWORDS = LunchRacerKeywords.FRANCAIS;
				break;
			case Param.LANGUAGE_ENG :
				Param.KEYWORDS = LunchRacerKeywords.ENGLISH;
				break;
		}
		int view = 0;
		if (values.get("view") != null)
			view = (Integer) values.get("view");
		// When "view" is absent or unknown, the default case passes null, so the current pane is
		// kept and only updated.
		switch (view) {
			case Param.VIEW_MAIN_MENU :
				checkView(mainMenuPanel, values);
				break;
			case Param.VIEW_SETTINGS :
				checkView(settingsPanel, values);
				break;
			case Param.VIEW_SELECT_RACING_CAR :
				checkView(selectRacingCarPanel, values);
				break;
			case Param.VIEW_SELECT_CIRCUIT :
				checkView(selectCircuitPanel, values);
				break;
			case Param.VIEW_GAME :
				checkView(gamePanel, values);
				// reInit runs after the game panel is shown and has received the map.
				racerController.reInit();
				break;
			case Param.VIEW_LANGUAGE_SETTINGS :
				checkView(languageSettingsPanel, values);
				break;
			case Param.VIEW_CONTROLLERS_SETTINGS :
				checkView(controllersSettingsPanel, values);
				break;
			case Param.VIEW_AUDIO_SETTINGS :
				checkView(audioSettingsPanel, values);
				break;
			default :
				checkView(null, values);
				break;
		}
	}
}
