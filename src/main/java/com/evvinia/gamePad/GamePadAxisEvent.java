/*
 * Carries one gamepad axis reading: the JInput component identifier of the axis and a double
 * value, which a listener may overwrite through setData.
 */
package com.evvinia.gamePad;

import net.java.games.input.Component;

public class GamePadAxisEvent extends GamePadEvent{
	
	
	protected Component.Identifier axis;
	protected double data;
	
	public GamePadAxisEvent(int gamePad, Component.Identifier axis, double direction) {
		super(gamePad);
		this.axis = axis;
		this.data = direction;
		
	}
	
	/**
	 * Returns the identifier's name string, not the identifier object.
	 */
	public String getAxis() {
		
		return this.axis.getName();
		
	}
	
	public double getData(){
		return this.data;
	}
	
	public void setData(double data){		
		this.data = data;
	}

}
