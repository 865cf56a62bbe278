/*
 * Default racer controller: every method passes its argument straight to the same-named method of
 * the racer model given at construction. This lets the main frame drive the model through the
 * abstract controller type alone.
 */
package com.evvinia.lunchRacer.controllers;

import com.evvinia.lunchRacer.data.LunchRacerDataRacer;

import java.util.HashMap;

public class LunchRacerDataRacerDefaultController extends LunchRacerDataRacerController {

	public LunchRacerDataRacerDefaultController(LunchRacerDataRacer dataRacer) {
		super(dataRacer);
	}
	
	
	/**
	 * The int code is passed through untouched; any meaning it has is decided by the model.
	 */
	public void accelerate(int code){
		dataRacer.accelerate(code);
	}
	
	
	public void stopAccelerate(int code){
		dataRacer.stopAccelerate(code);
	}
	
	
	public void brake(int code){
		dataRacer.brake(code);
	}
	
	
	public void stopBrake(int code){
		dataRacer.stopBrake(code);
	}
	

	public void turnLeft(int code) {
		dataRacer.turnLeft(code);
	}
	
	
	public void turnRight(int code) {
		dataRacer.turnRight(code);
	}
	

	public void stopTurn(int code) {
		dataRacer.stopTurn(code);
	}
	

	public void center(int code) {
		dataRacer.center(code);
	}
	
	
	/**
	 * Passes the boolean as received; the controller keeps no pause state of its own.
	 */
	public void pause(boolean data){
		dataRacer.pause(data);
	}

	
	public void save(HashMap gamePadConfig){
		dataRacer.save(gamePadConfig);
	}
	
	
	public void refresh(){	
		dataRacer.refresh();
	}
	
	/**
	 * Forwards reinitialisation to the model without touching any controller state, since this
	 * class holds none beyond the model reference.
	 */
	public void reInit(){	
		dataRacer.reInit();
	}


}
