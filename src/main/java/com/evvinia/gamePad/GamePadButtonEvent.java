/*
 * Carries a button press or release for a numbered gamepad, naming the button by its JInput
 * identifier.
 */
package com.evvinia.gamePad;

import net.java.games.input.Component;

public class GamePadButtonEvent extends GamePadEvent {
	
	
	protected Component.Identifier button;
	
	public GamePadButtonEvent(int gamePad, Component.Identifier button) {
		
		super(gamePad);
		this.button = button;
		
	}
	
	public String getButton() {
		
		return this.button.getName();
		
	}
	
	
}
