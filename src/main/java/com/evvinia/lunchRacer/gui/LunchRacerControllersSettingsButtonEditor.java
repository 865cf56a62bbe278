package com.evvinia.lunchRacer.gui;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * LunchRacerControllersSettingsButtonEditor
 *
 * Gère le comportement de l'éditeur de cellule associé aux touches de commandes
 */

public class LunchRacerControllersSettingsButtonEditor extends DefaultCellEditor {

    JButton button;

    public LunchRacerControllersSettingsButtonEditor() {
      super(new JTextField());
      setClickCountToStart(1); // un clic sur la commande suffit
    }

    /**
     * override getTableCellEditorComponent dans DefaultCellEditor
     * @param table la table associée, value la valeur affectée par l'éditeur, isSelected déterminant si la cellule doit apparaître avec sa couleur de fond sélection, row et column l'index de la cellule
     * @return le bouton d'édition de la cellule
     */
    public Component getTableCellEditorComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 int row,
                                                 int column) {
        button = new JButton();
        if (value != null) {
          button.setText(((JButton) value).getText());
          for (ActionListener al : ((JButton) value).getActionListeners()) {
            button.addActionListener(al);
          }
        } else {
            button.setText("Button");
        }
        return button;
    }
}
