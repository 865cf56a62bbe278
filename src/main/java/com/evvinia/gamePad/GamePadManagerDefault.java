package com.evvinia.gamePad;

/**
 * GAMEPADMANAGERDEFAULT CLASS:
 * SIMPLE IMPLEMENTATION OF GAME PAD MANAGER
 * 
 */

public class GamePadManagerDefault extends GamePadManager{
	

	
	public GamePadManagerDefault(){
		
		super();

		

	}
	

	

}
