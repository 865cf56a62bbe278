/*
 * Draws a translucent overlay with Continue, Restart and Quit buttons over the race and tracks
 * whether the race is paused or finished. The button listeners call the racer controller to resume
 * or reinitialise, and Quit first asks the app controller for the main menu. update reads the
 * language, racer_paused and racer_finished keys from the property map. It repaints when either
 * flag turns true and rearranges the buttons so a finished race offers no Continue. paintComponent
 * fills the whole panel with semi-transparent black so the view below stays visible.
 */
package com.evvinia.lunchRacer.gui;

import com.evvinia.lunchRacer.controllers.LunchRacerDataAppController;
import com.evvinia.lunchRacer.controllers.LunchRacerDataRacerController;
import com.evvinia.lunchRacer.data.Param;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JPanel;

public class LunchRacerPausePanel extends LunchRacerPanel {

	/**
	 * Flags from the previous update, compared with the new values so that a repaint happens only
	 * on a change to true.
	 */
	protected boolean paused;
	protected boolean finished;

	protected JPanel centralPanel;

	protected JButton buttonContinue;
	protected JButton buttonRestart;
	protected JButton buttonQuit;

	public LunchRacerPausePanel(LunchRacerDataAppController dataController, LunchRacerDataRacerController racerController) {
		super(dataController, racerController);

		this.paused = false;
		this.finished = false;

		this.initView();
	}

	@Override
	protected void initView() {

		// Explicit bounds covering the full screen; a component in a container without a layout
		// manager is drawn only inside bounds set this way.
		this.setBounds(0, 0, Param.SCREEN_WIDTH,
				Param.SCREEN_HEIGHT);

		centralPanel = new JPanel();
		centralPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH / 4, Param.SCREEN_HEIGHT / 2));
		// Alpha 0 means the panel's background colour adds nothing over the game. The same is done
		// for the four border panels below.
		centralPanel.setBackground(new Color(0, 0, 0, 0));

		buttonContinue = new JButton(Param.KEYWORDS.get("game_continue"));
		buttonRestart = new JButton(Param.KEYWORDS.get("game_restart"));
		buttonQuit = new JButton(Param.KEYWORDS.get("game_quit"));

		buttonContinue.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				racerController.pause(false);
			}
		});

		buttonRestart.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				racerController.reInit();
			}
		});

		buttonQuit.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Switches to the main menu before reinitialising the race.
				dataController.displayView(Param.VIEW_MAIN_MENU);
				racerController.reInit();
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

		topPanel.setBackground(new Color(0, 0, 0, 0));
		bottomPanel.setBackground(new Color(0, 0, 0, 0));
		leftPanel.setBackground(new Color(0, 0, 0, 0));
		rightPanel.setBackground(new Color(0, 0, 0, 0));

		this.add(topPanel, BorderLayout.NORTH);
		this.add(bottomPanel, BorderLayout.SOUTH);
		this.add(leftPanel, BorderLayout.WEST);
		this.add(rightPanel, BorderLayout.EAST);
		this.add(centralPanel, BorderLayout.CENTER);

		centralPanel.setLayout(new GridLayout(3, 1));
		centralPanel.add(buttonContinue);
		centralPanel.add(buttonRestart);
		centralPanel.add(buttonQuit);
	}

	@Override
	public void update(HashMap objectProperties) {
		
		// Only the presence of the language key matters; its value is not read.
		if (objectProperties.get("language") != null) {
			buttonContinue.setText(Param.KEYWORDS.get("game_continue"));
			buttonRestart.setText(Param.KEYWORDS.get("game_restart"));
			buttonQuit.setText(Param.KEYWORDS.get("game_quit"));
		}
		
		// Missing keys count as false, so an update without racer_paused is treated as not paused.
		boolean paused = false;
		boolean finished = false;

		if (objectProperties.get("racer_paused") != null)
			paused = (boolean) objectProperties.get("racer_paused");

		if (objectProperties.get("racer_finished") != null)
			finished = (boolean) objectProperties.get("racer_finished");

		// Repaints only on a false-to-true edge. Paused going from false to true triggers it,
		// while true to true or true to false does not; finished works the same way.
		if ((paused && this.paused != paused) || (finished && this.finished != finished))
			// It is the first pause or the game is finished
			this.repaint();

		this.paused = paused;
		this.finished = finished;

		// Re-adding a component already in the panel removes it first and appends it. Each call
		// therefore leaves the order Continue, Restart, Quit, or Restart, Quit once finished, with
		// Continue taken out.
		if (this.finished) {
			centralPanel.remove(buttonContinue);
			centralPanel.add(buttonRestart);
			centralPanel.add(buttonQuit);
		} else {
			centralPanel.add(buttonContinue);
			centralPanel.add(buttonRestart);
			centralPanel.add(buttonQuit);
		}

	}

	@Override
	public void paintComponent(Graphics g) {

		// Blocks the painting thread for 10 ms before each paint. An interrupt is only logged, and
		// painting goes on.
		try {
			Thread.currentThread().sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// Alpha 80 of 255 darkens everything beneath by roughly a third.
		g.setColor(new Color(0, 0, 0, 80));
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
	}

}
