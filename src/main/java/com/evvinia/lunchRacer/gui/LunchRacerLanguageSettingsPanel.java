/*
 * Lets the user pick English or French, shows the current choice in a label, and sends it to the
 * data controller only when Save is pressed. The English, French and Default buttons change only
 * the language field and the label. update reloads the selection from a "language" entry and, with
 * it, resets every button text from Param.KEYWORDS. The frame switches Param.KEYWORDS before it
 * calls update, so the texts come out in the newly chosen language.
 */
package com.evvinia.lunchRacer.gui;

import com.evvinia.lunchRacer.controllers.LunchRacerDataAppController;
import com.evvinia.lunchRacer.controllers.LunchRacerDataRacerController;
import com.evvinia.lunchRacer.data.Param;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Classe définissant le panel de choix de la langue des Courses
 */
public class LunchRacerLanguageSettingsPanel extends LunchRacerPanel {
	// 1 : français, 2 : anglais
	protected int language;
	/**
	 * Assigned in the constructor after initView, so it has no value while the view is built; only
	 * the Default button reads it later.
	 */
	protected int defaultLanguage;
	
	protected JPanel centralPanel;
	protected JPanel chooseLanguagePanel;
	protected JPanel savePanel;
	
	protected JButton buttonEnglish;
	protected JButton buttonFrench;
	
	protected JLabel labelSelectedLanguage;
	
	protected JButton buttonDefault;
	protected JButton buttonSave;
	protected JButton buttonBack;
	
	/**
	 * Constructeur
	 * @param dataController : Controller de donnée
	 */
	public LunchRacerLanguageSettingsPanel(LunchRacerDataAppController dataController, LunchRacerDataRacerController racerController) {
		super(dataController, racerController);
		initView();
		
		defaultLanguage = Param.LANGUAGE_ENG;
	}
	
	/**
	 * Initialisation des vues
	 */
	protected void initView() {
		centralPanel = new JPanel();
		// Half the screen in each direction; this matches the quarter-size padding panels added on
		// every side below.
		centralPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH/2, Param.SCREEN_HEIGHT/2));
		
		chooseLanguagePanel = new JPanel();
		savePanel = new JPanel();
		
		buttonEnglish = new JButton(Param.KEYWORDS.get("settings_english"));
		buttonFrench = new JButton(Param.KEYWORDS.get("settings_french"));
		// language still holds its field default here, so the label shows French only if that
		// default equals LANGUAGE_FR; otherwise it shows English.
		if (language == Param.LANGUAGE_FR)
			labelSelectedLanguage = new JLabel(Param.KEYWORDS.get("settings_language")+Param.KEYWORDS.get("settings_french"));
		else
			labelSelectedLanguage = new JLabel(Param.KEYWORDS.get("settings_language")+Param.KEYWORDS.get("settings_english"));
		
		buttonDefault = new JButton(Param.KEYWORDS.get("settings_default"));
		buttonSave = new JButton(Param.KEYWORDS.get("settings_save"));
		buttonBack = new JButton(Param.KEYWORDS.get("settings_back"));
		
		buttonEnglish.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				language = Param.LANGUAGE_ENG;
				labelSelectedLanguage.setText(Param.KEYWORDS.get("settings_language")+Param.KEYWORDS.get("settings_english"));
			}
		});
		
		buttonFrench.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				language = Param.LANGUAGE_FR;
				labelSelectedLanguage.setText(Param.KEYWORDS.get("settings_language")+Param.KEYWORDS.get("settings_french"));
			}
		});
		
		buttonDefault.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// Restores the default only on screen; it is not saved until Save is pressed.
				language = defaultLanguage;
				if (language == Param.LANGUAGE_ENG)
					labelSelectedLanguage.setText(Param.KEYWORDS.get("settings_language")+Param.KEYWORDS.get("settings_english"));
				else if (language == Param.LANGUAGE_FR)
					labelSelectedLanguage.setText(Param.KEYWORDS.get("settings_language")+Param.KEYWORDS.get("settings_french"));
			}
		});
		
		buttonSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// Only the "language" entry is sent; the controller decides what to persist and
				// what to refresh.
				HashMap values = new HashMap();
				values.put("language", new Integer(language));
				dataController.save(values);
			}
		});
		
		buttonBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// Retour à la vue des paramètres
				dataController.displayView(Param.VIEW_SETTINGS);
			}
		});
		
		setLayout(new BorderLayout());
		
		JPanel northPanel = new JPanel();
		JPanel southPanel = new JPanel();
		JPanel westPanel = new JPanel();
		JPanel eastPanel = new JPanel();
		
		northPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH, Param.SCREEN_HEIGHT/4));
		southPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH, Param.SCREEN_HEIGHT/4));
		westPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH/4, Param.SCREEN_HEIGHT));
		eastPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH/4, Param.SCREEN_HEIGHT));
		
		add(northPanel, BorderLayout.NORTH);
		add(southPanel, BorderLayout.SOUTH);
		add(westPanel, BorderLayout.WEST);
		add(eastPanel, BorderLayout.EAST);
		
		add(centralPanel, BorderLayout.CENTER);
		
		// Three rows: the selected-language label, the two language buttons, and the
		// Default/Save/Back row.
		centralPanel.setLayout(new GridLayout(3, 1));
		
		centralPanel.add(labelSelectedLanguage);
		centralPanel.add(chooseLanguagePanel);
		centralPanel.add(savePanel);
		
		chooseLanguagePanel.setLayout(new GridLayout(1, 2));
		
		chooseLanguagePanel.add(buttonEnglish);
		chooseLanguagePanel.add(buttonFrench);
		
		savePanel.setLayout(new GridLayout(1, 3));
		savePanel.add(buttonDefault);
		savePanel.add(buttonSave);
		savePanel.add(buttonBack);
	}
	
	/**
	 * Mise à jour de la vue
	 * @param values : Valeurs à mettre à jour
	 */
	public void update(HashMap values) {
		// A map without "language" leaves the label and every button text unchanged.
		if (values.get("language") != null) {
			language = (Integer) values.get("language");
			if (language == Param.LANGUAGE_ENG)
				labelSelectedLanguage.setText(Param.KEYWORDS.get("settings_language")+Param.KEYWORDS.get("settings_english"));
			else if (language == Param.LANGUAGE_FR)
				labelSelectedLanguage.setText(Param.KEYWORDS.get("settings_language")+Param.KEYWORDS.get("settings_french"));
			
			buttonEnglish.setText(Param.KEYWORDS.get("settings_english"));
			buttonFrench.setText(Param.KEYWORDS.get("settings_french"));
			
			buttonDefault.setText(Param.KEYWORDS.get("settings_default"));
			buttonSave.setText(Param.KEYWORDS.get("settings_save"));
			buttonBack.setText(Param.KEYWORDS.get("settings_back"));
		}
	}
}
