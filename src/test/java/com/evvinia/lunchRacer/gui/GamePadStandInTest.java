/*
 * Runs the app as it is assembled, finds a pad among the default controller environment's
 * controllers, and sends it text commands. The game pad managers poll the pad on their own
 * threads, so each command is followed by a pause before the race is refreshed.
 */
package com.evvinia.lunchRacer.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.java.games.input.Controller;
import net.java.games.input.ControllerEnvironment;

import org.junit.jupiter.api.Test;

import standin.StandInPadEnvironment.StandInPad;

class GamePadStandInTest extends LunchRacerAppTest {

	/** Sets the pad, waits for the game pad managers' polling, then refreshes the race n times. */
	void pad(StandInPad pad, String line, int n) throws Exception {
		pad.command(line);
		// The wait gives the managers' polling 200 ms to pass the new pad state to the race.
		Thread.sleep(200);
		for (int i = 0; i < n; i++) {
			racer.refresh();
		}
	}

	@Test
	void padZeroDrivesCarZero() throws Exception {
		StandInPad pad = null;
		for (Controller controller : ControllerEnvironment.getDefaultEnvironment().getControllers()) {
			if (controller instanceof StandInPad) {
				pad = (StandInPad) controller;
			}
		}
		click(frame.mainMenuPanel.buttonDuel);
		startRace();
		double x0 = x(0), x1 = x(1);

		// Button 0 drives car 0 only, so car 1 keeps its x.
		pad(pad, "press 0", 10);
		assertTrue(x(0) > x0 + 2);
		assertEquals(x1, x(1));

		// braking stops the car far sooner than letting it roll
		pad.command("release 0");
		// After seven refreshes with the brake on, the car has already stopped.
		pad(pad, "press 1", 7);
		double x = x(0);
		racer.refresh();
		assertEquals(x, x(0));
		pad(pad, "release 1", 0);

		// The POV value 1.0 turns car 0 left, so its heading wraps below 360.
		pad(pad, "pov 1.0", 10);
		double position = (Double) race.get("racer_player0_position");
		assertTrue(position > 270 && position < 350, "turned left: " + position);
		// With the POV back at 0, turning stops and the heading stays the same on the next
		// refresh.
		pad(pad, "pov 0", 10);
		position = (Double) race.get("racer_player0_position");
		racer.refresh();
		assertEquals(position, race.get("racer_player0_position"));
	}
}
