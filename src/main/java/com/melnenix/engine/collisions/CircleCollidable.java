/*
 * Contract the collision detector uses to read a circle's position and radius and to report hits.
 */
package com.melnenix.engine.collisions;

import android.graphics.PointF;

public interface CircleCollidable {
	
	void collided(CollisionEvent event);
	void hitBarrier(CollisionEvent event);
	PointF getOrigin();
	float getRadius();
	
}
