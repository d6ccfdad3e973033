/*
 * Adds single-touch input to the animation view. The view listens to its own touch events and
 * keeps the current and previous touch positions, plus a flag that the game loop polls through
 * getTouched.
 */
package com.melnenix.engine;

import android.app.Activity;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

abstract public class SingleTouchGameEngine extends AnimationViewAbstractBase implements
		View.OnTouchListener {
	public Point touch = new Point(0,0);
	public Point lastTouched = new Point(0,0);
	public  Boolean touched = false;

	public SingleTouchGameEngine(Activity activity) {
		super(activity.getApplicationContext());
		super.setOnTouchListener(this);
	}
	
	public Boolean getTouched(){
		return touched;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		lastTouched.x = touch.x;
		lastTouched.y = touch.y;
		touch.x = (int) event.getX();
		touch.y = (int) event.getY();
		// Only a press sets the flag, and any move or lift event clears it; the flag stays set
		// until the next event arrives.
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			touched = true;
		}else{
			touched = false;
		}
		return true;
	}

}
