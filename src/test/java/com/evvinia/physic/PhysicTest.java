/*
 * Checks the 2D physics items and the math helpers with exact worked numbers. Each item is moved
 * by setting a step or speed and then calling translate or rotate, and its vertices follow.
 * Rotations turn about the item's centre, so a quarter turn maps a corner's offset (dx, dy) to
 * (-dy, dx).
 */
package com.evvinia.physic;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evvinia.math.Angle;
import com.evvinia.math.Matrix;
import com.evvinia.physic.physic2d.items.AABB2D;
import com.evvinia.physic.physic2d.items.Polygon2D;
import com.evvinia.physic.physic2d.items.Segment2D;
import com.evvinia.physic.physic2d.items.Vertex2D;

import org.junit.jupiter.api.Test;

class PhysicTest {

	/**
	 * Tolerance shared by every double comparison here.
	 */
	static final double E = 1e-9;

	void assertVertex(double x, double y, Vertex2D vertex) {
		assertEquals(x, vertex.getCurrentX(), E);
		assertEquals(y, vertex.getCurrentY(), E);
	}

	@Test
	void aPolygonStepsAndTurnsWithItsVertices() {
		// Corners (0,0), (2,0), (2,2) and (0,2); the centre (1,1) is their mean.
		Polygon2D square = new Polygon2D(new double[] { 0, 2, 2, 0 }, new double[] { 0, 0, 2, 2 }, 4);
		assertEquals(1, square.getCurrentX(), E);
		assertEquals(1, square.getCurrentY(), E);
		assertEquals(Polygon2D.POLYGON, square.getType());

		square.setStepX(1);
		// A step of 1 in x moves every corner by 1: (0,0) goes to (1,0) and (2,2) to (3,2).
		square.translate();
		Vertex2D[] vertices = square.getVertexs();
		assertVertex(1, 0, vertices[0]);
		assertVertex(3, 2, vertices[2]);
		// The offsets still read 0 and 2 after the move, not the new coordinates 1 and 3.
		assertEquals(0, vertices[0].getOffsetX(), E);
		assertEquals(2, vertices[2].getOffsetX(), E);

		square.setStepX(0);
		square.setStepRot(Math.PI / 2);
		// The quarter turn is about the new centre (2,1): corner (1,0) has offset (-1,-1), which
		// becomes (1,-1), giving (3,0).
		square.rotate();
		assertVertex(3, 0, vertices[0]);
		assertVertex(3, 2, vertices[1]);
		assertVertex(1, 2, vertices[2]);
		assertVertex(1, 0, vertices[3]);
	}

	@Test
	void anAabbStandsRoundItsCentreAndNeverTurns() {
		AABB2D box = new AABB2D(5, 5);
		double x = 0, y = 0;
		for (Vertex2D vertex : box.getVertexs()) {
			// Dividing each vertex by 3 averages three vertices; the mean must be the box's centre
			// (5,5).
			x += vertex.getCurrentX() / 3;
			y += vertex.getCurrentY() / 3;
		}
		assertEquals(5, x, E);
		assertEquals(5, y, E);
		double before = box.getVertexs()[0].getCurrentX();
		box.setStepRot(1);
		// A step of 1 radian still leaves vertex 0 where it was.
		box.rotate();
		assertEquals(before, box.getVertexs()[0].getCurrentX(), E);
	}

	@Test
	void aRotationSetAsSpeedOrStepTurnsTheItemAndItsVertices() {
		Polygon2D square = new Polygon2D(new double[] { 0, 2, 2, 0 }, new double[] { 0, 0, 2, 2 }, 4);
		square.setSpeedRot(Math.PI / 2 / Physic.DELAY);
		// Speed π/2/DELAY acts as a step of π/2: (0,0) turns about (1,1) to (2,0).
		square.rotate();
		assertVertex(2, 0, square.getVertexs()[0]);

		Segment2D segment = new Segment2D(0, 0, 0, 2);
		segment.setStepRot(0.4);
		segment.rotate();
		// The vertex's y speed is expected to be the step turned into a rate, 0.4/DELAY, times cos
		// 0.4.
		assertEquals(0.4 / Physic.DELAY * Math.cos(0.4), segment.getVertexs()[1].getSpeedY(), E);
	}

	@Test
	void aSegmentKeepsTheEndsItIsGiven() {
		Segment2D segment = new Segment2D();
		segment.setVertexs(new Vertex2D[] { new Vertex2D(0, 0), new Vertex2D(0, 4) });
		segment.setStepX(1);
		// Vertices set directly are moved too: (0,0) and (0,4) become (1,0) and (1,4).
		segment.translate();
		assertVertex(1, 0, segment.getVertexs()[0]);
		assertVertex(1, 4, segment.getVertexs()[1]);
		segment.setStepX(0);
		segment.setStepRot(Math.PI / 2);
		// The turn is about the midpoint (1,2): offset (0,-2) becomes (2,0), placing the first end
		// at (3,2).
		segment.rotate();
		assertVertex(3, 2, segment.getVertexs()[0]);
		assertVertex(-1, 2, segment.getVertexs()[1]);
	}

	@Test
	void matrixAndAngleCompute() {
		Matrix m = new Matrix(new double[][] { { 1, 2, 0, 0 }, { 0, 1, 0, 0 }, { 0, 0, 1, 0 }, { 0, 0, 0, 1 } });
		double[][] g = { { 1, 0, 0, 0 }, { 3, 1, 0, 0 }, { 0, 0, 2, 0 }, { 0, 0, 0, 1 } };
		// multiplierD puts m on the left: row 0 of m·g is 1·1+2·3=7 and 1·0+2·1=2.
		assertArrayEquals(new double[] { 7, 2, 0, 0 }, m.multiplierD(g)[0], E);
		// multiplierG puts g on the left: row 1 of g·m is 3·1+1·0=3 and 3·2+1·1=7.
		assertArrayEquals(new double[] { 3, 7, 0, 0 }, m.multiplierG(g)[1], E);
		// The first argument acts as x and the second as y: (-1,0) gives 180° and (0,-2) gives
		// -90°.
		assertEquals(180, Angle.radToDeg(Angle.atan(-1, 0)), E);
		assertEquals(-90, Angle.radToDeg(Angle.atan(0, -2)), E);
	}
}
