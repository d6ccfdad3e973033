/*
 * Counts ticks up to a limit that the count never exceeds; expired reports true once the limit is
 * reached and then restarts the count.
 */
package com.melnenix.engine.physics;

public class Delay {
	int counter = 0;
	int frames;
	
	public Delay(int frames){
		this.frames = frames;
	}
	
	public void reset(){
		counter = 0;
	}
	
	public void tick(){
		counter++;
		if(counter>=frames){
			counter = frames;
		}
	}
	
	public Boolean expired(){
		if(counter>=frames){
			reset();
			return true;
		}else{
			return false;
		}
	}

}
