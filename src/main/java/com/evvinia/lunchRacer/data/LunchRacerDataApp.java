package com.evvinia.lunchRacer.data;

import com.evvinia.lunchRacer.gui.LunchRacerGUI;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Classe qui gère les informations générales :
 * 			- entité LunchRacerGUI associée
 * 			- valeur de la langue
 * 			- implementation du pattern Observer 
 * 
 *
 */
public abstract class LunchRacerDataApp implements LunchRacerDataManager {

	protected ArrayList<LunchRacerGUI> guiList = new ArrayList<LunchRacerGUI>();
	
	/**
	 * Une HashMap attachée à cet objet
	 */
	protected HashMap<String, Integer> data = new HashMap<String, Integer>();
	
	/**
	 * Langue utilisée.
	 */
	protected int language;
	
	/**
	 * Vue affichée.
	 */
	protected int view;
	
	/**
	 * Circuit sélectionné.
	 */
	protected int circuit;
	
	/**
	 * Réglages des touches, une HashMap par joueur.
	 */
	protected ArrayList<HashMap> keyControls;
	
	/**
	 * Affiche l'ecran de menu correspondant au choix de l'utilisateur
	 * @param view Valeur entière servant de code pour le menu à afficher
	 */
	public abstract void displayView(int view);
	
	/**
	 * Enregistre les réglages des touches de jeu saisis par l'utilisateur
	 * dans la HashMap data.
	 * @param _data La HashMap contenant les réglages des touches
	 */
	public abstract void save(HashMap _data);
	
	/**
	 * Appel la méthode notifyGUI
	 */
	public abstract void refresh();

	@Override
	public void addGUI(LunchRacerGUI gui) {
		guiList.add(gui);
	}

	@Override
	public void removeGUI(LunchRacerGUI gui) {
		guiList.remove(gui);		
	}

	@Override
	public void removeAllGUI() {
		guiList.clear();		
	}

	@Override
	public void notifyGUI() {
		for (LunchRacerGUI gui : guiList) {
			gui.update(data);
		}
		
	}

}
