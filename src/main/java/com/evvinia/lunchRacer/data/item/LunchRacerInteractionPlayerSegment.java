/*
 * Tests one car against one straight wall segment and, on a hit, moves and turns the car off the
 * wall. getDateCol traces each of the four car corners from its offset position to its current
 * position and intersects that path with the wall line. The hit flag and time it stores are what
 * impact later reads, so getDateCol must run first. cross runs the same intersection on the car's
 * centre path without touching that state.
 */
package com.evvinia.lunchRacer.data.item;

import com.evvinia.lunchRacer.data.Param;

/**
 * This class include methods to
 * calculate interactions between
 * a car and a wall segment.
 *
 */
public class LunchRacerInteractionPlayerSegment {

    protected LunchRacerDataPlayer player;
    protected LunchRacerDataSegment segment;

    /**
     * Either 2*DELAY for no hit or (t+DELAY)/2 for a hit, set by the last getDateCol; impact
     * treats it as the moment of contact.
     */
    protected double tCol;
    protected boolean collision = false;

    public LunchRacerInteractionPlayerSegment(LunchRacerDataPlayer player, LunchRacerDataSegment segment) {
        this.player = player;
        this.segment = segment;
    }

    public double getDateCol(double t) {
        this.tCol = 2 * Param.DELAY;
        this.collision = false;
        double x0, y0, x1, y1;
        double a0, b0, a1, b1;
        double xBC, yBC;
        double theta;
        // Each corner path and the wall are written as y = a*x + b, and the crossing point must
        // lie inside both bounding boxes (theta is a zero tolerance). For a wall from (0,0) to
        // (10,10), a1 = 1 and b1 = 0; a corner moving from (0,5) to (10,5) gives a0 = 0 and b0 =
        // 5, so xBC = 5 and yBC = 5, inside both boxes, a hit.
        for (int i = 0; i < 4; i++) {
            x0 = this.player.getOffsetVertex()[i][0];
            y0 = this.player.getOffsetVertex()[i][1];
            x1 = this.player.getVertex()[i][0];
            y1 = this.player.getVertex()[i][1];
            if (this.segment.getX1() != this.segment.getX2()) {
                a1 = (this.segment.getY2() - this.segment.getY1()) / (this.segment.getX2() - this.segment.getX1());
                b1 = this.segment.getY1() - (this.segment.getY2() - this.segment.getY1()) / (this.segment.getX2() - this.segment.getX1()) * this.segment.getX1();
                if (x0 != x1) {
                    a0 = (y1 - y0) / (x1 - x0);
                    b0 = y0 - (y1 - y0) / (x1 - x0) * x0;
                    // Parallel lines, overlapping ones included, never count as a hit.
                    if (a1 != a0) {
                        xBC = (b0 - b1) / (a1 - a0);
                        yBC = a1 * xBC + b1;
                        theta = 0;
                        if (xBC >= Math.min(x0, x1) - theta && xBC <= Math.max(x0, x1) + theta && yBC >= Math.min(y0, y1) - theta && yBC <= Math.max(y0, y1) + theta && xBC >= this.segment.getMinX() - theta && xBC <= this.segment.getMaxX() + theta && yBC >= this.segment.getMinY() - theta && yBC <= this.segment.getMaxY() + theta) {
                            this.collision = true;
                            // The hit time is the midpoint of t and DELAY, not where along the
                            // path the crossing lies, so several corner hits give the same value.
                            this.tCol = (t + Param.DELAY) / 2;
                        }
                    }
                } else {
                    // A vertical corner path meets the wall at its own x.
                    xBC = x0;
                    yBC = a1 * xBC + b1;
                    theta = 0;
                    if (xBC >= Math.min(x0, x1) - theta && xBC <= Math.max(x0, x1) + theta && yBC >= Math.min(y0, y1) - theta && yBC <= Math.max(y0, y1) + theta && xBC >= this.segment.getMinX() - theta && xBC <= this.segment.getMaxX() + theta && yBC >= this.segment.getMinY() - theta && yBC <= this.segment.getMaxY() + theta) {
                        this.collision = true;
                        this.tCol = (t + Param.DELAY) / 2;
                    }
                }
            } else {
                // A vertical wall is met at its x; when the wall and the corner path are both
                // vertical no hit is recorded.
                if (x0 != x1) {
                    a0 = (y1 - y0) / (x1 - x0);
                    b0 = y0 - (y1 - y0) / (x1 - x0) * x0;
                    xBC = this.segment.getX1();
                    yBC = a0 * xBC + b0;
                    theta = 0;
                    if (xBC >= Math.min(x0, x1) - theta && xBC <= Math.max(x0, x1) + theta && yBC >= Math.min(y0, y1) - theta && yBC <= Math.max(y0, y1) + theta && xBC >= this.segment.getMinX() - theta && xBC <= this.segment.getMaxX() + theta && yBC >= this.segment.getMinY() - theta && yBC <= this.segment.getMaxY() + theta) {
                        this.collision = true;
                        this.tCol = (t + Param.DELAY) / 2;
                    }
                }
            }
        }
        return this.tCol;
    }

    /**
     * Same line intersection as getDateCol, on the single path from the car's offset point to its
     * current point, returned without being stored.
     */
    public boolean cross() {
        boolean cross = false;
        double x0, y0, x1, y1;
        double a0, b0, a1, b1;
        double xBC, yBC;
        double theta;
        x0 = this.player.getOffsetX();
        y0 = this.player.getOffsetY();
        x1 = this.player.getX();
        y1 = this.player.getY();
        if (this.segment.getX1() != this.segment.getX2()) {
            a1 = (this.segment.getY2() - this.segment.getY1()) / (this.segment.getX2() - this.segment.getX1());
            b1 = this.segment.getY1() - (this.segment.getY2() - this.segment.getY1()) / (this.segment.getX2() - this.segment.getX1()) * this.segment.getX1();
            if (x0 != x1) {
                a0 = (y1 - y0) / (x1 - x0);
                b0 = y0 - (y1 - y0) / (x1 - x0) * x0;
                if (a1 != a0) {
                    xBC = (b0 - b1) / (a1 - a0);
                    yBC = a1 * xBC + b1;
                    theta = 0;
                    if (xBC >= Math.min(x0, x1) - theta && xBC <= Math.max(x0, x1) + theta && yBC >= Math.min(y0, y1) - theta && yBC <= Math.max(y0, y1) + theta && xBC >= this.segment.getMinX() - theta && xBC <= this.segment.getMaxX() + theta && yBC >= this.segment.getMinY() - theta && yBC <= this.segment.getMaxY() + theta) {
                        cross = true;
                    }
                }
            } else {
                xBC = x0;
                yBC = a1 * xBC + b1;
                theta = 0;
                if (xBC >= Math.min(x0, x1) - theta && xBC <= Math.max(x0, x1) + theta && yBC >= Math.min(y0, y1) - theta && yBC <= Math.max(y0, y1) + theta && xBC >= this.segment.getMinX() - theta && xBC <= this.segment.getMaxX() + theta && yBC >= this.segment.getMinY() - theta && yBC <= this.segment.getMaxY() + theta) {
                    cross = true;
                }
            }
        } else {
            if (x0 != x1) {
                a0 = (y1 - y0) / (x1 - x0);
                b0 = y0 - (y1 - y0) / (x1 - x0) * x0;
                xBC = this.segment.getX1();
                yBC = a0 * xBC + b0;
                theta = 0;
                if (xBC >= Math.min(x0, x1) - theta && xBC <= Math.max(x0, x1) + theta && yBC >= Math.min(y0, y1) - theta && yBC <= Math.max(y0, y1) + theta && xBC >= this.segment.getMinX() - theta && xBC <= this.segment.getMaxX() + theta && yBC >= this.segment.getMinY() - theta && yBC <= this.segment.getMaxY() + theta) {
                    cross = true;
                }
            }
        }
        return cross;
    }

    public boolean impact() {
        boolean impact = false;
        double speedX0, speedY0, speedX1, speedY1;
        double x0, y0, x1, y1;
        // Nothing happens unless the last getDateCol found a hit.
        if (this.collision) {
            impact = true;
            speedX0 = this.player.getSpeedX();
            speedY0 = this.player.getSpeedY();
            // The contact point is the offset position advanced by the current speed for tCol; t0
            // is the time left in the tick after contact.
            x0 = speedX0 * this.tCol + this.player.getOffsetX();
            y0 = speedY0 * this.tCol + this.player.getOffsetY();
            double t0 = Param.DELAY - this.tCol;
            // dir is the heading relative to the wall, folded once into 0..360; within 45 degrees
            // of 0, 180 or 360 the hit is a glancing one, otherwise head-on.
            double dir = this.player.getPosition() - this.segment.getAngle();
            if (dir < 0) {
                dir += 360;
            } else if (dir > 360) {
                dir -= 360;
            }
            double var = 45;
            if (dir > -var && dir < var || dir > 180 - var && dir < 180 + var || dir > 360 - var && dir < 360 + var || dir > -180 - var && dir < -180 + var || dir > -360 - var && dir < -360 + var) {
                double newDir = this.segment.getAngle() - dir;
                if (newDir < 0) {
                    newDir += 360;
                } else if (newDir > 360) {
                    newDir -= 360;
                }
                double diff = newDir - this.player.getPosition();
                double dirStep = 0;
                // The turn step points toward newDir; the 280 and 90 checks handle headings on
                // either side of the 0/360 wrap, so heading 300 with newDir 20 turns by +5 rather
                // than -5.
                if (this.player.getPosition() > 280 && newDir < 90) {
                    dirStep = 5;
                } else if (this.player.getPosition() < 90 && newDir > 280) {
                    dirStep = -5;
                } else if (diff < 0) {
                    dirStep = -5;
                } else if (diff > 0) {
                    dirStep = 5;
                }
                this.player.setStepRot(dirStep);
                // The heading snaps to the wall angle when dir is near 0 or 360, and to its
                // reverse when dir is near 180.
                if (dir < 90 || dir > 280) {
                    this.player.setPosition(this.segment.getAngle());
                } else {
                    this.player.setPosition(this.segment.getAngle() + 180);
                }
                // The speed for the rest of the tick is read before the step is reduced below.
                speedX1 = this.player.getSpeedX();
                speedY1 = this.player.getSpeedY();

                // The step is divided by 6*sin(dir) only when that sine exceeds 1/6; dir = 30
                // gives sine 0.5, so the step is divided by 3, while at 0 or just past 180 it is
                // unchanged.
                if (Math.sin(Math.toRadians(dir)) > 1.0 / 6) {
                    this.player.setStep(this.player.getStep() / (6 * Math.sin(Math.toRadians(dir))));
                }
            } else {
                // A head-on hit turns the car by 10 toward newDir, with the same wrap handling as
                // above, and negates the step so the car moves back.
                double newDir = this.segment.getAngle() - dir + 180;
                if (newDir < 0) {
                    newDir += 360;
                } else if (newDir > 360) {
                    newDir -= 360;
                }
                double diff = newDir - this.player.getPosition();
                if (this.player.getPosition() > 280 && newDir < 90) {
                    this.player.setStepRot(10);
                } else if (this.player.getPosition() < 90 && newDir > 280) {
                    this.player.setStepRot(-10);
                } else if (diff < 0) {
                    this.player.setStepRot(-10);
                } else if (diff > 0) {
                    this.player.setStepRot(10);
                }
                this.player.setStep(-this.player.getStep());
                speedX1 = this.player.getSpeedX();
                speedY1 = this.player.getSpeedY();
            }
            // The car travels the remaining t0 from the contact point at the new speed.
            x1 = speedX1 * t0 + x0;
            y1 = speedY1 * t0 + y0;
            // With a positive step the car is also pushed one car length perpendicular to the
            // wall, along (sin, -cos) of the wall angle when dir is below 180 and the opposite way
            // otherwise.
            if (this.player.getStep() > 0) {
                if (dir < 180) {
                    x1 += this.player.getLength() * Math.sin(Math.toRadians(this.segment.getAngle()));
                    y1 -= this.player.getLength() * Math.cos(Math.toRadians(this.segment.getAngle()));
                } else {
                    x1 -= this.player.getLength() * Math.sin(Math.toRadians(this.segment.getAngle()));
                    y1 += this.player.getLength() * Math.cos(Math.toRadians(this.segment.getAngle()));
                }
            }
            this.player.setX(x1);
            this.player.setY(y1);
        }
        return impact;
    }
}
