package com.evvinia.physic.physic2d.items;

/**
 * OBB - Oriented Bounding Box
 * <br>
 * <br>An OBB is a polygon 4 vertices with diagonals as axis symmetry
 *
 */
public class OBB2D extends Item2D{

	public OBB2D(){
		
	}
	
}
