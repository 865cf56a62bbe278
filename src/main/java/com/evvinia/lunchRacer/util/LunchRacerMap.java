package com.evvinia.lunchRacer.util;

/**
 * Représentation discrète du circuit transmise aux vues :
 * ligne, colonne -> {type, position, ligne de départ, direction}
 */
public class LunchRacerMap {

	protected int[][][] map;

	public LunchRacerMap(int[][][] map) {
		this.map = map;
	}

	public int[][][] getMap() {
		return map;
	}
}
