/*
 * Runs as a thread that finds stick-type controllers at construction and then, every DELAY
 * milliseconds, polls each one and turns changes in its buttons, hat and axes into calls on
 * registered listeners. Change detection relies on the per-control event objects kept in each
 * GamePad: a press or move is reported only when the new reading differs from the stored state,
 * which is then updated. Each dispatch method forwards its event to every listener in the order
 * they were added. The listener list is read by the polling thread and changed by callers of the
 * add and remove methods.
 */
package com.evvinia.gamePad;

import java.util.ArrayList;
import java.util.Iterator;

import net.java.games.input.Component;
import net.java.games.input.Controller;
import net.java.games.input.ControllerEnvironment;
import net.java.games.input.ControllerEvent;
import net.java.games.input.ControllerListener;

public abstract class GamePadManager extends Thread 
	implements GamePadManagerInterface, ControllerListener {
	
	
	/**
	 * Pause in milliseconds between polling rounds, shared by every manager because it is static.
	 */
	public static int DELAY = 40;
	
	protected ArrayList<GamePadListener> listeners;
	protected ArrayList<GamePad> gamePads;
	
	protected boolean loop;
	
	
	public GamePadManager() {
		
		
		listeners = new ArrayList<GamePadListener>();
		gamePads = new ArrayList<GamePad>();
		
		this.loop = true;
		
		getGamePads();
		
	}
	
	protected void getGamePads(){
		
		Controller[] gp = ControllerEnvironment.getDefaultEnvironment().getControllers();
		
		int nbGp = 0;
		
		// nbGp counts only kept controllers, so each pad's index equals its position in gamePads,
		// which updateGamePad relies on when it tags events.
		for (Controller gamePad : gp) //IF CONTROLLER USEFUL
        	if (gamePad.getType() == Controller.Type.STICK) {
        		
        		gamePads.add(new GamePad(gamePad, nbGp,GamePad.SENSITIVITY));
        		nbGp++;		
        	}
	}
	
	
	public void run(){
		
		
		while(loop) {
			
			for (int i = 0; i < gamePads.size(); i++){
			
				updateGamePad(i);
			
			}
			
			try {
				
				Thread.currentThread().sleep(DELAY);
			
			}catch (InterruptedException e) {
			
				// An interrupt is only logged; the loop keeps going while loop stays true.
				e.printStackTrace();
			
			}
		}
	}
	
	protected void updateGamePad(int gpIndex){
		
		GamePad gp = gamePads.get(gpIndex);
		boolean pollOK = false;
		
		if (gp != null){
			
			pollOK = gp.poll();

		}
		
		// If the controller fails to poll, nothing is reported for it this round and its stored
		// state is left unchanged.
		if(pollOK){//UPDATE GAMEPAD DATA
				
			
				//MANAGING POV
			
				if (gp.getPov() != null) {
				
					int value = (int)(gp.getPov().getPollData()*1000);
					GamePadPovEvent gpe = gp.getPovEvent();
		
					// A positive hat reading counts as pressed; a changed direction fires a new
					// press without a release in between.
					if ( value > 0) {
						
						if(gpe.getDirection() != value) {
							
							povPressed(new GamePadPovEvent(gpIndex, gp.getPov().getPollData())); 
							
							gpe.setActive(true);
							gpe.setDirection(gp.getPov().getPollData());
							
						}
						
					} else	if ((value <= 0 && gpe.isActive())) {
						
						povReleased(new GamePadPovEvent(gpIndex, gpe.getDirection()/1000.0)); 
						
						gpe.setActive(false);
						gpe.setDirection(0);
							
					}
				}

			
				//MANAGING BUTTON				
				
				for (int i = 0; i < gp.getButtons().size(); i++){
						
						Component c = (Component) gp.getButtons().get(i);
						GamePadButtonEvent gpe = gp.getButtonsEvents().get(c.getIdentifier().getName());
						
						// Buttons are looked up by identifier name, and a button with no event
						// under that name is never reported.
						if (c.getPollData() > 0 && gpe != null && !gpe.isActive()){							
								
							buttonPressed(gpe);

							gpe.setActive(true);
							

						} else if ((c.getPollData() <= 0 && gpe != null && gpe.isActive())){
						
							buttonReleased(gpe);
						
							gpe.setActive(false);
						
						}
					}
				
				
				//MANAGING AXIS				
				
				for (int i = 0; i < gp.getAxis().size(); i++){
						
						Component c = (Component) gp.getAxis().get(i);
						double value = c.getPollData();
						GamePadAxisEvent gpe = gp.getAxisEvents().get(c.getIdentifier().getName());

						// With sensitivity 0.5, a reading of 0.7 fires axisMoved with 0.7 and is
						// stored; a repeated 0.7 fires nothing, and a later 0.3 fires one
						// axisMoved with 0 and clears the stored state.
						if ((value > gp.getAxisSensitivity() || value < gp.getAxisSensitivity()*-1) 
									&& (gpe != null && value != gpe.getData()) ){								
							
							axisMoved(new GamePadAxisEvent(gpIndex, c.getIdentifier(), c.getPollData()));
							
							gpe.setActive(true);	
							gpe.setData(value);

					 	} else if (value <= gp.getAxisSensitivity() && value >= gp.getAxisSensitivity()*-1 && gpe != null && gpe.isActive()) {
							
							axisMoved(new GamePadAxisEvent(gpIndex, c.getIdentifier(), 0));
							
							gpe.setActive(false);
							gpe.setData(0);
							
						}					
				}
			
		}
	}
	
	public void addGamePadListener(GamePadListener gpl) {
		
		listeners.add(gpl);
		
	}
	
	public void removeGamePadListener(GamePadListener gpl){
	
		listeners.remove(gpl);
		
	}	
	
	public void removeAllGamePadListeners() {
		
		listeners.clear();
	
	}	
	
	public void buttonPressed(GamePadButtonEvent gpe) {
	
		for (Iterator i = listeners.iterator(); i.hasNext();) 
			((GamePadListener)i.next()).buttonPressed(gpe);
	
	}
	
	public void buttonReleased(GamePadButtonEvent gpe) {
	
		for (Iterator i = listeners.iterator(); i.hasNext();) 
			((GamePadListener)i.next()).buttonReleased(gpe);
		
	}
	
	public void povPressed(GamePadPovEvent gpe) {

		for (Iterator i = listeners.iterator(); i.hasNext();) 
			((GamePadListener)i.next()).povPressed(gpe);

	}
	
	public void povReleased(GamePadPovEvent gpe) {
		
		for (Iterator i = listeners.iterator(); i.hasNext();) 
			((GamePadListener)i.next()).povReleased(gpe);
	
	}
	
	public void axisMoved(GamePadAxisEvent gpe){
	
		for (Iterator i = listeners.iterator(); i.hasNext();) 
			((GamePadListener)i.next()).axisMoved(gpe);
	
	}
	
	public void controllerAdded(ControllerEvent ev) {
		 	
	}
	
	public void controllerRemoved(ControllerEvent ev) {
		 	
	}

}
