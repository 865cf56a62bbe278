/*
 * Base for the app tests. Before each test it builds the app and race data, their controllers and
 * the main frame, registers the frame as a GUI of both, and displays it. A second GUI on the racer
 * keeps each published map in race. The tests call refresh() themselves, and they click and send
 * keys on the Swing event thread, waiting until it is done.
 */
package com.evvinia.lunchRacer.gui;

import com.evvinia.lunchRacer.controllers.LunchRacerDataAppDefaultController;
import com.evvinia.lunchRacer.controllers.LunchRacerDataRacerDefaultController;
import com.evvinia.lunchRacer.data.LunchRacerDataAppDefault;
import com.evvinia.lunchRacer.data.LunchRacerDataRacer;
import com.evvinia.lunchRacer.data.LunchRacerDataRacerDefault;
import com.evvinia.lunchRacer.data.LunchRacerKeywords;
import com.evvinia.lunchRacer.data.Param;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.Date;
import java.util.HashMap;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Each test starts with the parts joined as LunchRacer.main joins them; the race is refreshed
 * by the tests instead of its own thread, and its published data are kept in "race".
 */
abstract class LunchRacerAppTest {

	LunchRacerDataAppDefault dataApp;
	LunchRacerDataRacerDefault racer;
	LunchRacerMainFrame frame;
	HashMap race;

	@BeforeEach
	void start() throws Exception {
		new LunchRacerKeywords();
		Param.KEYWORDS = LunchRacerKeywords.ENGLISH;
		dataApp = new LunchRacerDataAppDefault();
		racer = new LunchRacerDataRacerDefault();
		frame = new LunchRacerMainFrame(new LunchRacerDataAppDefaultController(dataApp),
				new LunchRacerDataRacerDefaultController(racer));
		dataApp.addGUI(frame);
		racer.addGUI(frame);
		// The lambda gets the same map that the frame is given, so tests can read published values
		// by key.
		racer.addGUI(data -> race = data);
		// The frame is shown on the event thread, and the test waits until it is up.
		SwingUtilities.invokeAndWait(frame::display);
	}

	Object view() {
		return frame.getContentPane();
	}

	void click(AbstractButton button) throws Exception {
		SwingUtilities.invokeAndWait(button::doClick);
	}

	void key(Component target, int id, int keyCode) throws Exception {
		// The key event is sent on the event thread, so it has been handled before the test goes
		// on.
		SwingUtilities.invokeAndWait(() -> target.dispatchEvent(
				new KeyEvent(target, id, new Date().getTime(), 0, keyCode, KeyEvent.CHAR_UNDEFINED)));
	}

	/** Lets the countdown run out, then refreshes the race. */
	void startRace() {
		// 5000 ms gives 4 - 5, which is below 0, so this refresh starts the race.
		LunchRacerDataRacer.dateBeginRacer = new Date(new Date().getTime() - 5000);
		racer.refresh();
	}

	double x(int player) {
		return (Double) race.get("racer_player" + player + "_x");
	}

	@AfterEach
	void close() {
		// Closes each test's frame, so windows do not build up from one test to the next.
		frame.dispose();
	}
}
