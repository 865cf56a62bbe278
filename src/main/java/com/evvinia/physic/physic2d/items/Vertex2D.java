package com.evvinia.physic.physic2d.items;

/**
 * A particle in 2D engine.<br>
 * Vertex have Zero inertia momentum, and Zero length.<br>
 * Only abstract, for general speed calculations <br>
 * and to put all 2D item in the same entry.
 *
 */
public class Vertex2D extends Item2D{

	
	/**
	 * Constructor<br>
	 * <br>
	 * A particle will be in center of coordinates, (0,0)
	 */
	public Vertex2D(){
		super();
		this.type=VERTEX;
	}
	/**
	 * Constructor<br>
	 * <br>
	 * Vertex will be create in the position (centerX,centerY)
	 * @param centerX X pos. of the vertex (double)
	 * @param centerY Y pos. of the vertex (double)
	 */
	public Vertex2D(double centerX,double centerY){
		// The angle is always 0 for a vertex.
		super(centerX,centerY,0.0);
		this.type=VERTEX;
	}
	
	
	
	
	/* OVERRIDE - ROTATIONS AND ANGLES */
	
	@Override
	/**
	 * Vertex can't be offset. So this method keeps the angle at 0.
	 */
	public void setOffsetAngle(double offsetAngle) {
		// The argument is ignored. Every angle and rotation setter here forces 0.
		this.offsetAngle=0.0;
	}

	@Override
	/**
	 * Vertex can't be offset. So this method keeps the angle at 0.
	 */
	public void setCurrentAngle(double currentAngle) {
		this.currentAngle=0.0;
	}

	@Override
	/**
	 * Vertex can't be rotate. So this method keeps the rotation at 0.
	 */
	public void setStepRot(double stepRot) {
		this.stepRot=0.0;
	}

	@Override
	/**
	 * Vertex can't be rotate. So this method keeps the rotation at 0.
	 */
	public void setSpeedRot(double speedRot) {
		this.speedRot=0.0;
	}
	
	
	
	
	
	
	
}
