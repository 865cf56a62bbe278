package com.evvinia.lunchRacer.gui;

import com.evvinia.lunchRacer.controllers.LunchRacerDataAppController;
import com.evvinia.lunchRacer.controllers.LunchRacerDataRacerController;
import com.evvinia.lunchRacer.data.Param;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * LunchRacerControllersSettingsPanel
 *
 * Panneau de paramétrage des touches de commandes
 */

public class LunchRacerControllersSettingsPanel extends LunchRacerPanel {

    // composants graphiques
    protected JPanel centralPanel; // panneau central
    protected JPanel playersPanel; // panneau avec les tables players
    protected JPanel player1Panel; // panneau player 1
    protected JPanel player2Panel; // panneau player 2
    protected JPanel savePanel; // panneau avec les boutons d'activations

    protected JLabel labelPlayer1; // player 1
    protected JButton player1ThrustButton; // avancer joueur 1
    protected JButton player1BrakeButton; // freiner joueur 1
    protected JButton player1TurnLeftButton; // tourner à gauche joueur 1
    protected JButton player1TurnRightButton; // tourner à droite joueur 1
    protected JTable tablePlayer1; // table player 1

    protected JLabel labelPlayer2; // player 2
    protected JButton player2ThrustButton; // avancer joueur 2
    protected JButton player2BrakeButton; // freiner joueur 2
    protected JButton player2TurnLeftButton; // tourner à gauche joueur 2
    protected JButton player2TurnRightButton; // tourner à droite joueur 2
    protected JTable tablePlayer2; // table player 2

    protected JButton buttonDefault; // bouton 'défaut' du panneau 'save'
    protected JButton buttonSave; // bouton 'sauver' du panneau 'save'
    protected JButton buttonBack; // bouton 'retour' au menu 'settings'

    /**
     * 0 until a player 1 command button is clicked, 1 while that command waits for a key, 3 once a
     * key has been assigned.
     */
    protected int selectedPlayer; // joueur sélectionné actuellement
    /**
     * Row 0 to 3 of the command waiting for a key; the row count (4) means no row is waiting.
     */
    protected int selectedRow; // ligne sélectionnée actuellement

    /* paramètres joueurs */
    protected int player1ThrustControl; // touche avancer joueur 1
    protected int player1BrakeControl; // touches freiner joueur 1
    protected int player1TurnLeftControl; // touches tourner à gauche joueur 1
    protected int player1TurnRightControl; // touches tourner à droite joueur 1
    protected int defaultPlayer1ThrustControl = KeyEvent.VK_Z; // valeur par défaut de la touche avancer joueur 1
    protected int defaultPlayer1BrakeControl = KeyEvent.VK_S; // valeur par défaut de la touche freiner joueur 1
    protected int defaultPlayer1TurnLeftControl = KeyEvent.VK_Q; // valeur par défaut de la touche tourner à gauche joueur 1
    protected int defaultPlayer1TurnRightControl = KeyEvent.VK_D; // valeur par défaut de la touche tourner à droite joueur 1
    protected int player2ThrustControl; // touche avancer joueur 2
    protected int player2BrakeControl; // touche freiner joueur 2
    protected int player2TurnLeftControl; // touche tourner à gauche joueur 2
    protected int player2TurnRightControl; // touche tourner à droite joueur 2
    protected int defaultPlayer2ThrustControl = KeyEvent.VK_UP; // valeur par défaut de la touche avancer joueur 2
    protected int defaultPlayer2BrakeControl = KeyEvent.VK_DOWN; // valeur par défaut de la touche freiner joueur 2
    protected int defaultPlayer2TurnLeftControl = KeyEvent.VK_LEFT; // valeur par défaut de la touche tourner à gauche joueur 2
    protected int defaultPlayer2TurnRightControl = KeyEvent.VK_RIGHT; // valeur par défaut de la touche tourner à droite joueur 2

    /* cellules des tables */
    // cellules table player 1
    protected String[] player1Title; // title
    protected Object[][] player1Data; // data
    protected LunchRacerControllersSettingsTableModel player1Model; // modèle table player 1

    // cellules table player 2
    protected String[] player2Title; // title
    protected Object[][] player2Data; // data
    protected LunchRacerControllersSettingsTableModel player2Model; // modèle table player 2

    /**
     * LunchRacerControllersSettingsPanel, constructeur
     */
    public LunchRacerControllersSettingsPanel(LunchRacerDataAppController dataController, LunchRacerDataRacerController racerController) {
      super(dataController, racerController);
      initView();
    }

    /**
     * initView, initialise l'interface du panneau
     */
    protected void initView() {

        centralPanel = new JPanel();
        // Half the screen width and 70% of its height, e.g. 400×420 on an 800×600 screen; north
        // and south take 15% each and west and east a quarter each, so the five regions fill the
        // screen.
        centralPanel.setPreferredSize(new Dimension(Param.SCREEN_WIDTH / 2, Param.SCREEN_HEIGHT * 7 / 10));
        playersPanel = new JPanel();
        player1Panel = new JPanel();
        player2Panel = new JPanel();
        savePanel = new JPanel();

        player1ThrustButton = new JButton("Avancer");
        player1BrakeButton = new JButton("Freiner");
        player1TurnLeftButton = new JButton("Tourner à gauche");
        player1TurnRightButton = new JButton("Tourner à droite");
        player2ThrustButton = new JButton("Avancer");
        player2BrakeButton = new JButton("Freiner");
        player2TurnLeftButton = new JButton("Tourner à gauche");
        player2TurnRightButton = new JButton("Tourner à droite");

        buttonDefault = new JButton(Param.KEYWORDS.get("settings_default"));
        buttonSave = new JButton(Param.KEYWORDS.get("settings_save"));
        buttonBack = new JButton(Param.KEYWORDS.get("settings_back"));

        // Player 1 : titres et données
        String[] title = { "Commande", "Touche" };
        // Row order (thrust, brake, left, right) must match the row indices used by the buttons,
        // tableToParam, paramToTable and update.
        Object[][] data = { {player1ThrustButton, defaultPlayer1ThrustControl}, {player1BrakeButton, defaultPlayer1BrakeControl},
                            {player1TurnLeftButton, defaultPlayer1TurnLeftControl}, {player1TurnRightButton, defaultPlayer1TurnRightControl} };
        player1Title = title;
        player1Data = data;
        labelPlayer1 = new JLabel(Param.KEYWORDS.get("settings_player1"));
        player1Model = new LunchRacerControllersSettingsTableModel(player1Data, player1Title);
        tablePlayer1 = new JTable(player1Model);

        labelPlayer2 = new JLabel(Param.KEYWORDS.get("settings_player2"));

        // prise en compte du KeyListener
        tablePlayer1.requestFocus();
        tablePlayer1.addKeyListener(new KeyListener() {
            public void keyPressed(KeyEvent e) {
                // Escape is ignored and leaves the pending command selected.
                if (e.getKeyCode() != KeyEvent.VK_ESCAPE) {
                    // While selectedPlayer is still 0 (no button clicked yet), a key press passes
                    // this check but no binding is written.
                    if (selectedPlayer < 3) {
                        if (selectedRow < tablePlayer1.getRowCount()) {
                            // vérifie que la touche n'est pas déjà utilisée
                            boolean control = false;
                            // The selected row itself is skipped, so pressing its current key
                            // again is accepted.
                            for (int i = 0; i < tablePlayer1.getRowCount(); i++) {
                                // Column 1 must hold Integer key codes; the int values in the data
                                // array and setValueAt are autoboxed.
                                int currentControl = (Integer) tablePlayer1.getValueAt(i, 1);
                                if (i != selectedRow && e.getKeyCode() == currentControl) {
                                    control = true;
                                }
                            }
                            // ni pour une action du joueur 2
                            if (e.getKeyCode() == player2ThrustControl || e.getKeyCode() == player2BrakeControl
                                    || e.getKeyCode() == player2TurnLeftControl || e.getKeyCode() == player2TurnRightControl)
                                control = true;
                            // On a conflict the message only goes to the console and the selection
                            // stays, so another key can be tried.
                            if (control)
                                System.out.println("Cette touche est déjà utilisée pour une autre action");
                            else {
                                if (selectedPlayer == 1)
                                    player1Model.setValueAt(e.getKeyCode(), selectedRow, 1);
                                // Clears any row selection; with 4 rows this is 0 to 3.
                                tablePlayer1.removeRowSelectionInterval(0, tablePlayer1.getRowCount() - 1);
                                // Reset to the "nothing pending" values so later key presses are
                                // ignored until a button is clicked again.
                                selectedPlayer = 3;
                                selectedRow = tablePlayer1.getRowCount();
                                // Copies the table into the fields, because 'save' reads the
                                // fields, not the table.
                                tableToParam();
                            }
                        }
                    }
                }
            }
            public void keyReleased(KeyEvent e) {
                tablePlayer1.requestFocus();
            }
            public void keyTyped(KeyEvent e) {
                tablePlayer1.requestFocus();
            }
        });

        // gère l'action sur le bouton 'player 1, Avancer'
        player1ThrustButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                // Row indices 0 to 3 must follow the order of the data array.
                selectedPlayer = 1;
                selectedRow = 0;
                tablePlayer1.requestFocus();
            }
        });

        // gère l'action sur le bouton 'player 1, Freiner'
        player1BrakeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                selectedPlayer = 1;
                selectedRow = 1;
                tablePlayer1.requestFocus();
            }
        });

        // gère l'action sur le bouton 'player 1, Tourner à gauche'
        player1TurnLeftButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                selectedPlayer = 1;
                selectedRow = 2;
                tablePlayer1.requestFocus();
            }
        });

        // gère l'action sur le bouton 'player 1, Tourner à droite'
        player1TurnRightButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                selectedPlayer = 1;
                selectedRow = 3;
                tablePlayer1.requestFocus();
            }
        });

        // gère l'action sur le bouton 'défaut'
        buttonDefault.addActionListener(new ActionListener() {
          // Resets both players, but only the player 1 table is refreshed. Nothing is stored until
          // 'save' is pressed.
          public void actionPerformed(ActionEvent ev) {
            player1ThrustControl = defaultPlayer1ThrustControl;
            player1BrakeControl = defaultPlayer1BrakeControl;
            player1TurnLeftControl = defaultPlayer1TurnLeftControl;
            player1TurnRightControl = defaultPlayer1TurnRightControl;
            player2ThrustControl = defaultPlayer2ThrustControl;
            player2BrakeControl = defaultPlayer2BrakeControl;
            player2TurnLeftControl = defaultPlayer2TurnLeftControl;
            player2TurnRightControl = defaultPlayer2TurnRightControl;
            paramToTable();
          }
        });

        // gère l'action sur le bouton 'save'
        buttonSave.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent ev) {
            // constitution d'une HashMap à partir des paramètres
            HashMap<String, Integer> data = new HashMap<String, Integer>();
            // Players 1 and 2 are stored under player0 and player1; these keys must match those
            // read in update.
            data.put("racer_player0_key_thrust", new Integer(player1ThrustControl));
            data.put("racer_player0_key_brake", new Integer(player1BrakeControl));
            data.put("racer_player0_key_turn_left", new Integer(player1TurnLeftControl));
            data.put("racer_player0_key_turn_right", new Integer(player1TurnRightControl));
            data.put("racer_player1_key_thrust", new Integer(player2ThrustControl));
            data.put("racer_player1_key_brake", new Integer(player2BrakeControl));
            data.put("racer_player1_key_turn_left", new Integer(player2TurnLeftControl));
            data.put("racer_player1_key_turn_right", new Integer(player2TurnRightControl));
            // Saves the fields. A key assigned in the table reaches them only through
            // tableToParam.
            dataController.save(data);
          }
        });

        // gère l'action sur le bouton 'back'
        buttonBack.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                dataController.displayView(Param.VIEW_SETTINGS);
            }
        });

        setLayout(new BorderLayout()); // gestionnaire de mise en page
        // conteneurs pour la mise en page
        JPanel panelNorth, panelSouth, panelWest, panelEast;
        panelNorth = new JPanel();
        panelSouth = new JPanel();
        panelWest = new JPanel();
        panelEast = new JPanel();
        panelNorth.setPreferredSize(new Dimension(Param.SCREEN_WIDTH, Param.SCREEN_HEIGHT * 15 / 100));
        panelSouth.setPreferredSize(new Dimension(Param.SCREEN_WIDTH, Param.SCREEN_HEIGHT * 15 / 100));
        panelWest.setPreferredSize(new Dimension(Param.SCREEN_WIDTH / 4, Param.SCREEN_HEIGHT));
        panelEast.setPreferredSize(new Dimension(Param.SCREEN_WIDTH / 4, Param.SCREEN_HEIGHT));
        add(panelNorth, BorderLayout.NORTH);
        add(panelSouth, BorderLayout.SOUTH);
        add(panelWest, BorderLayout.WEST);
        add(panelEast, BorderLayout.EAST);
        add(centralPanel, BorderLayout.CENTER);
        centralPanel.setLayout(new GridLayout(2, 1));
        centralPanel.add(playersPanel);
        centralPanel.add(savePanel);

        playersPanel.setLayout(new GridLayout(1, 2));
        playersPanel.add(player1Panel);
        playersPanel.add(player2Panel);

        player1Panel.setLayout(new GridLayout(2, 1));
        player1Panel.add(labelPlayer1);
        // The renderer and editor let the JButton cells in the first column be drawn and clicked.
        tablePlayer1.setDefaultRenderer(JButton.class, new LunchRacerControllersSettingsTableCellRenderer());
        // getColumn looks the column up by its header, so this must stay equal to title[0];
        // otherwise Swing throws IllegalArgumentException.
        tablePlayer1.getColumn("Commande").setCellEditor(new LunchRacerControllersSettingsButtonEditor());   
        player1Panel.add(new JScrollPane(tablePlayer1));

        savePanel.setLayout(new GridLayout(1, 3));
        savePanel.add(buttonDefault);
        savePanel.add(buttonSave);
        savePanel.add(buttonBack); 
    }

    /**
     * tableToParam, met à jours les paramètres en fonction des données dans la table
     */
    public void tableToParam() {
        // Row indices follow the order of the data array; each cell must hold an Integer.
        player1ThrustControl = (Integer)tablePlayer1.getValueAt(0, 1);
        player1BrakeControl = (Integer)tablePlayer1.getValueAt(1, 1);
        player1TurnLeftControl = (Integer)tablePlayer1.getValueAt(2, 1);
        player1TurnRightControl = (Integer)tablePlayer1.getValueAt(3, 1);
    }

    /**
     * paramToTable, met à jours les données de la table en fonction des paramètres
     */
    public void paramToTable() {
        // Goes through the table, so the displayed cells change at once.
        tablePlayer1.setValueAt(player1ThrustControl, 0, 1);
        tablePlayer1.setValueAt(player1BrakeControl, 1, 1);
        tablePlayer1.setValueAt(player1TurnLeftControl, 2, 1);
        tablePlayer1.setValueAt(player1TurnRightControl, 3, 1);
    }

    /**
     * update, met à jour les données de la vue
     * @override update dans LunchRacerGUI
     * @param data les données à afficher
     */
    public void update(HashMap data) {
        // récupération des données reçues (les données de la course n'en ont pas)
        if (data.get("racer_player0_key_thrust") != null) {
        // Only the thrust key is checked for presence; if any of the other seven keys is missing,
        // unboxing null into an int field throws NullPointerException.
        player1ThrustControl = (Integer) data.get("racer_player0_key_thrust");
        player1BrakeControl = (Integer) data.get("racer_player0_key_brake");
        player1TurnLeftControl = (Integer) data.get("racer_player0_key_turn_left");
        player1TurnRightControl = (Integer) data.get("racer_player0_key_turn_right");
        player2ThrustControl = (Integer) data.get("racer_player1_key_thrust");
        player2BrakeControl = (Integer) data.get("racer_player1_key_brake");
        player2TurnLeftControl = (Integer) data.get("racer_player1_key_turn_left");
        player2TurnRightControl = (Integer) data.get("racer_player1_key_turn_right");
        // initialisation des composants
        player1Model.setValueAt(player1ThrustControl, 0, 1);
        player1Model.setValueAt(player1BrakeControl, 1, 1);
        player1Model.setValueAt(player1TurnLeftControl, 2, 1);
        player1Model.setValueAt(player1TurnRightControl, 3, 1);
        }
        // Texts are refreshed on every update, even with no key data, so a change in
        // Param.KEYWORDS shows up here.
        labelPlayer1.setText(Param.KEYWORDS.get("settings_player1"));
        labelPlayer2.setText(Param.KEYWORDS.get("settings_player2"));
        buttonDefault.setText(Param.KEYWORDS.get("settings_default"));
        buttonSave.setText(Param.KEYWORDS.get("settings_save"));
        buttonBack.setText(Param.KEYWORDS.get("settings_back"));
    }

}
