/*
 * Builds the settings menu screen: a column of buttons centred in the window, each of which asks
 * the app data controller to switch to another view identified by a Param view constant. The
 * constructor hands both controllers to the superclass and then builds the widgets through
 * initView. The layout is a BorderLayout with empty padding panels sized as fractions of the
 * screen around the button panel. update re-reads every label from Param.KEYWORDS, so a change of
 * language shows on the buttons without rebuilding the panel.
 */
package com.evvinia.lunchRacer.gui;

import com.evvinia.lunchRacer.controllers.LunchRacerDataAppController;
import com.evvinia.lunchRacer.controllers.LunchRacerDataRacerController;
import com.evvinia.lunchRacer.data.Param;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JPanel;

public class LunchRacerSettingsPanel extends LunchRacerPanel {

	protected JPanel centralPanel;
	protected JButton buttonLanguage;
	protected JButton buttonControllers;
	protected JButton buttonAudio;
	protected JButton buttonBackMainMenu;

	public LunchRacerSettingsPanel(LunchRacerDataAppController dataController, LunchRacerDataRacerController racerController) {
		super(dataController,racerController);
		// initView runs after the superclass constructor; the listeners it creates read the
		// dataController field when a button is clicked, not when they are built.
		initView();
	}

	/** Place panels and buttons and add the button listeners */
	@Override
	protected void initView() {
		centralPanel = new JPanel();

		// Set size of area
		centralPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH / 4, Param.SCREEN_HEIGHT / 2));

		// Labels are looked up by key at build time, and update looks up the same keys again
		// later.
		buttonLanguage = new JButton(Param.KEYWORDS.get("settings_menu_language"));
		buttonControllers = new JButton(Param.KEYWORDS.get("settings_menu_joystick"));
		buttonAudio = new JButton(Param.KEYWORDS.get("settings_menu_audio"));
		buttonBackMainMenu = new JButton(Param.KEYWORDS.get("settings_menu_back"));

		// Each listener only switches the displayed view through dataController.displayView,
		// passing the target view constant.
		buttonLanguage.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent arg0) {
				dataController.displayView(Param.VIEW_LANGUAGE_SETTINGS);
			}
		});
		buttonControllers.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent arg0) {
				dataController.displayView(Param.VIEW_CONTROLLERS_SETTINGS);
			}
		});
		buttonAudio.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent arg0) {
				dataController.displayView(Param.VIEW_AUDIO_SETTINGS);
			}
		});
		buttonBackMainMenu.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent arg0) {
				dataController.displayView(Param.VIEW_MAIN_MENU);
			}
		});

		this.setLayout(new BorderLayout());

		// The padding sizes leave the centre a quarter of the width and half of the height, which
		// matches centralPanel's preferred size. For an 800 by 600 screen, each side panel is 300
		// wide, leaving 200 in the centre, and top and bottom are 150 high each, leaving 300.
		JPanel topArea = new JPanel();
		JPanel bottomArea = new JPanel();
		JPanel leftArea = new JPanel();
		JPanel rightArea = new JPanel();

		// Re-size (empty) areas
		topArea.setPreferredSize(new Dimension(Param.SCREEN_WIDTH, Param.SCREEN_HEIGHT / 4));
		bottomArea.setPreferredSize(new Dimension(Param.SCREEN_WIDTH, Param.SCREEN_HEIGHT / 4));
		leftArea.setPreferredSize(new Dimension(Param.SCREEN_WIDTH * 3 / 8, Param.SCREEN_HEIGHT));
		rightArea.setPreferredSize(new Dimension(Param.SCREEN_WIDTH * 3 / 8, Param.SCREEN_HEIGHT));

		this.add(topArea, BorderLayout.NORTH);
		this.add(bottomArea, BorderLayout.SOUTH);
		this.add(leftArea, BorderLayout.WEST);
		this.add(rightArea, BorderLayout.EAST);
		this.add(centralPanel, BorderLayout.CENTER);

		// GridLayout gives every row the same height and stretches each button to the full width
		// of the centre area.
		centralPanel.setLayout(new GridLayout(4,1));
		centralPanel.add(buttonLanguage);
		centralPanel.add(buttonControllers);
		centralPanel.add(buttonBackMainMenu);
	}

	/** Update JButton text */
	@Override
	public void update(HashMap parameters) {
		buttonLanguage.setText(Param.KEYWORDS.get("settings_menu_language"));
		buttonControllers.setText(Param.KEYWORDS.get("settings_menu_joystick"));
		buttonAudio.setText(Param.KEYWORDS.get("settings_menu_audio"));
		buttonBackMainMenu.setText(Param.KEYWORDS.get("settings_menu_back"));
	}
}
