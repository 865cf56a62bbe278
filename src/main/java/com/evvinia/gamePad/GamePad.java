/*
 * Wraps one JInput controller, sorting its components once at construction into absolute analog
 * axes, one point-of-view hat and digital buttons. It also creates one reusable event object per
 * control, which holds that control's last reported state. The manager polls through this wrapper
 * and reads the sorted lists and event maps. It then updates the event objects' active flags and
 * values to detect changes between polls, and the axis sensitivity held here sets the width of the
 * dead band.
 */
package com.evvinia.gamePad;

import java.util.ArrayList;
import java.util.HashMap;

import net.java.games.input.Component;
import net.java.games.input.Controller;

public class GamePad {
	
	public static double SENSITIVITY = 0.5; // 50% DEFAULT SENSITIVITY
	
	
	protected Controller gamePad;
	protected ArrayList<Component> buttons;
	protected ArrayList<Component> axis;
	
	protected Component pov;
	
	/**
	 * Half-width of the axis dead band: readings whose magnitude is at most this value count as
	 * centred.
	 */
	protected double axisSensitivity;

	
	protected HashMap<String,GamePadButtonEvent> buttonsEvents;
	protected HashMap<String,GamePadAxisEvent> axisEvents;
	protected GamePadPovEvent povEvent;
	
	
	public GamePad (Controller gp, int gpIndex, double axisSensitivity) {
		
		this.gamePad 	= gp;
		this.axisSensitivity = axisSensitivity;
		
        buttons = new ArrayList<Component>();	
        axis 	= new ArrayList<Component>();	
        
		this.buttonsEvents = new HashMap<String,GamePadButtonEvent>();
		this.axisEvents = new HashMap<String,GamePadAxisEvent>();      
        
        Component[] cpn = gp.getComponents();//JOYSTICK COMPONENTS
        
		// Relative analog components are skipped entirely, so they get neither a list slot nor an
		// event; a non-analog component whose identifier is the POV hat replaces any hat found
		// earlier.
		for (int i = 0; i<cpn.length; i++) 	{//LOOKING FOR "proper" controls
		
            if (cpn[i].isAnalog()) {		//analog components
	        	
	        	if (!cpn[i].isRelative()) {	
	        	
	        		axis.add(cpn[i]);
	        		
	        		// Axis events are keyed by identifier name and start at data 0, so the first
	        		// reading outside the dead band always counts as a change.
	        		this.axisEvents.put(cpn[i].getIdentifier().getName(), new GamePadAxisEvent(gpIndex, cpn[i].getIdentifier(), 0));
	        		
	        	}
	        		
            } else {	
 
            	if(cpn[i].getIdentifier() == Component.Identifier.Axis.POV ) {
            		
            		pov = cpn[i];
            		this.povEvent = new GamePadPovEvent(gpIndex, 0);
            		
            		
            	} else {
    		
	            	buttons.add(cpn[i]);
	            	
	            	// buttons are keyed by the digits of their name only
	           		this.buttonsEvents.put(cpn[i].getName().replaceAll("[^0-9]", ""), new GamePadButtonEvent(gpIndex, cpn[i].getIdentifier()));
	           		          		
            	}
	        }
        }	
	}
	
	
	public boolean poll() {
		
		return gamePad.poll();
		
	}
	
	public ArrayList getButtons() {
		
		return buttons;
		
	}
	
	public ArrayList getAxis() {
		
		return axis;
		
	}
	
	public Component getPov() {
		
		return pov;
		
	}
	
	public double getAxisSensitivity() {
		
		return axisSensitivity;
		
	}
	
	public Controller getGamePad(){
		
		return gamePad;
	}

	public HashMap<String, GamePadButtonEvent> getButtonsEvents() {
		return buttonsEvents;
	}
	

	public HashMap<String, GamePadAxisEvent> getAxisEvents() {
		return axisEvents;
	}
	
	public GamePadPovEvent getPovEvent() {
		return povEvent;
	}
	

	
	/**
	 * @param axisSensitivity the axisSensitivity to set
	 */
	public void setAxisSensitivity(double axisSensitivity) {
		this.axisSensitivity = axisSensitivity;
	}
}
