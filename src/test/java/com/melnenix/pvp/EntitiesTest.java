/*
 * Robolectric tests of the game's own entities: the puppy's physics and jump, piranha bites,
 * circles, the bobble sprite and the laser. Most build entities directly, set their fields, call
 * detect, updatePhysics or draw, and then read public state or what a RecordingCanvas captured.
 */
package com.melnenix.pvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.melnenix.engine.collisions.CircleCollidable;
import com.melnenix.engine.collisions.CircleCollisionDetector;
import com.melnenix.engine.collisions.CollisionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EntitiesTest {

    /**
     * A new detector per call, so each call sees only the entities passed in.
     */
    static void detect(CircleCollidable... entities) {
        CircleCollisionDetector detector = new CircleCollisionDetector();
        detector.addAnythingCollidable(List.of(entities));
        detector.detectCollisions();
    }

    @Test
    public void puppyFallsBouncesAtTheBottomAndIsPushedBackAtTheTop() {
        Puppy puppy = new Puppy();
        puppy.updatePhysics();
        // From rest one update adds 0.5 to vy; at y 545 the puppy bounces up with vy -8, and above
        // the top an upward vy of -5 turns into 2.
        assertEquals(0.5f, puppy.vy, 0f);
        puppy.point.y = 545;
        puppy.updatePhysics();
        assertEquals(-8f, puppy.vy, 0f);
        puppy.point.y = -10;
        puppy.vy = -5;
        puppy.updatePhysics();
        assertEquals(2f, puppy.vy, 0f);
    }

    @Test
    public void jumpIsWeakerWhileBittenAndNoneWhenDead() {
        Puppy puppy = new Puppy();
        puppy.jump();
        // A jump sets vy to -9, to -3 while bitten, and leaves vy at 4 once the puppy is dead.
        assertEquals(-9f, puppy.vy, 0f);
        puppy.bite();
        puppy.jump();
        assertEquals(-3f, puppy.vy, 0f);
        puppy.kill();
        puppy.vy = 4;
        puppy.jump();
        assertEquals(4f, puppy.vy, 0f);
    }

    @Test
    public void piranhaBitesOnlyThePuppyAndOnlyWhileSwimming() {
        Puppy puppy = new Puppy();
        Ranna biter = new Ranna();
        biter.spawn(140, 100);
        Ranna idle = new Ranna();
        // Placed without spawn, this one stays in LIMBO; neighbour keeps SWIMMING because piranhas
        // bite only the puppy.
        idle.point.set(100, 100);
        Ranna neighbour = new Ranna();
        neighbour.spawn(175, 100);
        detect(puppy, biter, idle, neighbour);
        assertEquals(Ranna.rannaState.BITING, biter.state);
        assertEquals(124f, biter.bitePoint.x, 0.001f);
        assertEquals(Ranna.rannaState.LIMBO, idle.state);
        assertEquals(Ranna.rannaState.SWIMMING, neighbour.state);
    }

    static Circle circle(float x, float y, float radius) {
        // The constructor's values are replaced at once with the place and radius a test needs;
        // the Robolectric application serves as Context.
        Circle circle = new Circle(0, 0, 0, RuntimeEnvironment.getApplication());
        circle.point.set(x, y);
        circle.radius = radius;
        return circle;
    }

    @Test
    public void circlesBlowUpOnlyOnOtherThingsAndRespawn() {
        Circle first = circle(100, 100, 20);
        Circle second = circle(110, 100, 20);
        // Overlapping circles, 10 apart with radius 20 each, leave each other alone.
        detect(first, second);
        assertFalse(first.hit);
        assertFalse(second.hit);

        Puppy puppy = new Puppy();
        Circle bitten = circle(100, 100, 20);
        detect(puppy, bitten);
        assertTrue(bitten.hit);
        for (int i = 0; i < 3; i++) {
            bitten.updatePhysics();
        }
        // Three updates after the hit keep the circle at x 100; the fourth clears hit and respawns
        // it with radius 1.
        assertEquals(100f, bitten.point.x, 0f);
        bitten.updatePhysics();
        assertFalse(bitten.hit);
        assertEquals(1f, bitten.radius, 0f);
    }

    @Test
    public void circleTurnsBackFromBarriers() {
        Circle circle = circle(100, 100, 20);
        circle.vx = 5;
        circle.vy = -2;
        CircleCollisionDetector detector = new CircleCollisionDetector();
        detector.addEntity(circle);
        detector.addXBarrier(110f);
        detector.addYBarrier(90f);
        detector.detectCollisions();
        // The circle spans 80 to 120 on both axes, so it crosses both barriers: each velocity
        // component flips sign and the centre moves one unit away from each barrier, to 99 and
        // 101.
        assertEquals(99f, circle.point.x, 0f);
        assertEquals(-5f, circle.vx, 0f);
        assertEquals(101f, circle.point.y, 0f);
        assertEquals(2f, circle.vy, 0f);
    }

    @Test
    public void bobbleRunsThroughItsSheet() {
        Bobble bobble = new Bobble();
        RecordingCanvas canvas = new RecordingCanvas();
        for (int i = 0; i < 10; i++) {
            bobble.updatePhysics();
        }
        bobble.draw(canvas, 1, 1);
        // After ten updates the drawn slice starts at x 200 of the sheet.
        assertEquals(200, canvas.sources.get(0).left);
    }

    @Test
    public void laserTargetsFiresFadesAndCountsAHitOnlyOnPrefire() {
        LaserBlaster laser = new LaserBlaster(0, 0, Color.GREEN, 1);
        RecordingCanvas canvas = new RecordingCanvas();
        laser.fire(50, 60);
        // Before the laser reaches PREFIRE, a collision does not count as a hit.
        laser.collided(new CollisionEvent());
        assertFalse(laser.hit);
        for (int i = 0; i < 8; i++) {
            laser.draw(canvas, 1, 1);
        }
        // Eight draws after fire give 21 red circles and leave the laser in PREFIRE; the target is
        // then placed on the point it fired at.
        assertEquals(Collections.nCopies(21, Color.RED), canvas.circleColors);
        assertEquals(LaserBlaster.LASER_STATE.PREFIRE, laser.laserState);

        Puppy target = new Puppy();
        target.point.set(50, 60);
        detect(laser, target);
        assertTrue(laser.hit);
        for (int i = 0; i < 4; i++) {
            laser.draw(canvas, 1, 1);
        }
        // Four more draws add two circles, return the laser to READY and clear hit.
        assertEquals(23, canvas.circleColors.size());
        assertEquals(LaserBlaster.LASER_STATE.READY, laser.laserState);
        assertFalse(laser.hit);
    }
}
