/*
 * Runs one round of the game on the engine's loop. Each update applies touch input, then counts
 * biting and idle Ranna objects to drain life, score points and respawn the swarm. It also handles
 * game over and the saved high score, and finally updates every entity and runs collision
 * detection. draw fills the reference area and hands the canvas to the Renderer.
 */
package com.melnenix.pvp;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.melnenix.engine.SingleTouchGameEngine;
import com.melnenix.engine.collisions.CircleCollisionDetector;
import com.melnenix.engine.entities.GameEntity;
import com.melnenix.engine.physics.Delay;
import com.melnenix.engine.render.Renderer;

import java.util.ArrayList;
import java.util.List;

public class Game extends SingleTouchGameEngine {

	public float y = 1;
	boolean hit = false;
	boolean gameOver = false;

	String PVP_HIGH_SCORE = "PVP_HIGH_SCORE";
	List<GameEntity> entities = new ArrayList<GameEntity>();
	CircleCollisionDetector detector = new CircleCollisionDetector();
	RannaSwarm swarm = new RannaSwarm(12);
	List<Ranna> rannas = new ArrayList<Ranna>();
	Stats stats = new Stats();
	LaserBlaster blaster = new LaserBlaster(100, 700, 0xff00ff00, 3);
	LaserBlaster blaster2 = new LaserBlaster(100, 700, 0xff0000ff, 3);
	Puppy puppy = new Puppy();

	SharedPreferences pref;
	Renderer renderer;
	Boolean first = true;

	public Game(Activity activity) {

		super(activity);
		// The same string names both the preferences file and the key that holds the high score.
		pref = activity.getSharedPreferences(PVP_HIGH_SCORE, 0);
		stats.highScore = pref.getInt(PVP_HIGH_SCORE, 0);
		renderer = new Renderer(activity);
		rannas = swarm.getRannas();
		// List order is draw order, so the Swamp is painted first and the Rannas last.
		entities.add(new Swamp());
		entities.add(stats);
		entities.add(puppy);
		for (Ranna r : rannas) {
			entities.add(r);
		}

		// Add to collision detector
		detector.addAnythingCollidable(entities);

		// Set entity list for renderer
		renderer.setEntities(entities);
	}

	Delay delay = new Delay(5);
	Delay endGameDelay = new Delay(60);
	Boolean firstLaser = true;

	@Override
	public void updatePhysics() {

		y += .1;
		delay.tick();

		hit = false;
		if (super.getTouched()) {
			// endGameDelay only ticks while life is zero, so a touch restarts the game only after
			// 60 game-over ticks; before that, touches make the puppy jump.
			if (endGameDelay.expired()) {
				reset();
			} else {
				puppy.jump();
				delay.reset();
				hit = true;
			}
		}

		int bites = 0;
		int limbo = 0;
		for (Ranna r : rannas) {
			if (r.state == Ranna.rannaState.BITING) {
				// Each biting Ranna costs one life per tick.
				stats.life--;
				bites++;
				r.setVy(puppy.vy);
				if (hit) {
					r.hit();
				}
			} else if (r.state == Ranna.rannaState.LIMBO) {
				limbo++;
			}
		}

		// Seven or more idle Rannas trigger a new wave, and the point counts only while the puppy
		// is alive.
		if (limbo >= 7) {
			if (puppy.state == Puppy.puppyState.ALIVE) {
				stats.points++;
			}
			swarm.generate(rannas);
		}
		if (bites > 0) {
			puppy.bite();
		} else {
			puppy.alive();
		}

		if (stats.life <= 0) {
			if (stats.points > stats.highScore) {
				stats.highScore = stats.points;
				SharedPreferences.Editor edit = pref.edit();
				edit.putInt(PVP_HIGH_SCORE, stats.highScore);
				edit.commit();
			}
			endGameDelay.tick();
			stats.life = 0;
			puppy.kill();
		}

		// The rules above read states left by the previous tick, before the entities update and
		// collisions are detected.
		for (GameEntity entity : entities) {
			entity.updatePhysics();
		}
		detector.detectCollisions();
	}

	@Override
	public void draw(Canvas canvas) {

		Paint backgroundPaint = new Paint();
		backgroundPaint.setColor(Color.DKGRAY);
		canvas.drawRect(0, 0, 400.0f * renderer.scaleX, 600.0f
				* renderer.scaleY, backgroundPaint);
		renderer.DrawAll(canvas);
	}

	public void reset() {
		stats.life = 1000;
		stats.points = 0;
		puppy.alive();
		for (Ranna r : rannas) {
			// Parking every Ranna off-screen in LIMBO lets the next update's limbo count reach the
			// respawn threshold when there are seven or more.
			r.point.x = -1000;
			r.state = Ranna.rannaState.LIMBO;
		}
	}
}
