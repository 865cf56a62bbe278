/*
 * Runs the race with no thread of its own: each refresh() moves the cars, checks walls, laps and
 * collisions, then publishes to the GUI registered here, which keeps the map in race.
 * dateBeginRacer is static and shared by every racer, so each test moves it back in time to set
 * where the countdown stands. Tests also set car positions and speeds directly, then read what the
 * next refresh publishes.
 */
package com.evvinia.lunchRacer.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evvinia.lunchRacer.data.item.LunchRacerDataPlayer;

import java.awt.Color;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The race as LunchRacer joins it: the data it publishes to its views, refreshed step by step.
 */
class LunchRacerDataRacerDefaultTest {

	LunchRacerDataRacerDefault racer;
	HashMap race;

	@BeforeEach
	void create() {
		racer = new LunchRacerDataRacerDefault();
		racer.addGUI(data -> race = data);
	}

	/**
	 * The countdown is 4 - (elapsed ms / 1000) with integer division. Beginning 2500 ms ago gives
	 * 4 - 2 = 2.
	 */
	void beganAgo(long ms) {
		LunchRacerDataRacer.dateBeginRacer = new Date(new Date().getTime() - ms);
	}

	void refresh(int n) {
		for (int i = 0; i < n; i++) {
			racer.refresh();
		}
	}

	/**
	 * 60000 ms gives 4 - 60, which is below 0, so this refresh sets started and resets
	 * dateBeginRacer to now. Cars only move on later refreshes.
	 */
	void startRace() {
		beganAgo(60000);
		racer.refresh();
	}

	/**
	 * Builds keys as refresh() publishes them, e.g. racer_player0_x.
	 */
	Object get(int player, String key) {
		return race.get("racer_player" + player + "_" + key);
	}

	double x(int player) {
		return (Double) get(player, "x");
	}

	double y(int player) {
		return (Double) get(player, "y");
	}

	/** Puts a car at (x, 15), heading along the start row, with a speed of 1. */
	void put(int player, double x, double position) {
		LunchRacerDataPlayer car = racer.players.get(player);
		car.setPosition(position);
		car.setX(x);
		car.setY(15);
		car.setStep(1);
	}

	@Test
	void countdownThenStartThenLightsOff() {
		// Under a second has passed, so the division gives 0 and the countdown shows 4; the race
		// time stays 0 until started.
		racer.refresh();
		assertEquals(4, race.get("racer_before_start"));
		assertEquals(0L, race.get("racer_time"));
		assertEquals(false, race.get("racer_finished"));
		assertEquals(4, ((int[][][]) ((com.evvinia.lunchRacer.util.LunchRacerMap) race.get("racer_map_circuit")).getMap()).length);

		// The flag is kept, but move() only runs once the race has started, so x must not change
		// yet.
		racer.accelerate(0);
		beganAgo(2500);
		racer.refresh();
		assertEquals(2, race.get("racer_before_start"));
		double x = x(0);
		racer.refresh();
		assertEquals(x, x(0), "no car moves before the start");

		// 4000 ms gives 0: the first refresh starts the race, and the second moves the car under a
		// second after the start, so the lights are still on.
		beganAgo(4000);
		refresh(2);
		assertEquals(0, race.get("racer_before_start"));
		assertEquals(true, race.get("racer_display_led"));
		assertTrue(x(0) > x);

		// About 1500 ms of race time is at least 1000, so the lights go off.
		beganAgo(1500);
		racer.refresh();
		assertEquals(false, race.get("racer_display_led"));
		long time = (Long) race.get("racer_time");
		assertTrue(time >= 1500 && time < 2500, "race time " + time);
	}

	@Test
	void playersDriveTurnAndCentreAlongTheRoad() {
		startRace();
		assertEquals(Color.RED, get(0, "color"));
		double y = y(0);
		assertTrue(Math.abs(y - y(1)) >= Param.CAR_WIDTH, "side by side");
		assertTrue(x(0) < 60 && x(1) < 60, "behind the start line");

		racer.accelerate(0);
		refresh(20);
		racer.stopAccelerate(0);
		// Past the start line at x = 60 heading the right way, so the lap goes from 0 to 1.
		assertTrue(x(0) > 60);
		assertEquals(y, y(0));
		assertEquals(1, get(0, "lap"));
		assertEquals(true, get(0, "true_way"));
		assertEquals(50.0, x(1), "the other car stays");

		racer.turnLeft(0);
		refresh(3);
		racer.stopTurn(0);
		double position = (Double) get(0, "position");
		// Turning left lowers the heading from 0, and it wraps below 360.
		assertTrue(position > 270 && position < 360, "turned left: " + position);
		racer.turnRight(0);
		refresh(10);
		racer.stopTurn(0);
		position = (Double) get(0, "position");
		assertTrue(position > 0 && position < 90, "turned right: " + position);

		double x = x(0);
		// Player 5 does not exist, so getPlayer returns null and nothing happens.
		racer.center(0);
		racer.center(5);
		racer.refresh();
		assertEquals(x, x(0), 1e-9, "keeps its place along the road");
		// On a straight tile heading 0, place() puts the car mid-road and centre() then gives back
		// its x. The speed and heading go back to 0.
		assertEquals(20.0, y(0));
		assertEquals(0.0, get(0, "position"));
		racer.refresh();
		assertEquals(x, x(0), 1e-9, "no speed left");

		// in the top right curve, round the corner (160, 40): onto the middle arc, along it
		put(0, 170, 50);
		racer.refresh();
		double angle = Math.atan2(y(0) - 40, x(0) - 160);
		// On the curve, centre() projects the car onto the arc of radius size / 2 around the
		// corner. It then turns the car along the tangent, at angle + 90 degrees.
		racer.center(0);
		racer.refresh();
		assertEquals(160 + 20 * Math.cos(angle), x(0), 1e-9);
		assertEquals(40 + 20 * Math.sin(angle), y(0), 1e-9);
		assertEquals(Math.toDegrees(angle) + 90, (Double) get(0, "position"), 1e-9);
		racer.accelerate(0);
		refresh(5);
		double radius = Math.hypot(x(0) - 160, y(0) - 40);
		assertTrue(x(0) > 160 + 20 * Math.cos(angle) && radius > 15 && radius < 25, "drives on round the curve: " + radius);
	}

	@Test
	void centringOnTheStartTileWinsNoLap() {
		startRace();
		racer.accelerate(0);
		// Twenty refreshes take the car over the start line once.
		refresh(20);
		for (int i = 0; i < 10; i++) {
			// Centring on a straight tile keeps x, so the car is never put back behind the line to
			// cross it again.
			racer.center(0);
			refresh(3);
		}
		assertEquals(1, get(0, "lap"));
	}

	@Test
	void wallsKeepTheCarOnTheRoadAndBackwardsIsTheWrongWay() {
		startRace();
		racer.turnRight(0);
		// With no speed, turning right only changes the heading, which points the car toward the
		// wall at y = 30.
		refresh(18);
		racer.stopTurn(0);
		refresh(3);
		racer.accelerate(0);
		for (int i = 0; i < 40; i++) {
			racer.refresh();
			assertTrue(y(0) > 10 && y(0) < 30, "on the road: " + y(0));
		}
		racer.stopAccelerate(0);

		// a car backing into a wall does not go through it either
		put(0, 100, 90);
		// Heading 90 points along +y, so a negative step backs the car toward the wall at y = 10.
		racer.players.get(0).setY(12);
		racer.players.get(0).setStep(-2.2);
		for (int i = 0; i < 10; i++) {
			racer.refresh();
			assertTrue(y(0) > 10 && y(0) < 30, "on the road: " + y(0));
		}

		// Heading 180 on the start tile is against the tile's direction, so the interaction sets
		// true_way to false.
		put(1, 45, 180);
		racer.refresh();
		assertEquals(false, get(1, "true_way"));
	}

	@Test
	void lapsToTheFinishWithRanks() {
		startRace();
		put(0, 59.5, 180);
		racer.refresh();
		// The step from 60.5 to 59.5 crosses the line while true_way is false, so the lap drops to
		// -1.
		put(0, 60.5, 180);
		racer.refresh();
		assertEquals(-1, get(0, "lap"), "crossed backwards");
		for (int lap = 0; lap < 5; lap++) {
			// Each put starts at 59.5 heading 0, and the step of 1 crosses the line: -1 + 5 = 4
			// laps, which finishes the race for this car.
			put(0, 59.5, 0);
			racer.refresh();
		}
		assertEquals(4, get(0, "lap"));
		assertEquals(true, get(0, "finished"));
		assertEquals(1, get(0, "rank"));
		// Car 1 has not finished, so nbFinished is 1, not players.size().
		assertEquals(false, race.get("racer_finished"));
		List<Long> times = (List<Long>) get(0, "lap_times");
		assertEquals(4, times.size());
		assertEquals(times.get(0) + times.get(1) + times.get(2), get(0, "total_time"));

		for (int lap = 0; lap < 4; lap++) {
			put(1, 59.5, 0);
			racer.refresh();
		}
		assertEquals(2, get(1, "rank"));
		assertEquals(true, race.get("racer_finished"));

		// The car is still finished while the flag is set, and the test expects it to slow down.
		racer.accelerate(0);
		double x = x(0);
		refresh(30);
		assertTrue(x(0) - x < 15, "a finished car slows down");
	}

	@Test
	void carsDoNotDriveThroughEachOther() {
		startRace();
		put(1, 60, 0);
		racer.players.get(1).setStep(0);
		racer.accelerate(0);
		for (int i = 0; i < 30; i++) {
			racer.refresh();
			// Car 0 closes in on car 1 in the same lane, so impacts() steps both back whenever
			// they come closer and overlap.
			assertTrue(x(1) - x(0) >= Param.CAR_LENGTH - 0.5, "car 0 stays behind: " + x(0) + " " + x(1));
		}

		// two cars re-centred onto each other, at the same speed, drive on together
		put(0, 61.28, 0);
		put(1, 64.0, 0);
		for (LunchRacerDataPlayer car : racer.players) {
			car.setY(20);
			car.setStep(0);
		}
		racer.accelerate(1);
		refresh(10);
		// Both cars accelerate from a step of 0, so the gap stays 2.72. The cars overlap, but they
		// do not come closer, so stepBack is never called.
		assertTrue(x(0) > 65 && Math.abs(x(1) - x(0) - 2.72) < 1e-9, "both drive on: " + x(0) + " " + x(1));
	}

	@Test
	void pauseFreezesTheRaceAndReInitStartsItAgain() {
		beganAgo(3500);
		racer.pause(true);
		// Moving pauseDate back 3000 ms makes the pause 3000 ms long. The test expects it to be
		// taken out of the 3500 ms, leaving 0 in the division and 4 to count down.
		racer.pauseDate = new Date(racer.pauseDate.getTime() - 3000);
		racer.pause(false);
		racer.refresh();
		assertEquals(4, race.get("racer_before_start"), "the paused time is not counted down");

		startRace();
		racer.accelerate(0);
		refresh(5);
		racer.pause(true);
		double x = x(0);
		// While paused, refresh skips moves, and the race time is measured at pauseDate, so it
		// stays fixed.
		racer.refresh();
		long time = (Long) race.get("racer_time");
		refresh(5);
		assertEquals(true, race.get("racer_paused"));
		assertEquals(x, x(0));
		assertEquals(time, race.get("racer_time"));
		racer.pauseDate = new Date(racer.pauseDate.getTime() - 3000);
		racer.pause(false);
		racer.refresh();
		assertEquals(false, race.get("racer_paused"));
		assertTrue(x(0) > x);
		assertTrue((Long) race.get("racer_time") < time + 1000, "the paused time is not counted");

		// reInit() runs init() again, so the cars go back to the start, with laps at 0 and a new
		// countdown.
		racer.reInit();
		racer.refresh();
		assertEquals(4, race.get("racer_before_start"));
		assertEquals(50.0, x(0));
		assertEquals(0, get(0, "lap"));
		assertEquals(0L, race.get("racer_time"));
	}
}
