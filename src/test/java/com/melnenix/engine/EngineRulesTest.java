/*
 * Unit tests for the engine's circle collision detector, its Delay and its FrameCounter, run on
 * plain objects. Probe records every event the detector hands it, so a test places circles and
 * barriers, calls detectCollisions once, then counts and inspects what each probe received.
 */
package com.melnenix.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import com.melnenix.engine.collisions.CircleCollidable;
import com.melnenix.engine.collisions.CircleCollisionDetector;
import com.melnenix.engine.collisions.CollisionEvent;
import com.melnenix.engine.physics.Delay;
import com.melnenix.engine.render.FrameCounter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EngineRulesTest {

	/** Keeps the events the detector hands it. */
	static class Probe implements CircleCollidable {
		final PointF origin;
		final float radius;
		/**
		 * Filled by collided, one event per circle this probe overlaps.
		 */
		final List<CollisionEvent> hits = new ArrayList<CollisionEvent>();
		/**
		 * Filled by hitBarrier; a circle crossing both an x and a y barrier gets two events here.
		 */
		final List<CollisionEvent> barriers = new ArrayList<CollisionEvent>();

		Probe(float x, float y, float radius) {
			origin = new PointF(x, y);
			this.radius = radius;
		}

		public void collided(CollisionEvent event) {
			hits.add(event);
		}

		public void hitBarrier(CollisionEvent event) {
			barriers.add(event);
		}

		public PointF getOrigin() {
			return origin;
		}

		public float getRadius() {
			return radius;
		}
	}

	@Test
	public void circlesCollideOnlyWhenTheyOverlapAndShareTheContactPoint() {
		Probe small = new Probe(0, 0, 10);
		Probe big = new Probe(30, 0, 30);
		Probe touching = new Probe(-20, 0, 10);
		CircleCollisionDetector detector = new CircleCollisionDetector();
		// The string is mixed in, so the counts below also show that addAnythingCollidable passes
		// over objects that are not CircleCollidable.
		detector.addAnythingCollidable(List.of(small, "not collidable", big, touching));
		detector.detectCollisions();

		// small and big are 30 apart with radii summing to 40, so both see the overlap; touching
		// is exactly 20 from small, the sum of their radii, and that counts as no collision.
		assertEquals(1, small.hits.size());
		assertEquals(1, big.hits.size());
		assertTrue(touching.hits.isEmpty());
		PointF point = small.hits.get(0).getCollisionPoint();
		// 7.5 is (0 * 30 + 30 * 10) / (10 + 30), a point on the line between the centres.
		assertEquals(7.5f, point.x, 0.001f);
		assertEquals(0f, point.y, 0.001f);
		assertEquals(Probe.class.getName(), big.hits.get(0).getCollidingClassName());
	}

	@Test
	public void barriersHitCirclesThatCrossThemFromEitherSide() {
		Probe left = new Probe(45, 45, 10);
		Probe right = new Probe(55, 0, 10);
		Probe centred = new Probe(50, 0, 10);
		Probe clear = new Probe(70, 0, 10);
		CircleCollisionDetector detector = new CircleCollisionDetector();
		for (Probe probe : List.of(left, right, centred, clear)) {
			detector.addEntity(probe);
		}
		detector.addXBarrier(50f);
		detector.addYBarrier(50f);
		detector.detectCollisions();

		// left spans 35 to 55 on both axes, so it crosses both lines, x first; centred has its
		// centre on the x line and gets no event, and clear spans 60 to 80.
		assertEquals(2, left.barriers.size());
		assertTrue(left.barriers.get(0).getBarrierXHit());
		assertFalse(left.barriers.get(0).getBarrierYHit());
		assertTrue(left.barriers.get(1).getBarrierYHit());
		assertNull(left.barriers.get(1).getCollisionPoint());
		assertEquals(1, right.barriers.size());
		assertTrue(centred.barriers.isEmpty());
		assertTrue(clear.barriers.isEmpty());
	}

	@Test
	public void delaySaturatesAndResetsWhenItReportsExpiry() {
		Delay delay = new Delay(3);
		delay.tick();
		delay.tick();
		assertFalse(delay.expired());
		// Seven ticks against a limit of 3 still give a single expiry, and reporting it starts the
		// count again.
		for (int i = 0; i < 5; i++) {
			delay.tick();
		}
		assertTrue(delay.expired());
		assertFalse(delay.expired());
	}

	@Test
	public void frameCounterHoldsEachFrameThenWraps() {
		FrameCounter counter = new FrameCounter(2, 3);
		int[] frames = new int[9];
		for (int i = 0; i < frames.length; i++) {
			counter.tick();
			frames[i] = counter.getFrame();
		}
		// Only frames 0 and 1 appear: the first shows for two ticks, each later one for three, and
		// after frame 1 the count wraps to 0.
		assertEquals("[0, 0, 1, 1, 1, 0, 0, 0, 1]", Arrays.toString(frames));
	}
}
