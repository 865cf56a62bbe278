/*
 * Declares a concrete subtype of Item2D that adds no fields or methods, so it inherits everything
 * unchanged.
 */
package com.evvinia.physic.physic2d.items;

public class Circle2D extends Item2D{

}
