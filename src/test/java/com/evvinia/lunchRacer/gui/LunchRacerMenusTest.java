package com.evvinia.lunchRacer.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LunchRacerMenusTest {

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
	void startsOnTheMainMenuInEnglish() {
		LunchRacerMainMenuPanel menu = app.frame.mainMenuPanel;
		assertSame(menu, app.view());
		assertTrue(app.frame.isVisible());
		assertEquals("LUNCHRACER", menu.title.getText());
		assertEquals("Duel", menu.buttonDuel.getText());
		assertEquals("Settings", menu.buttonSettings.getText());
		assertEquals("Quit", menu.buttonQuit.getText());
		assertSame(menu, menu.buttonQuit.getParent().getParent());
	}

	@Test
	void menuButtonsReachTheSettingsAndTheRaceAndComeBack() throws Exception {
		app.click(app.frame.mainMenuPanel.buttonSettings);
		LunchRacerSettingsPanel settings = app.frame.settingsPanel;
		assertSame(settings, app.view());
		assertEquals(3, settings.centralPanel.getComponentCount());
		assertSame(settings.buttonControllers, settings.centralPanel.getComponent(1));

		app.click(settings.buttonControllers);
		assertSame(app.frame.controllersSettingsPanel, app.view());
		app.click(app.frame.controllersSettingsPanel.buttonBack);
		app.click(settings.buttonBackMainMenu);
		assertSame(app.frame.mainMenuPanel, app.view());

		app.click(app.frame.mainMenuPanel.buttonDuel);
		assertSame(app.frame.gamePanel, app.view());
		app.click(app.frame.gamePanel.pausePanel.buttonQuit);
		assertSame(app.frame.mainMenuPanel, app.view());
	}

	@Test
	void languageSaveSwitchesTheTextsAndDefaultBringsEnglishBack() throws Exception {
		app.click(app.frame.mainMenuPanel.buttonSettings);
		app.click(app.frame.settingsPanel.buttonLanguage);
		LunchRacerLanguageSettingsPanel language = app.frame.languageSettingsPanel;
		assertSame(language, app.view());

		app.click(language.buttonFrench);
		app.click(language.buttonSave);
		assertEquals("Langue sélectionnée : Français", language.labelSelectedLanguage.getText());
		app.click(language.buttonBack);
		assertEquals("Langue", app.frame.settingsPanel.buttonLanguage.getText());
		app.click(app.frame.settingsPanel.buttonBackMainMenu);
		assertEquals("Options", app.frame.mainMenuPanel.buttonSettings.getText());
		assertEquals("Quitter", app.frame.mainMenuPanel.buttonQuit.getText());

		app.click(app.frame.mainMenuPanel.buttonSettings);
		app.click(app.frame.settingsPanel.buttonLanguage);
		app.click(language.buttonDefault);
		app.click(language.buttonSave);
		app.click(language.buttonBack);
		app.click(app.frame.settingsPanel.buttonBackMainMenu);
		assertEquals("Settings", app.frame.mainMenuPanel.buttonSettings.getText());
	}
}
