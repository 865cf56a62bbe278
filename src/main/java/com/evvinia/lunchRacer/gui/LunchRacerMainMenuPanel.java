/*
 * Builds the main menu screen: a title and buttons stacked in a narrow column, framed by four
 * empty border panels. The button listeners switch views through the app controller or exit the
 * program. The constructor runs the superclass setup, which stores both controllers and starts a
 * game pad manager, and then initView creates and lays out the components. update later refreshes
 * every label from Param.KEYWORDS.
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
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LunchRacerMainMenuPanel extends LunchRacerPanel {

	protected JPanel centralPanel;

	protected JLabel title;
	protected JButton buttonSolo;
	protected JButton buttonDuel;
	protected JButton buttonLAN;
	protected JButton buttonSettings;
	protected JButton buttonQuit;

	public LunchRacerMainMenuPanel(LunchRacerDataAppController dataController, LunchRacerDataRacerController racerController) {
		
		super(dataController, racerController);
		
		this.initView();
	}

	@Override
	protected void initView() {

		centralPanel = new JPanel();
		// Quarter width by half height. On an 800×600 screen this is 200×300, which is exactly the
		// centre left once the border panels take 300 px on each side and 150 px at the top and
		// bottom.
		centralPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH / 4, Param.SCREEN_HEIGHT / 2));

		title = new JLabel(Param.KEYWORDS.get("game_title"));
		buttonSolo = new JButton(Param.KEYWORDS.get("main_menu_solo"));
		buttonDuel = new JButton(Param.KEYWORDS.get("main_menu_duel"));
		buttonLAN = new JButton(Param.KEYWORDS.get("main_menu_lan"));
		buttonSettings = new JButton(Param.KEYWORDS.get("main_menu_settings"));
		buttonQuit = new JButton(Param.KEYWORDS.get("main_menu_quit"));

		// Solo and Duel both ask the app controller for the same game view, and neither passes a
		// mode.
		buttonSolo.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				dataController.displayView(Param.VIEW_GAME);
			}
		});
		
		buttonDuel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				dataController.displayView(Param.VIEW_GAME);
			}
		});

		buttonSettings.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				dataController.displayView(Param.VIEW_SETTINGS);
			}
		});

		// Ends the whole JVM with status 0 rather than switching view.
		buttonQuit.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				System.exit(0);
			}
		});

		this.setLayout(new BorderLayout());

		JPanel topPanel = new JPanel();
		JPanel bottomPanel = new JPanel();
		JPanel leftPanel = new JPanel();
		JPanel rightPanel = new JPanel();

		topPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH, Param.SCREEN_HEIGHT / 4));
		bottomPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH, Param.SCREEN_HEIGHT / 4));
		leftPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH * 3 / 8, Param.SCREEN_HEIGHT));
		rightPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH * 3 / 8, Param.SCREEN_HEIGHT));

		this.add(topPanel, BorderLayout.NORTH);
		this.add(bottomPanel, BorderLayout.SOUTH);
		this.add(leftPanel, BorderLayout.WEST);
		this.add(rightPanel, BorderLayout.EAST);
		this.add(centralPanel, BorderLayout.CENTER);

		// Six equal rows in one column. The four components added below fill the top four rows in
		// insertion order, and the last two rows stay empty.
		centralPanel.setLayout(new GridLayout(6, 1));
		centralPanel.add(title);
		centralPanel.add(buttonDuel);
		centralPanel.add(buttonSettings);
		centralPanel.add(buttonQuit);
	}

	@Override
	public void update(HashMap objectProperties) {

		title.setText(Param.KEYWORDS.get("game_title"));
		buttonSolo.setText(Param.KEYWORDS.get("main_menu_solo"));
		buttonDuel.setText(Param.KEYWORDS.get("main_menu_duel"));
		buttonLAN.setText(Param.KEYWORDS.get("main_menu_lan"));
		buttonSettings.setText(Param.KEYWORDS.get("main_menu_settings"));
		buttonQuit.setText(Param.KEYWORDS.get("main_menu_quit"));
	}

}
