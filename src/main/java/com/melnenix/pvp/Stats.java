/*
 * Draws the score and high score text and a life bar; it has no per-tick logic.
 */
package com.melnenix.pvp;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.melnenix.engine.entities.GameEntity;

public class Stats extends GameEntity {

    int life = 1000;
    int points = 0;
    int highScore = 0;

    @Override
    public void updatePhysics() {

    }

    @Override
    public void draw(Canvas canvas, float scaleX, float scaleY) {
        Paint paint = new Paint();
        paint.setColor(Color.argb(255,200,255,200));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(4f);
        paint.setTextSize(20 * scaleY);

        canvas.drawText(String.format("Score: %s Hi: %s", points,highScore),25,100 * scaleY, paint);
        // life/12 is integer division done before scaling, so 1000 life gives an 83-unit bar
        // starting at x 300, 14 units tall above the text baseline.
        canvas.drawRect(300 * scaleX,(100 * scaleY) - (14 * scaleY),(life/12 * scaleX)  + (300 * scaleX),(100 * scaleY), paint);
    }
}
