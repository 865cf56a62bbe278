/*
 * Common base for gamepad events: holds the pad number and an active flag that stays false until
 * setActive changes it.
 */
package com.evvinia.gamePad;

public abstract class GamePadEvent {
	
	protected int gamePad;
	protected boolean active = false;
	
	public GamePadEvent(int gamePad){
		
		this.gamePad = gamePad;
		
	}
	
	public int getGamePad() {
		
		return this.gamePad;
		
	}
	
	public boolean isActive(){
		return this.active;
	}
	
	public void setActive(boolean active){		
		this.active = active;		
	}

}
