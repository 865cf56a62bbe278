/*
 * Drives the menus through button clicks and checks which panel is shown and what its texts read.
 * The tests cover the English start screen, round trips between the main menu, settings,
 * controllers and the race, and a language change. A language choice takes effect only after Save,
 * and it reaches other screens once they are shown again.
 */
package com.evvinia.lunchRacer.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LunchRacerMenusTest extends LunchRacerAppTest {

	@Test
	void startsOnTheMainMenuInEnglish() {
		LunchRacerMainMenuPanel menu = frame.mainMenuPanel;
		assertSame(menu, view());
		assertTrue(frame.isVisible());
		assertEquals("LUNCHRACER", menu.title.getText());
		assertEquals("Duel", menu.buttonDuel.getText());
		assertEquals("Settings", menu.buttonSettings.getText());
		assertEquals("Quit", menu.buttonQuit.getText());
		// The Quit button sits in a container placed directly inside the menu panel, not in the
		// menu itself.
		assertSame(menu, menu.buttonQuit.getParent().getParent());
	}

	@Test
	void menuButtonsReachTheSettingsAndTheRaceAndComeBack() throws Exception {
		click(frame.mainMenuPanel.buttonSettings);
		LunchRacerSettingsPanel settings = frame.settingsPanel;
		assertSame(settings, view());
		// The settings centre holds three components, with the controllers button second, at index
		// 1.
		assertEquals(3, settings.centralPanel.getComponentCount());
		assertSame(settings.buttonControllers, settings.centralPanel.getComponent(1));

		click(settings.buttonControllers);
		assertSame(frame.controllersSettingsPanel, view());
		click(frame.controllersSettingsPanel.buttonBack);
		click(settings.buttonBackMainMenu);
		assertSame(frame.mainMenuPanel, view());

		click(frame.mainMenuPanel.buttonDuel);
		assertSame(frame.gamePanel, view());
		// Quitting from the race's pause panel goes straight back to the main menu, not to
		// settings.
		click(frame.gamePanel.pausePanel.buttonQuit);
		assertSame(frame.mainMenuPanel, view());
	}

	@Test
	void languageSaveSwitchesTheTextsAndDefaultBringsEnglishBack() throws Exception {
		click(frame.mainMenuPanel.buttonSettings);
		click(frame.settingsPanel.buttonLanguage);
		LunchRacerLanguageSettingsPanel language = frame.languageSettingsPanel;
		assertSame(language, view());

		click(language.buttonFrench);
		click(language.buttonSave);
		// After Save the confirmation label is already in French.
		assertEquals("Langue sélectionnée : Français", language.labelSelectedLanguage.getText());
		click(language.buttonBack);
		// The settings screen shows its French text once the language panel is left.
		assertEquals("Langue", frame.settingsPanel.buttonLanguage.getText());
		click(frame.settingsPanel.buttonBackMainMenu);
		assertEquals("Options", frame.mainMenuPanel.buttonSettings.getText());
		assertEquals("Quitter", frame.mainMenuPanel.buttonQuit.getText());

		click(frame.mainMenuPanel.buttonSettings);
		click(frame.settingsPanel.buttonLanguage);
		// Default alone changes nothing visible; only the following Save switches the main menu
		// back to English.
		click(language.buttonDefault);
		click(language.buttonSave);
		click(language.buttonBack);
		click(frame.settingsPanel.buttonBackMainMenu);
		assertEquals("Settings", frame.mainMenuPanel.buttonSettings.getText());
	}
}
