package com.evvinia.lunchRacer.data;

import java.util.HashMap;

/**
 * Classe de chaînes de charactères qui stock de manière générale
 * l'ensemble des mots anglais et français de l'application.
 * Vous trouverez un mot clé par ligne.
 *
 *
 */
public class LunchRacerKeywords {

	/**
	 * HashMap stockant l'ensemble des mot clés en français
	 * main_menu_ : Menu principal 
	 * settings_ : menus et écrans d'options
	 * game_ : mots clés du jeu
	 */
	public static final HashMap<String, String> FRANCAIS 
		= new HashMap<String, String>();
	
	/**
	 * Ensemble des mots clés de l'application en anglais
	 */
	public static final HashMap<String, String> ENGLISH 
		= new HashMap<String, String>();
	
	public LunchRacerKeywords() {
		// =================================================================================	//
		// MOTS CLES per language		
		
		// Menu principal
		FRANCAIS.put("main_menu_solo", "Jeu solo");
		FRANCAIS.put("main_menu_duel", "Duel");
		FRANCAIS.put("main_menu_lan", "Jeu en réseau");
		FRANCAIS.put("main_menu_settings", "Options");
		FRANCAIS.put("main_menu_quit", "Quitter");
		
		// Sous menu d'options
		FRANCAIS.put("settings_menu_language", "Langue");
		FRANCAIS.put("settings_menu_joystick", "Réglages clavier et manettes");
		FRANCAIS.put("settings_menu_audio", "Réglages audio");
		FRANCAIS.put("settings_menu_back", "Retour au menu principal");
		
		// Sous menu de langues
		FRANCAIS.put("settings_default", "Réglages par défaut");
		FRANCAIS.put("settings_save", "Enregistrer les réglages");
		FRANCAIS.put("settings_back", "Retour au menu des options");
		
		// Sous menu des langues
		FRANCAIS.put("settings_english", "English");
		FRANCAIS.put("settings_french", "Français");
		FRANCAIS.put("settings_language", "Langue sélectionnée : ");
		
		// Panel d'options
		FRANCAIS.put("settings_player1", "Joueur 1");
		FRANCAIS.put("settings_player2", "Joueur 2");
		FRANCAIS.put("settings_player3", "Joueur 3");
		FRANCAIS.put("settings_player4", "Joueur 4");
		
		// Panel des différents joueurs utilisent "settings_playerX" seulement
		// Panel des différentes courses
		FRANCAIS.put("game_title", "LUNCHRACER");	
		FRANCAIS.put("game_wrong_way", "MAUVAISE DIRECTION ! ");
		FRANCAIS.put("game_continue", "Continuer la course");
		FRANCAIS.put("game_restart", "Recommencer la course");
		FRANCAIS.put("game_quit", "Quitter la course");
		FRANCAIS.put("game_lap", "TOUR ");
		
		
		////////////////////////////////////////////////////////
		//// ENGLISH
		ENGLISH.put("main_menu_solo", "Solo");
		ENGLISH.put("main_menu_duel", "Duel");
		ENGLISH.put("main_menu_lan", "LAN game");
		ENGLISH.put("main_menu_settings", "Settings");
		ENGLISH.put("main_menu_quit", "Quit");
		
		// Sous menu d'options
		ENGLISH.put("settings_menu_language", "Language");
		ENGLISH.put("settings_menu_joystick", "Keyboard and joysticks settings");
		ENGLISH.put("settings_menu_audio", "Audio settings");
		ENGLISH.put("settings_menu_back", "Back to the main menu");
		
		// Sous menu de langues
		ENGLISH.put("settings_default", "Default values");
		ENGLISH.put("settings_save", "Save");
		ENGLISH.put("settings_back", "Back to the settings menu");
		
		// Sous menu des langues
		ENGLISH.put("settings_english", "English");
		ENGLISH.put("settings_french", "Français");
		ENGLISH.put("settings_language", "Selected language : ");
		
		// Panel d'options
		ENGLISH.put("settings_player1", "Player 1");
		ENGLISH.put("settings_player2", "Player 2");
		ENGLISH.put("settings_player3", "Player 3");
		ENGLISH.put("settings_player4", "Player 4");
		
		// Panel des différentes courses
		ENGLISH.put("game_title", "LUNCHRACER");	
		ENGLISH.put("game_wrong_way", "WRONG WAY ! ");
		ENGLISH.put("game_continue", "Continue");
		ENGLISH.put("game_restart", "Restart");
		ENGLISH.put("game_quit", "Quit");
		ENGLISH.put("game_lap", "LAP ");
	}
}
