package com.evvinia.lunchRacer.gui;

import java.util.HashMap;

/**
 * LunchRacerGUI
 *
 * Base d'une vue
 */

public interface LunchRacerGUI {

  /**
   * update, met à jour les données de la vue
   * @param data les données à afficher
   */
  public void update(HashMap data);

}
