/*
 * Base for game objects that are updated each tick and drawn with scale factors.
 */
package com.melnenix.engine.entities;

import android.graphics.Canvas;

public abstract class GameEntity{
	
	abstract public void updatePhysics();
	abstract public void draw(Canvas canvas,float scaleX,float scaleY);
	
}
