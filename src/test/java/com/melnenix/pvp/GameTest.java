/*
 * Tests of the whole game as MainActivity builds it, with ticks and taps fed in by hand: jumping,
 * piranha swarms and scoring, bites and deaths, the score board, game over with the high score and
 * restart, and sprite loading and scaling in the Renderer. Each test gets a fresh activity; tick
 * calls Game.updatePhysics, and tap puts one tick between a touch down and up, so each press is
 * held for exactly one tick.
 */
package com.melnenix.pvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.melnenix.engine.entities.GameEntity;
import com.melnenix.engine.render.Renderer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the Game that MainActivity creates one tick at a time, as its loop would.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    MainActivity activity;
    Game game;

    @Before
    public void create() {
        // Only create is run, so the tests step the game themselves.
        activity = Robolectric.buildActivity(MainActivity.class).create().get();
        game = activity.g;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            game.updatePhysics();
        }
    }

    void tap() {
        Play.touch(game, MotionEvent.ACTION_DOWN);
        tick(1);
        Play.touch(game, MotionEvent.ACTION_UP);
    }

    @Test
    public void tapMakesThePuppyJump() {
        tap();
        // The -9 jump puts the puppy at 91; the next tick adds 0.5 to vy, giving -8.5, so y
        // becomes 91 - 8.5 = 82.5.
        assertEquals(91f, game.puppy.point.y, 0f);
        tick(1);
        assertEquals(82.5f, game.puppy.point.y, 0f);
    }

    @Test
    public void idlePiranhasComeAsASwarmWithOneWideGapAndScoreWhileThePuppyLives() {
        // Moving the puppy far to the right keeps it out of the swarm's way.
        game.puppy.point.x = 1000;
        tick(1);
        assertEquals(1, game.stats.points);
        List<Float> ys = new ArrayList<>();
        for (Ranna ranna : game.rannas) {
            if (ranna.state == Ranna.rannaState.SWIMMING) {
                ys.add(ranna.point.y);
                assertTrue(ranna.point.x == 495 || ranna.point.x == 510);
            }
        }
        // A swarm is seven piranhas at x 495 or 510, spaced 50 apart in y except for at most one
        // gap of 200.
        assertEquals(7, ys.size());
        ys.sort(null);
        int wide = 0;
        for (int i = 1; i < ys.size(); i++) {
            float gap = ys.get(i) - ys.get(i - 1);
            assertTrue(gap == 50 || gap == 200);
            wide += gap == 200 ? 1 : 0;
        }
        assertTrue(wide <= 1);

        // The next point comes on the 110th tick, 109 after the first.
        tick(108);
        assertEquals(1, game.stats.points);
        tick(1);
        assertEquals(2, game.stats.points);

        game.stats.life = 0;
        // A dead puppy scores nothing, yet piranhas still swim.
        tick(120);
        assertEquals(2, game.stats.points);
        assertEquals(Ranna.rannaState.SWIMMING, game.rannas.get(0).state);
    }

    @Test
    public void aPiranhaOnThePuppyBitesFollowsItAndDiesAfterFiveHits() {
        tick(1);
        Ranna ranna = game.rannas.get(0);
        // Spawned on the puppy, the piranha is biting within two ticks, and from then on life
        // drops by one per tick.
        ranna.spawn(game.puppy.point.x, game.puppy.point.y);
        tick(2);
        assertEquals(Ranna.rannaState.BITING, ranna.state);
        assertEquals(Puppy.puppyState.BITIN, game.puppy.state);
        assertEquals(999, game.stats.life);
        float y = ranna.point.y;
        float puppySpeed = game.puppy.vy;
        tick(1);
        assertEquals(998, game.stats.life);
        // While biting, the piranha moves by the puppy's vy.
        assertEquals(y + puppySpeed, ranna.point.y, 0f);

        RecordingCanvas canvas = new RecordingCanvas();
        ranna.draw(canvas, 1, 1);
        assertTrue(canvas.bitmaps.contains(ranna.bloodBitmap));

        tap();
        // Bitten, a tap's -3 jump plus the tick's 0.5 leaves vy at -2.5.
        assertEquals(-2.5f, game.puppy.vy, 0f);
        for (int i = 0; i < 4; i++) {
            tap();
        }
        // Five taps in all kill the piranha; sixty ticks later it is back in LIMBO.
        assertEquals(Ranna.rannaState.DEAD, ranna.state);
        tick(60);
        assertEquals(Ranna.rannaState.LIMBO, ranna.state);
    }

    @Test
    public void scoreBoardShowsScoreHighScoreAndLife() {
        game.stats.points = 3;
        game.stats.highScore = 7;
        game.stats.life = 600;
        RecordingCanvas canvas = new RecordingCanvas();
        game.stats.draw(canvas, 1, 1);
        assertEquals(List.of("Score: 3 Hi: 7"), canvas.texts);
        // With 600 life at scale 1 the bar's right edge is at 350.
        assertEquals(List.of(350f), canvas.rectRights);
    }

    @Test
    public void gameOverKeepsABetterScoreAndRestartsOnlyAfterTheDelay() {
        tick(1);
        game.stats.points = 5;
        game.stats.life = 0;
        tick(1);
        assertEquals(Puppy.puppyState.DEAD, game.puppy.state);
        // The higher score outlives this Game: a new Game built on the same activity reads 5.
        assertEquals(5, game.stats.highScore);
        assertEquals(5, new Game(activity).stats.highScore);

        tick(58);
        // This tap's tick is the 59th after the death and changes nothing; the next tap, one tick
        // later, restarts with one point and nearly full life.
        tap();
        assertEquals(0, game.stats.life);
        assertEquals(Puppy.puppyState.DEAD, game.puppy.state);
        tap();
        assertEquals(1, game.stats.points);
        assertEquals(Puppy.puppyState.ALIVE, game.puppy.state);
        assertTrue(game.stats.life > 990);

        game.stats.points = 2;
        game.stats.life = 0;
        tick(1);
        // Dying with 2 points leaves the stored high score at 5.
        assertEquals(5, new Game(activity).stats.highScore);
    }

    /** An entity whose bitmap has no @Sprite: the renderer takes its field name. */
    public static class Unnamed extends GameEntity {
        /**
         * Left unset here; setEntities fills it with the same bitmap it gives Swamp.
         */
        public Bitmap swamp;

        /**
         * Empty: only the bitmap field matters to the renderer.
         */
        @Override
        public void updatePhysics() {
        }

        @Override
        public void draw(Canvas canvas, float scaleX, float scaleY) {
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rendererFillsSpritesByNameAndScalesTheFieldToTheScreen() {
        Renderer renderer = new Renderer(activity);
        Swamp swamp = new Swamp();
        Unnamed unnamed = new Unnamed();
        renderer.setEntities(List.of(swamp, unnamed));
        assertNotNull(swamp.bitmap);
        // Sprites are shared by name: both fields hold one bitmap, and piranhas 0 and 11 share
        // theirs too.
        assertSame(swamp.bitmap, unnamed.swamp);
        assertEquals(1300, swamp.bitmap.getWidth());
        assertSame(game.rannas.get(0).bitmap1, game.rannas.get(11).bitmap1);
        // The scales map a 400 by 600 field onto the 320 by 470 screen bitmap drawn below.
        assertEquals(320 / 400f, renderer.scaleX, 0f);
        assertEquals(470 / 600f, renderer.scaleY, 0f);

        tick(1);
        Bitmap screen = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        game.draw(new Canvas(screen));
        // One pixel near the bottom left, one on the puppy's row, with its y scaled by scaleY as
        // the renderer draws it.
        assertEquals(0xff1e463c, screen.getPixel(5, 460));
        assertEquals(0xffaa6e32, screen.getPixel(80, (int) (game.puppy.point.y * renderer.scaleY)));

        for (int i = 0; i < 900; i++) {
            swamp.updatePhysics();
        }
        swamp.updatePhysics();
        RecordingCanvas canvas = new RecordingCanvas();
        swamp.draw(canvas, 1, 1);
        // After 901 updates the swamp's source slice starts at x 1.
        assertEquals(1, canvas.sources.get(0).left);
    }
}
