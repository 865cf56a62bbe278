/*
 * Carries a point-of-view hat reading from a gamepad. The fractional position is scaled by 1000 to
 * an int, so it can be compared with the eight direction constants, spaced 125 apart.
 */
package com.evvinia.gamePad;

public class GamePadPovEvent extends GamePadEvent {
	
	public final static int LEFT	 	= 1000;
	public final static int LEFT_UP		= 125;
	public final static int UP			= 250;
	public final static int RIGHT_UP	= 375;
	public final static int RIGHT		= 500;
	public final static int RIGHT_DOWN	= 625;
	public final static int DOWN		= 750;
	public final static int LEFT_DOWN	= 875;
	
	protected int direction;
	
	
	public GamePadPovEvent(int gamePad, double d) {
		
		super(gamePad);
		// The cast truncates toward zero. For example, d = 0.25 gives 250 (UP), and d = 1.0 gives
		// 1000 (LEFT).
		this.direction = (int) (d*1000);
		
	}
	
	public int getDirection() {
		
		return this.direction;
		
	}
	
	public void setDirection(double d) {
		
		this.direction = (int)(d*1000);
		
	}

}
