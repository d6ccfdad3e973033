package com.melnenix.engine.render;

public class FrameCounter {
	private int currentFrame;
	private int totalFrames;
	private int frameRateChange;
	private int frameRateCounter;

	public FrameCounter(int totalFrames, int frameChangeRate) {
		currentFrame = 0;
		frameRateCounter = 0;
		this.totalFrames = totalFrames;
		this.frameRateChange = frameChangeRate;
	}

	public int getFrame() {
		return currentFrame;
	}

	/**
	 * currentFrame reaches totalFrames and holds it for one tick before wrapping, so getFrame
	 * ranges from 0 to totalFrames inclusive.
	 */
	public void tick() {
		frameRateCounter++;

		// Time to wrap around?
		if (currentFrame >= totalFrames) {
			currentFrame = 0;
		}

		// Time to update frame count?
		else if (frameRateCounter >= frameRateChange) {
			frameRateCounter = 0;
			currentFrame++;
		}
	}
}
