package com.evvinia.physic;

public abstract class Physic {

	/**
	 * Delay between two calculations.
	 */
	public static double DELAY=40;
	
}
