/*
 * Callbacks a gamepad consumer implements, one for each button, POV-hat and axis change, typed by
 * event.
 */
package com.evvinia.gamePad;

public interface GamePadListener {
	
	public void buttonPressed(GamePadButtonEvent gpe);
	
	public void buttonReleased(GamePadButtonEvent gpe);
	
	public void povPressed(GamePadPovEvent gpe);
	
	public void povReleased(GamePadPovEvent gpe);
	
	public void axisMoved(GamePadAxisEvent gpe);
	
}
