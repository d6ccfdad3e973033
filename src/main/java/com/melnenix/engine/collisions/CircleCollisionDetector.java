/*
 * Tests registered circles against each other and against axis-aligned barrier lines, one pass per
 * detectCollisions call. Each overlapping pair gets two CollisionEvents that share a contact point
 * and carry the other side's runtime class name. Each barrier crossing gets its own event with the
 * X or Y flag set.
 */
package com.melnenix.engine.collisions;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class CircleCollisionDetector {

	List<Float> yBarriers = new ArrayList<Float>();
	List<Float> xBarriers = new ArrayList<Float>();
	List<CircleCollidable> entities = new ArrayList<CircleCollidable>();

	public void addEntity(CircleCollidable entity) {
		entities.add(entity);
	}
	
	/**
	 * Items that do not implement CircleCollidable are skipped, so a mixed entity list can be
	 * passed whole.
	 */
	public void addAnythingCollidable(List<?> entities){
		for(Object entity:entities){
		    if (entity instanceof CircleCollidable){
		 		this.entities.add((CircleCollidable) entity);
		    }
		}
	}

	public void addYBarrier(Float y) {
		yBarriers.add(y);
	}

	public void addXBarrier(Float x) {
		xBarriers.add(x);
	}

	public void detectCollisions() {

		for (int i = 0; i < entities.size(); i++) {
			checkForBarrierCollisions(entities.get(i));
			// Starting j at i + 1 visits each unordered pair once and never pairs an entity with
			// itself.
			for (int j = i + 1; j < entities.size(); j++) {
				checkForEntityCollisions(entities.get(i), entities.get(j));
			}
		}
	}

	private void checkForEntityCollisions(CircleCollidable c1,
			CircleCollidable c2) {

		double totalRadius;
		Float xDiff;
		Float yDiff;
		totalRadius = (double) c1.getRadius() + c2.getRadius();

		xDiff = c2.getOrigin().x - c1.getOrigin().x;
		yDiff = c2.getOrigin().y - c1.getOrigin().y;

		double distanceBetween = Math.sqrt((xDiff * xDiff) + (yDiff * yDiff));

		// The comparison is strict, so circles that only touch do not collide: with radii 10 and
		// 20, centres 30 apart miss and centres 24 apart hit.
		if (distanceBetween < totalRadius) {
			PointF collisionPoint = getCollisionPoint(c1,
					c2, xDiff, yDiff,
					totalRadius);
			
			CollisionEvent event1 = new CollisionEvent();
			event1.setCollisionPoint(collisionPoint);
			event1.setCollidingClassName(c2.getClass().getName());
			c1.collided(event1);
			
			CollisionEvent event2 = new CollisionEvent();
			event2.setCollisionPoint(collisionPoint);
			event2.setCollidingClassName(c1.getClass().getName());
			c2.collided(event2);
		}
	}

	private void checkForBarrierCollisions(CircleCollidable c) {
		for (Float xBarrier : xBarriers) {
			// A barrier is hit when the origin lies on one side and the edge reaches past it. For
			// example, barrier x = 100 with origin 95 and radius 10 hits, while an origin exactly
			// on the line never does.
			if ((c.getOrigin().x > xBarrier && (c.getOrigin().x - c
					.getRadius()) < xBarrier)
					|| (c.getOrigin().x < xBarrier && (c.getOrigin().x + c
							.getRadius()) > xBarrier)) {
				CollisionEvent event = new CollisionEvent();
				event.setCollidingClassName(CircleCollisionDetector.class.getName());
				event.setBarrierXHit(true);
				c.hitBarrier(event);
			}
		}
		for (Float yBarrier : yBarriers) {
			if ((c.getOrigin().y > yBarrier && (c.getOrigin().y - c
					.getRadius()) < yBarrier)
					|| (c.getOrigin().y < yBarrier && (c.getOrigin().y + c
							.getRadius()) > yBarrier)) {
				CollisionEvent event = new CollisionEvent();
				event.setCollidingClassName(CircleCollisionDetector.class.getName());				
				event.setBarrierYHit(true);
				c.hitBarrier(event);
			}
		}
	}

	private PointF getCollisionPoint(CircleCollidable c1,
			CircleCollidable c2, float xDiff,
			float yDiff, double totalRadius) {

		// The contact point lies on the line between the origins at the fraction r1 / (r1 + r2)
		// from c1. Radii 10 and 20, with c1 at (0, 0) and c2 at (24, 0), give (8, 0).
		float radiusRatio = c1.getRadius() / (c1.getRadius() + c2.getRadius());
		float xTranslate = xDiff * radiusRatio;
		float yTranslate = yDiff * radiusRatio;

		float collisionX = c1.getOrigin().x + xTranslate;
		float collisionY = c1.getOrigin().y + yTranslate;

		return new PointF(collisionX, collisionY);
	}
}
