package com.evvinia.math;

/**
 * Math Class - Angle
 */
public class Angle {
	
	/**
	 * Constant - PI
	 */
	public static final double PI		= Math.PI;
	/**
	 * Constant - 2*PI
	 */
	public static final double DEUX_PI	= PI*2;
	/**
	 * Constant - PI/2
	 */
	public static final double DEMI_PI	= PI/2;
	/**
	 * Constant - PI/4
	 */
	public static final double QUART_PI	= PI/4;
	
	/* Static Methods */
	/**
	 * Static Methods for convert A radian to a degree
	 * @param angleR Angle in radian (double)
	 */
	public static double radToDeg(double angleR) {
		// Divides before multiplying, e.g. PI/2 gives 0.5*180 = 90.
		return angleR/PI*180;
	}
	/**
	 * Static Methods for convert a degree to radian
	 * @param angleD Angle in degree (double)
	 */
	public static double degToRad(double angleD){
		// Example: 90 gives 0.5*PI = PI/2.
		return angleD/180*PI;
	}
	
	/**
	 * Static Methods for have the angle of the vector corresponding to 
	 * the determined value of x and y.
	 * @param x X value (double)
	 * @param y Y value (double)
	 */
	public static double atan(double x,double y){
		// The x first, y second order is the reverse of Math.atan2(y,x). If both x and y are 0, no
		// branch runs and PI/4 is returned.
		double angle=QUART_PI;
			if(x>0){
				angle=Math.atan(y/x);
			}else if(x<0){
				// For x<0 the result lies in (PI/2, 3PI/2), not (-PI, PI). For example, atan(-1,1)
				// = atan(-1)+PI = 3PI/4.
				angle=Math.atan(y/x)+PI;
			}else if(y>0){
				angle=DEMI_PI;
			}else if(y<0){
				angle=-DEMI_PI;
			}
		return angle;
	}
	
}
