package com.evvinia.physic.physic2d.items;

import com.evvinia.physic.Physic;

public abstract class Item2D {

	/* Types - ID */
	public final static int VERTEX = 0;
	public final static int SEGMENT = 1;
	public final static int POLYGON = 2;
	public final static int AABB = 3;
	public final static int OBB = 4;
	public final static int CIRCLE = 5;
	
	
	/**
	 * offset* holds the previous position or angle and current* the present one. translate and
	 * rotate shift current into offset.
	 */
	protected double offsetX;
	protected double offsetY;
	
	protected double currentX;
	protected double currentY;
	
	protected double offsetAngle;
	protected double currentAngle;
	
	protected double stepX;
	protected double stepY;
	protected double stepNorm;
	
	protected double speedX;
	protected double speedY;
	protected double speedNorm;
	
	protected double stepRot;
	protected double speedRot;
	
	protected double mass;
	
	protected int type;
	
	
	/** 
	 * Constructor
	 * <br>
	 * <br>An item will be in position (0,0), with an angle of 0, never moved...
	 */
	public Item2D(){
		this.offsetX = 0.0;
		this.offsetY = 0.0;
		this.offsetAngle = 0.0;
		this.currentX = 0.0;
		this.currentY = 0.0;
		this.currentAngle = 0.0;
		// A subclass override of init runs here, before the subclass's own field initialisers and
		// constructor body.
		this.init();
	}
	/**
	 * Constructor
	 * <br>
	 * The item will be create in the position (centerX,centerY) and with this angle.
	 * @param centerX X Position of the item (double)
	 * @param centerY Y Position of the item (double)
	 * @param angle Item's angle (double)
	 */
	public Item2D(double centerX,double centerY,double angle){
		this.offsetX = centerX;
		this.offsetY = centerY;
		this.offsetAngle = angle;
		this.currentX = centerX;
		this.currentY = centerY;
		this.currentAngle = angle;
		this.init();
	}
	/**
	 * 
	 * Init the item with zeros values.
	 */
	protected void init(){
		this.stepX=0.0;
		this.stepY=0.0;
		this.stepRot=0.0;	
		// The step norm is computed before stepToSpeed, which also recomputes the speed norm.
		this.updateStepNorm();
		this.stepToSpeed();
	}
	
	/** MOTION METHODS**/
	/**
	 * Translate the item with stepX and stepY
	 */
	public void translate(){
		// Saving current into offset must come before adding the step. Otherwise offset would
		// equal the new position.
		this.offsetX=this.currentX;
		this.offsetY=this.currentY;
		this.currentX+=stepX;
		this.currentY+=stepY;
	}
	/**
	 * Rotate the item with stepRot
	 */
	public void rotate(){
		this.offsetAngle=this.currentAngle;
		this.currentAngle+=stepRot;
	}
	
	
	
	/** SPEED - STEP **/	
	/**
	 * Update speed form step and Physic.delay
	 */
	protected void stepToSpeed(){
		// Speed is step divided by Physic.DELAY, and speedToStep multiplies back. With a DELAY of
		// 0.5, a step of 2 gives a speed of 4.
		this.speedX = this.stepX / Physic.DELAY;
		this.speedY = this.stepY / Physic.DELAY;
		this.updateSpeedNorm();
		this.speedRot = this.stepRot / Physic.DELAY;
	}
	/**
	 * Update the norm of speed
	 */
	protected void updateSpeedNorm(){
		this.speedNorm=Math.sqrt(this.speedX*this.speedX+this.speedY*this.speedY);
	}
	
	
	/**
	 * Update step from speed and Physic.delay
	 */
	protected void speedToStep(){
		this.stepX = this.speedX * Physic.DELAY;
		this.stepY = this.speedY * Physic.DELAY;
		this.updateStepNorm();
		this.stepRot = this.speedRot * Physic.DELAY;
	}
	/**
	 * Update the norm of step
	 */
	protected void updateStepNorm(){
		this.stepNorm=Math.sqrt(this.stepX*this.stepX+this.stepY*this.stepY);
	}
	
	
	
	
	/** GETTERS & SETTERS **/
	
	public double getOffsetX() {
		return offsetX;
	}
	
	public double getOffsetY() {
		return offsetY;
	}
	
	public double getCurrentX() {
		return currentX;
	}
	
	public double getCurrentY() {
		return currentY;
	}
	public double getOffsetAngle() {
		return offsetAngle;
	}
	public double getCurrentAngle() {
		return currentAngle;
	}
	public void setOffsetX(double offsetX) {
		this.offsetX = offsetX;
	}
	
	public void setOffsetY(double offsetY) {
		this.offsetY = offsetY;
	}
	
	public void setCurrentX(double currentX) {
		this.currentX = currentX;
	}
	
	
	public void setCurrentY(double currentY) {
		this.currentY = currentY;
	}
	public void setOffsetAngle(double offsetAngle) {
		this.offsetAngle = offsetAngle;
	}
	public void setCurrentAngle(double currentAngle) {
		this.currentAngle = currentAngle;
	}
	
	public double getStepX() {
		return stepX;
	}
	public double getStepY() {
		return stepY;
	}
	public double getStepNorm() {
		return stepNorm;
	}
	public double getSpeedX() {
		return speedX;
	}
	public double getSpeedY() {
		return speedY;
	}
	public double getSpeedNorm() {
		return speedNorm;
	}
	
	public double getStepRot() {
		return stepRot;
	}
	public double getSpeedRot() {
		return speedRot;
	}
	public void setStepNorm(double stepNorm) {
		// Only the norm is set. Components are left as they are, and the next component setter
		// recomputes the norm.
		this.stepNorm = stepNorm;
	}
	public void setSpeedNorm(double speedNorm) {
		this.speedNorm = speedNorm;
	}
	public void setStepRot(double stepRot) {
		this.stepRot = stepRot;
		// Recomputes every speed, not only speedRot, from the current steps.
		this.stepToSpeed();
	}
	public void setSpeedRot(double speedRot) {
		this.speedRot = speedRot;
		this.speedToStep();
	}
	public void setStepX(double stepX) {
		this.stepX = stepX;
		this.updateStepNorm();
		this.stepToSpeed();
	}
	public void setStepY(double stepY) {
		this.stepY = stepY;
		this.updateStepNorm();
		this.stepToSpeed();
	}
	
	public void setSpeedX(double speedX) {
		this.speedX = speedX;
		this.updateSpeedNorm();
		this.speedToStep();
	}
	public void setSpeedY(double speedY) {
		this.speedY = speedY;
		this.updateSpeedNorm();
		this.speedToStep();
	}
	public int getType() {
		return type;
	}


	
	
	
	
}
