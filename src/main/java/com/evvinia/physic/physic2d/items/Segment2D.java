package com.evvinia.physic.physic2d.items;

/**
 * A Segment is an object with zero inertia momentum.<br>
 * Segment have just one rotational speed.<br>
 * @see Vertex2D
 *
 */
public class Segment2D extends Item2D{

	protected double length;
	protected Vertex2D[] vertices;
	
	
	
	
	
	
	
	
	/**
	 * Constructor<br>
	 * <br>
	 *  This methods will create a horizontal segment with a length of 1.
	 */
	public Segment2D(){
		super();
		this.length=1.0;
		// Called again because super() already ran this override while length was still 0. This
		// second pass places the vertices with the real length.
		this.init();
	}
	
	
	
	/**
	 * Constructor
	 * @param x X Position of segment's bary. centre (double)
	 * @param y Y Position of segment's bary. centre (double)
	 * @param angle Angle of the segment (double)
	 * @param L Legth of segment (double)
	 */
	public Segment2D(double x,double y,double angle,double L){
		super(x,y,angle);
		this.length=L;
		this.init();
	}
	
	/**
	 * Start the segment
	 */
	@Override
	protected void init() {
		// Each call replaces both vertices with new objects, so earlier references to them go
		// stale.
		this.vertices = new Vertex2D[2];
		this.vertices[0]=new Vertex2D();
		this.vertices[1]=new Vertex2D();
		this.updateVertices();
		this.type=SEGMENT;
	}

	/** MOTION METHODS**/
	@Override
	public void translate(){
		super.translate();
		this.updateVertices();
	}
	
	@Override
	public void rotate(){
		super.rotate();
		this.updateVertices();
	}
	
	/**
	 * Update the vertexs in global refer without angle, with angle, whit bary centre speed and with angular speed.
	 */
	protected void updateVertices(){
		// Vertex 0 sits at centre - (L/2)(cos, sin) and vertex 1 at centre + (L/2)(cos, sin). For
		// L=2 and angle 0 at (0,0), that gives (-1,0) and (1,0).
		vertices[0].setOffsetX(this.offsetX-(this.length/2)*Math.cos(this.offsetAngle));
		vertices[0].setOffsetY(this.offsetY-(this.length/2)*Math.sin(this.offsetAngle));
		vertices[0].setCurrentX(this.currentX-(this.length/2)*Math.cos(this.currentAngle));
		vertices[0].setCurrentY(this.currentY-(this.length/2)*Math.sin(this.currentAngle));
		// Endpoint speed is the centre speed plus speedRot times the radius rotated by +90
		// degrees. Each vertex setter also refreshes its own step.
		vertices[0].setSpeedX(this.speedX+(this.length/2)*this.speedRot*Math.sin(this.currentAngle));
		vertices[0].setSpeedY(this.speedY-(this.length/2)*this.speedRot*Math.cos(this.currentAngle));
		
		vertices[1].setOffsetX(this.offsetX+(this.length/2)*Math.cos(this.offsetAngle));
		vertices[1].setOffsetY(this.offsetY+(this.length/2)*Math.sin(this.offsetAngle));
		vertices[1].setCurrentX(this.currentX+(this.length/2)*Math.cos(this.currentAngle));
		vertices[1].setCurrentY(this.currentY+(this.length/2)*Math.sin(this.currentAngle));
		vertices[1].setSpeedX(this.speedX-(this.length/2)*this.speedRot*Math.sin(this.currentAngle));
		vertices[1].setSpeedY(this.speedY+(this.length/2)*this.speedRot*Math.cos(this.currentAngle));
	}
	
	/**
	 * Update bary centre from the vertices values.
	 */
	protected void updateBaryCentre(){
		// Midpoint of the two vertices for both the previous and current positions.
		this.offsetX=(vertices[1].getOffsetX()+vertices[0].getOffsetX())/2;
		this.offsetY=(vertices[1].getOffsetY()+vertices[0].getOffsetY())/2;
		this.currentX=(vertices[1].getCurrentX()+vertices[0].getCurrentX())/2;
		this.currentY=(vertices[1].getCurrentY()+vertices[0].getCurrentY())/2;
	}
	
	
	
	
	
	/* GETTERS AND SETTERS */
	
	public double getLength() {
		return length;
	}
	public Vertex2D[] getVertexs() {
		// Returns the internal array, so writes to it change this segment directly.
		return this.vertices;
	}
	public void setLength(double length) {
		this.length = length;
		this.updateVertices();
	}
	public void setVertexs(Vertex2D[] vertexs) {
		this.vertices = vertexs;
		this.updateBaryCentre();
		// Length comes from the current positions only. Both angles point from vertex 0 to vertex
		// 1.
		this.length=Math.hypot(vertexs[1].getCurrentX()-vertexs[0].getCurrentX(),vertexs[1].getCurrentY()-vertexs[0].getCurrentY());
		this.offsetAngle=Math.atan2(vertexs[1].getOffsetY()-vertexs[0].getOffsetY(),vertexs[1].getOffsetX()-vertexs[0].getOffsetX());
		this.currentAngle=Math.atan2(vertexs[1].getCurrentY()-vertexs[0].getCurrentY(),vertexs[1].getCurrentX()-vertexs[0].getCurrentX());
	}
	
}
