/*
 * Abstract controller that turns driving input into calls on the racer model. Accelerating,
 * braking and steering come as start and stop actions tagged with an int code. Pause, saving
 * gamepad configuration, refresh and reinitialisation complete the set.
 */
package com.evvinia.lunchRacer.controllers;

import com.evvinia.lunchRacer.data.LunchRacerDataRacer;

import java.util.HashMap;

public abstract class LunchRacerDataRacerController {

	protected LunchRacerDataRacer dataRacer;
	
	public LunchRacerDataRacerController(LunchRacerDataRacer dataRacer) {	
		
		this.dataRacer = dataRacer;
		
	}  
	
	public abstract void accelerate(int code);
	
	public abstract void stopAccelerate(int code);
	
	public abstract void brake(int code);
	
	public abstract void stopBrake(int code);
	
	/**
	 * Both turn directions share one stopTurn, while center has no stop counterpart.
	 */
	public abstract void turnLeft(int code);
	
	public abstract void turnRight(int code);
	
	public abstract void stopTurn(int code);
	
	public abstract void center(int code);
	
	public abstract void pause(boolean data);
	
	public abstract void save(HashMap gamePadConfig);
	
	public abstract void refresh();
	
	public abstract void reInit();
}
