/*
 * Plain data passed to collided and hitBarrier: the other participant's class name, the contact
 * point for circle pairs, and which barrier axis was hit.
 */
package com.melnenix.engine.collisions;

import android.graphics.PointF;

public class CollisionEvent {
	String collidingClassName;
	/**
	 * Left null for barrier events, which set only the name and one axis flag.
	 */
	PointF collisionPoint;
	Boolean barrierYHit = false;
	Boolean barrierXHit = false;

	public String getCollidingClassName() {
		return collidingClassName;
	}

	public void setCollidingClassName(String collidingClassName) {
		this.collidingClassName = collidingClassName;
	}

	public PointF getCollisionPoint() {
		return collisionPoint;
	}

	public void setCollisionPoint(PointF collisionPoint) {
		this.collisionPoint = collisionPoint;
	}

	public Boolean getBarrierYHit() {
		return barrierYHit;
	}

	public void setBarrierYHit(Boolean barrierYHit) {
		this.barrierYHit = barrierYHit;
	}

	public Boolean getBarrierXHit() {
		return barrierXHit;
	}

	public void setBarrierXHit(Boolean barrierXHit) {
		this.barrierXHit = barrierXHit;
	}
}
