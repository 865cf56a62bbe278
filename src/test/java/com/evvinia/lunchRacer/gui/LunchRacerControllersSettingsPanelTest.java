package com.evvinia.lunchRacer.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LunchRacerControllersSettingsPanelTest {

	LunchRacerTestApp app;

	@BeforeEach
	void start() throws Exception {
		app = new LunchRacerTestApp();
	}

	@AfterEach
	void close() {
		app.close();
	}

	@Test
	void aKeyReboundOnTheScreenDrivesTheRace() throws Exception {
		app.click(app.frame.mainMenuPanel.buttonSettings);
		app.click(app.frame.settingsPanel.buttonControllers);
		LunchRacerControllersSettingsPanel panel = app.frame.controllersSettingsPanel;
		assertEquals(90, panel.tablePlayer1.getValueAt(0, 1));
		assertEquals(68, panel.tablePlayer1.getValueAt(3, 1));

		// the race's own data reach this screen too and leave it alone
		app.racer.refresh();
		assertEquals(90, panel.tablePlayer1.getValueAt(0, 1));

		// a key used by another action is refused
		app.click(panel.player1ThrustButton);
		app.key(panel.tablePlayer1, KeyEvent.KEY_PRESSED, KeyEvent.VK_S);
		assertEquals(90, panel.tablePlayer1.getValueAt(0, 1));
		app.key(panel.tablePlayer1, KeyEvent.KEY_PRESSED, KeyEvent.VK_W);
		assertEquals(KeyEvent.VK_W, panel.tablePlayer1.getValueAt(0, 1));
		app.click(panel.buttonSave);
		app.click(panel.buttonBack);
		app.click(app.frame.settingsPanel.buttonBackMainMenu);

		app.click(app.frame.mainMenuPanel.buttonDuel);
		LunchRacerGamePanel game = app.frame.gamePanel;
		app.startRace();
		app.key(game, KeyEvent.KEY_PRESSED, KeyEvent.VK_Z);
		app.key(game, KeyEvent.KEY_PRESSED, KeyEvent.VK_W);
		app.key(game, KeyEvent.KEY_PRESSED, KeyEvent.VK_UP);
		double x0 = app.x(0), x1 = app.x(1);
		for (int i = 0; i < 10; i++) {
			app.racer.refresh();
		}
		assertTrue(app.x(0) > x0 + 2);
		assertTrue(app.x(1) > x1 + 2);

		// Z drives no more; Default then Save brings it back
		app.racer.reInit();
		app.key(game, KeyEvent.KEY_RELEASED, KeyEvent.VK_W);
		app.startRace();
		app.key(game, KeyEvent.KEY_PRESSED, KeyEvent.VK_Z);
		x0 = app.x(0);
		app.racer.refresh();
		app.racer.refresh();
		assertEquals(x0, app.x(0));

		app.dataApp.displayView(7);
		app.click(panel.buttonDefault);
		app.click(panel.buttonSave);
		assertEquals(90, panel.tablePlayer1.getValueAt(0, 1));
		app.click(panel.buttonBack);
		app.click(app.frame.settingsPanel.buttonBackMainMenu);
		app.click(app.frame.mainMenuPanel.buttonDuel);
		assertEquals(KeyEvent.VK_Z, game.players.get(0).getKeyThrust());
		assertEquals(KeyEvent.VK_UP, game.players.get(1).getKeyThrust());
	}
}
