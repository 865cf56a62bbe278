package com.evvinia.physic.physic2d.items;

public class Polygon2D extends Item2D{

	protected int nbVertices;
	protected Vertex2D vertices[];
	/**
	 * Shape of the polygon : vertices from the bary centre, without angle
	 */
	protected double shapeX[],shapeY[];
	
	/** 
	 * Constructor
	 * <br>
	 * <br>Create a Polygon like a triangle isocele in the confort mode.
	 */
	public Polygon2D(){
		super();
		nbVertices=3;
		this.init(new double[]{-1,0,1},new double[]{-1,1,-1});
	}
	
	
	
	/** 
	 * Constructor
	 * @param tabX Tab of x component of polygon vertices
	 * @param tabY Tab of y component of polygon vertices
	 * @param nb Number of vertices
	 */
	public Polygon2D(double[] tabX,double[] tabY,int nb){
		nbVertices=nb;
		this.init(tabX,tabY);
		
	}
	
	/**
	 * Protected method for init the polygon. Create the vertices and calculate the bary centre.
	 * @param tabX Tab of x component of polygon vertices
	 * @param tabY Tab of y component of polygon vertices
	 */
	protected void init(double[] tabX,double[] tabY){
		vertices = new Vertex2D[nbVertices];
		for(int i=0;i<vertices.length;i++) vertices[i]=new Vertex2D(tabX[i],tabY[i]);
		this.updateBaryCentre();
		shapeX = new double[nbVertices];
		shapeY = new double[nbVertices];
		for(int i=0;i<vertices.length;i++){
			shapeX[i]=tabX[i]-this.currentX;
			shapeY[i]=tabY[i]-this.currentY;
		}
		type=POLYGON;
	}
	
	@Override
	/** MOTION METHODS**/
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
	 * Protected method for update the vertices
	 */
	protected void updateVertices(){
		for(int i=0;i<vertices.length;i++){
			vertices[i].setOffsetX(this.offsetX+shapeX[i]*Math.cos(this.offsetAngle)-shapeY[i]*Math.sin(this.offsetAngle));
			vertices[i].setOffsetY(this.offsetY+shapeX[i]*Math.sin(this.offsetAngle)+shapeY[i]*Math.cos(this.offsetAngle));
			double x=shapeX[i]*Math.cos(this.currentAngle)-shapeY[i]*Math.sin(this.currentAngle);
			double y=shapeX[i]*Math.sin(this.currentAngle)+shapeY[i]*Math.cos(this.currentAngle);
			vertices[i].setCurrentX(this.currentX+x);
			vertices[i].setCurrentY(this.currentY+y);
			vertices[i].setSpeedX(this.speedX-y*this.speedRot);
			vertices[i].setSpeedY(this.speedY+x*this.speedRot);
		}
	}
	
	
	/**
	 * Protected method for update bary centre from vertices.
	 */
	protected void updateBaryCentre(){
		double sumOffsetX = 0,sumOffsetY = 0;
		double sumCurrentX = 0,sumCurrentY = 0;
		for(int i=0;i<vertices.length;i++){
			sumOffsetX+=vertices[i].getOffsetX();
			sumOffsetY+=vertices[i].getOffsetY();
			sumCurrentX+=vertices[i].getCurrentX();
			sumCurrentY+=vertices[i].getCurrentY();
		}
		offsetX=sumOffsetX/nbVertices;
		offsetY=sumOffsetY/nbVertices;
		currentX=sumCurrentX/nbVertices;
		currentY=sumCurrentY/nbVertices;
		
	}
	
	/* GETTERS */
	
	public Vertex2D[] getVertexs() {
		return this.vertices;
	}
	
	
}
