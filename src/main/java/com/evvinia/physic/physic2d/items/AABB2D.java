package com.evvinia.physic.physic2d.items;

public class AABB2D extends Polygon2D{

	/**
	 * The type comes only from subclass constructors, so each must set it.
	 */
	public AABB2D(){
		super();
		this.type=AABB;
	}
	
	public AABB2D(double centerX,double centerY){
		super();
		this.type=AABB;
		// Offset and current start equal, so the box starts with no displacement between the
		// previous and current positions.
		this.offsetX=centerX;
		this.offsetY=centerY;
		this.currentX=centerX;
		this.currentY=centerY;
		this.updateVertices();
	}
	
	/* OVERRIDE - ROTATIONS AND ANGLES */
	
	@Override
	/**
	 * AABB can't be offset. So this method keeps the angle at 0.
	 */
	public void setOffsetAngle(double offsetAngle) {
		// The argument is ignored. Every angle and rotation setter here forces 0.
		this.offsetAngle=0.0;
	}

	@Override
	/**
	 * AABB can't be offset. So this method keeps the angle at 0.
	 */
	public void setCurrentAngle(double currentAngle) {
		this.currentAngle=0.0;
	}

	@Override
	/**
	 * AABB can't be rotate. So this method keeps the rotation at 0.
	 */
	public void setStepRot(double stepRot) {
		this.stepRot=0.0;
	}

	@Override
	/**
	 * AABB can't be rotate. So this method keeps the rotation at 0.
	 */
	public void setSpeedRot(double speedRot) {
		this.speedRot=0.0;
	}
	
	
	
}
