package com.melnenix.engine.render;

public class FrameCounter {
	private int currentFrame;
	private int totalFrames;
	private int frameChangeRate;
	private int frameRateCounter;

	public FrameCounter(int totalFrames, int frameChangeRate) {
		currentFrame = 0;
		frameRateCounter = 0;
		this.totalFrames = totalFrames;
		this.frameChangeRate = frameChangeRate;
	}

	public int getFrame() {
		return currentFrame;
	}

	/**
	 * Each frame is held for frameChangeRate ticks, so getFrame ranges from 0 to totalFrames - 1.
	 */
	public void tick() {
		frameRateCounter++;

		// Time to wrap around?
		if (currentFrame >= totalFrames - 1 && frameRateCounter >= frameChangeRate) {
			frameRateCounter = 0;
			currentFrame = 0;
		}

		// Time to update frame count?
		else if (frameRateCounter >= frameChangeRate) {
			frameRateCounter = 0;
			currentFrame++;
		}
	}
}
