/*
 * Moves one car step by step against one straight start tile built alone, with no circuit around
 * it. step() moves the car, then runs a new interaction on it in the same order as impacts():
 * getDateCol(0), then impact(). The assertions check that the car's corners stay within half a
 * unit of the walls.
 */
package com.evvinia.lunchRacer.data.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evvinia.lunchRacer.data.Param;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A car moved step by step against a straight horizontal start tile at (0, 0):
 * walls along y = 10 and y = 30, start line across x = 20.
 */
class LunchRacerInteractionPlayerRoadTest {

	LunchRacerDataRoad0 road;
	LunchRacerDataPlayer car;
	LunchRacerInteractionPlayerRoad interaction;

	@BeforeEach
	void create() {
		road = new LunchRacerDataRoad0(0, 0, 1, 1, 0);
		road.calculateDirection(0);
		car = new LunchRacerDataPlayer();
		car.setWidth(2);
		car.setLength(4);
	}

	void put(double x, double y, double position, double step) {
		car.setPosition(position);
		car.setX(x);
		car.setY(y);
		car.setStep(step);
	}

	void step() {
		car.move();
		interaction = new LunchRacerInteractionPlayerRoad(car, road);
		interaction.getDateCol(0);
		interaction.impact();
	}

	void assertOnTheRoad() {
		for (double[] vertex : car.getVertex()) {
			assertTrue(vertex[1] > 10 - 0.5 && vertex[1] < 30 + 0.5, "beyond the wall: " + vertex[1]);
		}
	}

	@Test
	void aShallowCarSlidesAlongTheWall() {
		// Heading 20 degrees, the car meets the wall at y = 30 at a shallow angle and should end
		// up driving along it.
		put(5, 24, 20, 1.5);
		car.setAccelerating(true);
		for (int i = 0; i < 12; i++) {
			step();
			assertOnTheRoad();
		}
		double position = car.getPosition();
		assertTrue(Math.min(position, 360 - position) < 10, "along the wall: " + position);
		assertTrue(car.getStep() > 0);
		assertTrue(car.getX() > 15);
	}

	@Test
	void aSquareCarComesBackOffTheWall() {
		// Heading 90, the car hits the wall at y = 30 square on, and the test expects its step to
		// turn negative.
		put(10, 22, 90, 1.5);
		double deepest = 0;
		for (int i = 0; i < 10; i++) {
			step();
			assertOnTheRoad();
			deepest = Math.max(deepest, car.getY());
		}
		assertTrue(car.getStep() < 0, "bounced");
		assertTrue(car.getY() < deepest, "comes back");
	}

	@Test
	void aStepOverTheStartLineCrossesIt() {
		// A step of 1.5 from x = 19 passes x = 20, the start line.
		put(19, 20, 0, 1.5);
		step();
		assertTrue(interaction.crossStartLine());
		assertTrue(interaction.isInTail());
		assertTrue(interaction.isTrueWay());
		// The next step starts past the line, so there is no crossing.
		step();
		assertFalse(interaction.crossStartLine());
	}

	@Test
	void aReusedInteractionForgetsTheStepBefore() {
		// The interaction is built before either move and used for both. The second call must not
		// remember the first step's wall.
		interaction = new LunchRacerInteractionPlayerRoad(car, road);
		put(10, 27, 90, 1.5);
		car.move();
		assertTrue(interaction.getDateCol(0) < 2 * Param.DELAY, "into the wall");
		put(10, 20, 0, 1.5);
		car.move();
		double x = car.getX(), y = car.getY();
		// 2 * DELAY means no collision was found for this step, and impact() then leaves the car
		// where move() put it.
		assertEquals(2 * Param.DELAY, interaction.getDateCol(0));
		interaction.impact();
		assertEquals(x, car.getX());
		assertEquals(y, car.getY());
	}
}
