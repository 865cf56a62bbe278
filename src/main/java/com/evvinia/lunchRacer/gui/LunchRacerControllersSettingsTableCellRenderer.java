/*
 * Draws each cell of the control keys table as a button, with this renderer itself as the button,
 * showing the text of the JButton stored in the cell, or no text for null cells.
 */
package com.evvinia.lunchRacer.gui;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * LunchRacerControllersSettingsTableCellRenderer
 *
 * Gère le comportement de l'afficheur de cellule associé à la table des touches de commandes
 */

public class LunchRacerControllersSettingsTableCellRenderer extends JButton implements TableCellRenderer {

    JButton button;

    public LunchRacerControllersSettingsTableCellRenderer() {
            button = new JButton();
    }

    public Component getTableCellRendererComponent(JTable table,
                                                    Object value,
                                                    boolean isSelected,
                                                    boolean hasFocus,
                                                    int row,
                                                    int column) {
        if (value != null) {
            // Non-null cell values must be JButton instances, or the cast throws
            // ClassCastException.
            setText(((JButton)value).getText());
        }
        else {
            // Only null reaches here, so the text is cleared rather than keeping the previous
            // cell's label.
            setText((value == null) ? "" : value.toString());
        }
        // One shared instance serves every cell, so its text is reset before each paint.
        return this;
    }

}
