/*
 * Renders one player's view of a race. The circuit tiles are rotated around the car so the car
 * stays fixed at a point three quarters down the panel. The car and a heads-up display are drawn
 * on top: laps, race time, start lights, per-lap times and, after the finish, rank and total time.
 * update copies circuit, time, countdown and light settings from a property map and repaints, and
 * setPlayer supplies the car whose position and getPosition() value drive the drawing. paintRoad
 * overwrites the car's coordinates with pixel values, so paintComponent saves and restores them
 * around each frame.
 */
package com.evvinia.lunchRacer.gui;

import com.evvinia.lunchRacer.data.Param;
import com.evvinia.lunchRacer.gui.item.LunchRacerGuiCar;
import com.evvinia.lunchRacer.gui.item.LunchRacerGuiRoad;
import com.evvinia.lunchRacer.gui.item.LunchRacerGuiRoad0;
import com.evvinia.lunchRacer.gui.item.LunchRacerGuiRoad90;
import com.evvinia.lunchRacer.gui.item.LunchRacerGuiRoadEmpty;
import com.evvinia.lunchRacer.gui.item.LunchRacerGuiRoadTest;
import com.evvinia.lunchRacer.util.LunchRacerMap;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JPanel;

public class LunchRacerPlayerPanel extends JPanel {

	/**
	 * Circuit grid indexed [row][column]. Each cell needs at least four entries: tile type, a
	 * value handed to the tile constructor, a start flag (1 draws the start line) and a direction.
	 */
	protected int[][][] mapCircuit;
	protected LunchRacerGuiCar player;
	/**
	 * Race time in milliseconds, formatted as mm:ss:mmm for display.
	 */
	protected long timeRacer;
	/**
	 * Countdown value. Above zero it shows red lights and hides the race time; zero or below shows
	 * green lights.
	 */
	protected int beforeStart;

	protected boolean displayLED;

	public LunchRacerPlayerPanel() {
		super(true);

		// An empty grid makes paintRoad draw no tiles until the first update supplies a circuit.
		this.mapCircuit = new int[0][][];
		this.timeRacer = 0;
		this.beforeStart = 0;

		this.displayLED = true;

		this.initView();
	}

	protected void initView() {

		// Dimensions
		this.setPreferredSize(new Dimension(Param.SCREEN_WIDTH / 2, Param.SCREEN_HEIGHT));

		this.setLayout(new BorderLayout());

		// A default car so painting works before setPlayer supplies another one.
		player = new LunchRacerGuiCar();
	}

	public void update(HashMap properties) {

		// Time, countdown and LED values are read only when the map also holds a circuit;
		// otherwise nothing changes and no repaint occurs. Absent keys keep their previous values.
		// A value of a type other than Long, Integer or Boolean throws ClassCastException.
		if (properties.get("racer_map_circuit") != null) {
			
			this.mapCircuit = ((LunchRacerMap) properties.get("racer_map_circuit")).getMap();

			if (properties.get("racer_time") != null)
				this.timeRacer = (Long) properties.get("racer_time");

			if (properties.get("racer_before_start") != null)
				this.beforeStart = (Integer) properties.get("racer_before_start");

			if (properties.get("racer_display_led") != null)
				this.displayLED = (Boolean) properties.get("racer_display_led");

			this.repaint();
		}
	}

	@Override
	public void paintComponent(Graphics g) {

		Graphics2D g2 = (Graphics2D) g;

		g.setColor(new Color(0, 190, 30));
		g.fillRect(0, 0, this.getWidth(), this.getHeight());

		if (player != null) {

			// Saves the car's position in metres before paintRoad overwrites it with pixels.
			double x = player.getX(), y = player.getY();
			AffineTransform rotation = new AffineTransform();
			// Turns the world about the car's screen point (half width, three quarters height) by
			// minus getPosition() minus 90 degrees. A value of 0 rotates by −90°.
			rotation.rotate(Math.toRadians(- player.getPosition() - 90), this.getWidth() / 2, 3 * this.getHeight() / 4);
			g2.transform(rotation);

			this.paintRoad(g2);

			try {
				// Inverting the rotation and applying it cancels the earlier transform, so the car
				// and all text below are drawn unrotated. If inversion fails, the rotation stays
				// in effect.
				rotation.invert();
				g2.transform(rotation);
			} catch (NoninvertibleTransformException ex) {
				ex.printStackTrace();
			}

			player.display(g2);
			// paintRoad a placé le véhicule en pixels : il retrouve sa position en mètres pour le dessin suivant
			player.setX(x);
			player.setY(y);

			if (!player.isTrueWay()) {
				// Three copies offset by one pixel: orange above-left and black below-right form
				// an outline under the red text, which sits 50 px left of centre.
				g.setColor(Color.ORANGE);
				g.drawString(Param.KEYWORDS.get("game_wrong_way"), this.getWidth() / 2 - 1 - 50, this.getHeight()
						/ 2 - 1);
				g.setColor(Color.BLACK);
				g.drawString(Param.KEYWORDS.get("game_wrong_way"), this.getWidth() / 2 + 1 - 50, this.getHeight()
						/ 2 + 1);
				g.setColor(Color.RED);
				g.drawString(Param.KEYWORDS.get("game_wrong_way"), this.getWidth() / 2 - 50, this.getHeight() / 2);
			}

			// Display lap
			g.setColor(Color.BLACK);
			g.drawString(Param.KEYWORDS.get("game_lap") + player.getNbLap(), 11, 21);
			g.setColor(Color.WHITE);
			g.drawString(Param.KEYWORDS.get("game_lap") + player.getNbLap(), 10, 20);

			// Display times
			long milliseconds, secondes, minutes;
			String strMilliseconds = "", strSecondes = "", strMinutes = "";

			// Worked example: 83456 ms gives 83 s and 1 min, leaving 456 ms and 23 s, printed as
			// 01:23:456. Milliseconds pad to three digits, and seconds and minutes to two.
			secondes = (long) Math.floor((double) timeRacer / 1000);
			minutes = (long) Math.floor((double) secondes / 60);

			milliseconds = timeRacer - secondes * 1000;
			secondes = secondes - minutes * 60;

			if (milliseconds < 10)
				strMilliseconds = "00" + milliseconds;
			else if (milliseconds < 100)
				strMilliseconds = "0" + milliseconds;
			else
				strMilliseconds = milliseconds + "";

			if (secondes < 10)
				strSecondes = "0" + secondes;
			else
				strSecondes = secondes + "";

			if (minutes < 10)
				strMinutes = "0" + minutes;
			else
				strMinutes = minutes + "";

			String time = strMinutes + ":" + strSecondes + ":" + strMilliseconds;

			// Race time at the top center of the panel
			if (beforeStart <= 0 && !player.hasFinished()) {
				// Hidden during the countdown and after the finish, where the total time is shown
				// instead.
				g.setColor(Color.BLACK);
				g.drawString(time, this.getWidth() / 2 + 1 - 50, 21);
				g.setColor(Color.WHITE);
				g.drawString(time, this.getWidth() / 2 - 50, 20);
			}

			if (displayLED) {
				// Start lights
				g.setColor(Color.BLACK);
				// A 120×40 black box centred on the panel sits behind the lights.
				g.fillRect(this.getWidth() / 2 - 60, this.getHeight() / 2 - 20, 120, 40);

				// Shows beforeStart − 1 red lights filled from the right, at x = centre+25,
				// centre−15, centre−55. A value of 4 lights three, and 1 lights none.
				if (beforeStart > 0) {
					for (int i = 0; i < beforeStart - 1; i++) {
						g.setColor(Color.RED);
						g.fillOval(this.getWidth() / 2 + 65 - 40 * (i + 1), this.getHeight() / 2 - 15, 30, 30);
					}
				} else {
					for (int i = 0; i < 3; i++) {
						g.setColor(Color.GREEN);
						g.fillOval(this.getWidth() / 2 + 65 - 40 * (i + 1), this.getHeight() / 2 - 15, 30, 30);
					}
				}
			}

			// Lap display time
			ArrayList lapTimes = player.getLapTimes();

			if (lapTimes != null) {

				// Lists every entry except the last, one per 20 px row near the right edge. With
				// three recorded times, laps 1 and 2 appear.
				for (int j = 0; j < lapTimes.size() - 1; j++) {

					long timeRacer = (Long) lapTimes.get(j);

					secondes = (long) Math.floor((double) timeRacer / 1000);
					minutes = (long) Math.floor((double) secondes / 60);

					milliseconds = timeRacer - secondes * 1000;
					secondes = secondes - minutes * 60;

					if (milliseconds < 10)
						strMilliseconds = "00" + milliseconds;
					else if (milliseconds < 100)
						strMilliseconds = "0" + milliseconds;
					else
						strMilliseconds = milliseconds + "";

					if (secondes < 10)
						strSecondes = "0" + secondes;
					else
						strSecondes = secondes + "";

					if (minutes < 10)
						strMinutes = "0" + minutes;
					else
						strMinutes = minutes + "";

					time = Param.KEYWORDS.get("game_lap") + (j + 1) + " : " + strMinutes + ":" + strSecondes + ":"
							+ strMilliseconds;

					g.setColor(Color.BLACK);
					g.drawString(time, this.getWidth() + 1 - 130, 20 * (j + 1) + 1);
					g.setColor(Color.WHITE);
					g.drawString(time, this.getWidth() - 130, 20 * (j + 1));
				}
			}
			
			// After the finish, a translucent dim covers the view, with the rank at the centre and
			// the total time 20 px below it.
			if (player.hasFinished()) {
				
				g.setColor(new Color(0, 0, 0, 80));
				g.fillRect(0, 0, this.getWidth(), this.getHeight());
				
				g.setColor(Color.BLACK);
				g.drawString(player.getRank() + "", this.getWidth() / 2 + 1, this.getHeight() / 2 + 1);
				g.setColor(Color.WHITE);
				g.drawString(player.getRank() + "", this.getWidth() / 2, this.getHeight() / 2);

				
				// Total duration race
				long timeRacer = player.getTotalTime();

				secondes = (long) Math.floor((double) timeRacer / 1000);
				minutes = (long) Math.floor((double) secondes / 60);

				milliseconds = timeRacer - secondes * 1000;
				secondes = secondes - minutes * 60;

				if (milliseconds < 10)
					strMilliseconds = "00" + milliseconds;
				else if (milliseconds < 100)
					strMilliseconds = "0" + milliseconds;
				else
					strMilliseconds = milliseconds + "";

				if (secondes < 10)
					strSecondes = "0" + secondes;
				else
					strSecondes = secondes + "";

				if (minutes < 10)
					strMinutes = "0" + minutes;
				else
					strMinutes = minutes + "";

				time = strMinutes + ":" + strSecondes + ":" + strMilliseconds;

				g.setColor(Color.BLACK);
				g.drawString(time, this.getWidth() / 2 + 1 - 25, this.getHeight() / 2 + 20 + 1);
				g.setColor(Color.WHITE);
				g.drawString(time, this.getWidth() / 2 - 25, this.getHeight() / 2 + 20);
			}

			// Draw of the border side panel
			g.setColor(Color.WHITE);
			// Width and height minus one keep the one-pixel outline inside the panel.
			g.drawRect(0, 0, this.getWidth() - 1, this.getHeight() - 1);
		}
	}

	public void paintRoad(Graphics2D g) {

		LunchRacerGuiRoad currentRoad;

		// The car's screen point converted to metres. Each tile is placed at its grid position
		// minus the car position plus this offset, so the car's spot on the circuit lands on that
		// point; a car at (0,0) puts tile [0][0] exactly at the offset.
		double zeroX = this.getWidth() / Param.METER_TO_PIXEL / 2.0, zeroY = 3.0 * this.getHeight() / Param.METER_TO_PIXEL / 4.0;

		for (int i = 0; i < mapCircuit.length; i++) {

			for (int j = 0; j < mapCircuit[i].length; j++) {

				// Types 1, 2 and 3 choose a tile class; every other value, including 0, draws an
				// empty tile.
				switch (mapCircuit[i][j][0]) {
					case 1: {
						currentRoad = new LunchRacerGuiRoad0(mapCircuit[i][j][1]);
						break;
					}
					case 2: {
						currentRoad = new LunchRacerGuiRoad90(mapCircuit[i][j][1]);
						break;
					}
					case 3: {
						currentRoad = new LunchRacerGuiRoadTest(mapCircuit[i][j][1]);
						break;
					}
					default:
						currentRoad = new LunchRacerGuiRoadEmpty();
				}

				// The column index drives X and the row index drives Y.
				currentRoad.setX(Param.ROAD_TAIL_SIZE * j - player.getX() + zeroX);
				currentRoad.setY(Param.ROAD_TAIL_SIZE * i - player.getY() + zeroY);
				currentRoad.setStartTail(mapCircuit[i][j][2]);
				currentRoad.setDirection(mapCircuit[i][j][3]);
				currentRoad.display(g);

				if (mapCircuit[i][j][2] == 1)
					currentRoad.displayStartLine(g);
			}
		}

		// Leaves the car at the pivot in pixels, ready for display. This needs a non-null player,
		// which paintComponent checks before calling.
		player.setX(this.getWidth() / 2);
		player.setY(3 * this.getHeight() / 4);
	}

	/**
	 * Replaces the car used by later paints; no repaint is requested here.
	 */
	public void setPlayer(LunchRacerGuiCar player) {
		this.player = player;
	}

}
