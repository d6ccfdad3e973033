package com.melnenix.pvp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Robolectric's SurfaceView holder has no surface, so the game loop would never draw. This shadow's
 * holder has a valid surface whose canvas draws on a screen-sized Bitmap, the frame.
 */
@Implements(SurfaceView.class)
public class ShadowValidSurfaceView extends ShadowSurfaceView {
    Bitmap frame;

    private final SurfaceHolder holder = new FakeSurfaceHolder() {
        private final Surface surface = new Surface() {
            @Override
            public boolean isValid() {
                return true;
            }
        };

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Canvas lockCanvas() {
            return new Canvas(frame);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
        }
    };

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        if (frame == null) {
            DisplayMetrics screen = realView.getResources().getDisplayMetrics();
            frame = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        }
        return holder;
    }
}
