package com.evvinia.lunchRacer.gui;

import com.evvinia.lunchRacer.controllers.LunchRacerDataAppController;
import com.evvinia.lunchRacer.controllers.LunchRacerDataRacerController;

import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * LunchRacerAudioSettingsPanel
 *
 * Panneau de paramétrage du son
 */

public class LunchRacerAudioSettingsPanel extends LunchRacerPanel {

  /* introduction des composants graphiques */
  JSlider sliderSoundEffectsLevel, sliderMusicLevel; // niveaux de son
  JLabel labelSoundEffectsLevel, labelMusicLevel; // labels 'niveau sonore'
  JButton buttonDefault, buttonSave, buttonBack; // boutons 'défaut', 'sauver' et 'retour'  

  /**
   * LunchRacerAudioSettingsPanel, constructeur
   * @param dataController le contrôleur de base de données propre à l'application
   */
  public LunchRacerAudioSettingsPanel(LunchRacerDataAppController dataController, LunchRacerDataRacerController racerController) {
    super(dataController, racerController);
    initView();
  }

  /* initView, initialise l'interface du panneau */
  protected void initView() {

    // déclaration des composants
    sliderSoundEffectsLevel = new JSlider();
    sliderMusicLevel = new JSlider();

    // sliderSoundEffectsLevel
    sliderSoundEffectsLevel.setMinimum(0);
    sliderSoundEffectsLevel.setMaximum(100);
    // Range 0 to 100, starting at 80; minor ticks every 10, labelled major ticks every 20 (0, 20,
    // … 100).
    sliderSoundEffectsLevel.setValue(80);
    sliderSoundEffectsLevel.setPaintTicks(true);
    sliderSoundEffectsLevel.setPaintLabels(true);
    sliderSoundEffectsLevel.setMinorTickSpacing(10);
    sliderSoundEffectsLevel.setMajorTickSpacing(20);
    sliderSoundEffectsLevel.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
      }
    });

    // sliderMusicLevel
    sliderMusicLevel.setMinimum(0);
    sliderMusicLevel.setMaximum(100);
    // Same scale and starting level as the sound effects slider, so both levels share one 0 to 100
    // range.
    sliderMusicLevel.setValue(80);
    sliderMusicLevel.setPaintTicks(true);
    sliderMusicLevel.setPaintLabels(true);
    sliderMusicLevel.setMinorTickSpacing(10);
    sliderMusicLevel.setMajorTickSpacing(20);
    sliderMusicLevel.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
      }
    });

    // The sliders are added straight to this panel, using the layout set up by LunchRacerPanel.
    add(sliderSoundEffectsLevel);
    add(sliderMusicLevel);

  }

  /**
   * update, met à jour les données de la vue
   * @override update dans LunchRacerGUI
   * @param data les données à afficher
   */
  public void update(HashMap data) {

  }

}
