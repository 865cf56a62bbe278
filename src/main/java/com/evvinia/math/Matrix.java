package com.evvinia.math;

import java.nio.DoubleBuffer;

/**
 * Matrix 4x4, with a buffer
 * <br>
 */
public class Matrix {

	/**
	 * Default Matrix 4x4 - [MM]
	 */							
	protected double[][] matrix=new double[4][4];
	/**
	 * Buffer for have the matrix
	 */
	private DoubleBuffer buffer=DoubleBuffer.allocate(16);
	
	 
	/**
	 * Default constructor<br>
	 * <br>
	 * Fill the matrix in identity matrix
	 */
	public Matrix(){
		for(int j=0;j<4;j++){
			for(int i=0;i<4;i++){
				 if(j==i) matrix[j][i]=1;
				 else matrix[j][i]=0;
			}
		}
		buffer();
	}

	/**
	 * Constructor<br>
	 * <br>
	 * Fill the matrix in the default matrix
	 * @param def Default Matrix
	 */
	public Matrix(double[][] def){
		for(int j=0;j<4;j++){
			for(int i=0;i<4;i++){
				 matrix[j][i]=def[j][i];
			}
		}
		buffer();
	}
	
	/**
	 * Store matrix in a buffer
	 */
	protected void buffer(){
		double buf[]=new double[16];
		for(int j=0;j<4;j++){
			for(int i=0;i<4;i++){
				buf[i+j*4]=matrix[j][i];
			}
		}
		buffer=DoubleBuffer.wrap(buf);
	}
	
	/**
	 * 
	 * Multiply the gived matrix[4][4] to the
	 * current matrix by this way : G * M<br>
	 * 
	 * @param gived Gived matrix
	 * @return New matrix
	 */
	public double[][] multiplierG(double[][] gived){
		double newMatrix[][] = new double[4][4];
		for(int i=0;i<4;i++){
			for(int j=0;j<4;j++){
				newMatrix[i][j]=0;
				for(int k=0;k<4;k++){
					newMatrix[i][j]=newMatrix[i][j] + (gived[i][k]*matrix[k][j]);
	            }
			}
		}
		return newMatrix;	
	}
	
	/**
	 * 
	 * Multiply the current matrix[4][4] to the
	 * gived matrix by this way : M * G<br>
	 * 
	 * @param gived Gived matrix
	 * @return New matrix
	 */
	public double[][] multiplierD(double[][] gived){
		double newMatrix[][] = new double[4][4];
		for(int i=0;i<4;i++){
			for(int j=0;j<4;j++){
				newMatrix[i][j]=0;
				for(int k=0;k<4;k++){
					newMatrix[i][j]=newMatrix[i][j] + (gived[k][j]*matrix[i][k]);
	            }
			}
		}
		return newMatrix;	
	}
	
	
	
	/* GET/SET */
	
	public double[][] getMatrix() {
		return matrix;
	}

	public void setMatrix(double[][] matrix) {
		this.matrix = matrix;
		buffer();
	}
	
	public double getItem(int x,int y){
		return matrix[x][y];
	}
	
	public void setItem(int x,int y,double val){
		matrix[x][y]=val;
		buffer();
	}
	
	public DoubleBuffer getBuffer(){
		return this.buffer;
	}
	
}
