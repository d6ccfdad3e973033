/*
 * Circle that grows from radius 1, drifts with a random velocity, bounces off barrier lines and
 * plays a four-cell explosion when struck by a non-Circle collidable. Growing past radius 50 or
 * finishing the explosion sends it back through reset to a new random spot.
 */
package com.melnenix.pvp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import com.melnenix.engine.collisions.CircleCollidable;
import com.melnenix.engine.collisions.CollisionEvent;
import com.melnenix.engine.entities.GameEntity;
import com.melnenix.engine.render.Sprite;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Circle extends GameEntity implements CircleCollidable {

	PointF point;
	float radius;
	@Sprite(name="rann")
	public Bitmap bitmap;
	@Sprite(name="sprite3")
	public Bitmap blowup;

	int counter = 0;
	boolean hit = false;
	float vx = 5;
	float vy = -2;
	int frame = 0;
	int Counter = 0;
	int blowupFrame = 0;
	List<PointF> damagePoints = new ArrayList<PointF>();

	/**
	 * Field initialisers, including paint, run before this body, so paint already exists here even
	 * though it is declared later.
	 */
	public Circle(float x, float y, float radius, Context context) {

		paint.setColor(0xff0000ff);
		this.point = new PointF(x, y);
		this.radius = radius;
		reset();
	}
	Paint paint = new Paint();

	private void reset() {
		frame = 0;
		Counter = 0;
		blowupFrame = 0;
		Random r = new Random();
		// vx falls in [0.1, 1.1) and vy in [1, 2); x falls in 30..229 and y in 30..129.
		vx = r.nextFloat() * 1 + .1f;
		vy = r.nextFloat() * 1 + 1;
		hit = false;
		point.x = r.nextInt(200) + 30;
		point.y = r.nextInt(100) + 30;
		radius = 1;
	}

	private void move() {

		radius += 0.2f;
		// At 0.2 per tick, radius passes 50 after about 246 ticks.
		if (radius > 50) {
			reset();
		}

		counter++;
		// The counter must exceed 10, so each cell shows for 11 ticks.
		if (counter > 10) {
			counter = 0;
			frame++;
		}
		if (frame > 3) {
			frame = 0;
		}

		if (hit == false) {
			point.x += vx;
			point.y += vy;
		} else {
			// A hit circle stops moving and advances one explosion cell per tick, resetting after
			// four.
			blowupFrame++;
			if (blowupFrame > 3) {
				blowupFrame = 0;
				reset();
			}
		}
	}

	@Override
	public void draw(Canvas canvas, float scaleX, float scaleY) {

		Paint p = new Paint();
		if (hit == false) {
			Rect src = new Rect(frame * 200, 0, frame * 200 + 200, 200);
			Rect dst = new Rect((int) point.x - (int) radius, (int) point.y
					- (int) radius, (int) point.x + (int) radius, (int) point.y
					+ (int) radius);
			canvas.drawBitmap(bitmap, src, dst, p);
		}
		if (hit == true && blowupFrame <= 3) {
			Rect src = new Rect(blowupFrame * 200, 0, blowupFrame * 200 + 200,
					200);
			Rect dst = new Rect((int) point.x - (int) radius, (int) point.y
					- (int) radius, (int) point.x + (int) radius, (int) point.y
					+ (int) radius);
			canvas.drawBitmap(blowup, src, dst, p);
		}
		if (hit) {
			counter++;
			if (counter >= 1000) {
			}
		}
	}

	@Override
	public PointF getOrigin() {

		return point;
	}

	@Override
	public float getRadius() {

		return radius;
	}

	@Override
	public void collided(CollisionEvent event) {

		// Circles ignore one another; a collision with any other class marks this one as hit.
		if (!(event.getCollidingClassName().equals(Circle.class.getName()))) {
			hit = true;
		}
	}

	@Override
	public void hitBarrier(CollisionEvent event) {

		// Steps one pixel against the direction of travel before reversing the velocity.
		if (event.getBarrierXHit()) {
			if (vx >= 0)
				point.x--;
			if (vx <= 0)
				point.x++;
			vx *= -1;
		}

		if (event.getBarrierYHit()) {
			if (vy >= 0)
				point.y--;
			if (vy <= 0)
				point.y++;
			vy *= -1;
		}
	}

	@Override
	public void updatePhysics() {
		move();
	}
}
