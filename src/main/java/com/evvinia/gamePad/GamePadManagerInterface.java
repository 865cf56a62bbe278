/*
 * Holds GamePadListener objects and also declares the listener's five event methods, so one object
 * can both keep listeners and take events.
 */
package com.evvinia.gamePad;

public interface GamePadManagerInterface {
	
	public void addGamePadListener(GamePadListener gpl);
	
	public void removeGamePadListener(GamePadListener gpl);
	
	public void removeAllGamePadListeners();
	
	public void buttonPressed(GamePadButtonEvent gpe);
	
	public void buttonReleased(GamePadButtonEvent gpe);
	
	public void povPressed(GamePadPovEvent gpe);
	
	public void povReleased(GamePadPovEvent gpe);
	
	public void axisMoved(GamePadAxisEvent gpe); 
	
}
