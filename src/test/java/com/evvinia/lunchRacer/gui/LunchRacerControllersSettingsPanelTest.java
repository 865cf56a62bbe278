/*
 * Walks one player's thrust rebinding from the main menu through the controllers screen into a
 * duel and back. The panel fetched early is reused until the end, so its table and buttons reflect
 * every later change. The test checks that a conflicting key is refused, that the saved key moves
 * player 1's car, and that Default followed by Save brings the original keys back for both
 * players.
 */
package com.evvinia.lunchRacer.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class LunchRacerControllersSettingsPanelTest extends LunchRacerAppTest {

	@Test
	void aKeyReboundOnTheScreenDrivesTheRace() throws Exception {
		click(frame.mainMenuPanel.buttonSettings);
		click(frame.settingsPanel.buttonControllers);
		LunchRacerControllersSettingsPanel panel = frame.controllersSettingsPanel;
		// Row 0, column 1 holds player 1's thrust key code: 90 is KeyEvent.VK_Z, and row 3 starts
		// at 68, KeyEvent.VK_D.
		assertEquals(90, panel.tablePlayer1.getValueAt(0, 1));
		assertEquals(68, panel.tablePlayer1.getValueAt(3, 1));

		// the race's own data reach this screen too and leave it alone
		racer.refresh();
		assertEquals(90, panel.tablePlayer1.getValueAt(0, 1));

		// a key used by another action is refused
		click(panel.player1ThrustButton);
		// While the thrust button waits for a key, S is ignored and the cell keeps 90, but W is
		// then taken.
		key(panel.tablePlayer1, KeyEvent.KEY_PRESSED, KeyEvent.VK_S);
		assertEquals(90, panel.tablePlayer1.getValueAt(0, 1));
		key(panel.tablePlayer1, KeyEvent.KEY_PRESSED, KeyEvent.VK_W);
		assertEquals(KeyEvent.VK_W, panel.tablePlayer1.getValueAt(0, 1));
		click(panel.buttonSave);
		click(panel.buttonBack);
		click(frame.settingsPanel.buttonBackMainMenu);

		click(frame.mainMenuPanel.buttonDuel);
		LunchRacerGamePanel game = frame.gamePanel;
		startRace();
		key(game, KeyEvent.KEY_PRESSED, KeyEvent.VK_Z);
		key(game, KeyEvent.KEY_PRESSED, KeyEvent.VK_W);
		key(game, KeyEvent.KEY_PRESSED, KeyEvent.VK_UP);
		// Both cars must gain more than 2 units over ten refreshes while W and UP are held.
		double x0 = x(0), x1 = x(1);
		for (int i = 0; i < 10; i++) {
			racer.refresh();
		}
		assertTrue(x(0) > x0 + 2);
		assertTrue(x(1) > x1 + 2);

		// Z drives no more; Default then Save brings it back
		racer.reInit();
		key(game, KeyEvent.KEY_RELEASED, KeyEvent.VK_W);
		startRace();
		key(game, KeyEvent.KEY_PRESSED, KeyEvent.VK_Z);
		x0 = x(0);
		racer.refresh();
		racer.refresh();
		assertEquals(x0, x(0));

		// View 7 is shown again so the panel's buttons can be clicked.
		dataApp.displayView(7);
		click(panel.buttonDefault);
		click(panel.buttonSave);
		assertEquals(90, panel.tablePlayer1.getValueAt(0, 1));
		click(panel.buttonBack);
		click(frame.settingsPanel.buttonBackMainMenu);
		click(frame.mainMenuPanel.buttonDuel);
		// A new duel reads the restored keys: Z for player 0 and UP for player 1.
		assertEquals(KeyEvent.VK_Z, game.players.get(0).getKeyThrust());
		assertEquals(KeyEvent.VK_UP, game.players.get(1).getKeyThrust());
	}
}
