/*
 * Checks how the game pad manager reports a stick axis as it is polled. A value inside the dead
 * zone is not reported. A new value is reported once, and polling again at the same value adds
 * nothing. Coming back inside the dead zone is reported once, as 0.0. The pad is added to the
 * manager by hand and polled through updateGamePad(0), as the manager's thread would poll it.
 */
package com.evvinia.gamePad;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;

import net.java.games.input.AbstractComponent;
import net.java.games.input.AbstractController;
import net.java.games.input.Component;
import net.java.games.input.Controller;
import net.java.games.input.Event;
import net.java.games.input.Rumbler;

import org.junit.jupiter.api.Test;

/**
 * A pad with one stick, polled by the manager as its thread does.
 */
class GamePadManagerTest {

	/** The stick's x axis, named as DirectInput names it, holding the value last set */
	static class Stick extends AbstractComponent {
		/**
		 * Set by the test between polls and returned by poll(), so each updateGamePad call reads
		 * the value last set.
		 */
		float value;

		Stick() {
			super("X Axis", Component.Identifier.Axis.X);
		}

		public boolean isAnalog() {
			return true;
		}

		public boolean isRelative() {
			return false;
		}

		protected float poll() {
			return value;
		}
	}

	@Test
	void aStickMovedIsReportedAndItsReturnToTheCentreToo() {
		Stick stick = new Stick();
		// The pad reports no device events, so the axis value read by polling is the only thing
		// that can show a move.
		Controller pad = new AbstractController("Stick pad", new Component[] { stick }, new Controller[0], new Rumbler[0]) {
			protected boolean getNextDeviceEvent(Event event) {
				return false;
			}
		};
		GamePadManagerDefault manager = new GamePadManagerDefault();
		// Removes any pads the manager already holds, so the test pad is the only one and sits at
		// index 0.
		manager.gamePads.clear();
		manager.gamePads.add(new GamePad(pad, 0, GamePad.SENSITIVITY));
		ArrayList<String> moves = new ArrayList<String>();
		manager.addGamePadListener(new GamePadListener() {
			public void buttonPressed(GamePadButtonEvent gpe) {}
			public void buttonReleased(GamePadButtonEvent gpe) {}
			public void povPressed(GamePadPovEvent gpe) {}
			public void povReleased(GamePadPovEvent gpe) {}
			public void axisMoved(GamePadAxisEvent gpe) {
				moves.add(gpe.getAxis() + " " + gpe.getData());
			}
		});

		stick.value = 0.25f; // within the dead zone
		manager.updateGamePad(0);
		stick.value = -0.75f;
		manager.updateGamePad(0);
		// A second poll at -0.75 must add nothing, because the value has not changed.
		manager.updateGamePad(0);
		stick.value = 0.25f;
		manager.updateGamePad(0);
		manager.updateGamePad(0);
		// Only two events: the move to -0.75, then the return inside the dead zone reported as
		// 0.0; the first poll at 0.25 gave none.
		assertEquals("[x -0.75, x 0.0]", moves.toString());
	}
}
