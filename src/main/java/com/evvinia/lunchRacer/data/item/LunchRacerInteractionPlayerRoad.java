/*
 * Finds the earliest time within a tick at which a car hits any wall segment of one road tile,
 * then lets those per-segment checks push the car back. It also reports whether the car drives
 * along or against the road, marks the tile the car is on and tests the start line. getDateCol
 * must run before impact, since it rebuilds the list of segment interactions that impact walks;
 * when the car is outside the tile's margin that list stays empty and impact does nothing.
 */
package com.evvinia.lunchRacer.data.item;

import com.evvinia.lunchRacer.data.Param;

import java.util.ArrayList;

/**
 * This class include methods to
 * calculate interactions between
 * the cars and the wall segments of a road.
 *
 */
public class LunchRacerInteractionPlayerRoad {

	protected LunchRacerDataPlayer car;
	protected LunchRacerDataRoad road;
	protected ArrayList<LunchRacerInteractionPlayerSegment> interactions;
	protected boolean inTail = false;
	protected boolean trueWay = true;
	protected double tCol;
	protected double[] tArray;
	protected ArrayList<Double> tColArray;

	public LunchRacerInteractionPlayerRoad(LunchRacerDataPlayer car, LunchRacerDataRoad road) {
		this.car = car;
		this.road = road;
		this.interactions = new ArrayList<LunchRacerInteractionPlayerSegment>();
		this.tColArray = new ArrayList<Double>();
	}

	/**
	 * This method return the earliest collision time with the segments of the current road.
	 */
	public double getDateCol(double t) {
		tArray = new double[this.road.getSegments().size()];
		this.tCol = 2*Param.DELAY;
		this.interactions.clear();
		this.tColArray.clear();
		// Only a car inside the tile grown by its diagonal plus one step on every side is tested;
		// otherwise the result stays 2*DELAY, the no-hit value, and trueWay keeps its previous
		// value.
		if(this.car.getX() > this.road.getX()-this.car.getDiag()-this.car.getStep()
				&& this.car.getX() < this.road.getX()+Param.ROAD_TAIL_SIZE+this.car.getDiag()+this.car.getStep()
				&& this.car.getY() > this.road.getY()-this.car.getDiag()-this.car.getStep()
				&& this.car.getY() < this.road.getY()+Param.ROAD_TAIL_SIZE+this.car.getDiag()+this.car.getStep()) {
			double dir = this.car.getPosition()-this.road.getDirection();
			if(dir < 0) {
				dir += 360;
			} else if(dir > 360) {
				dir -= 360;
			}
			// The heading relative to the road, folded into 0..360, counts as wrong way strictly
			// between 90 and 270; heading 10 on a road at 300 gives -290 + 360 = 70, so trueWay is
			// true.
			if(dir > 90 && dir < 270) {
				this.trueWay = false;
			} else {
				this.trueWay = true;
			}
			for(int i=0; i < this.road.getSegments().size(); i++) {
				LunchRacerInteractionPlayerSegment segCol = new LunchRacerInteractionPlayerSegment(this.car, this.road.getSegments().get(i));
				this.tArray[i] = segCol.getDateCol(t);
				this.interactions.add(segCol);
			}
			for(int i=0; i < tArray.length; i++) {
				// Times not strictly inside (t, DELAY) become the 2*DELAY no-hit value; the rest
				// are sorted ascending so the first entry is the earliest hit.
				if(tArray[i] <= t || tArray[i] >= Param.DELAY) {
					tArray[i] = 2*Param.DELAY;
				} else {
					this.tColArray.add(tArray[i]);
				}
			}
			double temp;
			for(int i=0; i < this.tColArray.size(); i++) {
				for(int j=i+1; j < this.tColArray.size(); j++) {
					if(this.tColArray.get(i) > this.tColArray.get(j)) {
						temp = this.tColArray.get(i);
						this.tColArray.set(i, this.tColArray.get(j));
						this.tColArray.set(j, temp);
					}
				}
			}
			if(this.tColArray.size() > 0) {
				this.tCol = this.tColArray.get(0);
			} else {
				this.tCol = 2*Param.DELAY;
			}
		}
		return this.tCol;
	}

	/**
	 * This method perform interaction with all segments of the current road.
	 */
	public boolean impact() {
		boolean impact = false;
		// A car with neither a forward nor a rotation step is left alone; otherwise every
		// interaction is asked, not only the first one that hits.
		if(this.car.getStep() != 0 || this.car.getStepRot() != 0) {
			for(int i=0; i < this.interactions.size(); i++) {
				if(this.interactions.get(i).impact()) {
					impact = true;
				}
			}
		}
		return impact;
	}

	public double getTCol() {
		return this.tCol;
	}

	public boolean isTrueWay() {
		return this.trueWay;
	}

	public boolean isInTail() {
		if(this.car.getX() > this.road.getX()
				&& this.car.getX() < this.road.getX()+Param.ROAD_TAIL_SIZE
				&& this.car.getY() > this.road.getY()
				&& this.car.getY() < this.road.getY()+Param.ROAD_TAIL_SIZE) {
			this.inTail = true;
			// Only a real road tile, not an empty one, becomes the car's current tile.
			if(this.road != null && !(this.road instanceof LunchRacerDataRoadEmpty)) {
				this.car.setCurrentTile(this.road);
			}
		} else {
			this.inTail = false;
		}
		return this.inTail;
	}

	public boolean crossStartLine() {
		boolean cross = false;
		// A throwaway segment interaction tests whether the car's last move crossed the start line
		// of a start tile.
		if(this.road.isStartTail() && this.road.getStartLine() != null) {
			LunchRacerInteractionPlayerSegment interSegment = new LunchRacerInteractionPlayerSegment(this.car, this.road.getStartLine());
			cross = interSegment.cross();
		}
		return cross;
	}
}
