/*
 * Declares an abstract base type with no state, whose only constructor takes no arguments and does
 * nothing.
 */
package com.evvinia.physic.physic2d.interactions;

public abstract class Interaction2D {

	
	public Interaction2D(){
		
	}
	
}
