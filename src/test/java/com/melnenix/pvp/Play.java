package com.melnenix.pvp;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

import java.io.FileOutputStream;

/**
 * Starts the game on Robolectric, the Android host here:
 * mvn -q test -Dtest=Play -Dtaps=10 -Dseconds=5
 * taps the Game view that many times, spread evenly over that many seconds, prints the score line
 * after each tap, then pauses the activity and writes the last frame to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowValidSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
    // A tap is held for a few frames, so that the game loop sees it.
    static final long HOLD_MS = 50;

    @Test
    public void play() throws Exception {
        int taps = Integer.getInteger("taps", 10);
        long interval = Long.getLong("seconds", 5) * 1000 / (taps + 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Game game = controller.get().g;
        for (int i = 1; i <= taps; i++) {
            Thread.sleep(interval);
            touch(game, MotionEvent.ACTION_DOWN);
            Thread.sleep(HOLD_MS);
            touch(game, MotionEvent.ACTION_UP);
            System.out.printf("tap %d: score %d, high score %d, life %d, puppy %s%n",
                    i, game.stats.points, game.stats.highScore, game.stats.life, game.puppy.state);
        }
        Thread.sleep(interval);
        controller.pause();
        ShadowValidSurfaceView surface = Shadow.extract(game);
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            surface.frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void touch(Game game, int action) {
        long now = SystemClock.uptimeMillis();
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, action, game.getWidth() / 2f, game.getHeight() / 2f, 0));
    }
}
