package com.evvinia.physic.physic2d.items;

public class Polygon2D extends Item2D{

	protected int nbVertices;
	protected Vertex2D vertices[];
	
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
		this.init();
		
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
	
	
}
