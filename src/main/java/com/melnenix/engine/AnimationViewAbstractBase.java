/*
 * Drives a SurfaceView from its own thread. go starts a loop that, while the surface is valid,
 * locks the canvas, calls updatePhysics, waits out the frame budget, calls draw and posts the
 * canvas. stop clears the running flag and joins the thread that go created, so it must follow go.
 */
package com.melnenix.engine;

import android.content.Context;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public abstract class AnimationViewAbstractBase extends SurfaceView implements
		Runnable {

	private Thread actionThread = null;
	private SurfaceHolder holder = null;
	/**
	 * Volatile so the loop thread sees the write made by stop.
	 */
	private volatile Boolean running = false;

	private int FRAME_RATE = 60;

	/**
	 * Integer division gives 1000 / 60 = 16 ms per frame, about 62 frames per second.
	 */
	private long frameTimeInMs = 1000 / FRAME_RATE;
	private long startTime;

	public AnimationViewAbstractBase(Context context) {
		super(context);

		holder = getHolder();
	}

	public void go() {
		startTime = System.currentTimeMillis();
		running = true;
		actionThread = new Thread(this);
		actionThread.start();
	}

	public void stop() {
		running = false;
		try {
			actionThread.join();
		} catch (InterruptedException e) {
		}
	}

	@Override
	public void run() {

		while (running) {
			if (holder.getSurface().isValid()) {
				Canvas canvas = holder.lockCanvas();
				
				// Update code
				updatePhysics();

				// Frame limiter
				while (System.currentTimeMillis() - startTime < frameTimeInMs) {
					try {
						Thread.sleep(1);
					} catch (InterruptedException e) {
						
						e.printStackTrace();
					}
				}

				// Draw code
				this.draw(canvas);

				// Timing restarts just before posting, so the next update runs inside the 16 ms
				// budget; a 5 ms update leaves about 11 ms of polling.
				startTime = System.currentTimeMillis();
				holder.unlockCanvasAndPost(canvas);
			}
		}
	}

	abstract public void updatePhysics();

	@Override
	abstract public void draw(Canvas canvas);
}
