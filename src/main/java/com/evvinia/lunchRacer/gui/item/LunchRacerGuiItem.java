/*
 * Contract for drawable game items: display paints the item onto the Graphics2D it is given.
 */
package com.evvinia.lunchRacer.gui.item;

import java.awt.Graphics2D;

public interface LunchRacerGuiItem {
	public void display(Graphics2D g);
}
