package com.evvinia.lunchRacer.data;

import java.util.HashMap;

/**
 * Objet qui tiens à jour tous les paramètres généraux du jeu
 * Tous ces paramètres sont accessibles via le chemin d'accès :
 * 		Param.PARAMETRE_CORRESPONDANT;
 * Exemple : Param.DELAY vous renvoie un double.
 * Vous pouvez aussi avoir accès à une hashmap de mots en français ou en anglais
 * via KEYWORDS; là aussi appelez simplement Param.KEYWORDS et ensuite
 * les clés comme Param.KEYWORDS.get("main_menu_quit") par exemple.
 *
 *
 */
public abstract class Param {
	
	public static final int LANGUAGE_FR = 1;
	
	public static final int LANGUAGE_ENG = 2;
	
	/**
	 * Mots clés en français et en anglais
	 */
	public static HashMap<String, String> KEYWORDS = null;
	
	/**
	 * Intervalle en millisecondes d'un dessin à l'autre (25 images par seconde)
	 */
	public static double DELAY = 1000.0/25.0;
	
	/**
	 * Menu principal
	 */
	public static final int VIEW_MAIN_MENU = 1;
	
	/**
	 * Menu des options générales
	 */
	public static final int VIEW_SETTINGS = 2;
	
	/**
	 * Sélection des moyens de locomotions.
	 */
	public static final int VIEW_SELECT_RACING_CAR = 3;
	
	/**
	 * Sélection des circuits.
	 */
	public static final int VIEW_SELECT_CIRCUIT = 4;
	
	/**
	 * Écran de jeu.
	 */
	public static final int VIEW_GAME = 5;
	
	/**
	 * Écran de réglages des langues.
	 */
	public static final int VIEW_LANGUAGE_SETTINGS = 6;
	
	/**
	 * Écran de réglages des périphériques.
	 */
	public static final int VIEW_CONTROLLERS_SETTINGS = 7;
	
	/**
	 * Écran de réglages des bruitages.
	 */
	public static final int VIEW_AUDIO_SETTINGS = 8;
	
	/**
	 * Largeur de l'écran.
	 */
	public static int SCREEN_WIDTH = 800;

	/**
	 * Hauteur de l'écran.
	 */
	public static int SCREEN_HEIGHT = 600;

	/**
	 * Précision de la discretisation (correspondant au nombre de subdivisions que l'on doit
	 * calculer pour passer de la position de départ d'un courbe à sa position finale ]
	 */
	public static int SUBDIVISIONS = 5;
	
	/**
	 * Nombre de pixels par mètre.
	 */
	public static double METER_TO_PIXEL = 12.5;
	
	/**
	 * Vitesse maximum de la voiture en mètre par seconde.
	 */
	public static double CAR_MAX_SPEED = 2.4;

	/**
	 * Puissance de l'accélération en mètre par seconde.
	 */
	public static double CAR_ACCELERATION = 0.04;

	/**
	 * Vitesse maximum de la rotation de la voiture en degrés par seconde.
	 */
	public static double CAR_ROT_MAX_SPEED = 5;

	/**
	 * Puissance de l'accélération en degrés par seconde.
	 */
	public static double CAR_ROT_ACCELERATION = 2;

	/**
	 * Largeur de la voiture.
	 */
	public static double CAR_WIDTH = 2;

	/**
	 * Longueur de la voiture.
	 */
	public static double CAR_LENGTH = 4;

	/**
	 * Largeur d'une route.
	 */
	public static double ROAD_WIDTH = 20;
	
	/**
	 * Taille de la queue des segments.
	 */
	public static double ROAD_TAIL_SIZE = 2 * ROAD_WIDTH;
	
	/**
	 * Nombre de tours de piste lors de la course.
	 */
	public static int GAME_NB_LAP = 3;
	
}
