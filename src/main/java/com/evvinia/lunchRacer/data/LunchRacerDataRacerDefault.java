package com.evvinia.lunchRacer.data;

import com.evvinia.lunchRacer.data.item.LunchRacerDataPlayer;
import com.evvinia.lunchRacer.data.item.LunchRacerDataRoad;
import com.evvinia.lunchRacer.data.item.LunchRacerDataRoad0;
import com.evvinia.lunchRacer.data.item.LunchRacerDataRoad90;
import com.evvinia.lunchRacer.data.item.LunchRacerDataRoadEmpty;
import com.evvinia.lunchRacer.data.item.LunchRacerDataRoadTest;
import com.evvinia.lunchRacer.data.item.LunchRacerDataSegment;
import com.evvinia.lunchRacer.data.item.LunchRacerInteractionPlayerRoad;
import com.evvinia.lunchRacer.util.LunchRacerMap;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Course de deux joueurs sur un circuit fermé.
 * Tous les états sont gardés dans les champs de LunchRacerDataRacer :
 * son constructeur appelle init() avant les initialisations de cette classe.
 */
public class LunchRacerDataRacerDefault extends LunchRacerDataRacer {

	/**
	 * Le circuit : ligne, colonne -> {type, position, ligne de départ, direction}.
	 * Type 1 : route droite, 2 : virage à 90 degrés, 3 : route de test, autre : case vide.
	 * Les directions sont calculées en parcourant le circuit depuis la ligne de départ.
	 */
	protected static final int[][][] CIRCUIT = {
		{ {2, 3, 0, 0}, {1, 1, 1, 0}, {1, 1, 0, 0}, {1, 1, 0, 0}, {2, 2, 0, 0} },
		{ {1, 2, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {1, 2, 0, 0} },
		{ {1, 2, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {1, 2, 0, 0} },
		{ {2, 4, 0, 0}, {1, 1, 0, 0}, {1, 1, 0, 0}, {1, 1, 0, 0}, {2, 1, 0, 0} }
	};

	/**
	 * Merges the given entries into the published data. It is synchronized so it never interleaves
	 * with the publishing step of refresh.
	 */
	@Override
	public synchronized void save(HashMap _data) {
		data.putAll(_data);
	}

	@Override
	public long refresh() {
		// Read once, so the countdown, the race time and the lights all use the same instant. It
		// also serves to time this refresh, which is returned.
		long begin = new Date().getTime();
		// The step and the publishing run under the racer's lock, as do save, reInit and center,
		// so these never see a half-moved race.
		synchronized (this) {
			if (!paused) {
				if (!started) {
					// Décompte avant le départ, sans le temps passé en pause
					beforeStart = 4 - (int) ((begin - dateBeginRacer.getTime() - unstartedPauseTime) / 1000);
					// At zero the race starts. dateBeginRacer is reset here, so race time counts
					// from this refresh, not from the countdown. Example: 2500 ms elapsed gives 4
					// - 2 = 2; 4000 ms gives 0, which starts the race.
					if (beforeStart <= 0) {
						beforeStart = 0;
						started = true;
						dateBeginRacer = new Date();
					}
				} else {
					// Every car moves before any impact is checked, so the car-to-car check
					// compares both new positions with both positions before the step.
					for (LunchRacerDataPlayer player : players) {
						player.move();
					}
					impacts();
					for (LunchRacerDataPlayer player : players) {
						// Rank 0 means not yet ranked, so each car is ranked once, in order of
						// finish. Cars finishing in the same refresh are ranked in list order.
						if (player.hasFinished() && player.getRank() == 0) {
							nbFinished++;
							player.setRank(nbFinished);
						}
					}
					// The race is over only when every car has a rank.
					finished = nbFinished == players.size();
					// Les feux s'éteignent une seconde après le départ
					displayLED = getTime(begin) < 1000;
				}
			}

			data.put("racer_map_circuit", new LunchRacerMap(mapCircuit));
			// Zero before the start. While paused the time stays at pauseDate, so it does not grow
			// during the pause.
			data.put("racer_time", Long.valueOf(started ? getTime(paused ? pauseDate.getTime() : begin) : 0));
			data.put("racer_before_start", Integer.valueOf(beforeStart));
			data.put("racer_display_led", Boolean.valueOf(displayLED));
			data.put("racer_paused", Boolean.valueOf(paused));
			data.put("racer_finished", Boolean.valueOf(finished));
			for (int i = 0; i < players.size(); i++) {
				LunchRacerDataPlayer player = players.get(i);
				String key = "racer_player" + i;
				data.put(key + "_color", player.getColor());
				data.put(key + "_width", Double.valueOf(player.getWidth()));
				data.put(key + "_length", Double.valueOf(player.getLength()));
				data.put(key + "_x", Double.valueOf(player.getX()));
				data.put(key + "_y", Double.valueOf(player.getY()));
				data.put(key + "_position", Double.valueOf(player.getPosition()));
				data.put(key + "_true_way", Boolean.valueOf(player.isTrueWay()));
				data.put(key + "_lap", Integer.valueOf(player.getNbLap()));
				// Copied, so the published list does not change when later laps are added.
				data.put(key + "_lap_times", new ArrayList<Long>(player.getLapTimes()));
				data.put(key + "_finished", Boolean.valueOf(player.hasFinished()));
				data.put(key + "_rank", Integer.valueOf(player.getRank()));
				data.put(key + "_total_time", Long.valueOf(player.getTotalTime()));
			}
		}
		// Called after the lock is released, so the views run without holding it.
		notifyGUI();
		return new Date().getTime() - begin;
	}

	/**
	 * Temps de course à une date donnée, sans les pauses faites depuis le départ
	 * @param date Date en millisecondes
	 * @return Le temps écoulé depuis le départ en millisecondes
	 */
	protected long getTime(long date) {
		// Example: began at 10000, date 13500, 500 ms paused since the start: 3000 ms of race.
		return date - dateBeginRacer.getTime() - startedPauseTime;
	}

	@Override
	public synchronized void reInit() {
		// Rebuilds the whole race under the lock, countdown included.
		init();
	}

	@Override
	protected void buildRoad() {
		mapCircuit = new int[CIRCUIT.length][][];
		roads = new ArrayList<LunchRacerDataRoad>();
		int startRow = 0, startColumn = 0;
		for (int i = 0; i < CIRCUIT.length; i++) {
			mapCircuit[i] = new int[CIRCUIT[i].length][];
			for (int j = 0; j < CIRCUIT[i].length; j++) {
				// Each cell is cloned, so writing directions into mapCircuit never changes the
				// static CIRCUIT table.
				int[] cell = CIRCUIT[i][j].clone();
				mapCircuit[i][j] = cell;
				double x = j * Param.ROAD_TAIL_SIZE;
				double y = i * Param.ROAD_TAIL_SIZE;
				LunchRacerDataRoad road;
				switch (cell[0]) {
					case 1 :
						road = new LunchRacerDataRoad0(x, y, cell[1], cell[2], cell[3]);
						break;
					case 2 :
						road = new LunchRacerDataRoad90(x, y, cell[1], cell[2], cell[3]);
						break;
					case 3 :
						road = new LunchRacerDataRoadTest(x, y, cell[1], cell[2], cell[3]);
						break;
					default :
						road = new LunchRacerDataRoadEmpty(x, y, cell[1]);
						break;
				}
				// Tiles are added row by row, so the tile at (row, column) has index row * columns
				// + column. The walk below relies on this, and so on every row having the same
				// length.
				roads.add(road);
				// If several cells are marked as start, the last one in row order is used.
				if (cell[2] == 1) {
					startTail = road;
					startRow = i;
					startColumn = j;
				}
			}
		}

		// Parcours du circuit depuis la ligne de départ pour en calculer les directions
		int direction = startTail.getDirection();
		int[] coord = { startRow, startColumn };
		do {
			LunchRacerDataRoad road = roads.get(coord[0] * mapCircuit[0].length + coord[1]);
			// Each tile's direction is derived from the direction of the tile before it on the
			// walk.
			direction = road.calculateDirection(direction);
			mapCircuit[coord[0]][coord[1]][3] = direction;
			coord = road.nextTail(coord[0], coord[1]);
		} while (coord[0] != startRow || coord[1] != startColumn);
	}

	@Override
	protected void buildPlayers() {
		players = new ArrayList<LunchRacerDataPlayer>();
		// Two cars, red then blue. Player i is offset by (2i - 1) * ROAD_WIDTH / 4 sideways, so
		// car 0 gets -W/4 and car 1 gets +W/4.
		Color[] colors = { Color.RED, Color.BLUE };
		for (int i = 0; i < colors.length; i++) {
			LunchRacerDataPlayer player = new LunchRacerDataPlayer();
			player.setColor(colors[i]);
			player.setWidth(Param.CAR_WIDTH);
			player.setLength(Param.CAR_LENGTH);
			players.add(player);
			// Côte à côte, derrière la ligne de départ (au milieu de la case de départ)
			place(player, startTail, (2 * i - 1) * Param.ROAD_WIDTH / 4, Param.ROAD_WIDTH / 2);
		}
	}

	/**
	 * Place un vaisseau sur une case, dans la direction de celle-ci, à l'arrêt
	 * @param player Le vaisseau
	 * @param road La case
	 * @param side Décalage sur le côté depuis le milieu de la case
	 * @param behind Recul depuis le milieu de la case
	 */
	protected void place(LunchRacerDataPlayer player, LunchRacerDataRoad road, double side, double behind) {
		// Direction 0 gives angle 0, so x = tile x + S/2 - behind and y = tile y + S/2 + side.
		// Heading follows the tile direction, and both speeds are zeroed.
		double angle = Math.toRadians(road.getDirection());
		player.setStep(0);
		player.setStepRot(0);
		player.setPosition(road.getDirection());
		player.setX(road.getX() + Param.ROAD_TAIL_SIZE / 2 - behind * Math.cos(angle) - side * Math.sin(angle));
		player.setY(road.getY() + Param.ROAD_TAIL_SIZE / 2 - behind * Math.sin(angle) + side * Math.cos(angle));
	}

	@Override
	protected void impacts() {
		// For each car, in this order: tile impacts, then the wall check, then lap counting. Lap
		// counting uses the interactions computed before any step back.
		for (LunchRacerDataPlayer player : players) {
			ArrayList<LunchRacerInteractionPlayerRoad> interactions = new ArrayList<LunchRacerInteractionPlayerRoad>();
			for (LunchRacerDataRoad road : roads) {
				LunchRacerInteractionPlayerRoad interaction = new LunchRacerInteractionPlayerRoad(player, road);
				// The result of getDateCol is not used here; it is called before impact, as the
				// interaction tests do too.
				interaction.getDateCol(0);
				interaction.impact();
				interactions.add(interaction);
			}
			// Le centre d'un vaisseau ne traverse pas les murs : sinon il revient où il était, à l'arrêt
			for (LunchRacerDataRoad road : roads) {
				for (LunchRacerDataSegment wall : road.getSegments()) {
					if (crossWall(player, wall)) {
						stepBack(player);
					}
				}
			}
			for (LunchRacerInteractionPlayerRoad interaction : interactions) {
				// If several tiles report the car inside, the last one in tile order sets the way.
				// A crossing then counts +1 the right way and -1 the wrong way.
				if (interaction.isInTail()) {
					player.setTrueWay(interaction.isTrueWay());
				}
				if (interaction.crossStartLine()) {
					if (player.isTrueWay()) {
						player.incrNbLap();
					} else {
						player.decrNbLap();
					}
				}
			}
		}

		// Collision entre les deux vaisseaux qui se rapprochent (au-delà des arrondis) : chacun revient où il était, à l'arrêt
		LunchRacerDataPlayer car1 = players.get(0), car2 = players.get(1);
		double before = Math.hypot(car1.getOffsetX() - car2.getOffsetX(), car1.getOffsetY() - car2.getOffsetY());
		double now = Math.hypot(car1.getX() - car2.getX(), car1.getY() - car2.getY());
		if (now < before - 1e-9 && (overlap(car1, car2) || overlap(car2, car1))) {
			stepBack(car1);
			stepBack(car2);
		}
	}

	/**
	 * Le centre du vaisseau a-t-il traversé le mur pendant le pas ?
	 */
	protected boolean crossWall(LunchRacerDataPlayer player, LunchRacerDataSegment wall) {
		double before = side(wall.getX1(), wall.getY1(), wall.getX2(), wall.getY2(), player.getOffsetX(), player.getOffsetY());
		double after = side(wall.getX1(), wall.getY1(), wall.getX2(), wall.getY2(), player.getX(), player.getY());
		// Segment crossing: the centre starts off the wall line and ends on it or beyond, and the
		// wall ends lie on opposite sides of the move. Example: wall (0,10)-(40,10), move
		// (20,12)->(20,8): 80 * -80 < 0 and -80 * 80 < 0, so it crossed.
		return before != 0 && before * after <= 0
				&& side(player.getOffsetX(), player.getOffsetY(), player.getX(), player.getY(), wall.getX1(), wall.getY1())
				* side(player.getOffsetX(), player.getOffsetY(), player.getX(), player.getY(), wall.getX2(), wall.getY2()) <= 0;
	}

	/**
	 * Côté de la droite (x1, y1) (x2, y2) où se trouve le point (x, y) : signe du produit vectoriel
	 */
	protected double side(double x1, double y1, double x2, double y2, double x, double y) {
		// Zero on the line; the sign tells the side. Example: side(0,0, 1,0, 0,1) = 1.
		return (x2 - x1) * (y - y1) - (y2 - y1) * (x - x1);
	}

	/**
	 * Remet un vaisseau où il était avant le pas, à l'arrêt
	 */
	protected void stepBack(LunchRacerDataPlayer player) {
		// Returns the car to its position and heading from before the step, with no speed and no
		// rotation speed.
		player.setPosition(player.getOffsetPosition());
		player.setX(player.getOffsetX());
		player.setY(player.getOffsetY());
		player.setStep(0);
		player.setStepRot(0);
	}

	/**
	 * Un coin ou le centre du premier vaisseau est-il dans le second ?
	 */
	protected boolean overlap(LunchRacerDataPlayer car, LunchRacerDataPlayer other) {
		// Each point is turned into the other car's frame: along its heading and across it.
		// Example: other at (0,0) heading 90, point (0,3) gives along 3 and across 0, which is
		// inside if the length is at least 6.
		double[][] vertex = car.getVertex();
		double[][] points = { vertex[0], vertex[1], vertex[2], vertex[3], { car.getX(), car.getY() } };
		double angle = Math.toRadians(other.getPosition());
		for (double[] point : points) {
			double dx = point[0] - other.getX(), dy = point[1] - other.getY();
			double along = dx * Math.cos(angle) + dy * Math.sin(angle);
			double across = -dx * Math.sin(angle) + dy * Math.cos(angle);
			if (Math.abs(along) <= other.getLength() / 2 && Math.abs(across) <= other.getWidth() / 2) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return Le vaisseau numéro nbPlayer, ou null s'il n'existe pas
	 */
	protected LunchRacerDataPlayer getPlayer(int nbPlayer) {
		// Unknown player numbers give null, so every control below ignores them.
		return nbPlayer >= 0 && nbPlayer < players.size() ? players.get(nbPlayer) : null;
	}

	@Override
	public void accelerate(int nbPlayer) {
		LunchRacerDataPlayer player = getPlayer(nbPlayer);
		if (player != null)
			player.setAccelerating(true);
	}

	@Override
	public void stopAccelerate(int nbPlayer) {
		LunchRacerDataPlayer player = getPlayer(nbPlayer);
		if (player != null)
			player.setAccelerating(false);
	}

	@Override
	public void brake(int nbPlayer) {
		LunchRacerDataPlayer player = getPlayer(nbPlayer);
		if (player != null)
			player.setBraking(true);
	}

	@Override
	public void stopBrake(int nbPlayer) {
		LunchRacerDataPlayer player = getPlayer(nbPlayer);
		if (player != null)
			player.setBraking(false);
	}

	@Override
	public void turnLeft(int nbPlayer) {
		// Only one turning flag is set at a time.
		LunchRacerDataPlayer player = getPlayer(nbPlayer);
		if (player != null) {
			player.setTurningRight(false);
			player.setTurningLeft(true);
		}
	}

	@Override
	public void turnRight(int nbPlayer) {
		LunchRacerDataPlayer player = getPlayer(nbPlayer);
		if (player != null) {
			player.setTurningLeft(false);
			player.setTurningRight(true);
		}
	}

	@Override
	public void stopTurn(int nbPlayer) {
		LunchRacerDataPlayer player = getPlayer(nbPlayer);
		if (player != null) {
			player.setTurningLeft(false);
			player.setTurningRight(false);
		}
	}

	@Override
	public synchronized void center(int nbPlayer) {
		LunchRacerDataPlayer player = getPlayer(nbPlayer);
		if (player != null) {
			// A car on no tile is centred on the start tile.
			LunchRacerDataRoad tile = player.getCurrentTile() != null ? player.getCurrentTile() : startTail;
			double x = player.getX(), y = player.getY(), size = Param.ROAD_TAIL_SIZE;
			place(player, tile, 0, 0);
			// Only straights and 90-degree curves get an adjustment. Other tiles leave the car at
			// the tile centre with the tile direction.
			if (tile instanceof LunchRacerDataRoad0) {
				// Le vaisseau garde sa place le long de la route, ramené au milieu de sa largeur
				if (tile.getDirection() % 180 == 0)
					player.setX(x);
				else
					player.setY(y);
			} else if (tile instanceof LunchRacerDataRoad90) {
				// Point le plus proche de l'arc du milieu, centré sur le coin dont les murs font le tour
				int corner = (int) tile.getPosition();
				// Corner by position: 1 is (x, y), 2 is (x, y + size), 3 is (x + size, y + size),
				// 4 is (x + size, y). The middle arc has radius size / 2.
				double cornerX = tile.getX() + (corner >= 3 ? size : 0), cornerY = tile.getY() + (corner == 2 || corner == 3 ? size : 0);
				double angle = Math.atan2(y - cornerY, x - cornerX);
				player.setX(cornerX + size / 2 * Math.cos(angle));
				player.setY(cornerY + size / 2 * Math.sin(angle));
				// Tourné selon la tangente, dans le sens le plus proche de la direction de la case
				double heading = Math.toDegrees(angle) + 90;
				player.setPosition(Math.cos(Math.toRadians(heading - tile.getDirection())) < 0 ? heading + 180 : heading);
			}
		}
	}
}
