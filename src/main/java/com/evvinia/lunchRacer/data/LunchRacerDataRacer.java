package com.evvinia.lunchRacer.data;

import com.evvinia.lunchRacer.data.item.LunchRacerDataPlayer;
import com.evvinia.lunchRacer.data.item.LunchRacerDataRoad;
import com.evvinia.lunchRacer.gui.LunchRacerGUI;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Classe abstraite principale LunchRacer.
 * On instancie regulièrement la méthode refresh() afin de mettre à jour
 * la position des véhicules en fonction de leur somme de vecteurs vitesses.
 *
 */
public abstract class LunchRacerDataRacer extends Thread implements
		LunchRacerDataManager {

	/**
	 * Date du début d'une course
	 */
	public static Date dateBeginRacer = new Date();
	
	/**
	 * Temps avant le début de la course.
	 */
	public static int beforeStart = 4;
	
	/**
	 * Compteur de temps non commencé mis à pause
	 */
	public static long unstartedPauseTime = 0;
	
	/**
	 * Compteur de temps commencé mis à pause
	 */
	public static long startedPauseTime = 0;

	protected ArrayList<LunchRacerGUI> guiList;

	protected HashMap<String, Object> data;

	/**
	 * Boucle running du thread
	 */
	protected volatile boolean continueLoop = true;
	
	protected long timeInterval = (long) Param.DELAY;
	
	/**
	 * Représentation discrète du circuit de départ.
	 * Abscisse, Ordonnée, Angle de rotation (SUBDIVISIONS + 1 valeurs)
	 */
	protected int[][][] mapCircuit;
	
	/**
	 * Ensemble des tronçons du circuit de départ.
	 */
	protected ArrayList<LunchRacerDataRoad> roads;
	
	/**
	 * La route qui part de "l'arche" de départ.
	 */
	protected LunchRacerDataRoad startTail;
	
	protected ArrayList<LunchRacerDataPlayer> players;
	
	/**
	 * Nombre de joueurs ayant fini la course
	 */
	protected int nbFinished = 0;

	/**
	 * La course est-elle terminée ?
	 */
	protected boolean finished = false;
	
	/**
	 * La course a-t-elle commencé ?
	 */
	protected boolean started = false;
	
	/**
	 * L'écran LED est-il affiché ?
	 */
	protected boolean displayLED = true;
	
	/**
	 * La course a-t-elle été mise en pause ?
	 */
	protected boolean paused = false;
	
	/**
	 * Date de la mise en pause.
	 */
	protected Date pauseDate;
	
	/**
	 * Temps durant lequel la fenetre informations du circuit a été affichée.
	 */
	protected long displayTime = 0;
	
	public LunchRacerDataRacer() {
		guiList = new ArrayList<LunchRacerGUI>();
		data = new HashMap<String, Object>();
		// init() runs from this constructor, so subclass overrides of buildRoad() and
		// buildPlayers() run before the subclass's own field initializers and constructor body.
		init();
	}
	
	/**
	 * Enregistre dans la HashMap data de cet objet les paramètres entrés par
	 * l'utilisateur.
	 * @param _data Paramètres à enregistrer
	 */
	public abstract void save(HashMap _data);

	/**
	 * Confime tous les nouveaux vecteurs de vitesse des véhicules
	 * ajoute leurs valeurs de position à celles actuelles et notifie
	 * enfin les observers liés à cet objet
	 * @return Le temps pris par le rafraîchissement en millisecondes
	 */
	public abstract long refresh();

	/**
	 * Réinitialise la course,
	 * recréé les différents éléments du circuit
	 * et remet tous les compteurs à zéros
	 */
	public abstract void reInit();
	
	/**
	 * Construit les différents tronçons du circuit de départ
	 * Procède par représentation discrète
	 * L'affichage du circuit se fera a posteriori avec un affichage à l'écran,
	 * après l'écran de chargement
	 */
	protected abstract void buildRoad();
	
	/**
	 * Ajoute le nombre de joueurs souhaités avec leurs informations
	 */
	protected abstract void buildPlayers();
	
	/**
	 * Détermine si deux les joueurs entrent en collision les uns avec les autres.
	 */
	protected abstract void impacts();

	/**
	 * Accélérer.
	 * @param nbPlayer Numéro du joueur
	 */
	public abstract void accelerate(int nbPlayer);
	
	/**
	 * Arret d'urgence de l'accéleration.
	 * @param nbPlayer Numéro du joueur
	 */
	public abstract void stopAccelerate(int nbPlayer);
	
	/**
	 * Freiner.
	 * @param nbPlayer Numéro du joueur
	 */
	public abstract void brake(int nbPlayer);
	
	/**
	 * Arret d'urgence du freinage.
	 * @param nbPlayer Numéro du joueur
	 */
	public abstract void stopBrake(int nbPlayer);

	/**
	 * Tourner vers la gauche.
	 * @param nbPlayer Numéro du joueur
	 */
	public abstract void turnLeft(int nbPlayer);
	
	/**
	 * Tourner vers la droite.
	 * @param nbPlayer Numéro du joueur
	 */
	public abstract void turnRight(int nbPlayer);
	
	/**
	 * Appele à chaque impulsion.
	 * @param nbPlayer Numéro du joueur
	 */
	public abstract void stopTurn(int nbPlayer);
	
	/**
	 * Recentrer le véhicule en fonction de la position sur la route la plus proche. 
	 * @param nbPlayer Numéro du joueur
	 */
	public abstract void center(int nbPlayer);


	/**
	 * Initialisation des paramètres du jeu (et re-initialisation)
	 */
	protected void init() {
		beforeStart = 4;
		nbFinished = 0;
		finished = false;
		started = false;
		displayLED = true;
		paused = false;

		// These counters are static and shared by every racer, so init() on any instance resets
		// them for all.
		unstartedPauseTime = 0;
		startedPauseTime = 0;
		dateBeginRacer = new Date();

		buildRoad();
		
		// Création des joueurs
		buildPlayers();
		
	}

	/**
	 * Méthode appelée lors du démarrage de la course.
	 * Appelle la méthode refresh() et la rappelle après un temps d'attente.
	 */
	@Override
	public void run() {
		while (continueLoop) {
			long timeToWait = refresh();
			// Sleep only for what is left of the interval so refreshes stay evenly spaced: with a
			// 40 ms interval and a 15 ms refresh, sleep 25 ms.
			timeToWait = timeInterval - timeToWait;
			try {
				// If refresh() overran the interval, wait a full interval instead of catching up:
				// a 50 ms refresh with a 40 ms interval sleeps 40 ms.
				if (timeToWait < 0) {
					Thread.currentThread().sleep(timeInterval);
				} else {
					Thread.currentThread().sleep(timeToWait);
				}
			} catch (InterruptedException e) {
				// An interrupt does not stop the loop; only setContinueLoop(false) ends it.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addGUI(LunchRacerGUI gui) {
		// Duplicates are allowed; a GUI added twice is notified twice, and removeGUI removes only
		// one occurrence.
		guiList.add(gui);
	}

	@Override
	public void removeAllGUI() {
		guiList.clear();
	}

	@Override
	public void removeGUI(LunchRacerGUI gui) {
		guiList.remove(gui);
	}

	@Override
	public void notifyGUI() {
		for (LunchRacerGUI gui : guiList) {
			// Every GUI receives the same data map.
			gui.update(data);
		}
	}

	/**
	 * Indique si la boucle de la méthode run doit continuer.
	 * @param _continueLoop La boucle doit-elle continuer ?
	 */
	public void setContinueLoop(boolean _continueLoop) {
		// continueLoop is volatile, so another thread can stop the loop; it exits only after the
		// current refresh and sleep finish.
		continueLoop = _continueLoop;
	}

	/**
	 * Déclare le nouveau temps d'intervalle pour la boucle infinie de la méthode run.
	 * @param _timeInterval Temps d'intervalle entre chaque refresh en millisecondes.
	 */
	public void setTimeInterval(int _timeInterval) {
		timeInterval = _timeInterval;
	}
	
	/**
	 * Mise en pause de la course
	 * @param _paused La course est-elle mise en pause ?
	 */
	public void pause(boolean _paused) {
		// Repeating the current state does nothing, so a second pause(true) keeps the first
		// pauseDate, and pause(false) before any pause never reads a null pauseDate.
		if (paused != _paused) { // Le mouvement souhaité veut dire qu'il y a eu action
			paused = _paused;
			if (paused) { // la course est mise en pause, ainsi que le décompte chrono
				pauseDate = new Date();
			} else { // on cumule le temps passé en pause
				Date newPauseDate = new Date();
				// The whole pause goes to the counter matching the state at resume time, even if
				// the race started during the pause.
				if (!started) {
					unstartedPauseTime += newPauseDate.getTime() - pauseDate.getTime();
				} else {
					startedPauseTime += newPauseDate.getTime() - pauseDate.getTime();
				}
			}
		}
	}
}
