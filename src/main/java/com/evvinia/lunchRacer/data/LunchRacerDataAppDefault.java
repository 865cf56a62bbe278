/*
 * Keeps the app's default settings (language, current view, circuit index and two players' key
 * bindings) and mirrors them into the flat data map. save merges whichever entries are present in
 * an incoming map into these fields. refresh then rewrites the flat keys, named
 * racer_player<i>_key_<action>, and calls notifyGUI. displayView also ends in refresh.
 */
package com.evvinia.lunchRacer.data;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;

public class LunchRacerDataAppDefault extends LunchRacerDataApp {

	
	public LunchRacerDataAppDefault() {
		language = Param.LANGUAGE_ENG;
		view = Param.VIEW_MAIN_MENU;
		circuit = 0;
		keyControls = new ArrayList<HashMap>();
		
		// Index 0 gets Z/S/Q/D with space to center; index 1 gets the arrow keys with Enter.
		for (int i = 0; i < 2; i++) {
			//Réglage de base des touches utilisées par les joueurs
			//Clavier 
			HashMap keyControl = new HashMap();
			if (i == 0) {
				keyControl.put("thrust", new Integer(KeyEvent.VK_Z));
				keyControl.put("brake", new Integer(KeyEvent.VK_S));
				keyControl.put("turn_left", new Integer(KeyEvent.VK_Q));
				keyControl.put("turn_right", new Integer(KeyEvent.VK_D));
				keyControl.put("center", new Integer(KeyEvent.VK_SPACE));
			} else if (i == 1) {
				keyControl.put("thrust", new Integer(KeyEvent.VK_UP));
				keyControl.put("brake", new Integer(KeyEvent.VK_DOWN));
				keyControl.put("turn_left", new Integer(KeyEvent.VK_LEFT));
				keyControl.put("turn_right", new Integer(KeyEvent.VK_RIGHT));
				keyControl.put("center", new Integer(KeyEvent.VK_ENTER));
			}
			
			keyControls.add(keyControl);
		}
	}
	
	
	@Override
	public void displayView(int view) {
		this.view = view;
		refresh();
	}

	@Override
	public void save(HashMap _data) {
		// Each setting changes only when its key is non-null, so a partial map leaves the others
		// as they were; a non-Integer value throws ClassCastException at the cast.
		if (_data.get("language") != null) {
			language = (Integer) _data.get("language");
		}
		
		if (_data.get("view") != null) {
			view = (Integer) _data.get("view");
		}
		
		// The player index is the list position, e.g. i = 1 copies racer_player1_key_brake into
		// the second map's "brake".
		for (int i = 0; i < keyControls.size(); i++) {
			HashMap keyControl = keyControls.get(i);
			if (_data.get("racer_player"+i+"_key_thrust") != null) {
				keyControl.put("thrust",
					(Integer) _data.get("racer_player"+i+"_key_thrust"));
			}

			if (_data.get("racer_player"+i+"_key_brake") != null) {
				keyControl.put("brake",
					(Integer) _data.get("racer_player"+i+"_key_brake"));
			}

			if (_data.get("racer_player"+i+"_key_turn_left") != null) {
				keyControl.put("turn_left",
					(Integer) _data.get("racer_player"+i+"_key_turn_left"));
			}

			if (_data.get("racer_player"+i+"_key_turn_right") != null) {
				keyControl.put("turn_right",
					(Integer) _data.get("racer_player"+i+"_key_turn_right"));
			}

			if (_data.get("racer_player"+i+"_key_center") != null) {
				keyControl.put("center",
					(Integer) _data.get("racer_player"+i+"_key_center"));
			}
		}
		
		// refresh republishes every value, so data holds the merged state, including keys absent
		// from _data.
		refresh();
		
	}

	@Override
	public void refresh() {
		// circuit is not written to data, so only language, view and the key bindings reach the
		// GUI.
		data.put("language", new Integer(language));
		data.put("view", new Integer(view));
		
		for (int i = 0; i < keyControls.size(); i++) {
			HashMap keyControl = keyControls.get(i);
			((HashMap) data).put("racer_player"+i+"_key_thrust", keyControl.get("thrust"));
			((HashMap) data).put("racer_player"+i+"_key_brake", keyControl.get("brake"));
			((HashMap) data).put("racer_player"+i+"_key_turn_left", keyControl.get("turn_left"));
			((HashMap) data).put("racer_player"+i+"_key_turn_right", keyControl.get("turn_right"));
			((HashMap) data).put("racer_player"+i+"_key_center", keyControl.get("center"));
		}
		// The GUI is notified once, after all entries are written.
		notifyGUI();
		
	}

}
