package com.evvinia.lunchRacer.data;

import com.evvinia.lunchRacer.gui.LunchRacerGUI;

/**
 * Interface mise en place pour le patron de conception Observer.
 * Ce sont des méthodes qui automatise la communication
 * entre un objet de type data et un objet de type gui.
 * 
 *
 */
public interface LunchRacerDataManager {

	/**
	 * Ajout d'un objet Gui (observer).
	 * @param _gui objet de type Gui.
	 */
	public void addGUI(LunchRacerGUI _gui);
	
	/**
	 * Suppression d'un objet Gui (observer).
	 * @param _gui objet de type Gui.
	 */
	public void removeGUI(LunchRacerGUI _gui);
	
	/**
	 * Suppression de tous les objets Gui attachés à cet objet Data.
	 */
	public void removeAllGUI();
	
	/**
	 * Notification des Gui (observers).
	 */
	public void notifyGUI();
}
