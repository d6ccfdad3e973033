/*
 * Scrolls a background image by showing a 400-pixel-wide window of it that moves one pixel per
 * update.
 */
package com.melnenix.pvp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.melnenix.engine.entities.GameEntity;
import com.melnenix.engine.render.Sprite;

public class Swamp extends GameEntity {
    @Sprite(name="swamp")
    public Bitmap bitmap;
    int x=0;


    @Override
    public void updatePhysics() {
        x= x+1;
        // Wraps at 900, so the window's left edge cycles through 0 to 899 and then jumps back to
        // the start.
        if(x >= 900)
            x = 0;
    }

    @Override
    public void draw(Canvas canvas, float scaleX, float scaleY) {
        Paint p = new Paint();
        Rect src = new Rect(x,0,x + 400,bitmap.getHeight());
        // The window is stretched to 400 by 600 logical units.
        Rect dst = new Rect(0,0,(int)(400 * scaleX),(int)(600 * scaleY));
        canvas.drawBitmap(bitmap,src,dst,p);
    }
}
