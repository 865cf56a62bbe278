package com.evvinia.lunchRacer.gui;

import javax.swing.JButton;
import javax.swing.table.AbstractTableModel;

/**
 * LunchRacerControllersSettingsTableModel
 *
 * Modèle de la table des touches de commandes : une colonne de boutons (les commandes)
 * et une colonne de codes de touches
 */

public class LunchRacerControllersSettingsTableModel extends AbstractTableModel {

    protected Object[][] data; // données
    protected String[] titles; // titres des colonnes

    public LunchRacerControllersSettingsTableModel(Object[][] data, String[] titles) {
        this.data = data;
        this.titles = titles;
    }

    public int getRowCount() {
        return data.length;
    }

    public int getColumnCount() {
        return titles.length;
    }

    public String getColumnName(int column) {
        return titles[column];
    }

    public Object getValueAt(int row, int column) {
        return data[row][column];
    }

    /**
     * getColumnClass, la classe des valeurs de la colonne (JButton pour les commandes)
     */
    public Class<?> getColumnClass(int column) {
        return data[0][column].getClass();
    }

    /**
     * isCellEditable, seuls les boutons de commande se cliquent
     */
    public boolean isCellEditable(int row, int column) {
        return data[row][column] instanceof JButton;
    }

    /**
     * setValueAt, enregistre le code de la touche et prévient la table
     * (les boutons de commande restent à leur place)
     */
    public void setValueAt(Object value, int row, int column) {
        if (!(data[row][column] instanceof JButton)) {
            data[row][column] = value;
            fireTableCellUpdated(row, column);
        }
    }
}
