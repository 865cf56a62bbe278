/*
 * Holds one car's drawing data and race state: its size in metres, its centre position, the key
 * codes bound to it, and its lap, finish and ranking results. Other code writes these values
 * through the setters, and display paints the car as a filled rectangle that is not rotated.
 */
package com.evvinia.lunchRacer.gui.item;

import com.evvinia.lunchRacer.data.Param;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;

public class LunchRacerGuiCar implements LunchRacerGuiItem {

	protected Color color;
	protected double width;
	protected double length;
	protected double x;
	protected double y;
	/**
	 * Stored and returned as is; this class never uses it for drawing.
	 */
	protected double position;
	/**
	 * The control key codes are only stored here and never interpreted by this class.
	 */
	protected int keyThrust;
	protected int keyBrake;
	protected int keyTurnLeft;
	protected int keyTurnRight;
	protected int keyCenter;
	/**
	 * A car starts with trueWay set to true.
	 */
	protected boolean trueWay = true;
	protected int nbLap = 0;
	/**
	 * This list stays null until setLapTimes is called.
	 */
	protected ArrayList<Long> lapTimes;
	protected boolean finished = false;
	protected int rank = 0;
	protected long totalTime = 0;

	/**
	 * x and y are used directly as the pixel centre, while width and length are in metres and
	 * scaled by METER_TO_PIXEL. With a scale of 10, width 2, length 4 and a centre of (100, 50),
	 * the call is fillRect(90, 30, 20, 40). The half size is an integer division, so an odd pixel
	 * width of 21 moves the rectangle 10 to the left.
	 */
	@Override
	public void display(Graphics2D g) {
		g.setColor(color);
		g.fillRect((int) (this.x) - (int) (Param.METER_TO_PIXEL * this.width) / 2, (int) this.y - (int) (Param.METER_TO_PIXEL * this.length) / 2, (int) (Param.METER_TO_PIXEL * this.width), (int) (Param.METER_TO_PIXEL * this.length));
	}
	public double getX(){
		return this.x;
	}
	public double getY(){
		return this.y;
	}
	public double getPosition(){
		return this.position;
	}
	public void setColor(Color color){
		this.color = color;
	}
	public void setWidth(double width){
		this.width = width;
	}
	public void setLength(double length){
		this.length = length;
	}
	public void setX(double x){
		this.x = x;
	}
	public void setY(double y){
		this.y = y;
	}
	public void setPosition(double position){
		this.position = position;
	}
	public int getKeyThrust() {
		return keyThrust;
	}
	public void setKeyThrust(int keyThrust) {
		this.keyThrust = keyThrust;
	}
	public int getKeyBrake() {
		return keyBrake;
	}
	public void setKeyBrake(int keyBrake) {
		this.keyBrake = keyBrake;
	}
	public int getKeyTurnLeft() {
		return keyTurnLeft;
	}
	public void setKeyTurnLeft(int keyTurnLeft) {
		this.keyTurnLeft = keyTurnLeft;
	}
	public int getKeyTurnRight() {
		return keyTurnRight;
	}
	public void setKeyTurnRight(int keyTurnRight) {
		this.keyTurnRight = keyTurnRight;
	}
	public int getKeyCenter() {
		return keyCenter;
	}
	public void setKeyCenter(int keyCenter) {
		this.keyCenter = keyCenter;
	}
	public boolean isTrueWay(){
		return this.trueWay;
	}
	public void setTrueWay(boolean state){
		this.trueWay = state;
	}
	public int getNbLap(){
		return this.nbLap;
	}
	public void setNbLap(int nb){
		this.nbLap = nb;
	}
	/**
	 * Returns the stored list itself, so changes made by a caller change this car's list.
	 */
	public ArrayList<Long> getLapTimes(){
		return this.lapTimes;
	}
	/**
	 * Keeps the caller's list without copying it.
	 */
	public void setLapTimes(ArrayList<Long> lapsTime){
		this.lapTimes = lapsTime;
	}
	public boolean hasFinished(){
		return this.finished;
	}
	public void setFinished(boolean finished){
		this.finished = finished;
	}
	public int getRank(){
		return this.rank;
	}
	public void setRank(int rank){
		this.rank = rank;
	}
	public long getTotalTime(){
		return this.totalTime;
	}
	public void setTotalTime(long totalTime){
		this.totalTime = totalTime;
	}

}
