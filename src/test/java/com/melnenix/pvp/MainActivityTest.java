/*
 * Runs MainActivity through setup with ShadowValidSurfaceView, whose holder has a valid surface,
 * so the game loop can draw. It checks the layout, waits for the loop to score, then pauses the
 * activity and checks that the game stands still.
 */
package com.melnenix.pvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowValidSurfaceView.class)
public class MainActivityTest {

    @Test
    public void showsTheGameFullScreenUnderTheBannerAndRunsItsLoopWhileResumed() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Game game = activity.g;
        // The game is child 0 of fl and the banner child 1.
        assertSame(game, activity.fl.getChildAt(0));
        assertSame(activity.adView, activity.fl.getChildAt(1));
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        // The game view fills the display.
        assertEquals(screen.widthPixels, game.getWidth());
        assertEquals(screen.heightPixels, game.getHeight());

        long deadline = System.currentTimeMillis() + 5000;
        // The loop runs off the test thread; wait up to five seconds for its first point.
        while (game.stats.points == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertTrue(game.stats.points > 0);

        controller.pause();
        float y = game.puppy.point.y;
        Thread.sleep(100);
        // Once paused, the loop no longer moves the puppy.
        assertEquals(y, game.puppy.point.y, 0f);
    }
}
