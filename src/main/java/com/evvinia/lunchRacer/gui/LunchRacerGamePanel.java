/*
 * Builds the two-player race screen and turns keyboard and game pad input into calls on the racer
 * controller. initView stacks a pause panel and a players panel and splits the players panel into
 * two side-by-side halves, one per car. Key presses are matched against each car's own key
 * bindings, and the car's list index becomes the player index. update copies per-player values
 * from the incoming map into the cars, re-stacks the two panels when the pause or finished state
 * changes, and forwards the map to the player panels (only when not paused) and then to the pause
 * panel.
 */
package com.evvinia.lunchRacer.gui;

import com.evvinia.gamePad.GamePadAxisEvent;
import com.evvinia.gamePad.GamePadButtonEvent;
import com.evvinia.gamePad.GamePadListener;
import com.evvinia.gamePad.GamePadPovEvent;
import com.evvinia.lunchRacer.controllers.LunchRacerDataAppController;
import com.evvinia.lunchRacer.controllers.LunchRacerDataRacerController;
import com.evvinia.lunchRacer.data.Param;
import com.evvinia.lunchRacer.gui.item.LunchRacerGuiCar;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JPanel;
import javax.swing.OverlayLayout;

public class LunchRacerGamePanel extends LunchRacerPanel {
	protected int[][][] mapCircuit = new int[0][][];
	protected ArrayList<LunchRacerGuiCar> players;
	protected ArrayList<LunchRacerPlayerPanel> playerPanels;
	protected JPanel playersPanel;
	protected LunchRacerPausePanel pausePanel;
	/**
	 * Set from "racer_finished" only at the end of update, so each update's stacking test sees the
	 * value from the previous call.
	 */
	protected boolean finished = false;
	
	public LunchRacerGamePanel(LunchRacerDataAppController dataController, LunchRacerDataRacerController racerController) {
		super(dataController, racerController);
		initView();
	}
	
	@Override
	protected void initView() {
		setLayout(new OverlayLayout(this));
		players = new ArrayList<LunchRacerGuiCar>();
		playerPanels = new ArrayList<LunchRacerPlayerPanel>();
		// Panel des joueurs
		playersPanel = new JPanel();
		// With no layout manager, the setBounds calls below are what place the two player panels.
		playersPanel.setLayout(null);
		// Panel de pause
		pausePanel = new LunchRacerPausePanel(dataController, racerController);
		// Création des joueurs
		for (int i=0; i<2; i++) {
			// Key bindings and display values start empty and come from update; until then no key
			// matches any car.
			LunchRacerGuiCar c = new LunchRacerGuiCar();
			LunchRacerPlayerPanel p = new LunchRacerPlayerPanel();
			// Player 0 gets the left half and player 1 the right half; for an 800-pixel width each
			// half is 400 wide.
			if (i==0)
				p.setBounds(0, 0, Param.SCREEN_WIDTH/2, Param.SCREEN_HEIGHT);
			else if (i==1)
				p.setBounds(Param.SCREEN_WIDTH/2, 0, Param.SCREEN_WIDTH/2, Param.SCREEN_HEIGHT);
			playersPanel.add(p);
			players.add(c);
			playerPanels.add(p);
		}
		add(pausePanel, new Integer(0));
		add(playersPanel, new Integer(1));
		// Key listener
		addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {}
			public void keyPressed(KeyEvent e) {
				for (int i=0; i<players.size(); i++) {
					LunchRacerGuiCar c = players.get(i);
					if (c != null) {
						// The else-if chain runs only the first matching action for one car, so a
						// key bound to two actions of the same car triggers just the earlier one.
						if (e.getKeyCode() == c.getKeyThrust()) {
							racerController.accelerate(i);
						} else if (e.getKeyCode() == c.getKeyBrake()) {
							racerController.brake(i);
						} else if (e.getKeyCode() == c.getKeyTurnLeft()) {
							racerController.turnLeft(i);
						} else if (e.getKeyCode() == c.getKeyTurnRight()) {
							racerController.turnRight(i);
						} else if (e.getKeyCode() == c.getKeyCenter()) {
							racerController.center(i);
						}
					}
				}
			}
			public void keyReleased(KeyEvent e) {
				// Escape pauses on release, whatever the cars' bindings.
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
					racerController.pause(true);
				for (int i=0; i<players.size(); i++) {
					LunchRacerGuiCar c = players.get(i);
					if (c != null) {
						if (e.getKeyCode() == c.getKeyThrust()) {
							racerController.stopAccelerate(i);
						} else if (e.getKeyCode() == c.getKeyBrake()) {
							racerController.stopBrake(i);
						} else if (e.getKeyCode() == c.getKeyTurnLeft()) {
							// Releasing either turn key calls the same stopTurn; the center key
							// has no release action.
							racerController.stopTurn(i);
						} else if (e.getKeyCode() == c.getKeyTurnRight()) {
							racerController.stopTurn(i);
						}
					}
				}
			}
		});
		
		// Game pad listener
		addGamePadListener(new GamePadListener() {
			public void povPressed(GamePadPovEvent e) {
				if (e.getDirection() == GamePadPovEvent.LEFT) {
					// The game pad index is used directly as the player index, so pad 0 drives the
					// left car.
					racerController.turnLeft(e.getGamePad());
				} else if (e.getDirection() == GamePadPovEvent.RIGHT) {
					racerController.turnRight(e.getGamePad());
				}
			}

			public void povReleased(GamePadPovEvent e) {
				// Any POV release stops turning, whatever direction was held.
				racerController.stopTurn(e.getGamePad());
			}

			public void buttonPressed(GamePadButtonEvent e) {
				// Buttons "0", "1" and "2" map to accelerate, brake and center; only the first two
				// have release actions.
				if (e.getButton() == "0") {
					racerController.accelerate(e.getGamePad());
				} else if (e.getButton() == "1") {
					racerController.brake(e.getGamePad());
				} else if (e.getButton() == "2") {
					racerController.center(e.getGamePad());
				}
			}

			public void buttonReleased(GamePadButtonEvent e) {
				if (e.getButton() == "0") {
					racerController.stopAccelerate(e.getGamePad());
				} else if (e.getButton() == "1") {
					racerController.stopBrake(e.getGamePad());
				}

			}

			public void axisMoved(GamePadAxisEvent e) {}
		});
		
		// Focus is requested so that key events reach this panel's listener; update requests it
		// again on every call.
		requestFocus();
	}

	/**
	 * Keys take the form "racer_player" + index + suffix, for example "racer_player1_x" for the
	 * second car's x.
	 */
	public void update(HashMap map) {
		requestFocus();
		
		boolean paused = false;
		// When "racer_paused" is absent, the race is treated as running.
		if (map.get("racer_paused") != null)
			paused = (Boolean) map.get("racer_paused");
		
		// Mise à jour des joueurs
		for (int i=0; i<players.size(); i++) {
			LunchRacerGuiCar c = players.get(i);
			// Each setter runs only when its key is present, so values left out of a map keep
			// their previous settings; a value of the wrong type throws ClassCastException at its
			// cast.
			if (map.get("racer_player"+i+"_color") != null)
				c.setColor((Color) map.get("racer_player"+i+"_color"));
			if (map.get("racer_player"+i+"_width") != null)
				c.setWidth((Double) map.get("racer_player"+i+"_width"));
			if (map.get("racer_player"+i+"_length") != null)
				c.setLength((Double) map.get("racer_player"+i+"_length"));
			if (map.get("racer_player"+i+"_x") != null)
				c.setX((Double) map.get("racer_player"+i+"_x"));
			if (map.get("racer_player"+i+"_y") != null)
				c.setY((Double) map.get("racer_player"+i+"_y"));
			if (map.get("racer_player"+i+"_position") != null)
				c.setPosition((Double) map.get("racer_player"+i+"_position"));
			if (map.get("racer_player"+i+"_key_thrust") != null)
				c.setKeyThrust((Integer) map.get("racer_player"+i+"_key_thrust"));
			if (map.get("racer_player"+i+"_key_brake") != null)
				c.setKeyBrake((Integer) map.get("racer_player"+i+"_key_brake"));
			if (map.get("racer_player"+i+"_key_turn_left") != null)
				c.setKeyTurnLeft((Integer) map.get("racer_player"+i+"_key_turn_left"));
			if (map.get("racer_player"+i+"_key_turn_right") != null)
				c.setKeyTurnRight((Integer) map.get("racer_player"+i+"_key_turn_right"));
			if (map.get("racer_player"+i+"_key_center") != null)
				c.setKeyCenter((Integer) map.get("racer_player"+i+"_key_center"));
			if (map.get("racer_player"+i+"_true_way") != null)
				c.setTrueWay((Boolean) map.get("racer_player"+i+"_true_way"));
			if (map.get("racer_player"+i+"_lap") != null)
				c.setNbLap((Integer) map.get("racer_player"+i+"_lap"));
			if (map.get("racer_player"+i+"_lap_times") != null)
				c.setLapTimes((ArrayList<Long>) map.get("racer_player"+i+"_lap_times"));
			if (map.get("racer_player"+i+"_finished") != null)
				c.setFinished((Boolean) map.get("racer_player"+i+"_finished"));
			if (map.get("racer_player"+i+"_rank") != null)
				c.setRank((Integer) map.get("racer_player"+i+"_rank"));
			if (map.get("racer_player"+i+"_total_time") != null)
				c.setTotalTime((Long) map.get("racer_player"+i+"_total_time"));
			playerPanels.get(i).setPlayer(c);
			
			int pausePanelZOrder = getComponentZOrder(pausePanel);
			int playersPanelZOrder =getComponentZOrder(playersPanel);
			
			// While paused or finished, the players panel is added first and the pause panel
			// second; otherwise the order is reversed, so the order of the two children follows
			// the race state.
			if (paused || finished) {
				if (pausePanelZOrder != 0 && playersPanelZOrder != 1) {
					// Inversion des panel
					removeAll();
					add(playersPanel, new Integer(0));
					add(pausePanel,new Integer(1));
				}
			} else {
				if (pausePanelZOrder != 1 && playersPanelZOrder != 0) {
					// Inversion des panel
					removeAll();
					add(pausePanel, new Integer(0));
					add(playersPanel, new Integer(1));
				}
			}
			
			// While paused, the player panels keep their last drawn state, although the cars'
			// fields above were still updated.
			if (!paused)
				playerPanels.get(i).update(map);
		}
		
		boolean racerFinished = false;
		if (map.get("racer_finished") != null)
			racerFinished = (Boolean) map.get("racer_finished");
		finished = racerFinished;
		
		// Pause panel
		pausePanel.update(map);
	}
}
