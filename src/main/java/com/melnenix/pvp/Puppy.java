/*
 * Models the player creature. updatePhysics applies gravity with a bounce off the bottom and top,
 * jump gives an upward push that depends on state, and draw alternates two sprites while alive or
 * biting and shows a third when dead. getOrigin returns the same point object that physics moves,
 * so collisions see the live position.
 */
package com.melnenix.pvp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import com.melnenix.engine.collisions.CircleCollidable;
import com.melnenix.engine.collisions.CollisionEvent;
import com.melnenix.engine.entities.GameEntity;
import com.melnenix.engine.render.FrameCounter;
import com.melnenix.engine.render.Sprite;

public class Puppy extends GameEntity implements CircleCollidable {
    public enum puppyState {
        ALIVE,
        DEAD,
        BITIN
    }

    PointF point = new PointF(100,100);
    @Sprite(name="puppy2")
    public Bitmap bitmap1;
    @Sprite(name="puppy3")
    public Bitmap bitmap2;
    @Sprite(name="puppy5")
    public Bitmap bitmap3;
    FrameCounter fc = new FrameCounter(2, 10);

    float vy  = 0;
    float radius = 30;
    public puppyState state = puppyState.ALIVE;

    @Override
    public void updatePhysics() {
        point.y = point.y + vy;
        // The bottom bound is 600 minus the diameter: with radius 30, once y passes 540 the speed
        // is set to -8 instead of gaining the usual 0.5 per tick.
        if(point.y > 600 - radius *2) vy = -8;
        else vy = vy + 0.5f;
        // Checked after the gravity step, so above the top the puppy always leaves with a downward
        // speed of 2.
        if(point.y < 0) vy = 2.0f;
        fc.tick();
    }



    public void jump(){
        // DEAD has no case, so a dead puppy ignores jumps; a bitten one gets a weaker -3 lift.
        switch(state){
            case ALIVE:
                vy = -9;
                break;
            case BITIN:
                vy = -3;
                break;
        }
    }

    @Override
    public void draw(Canvas canvas, float scaleX, float scaleY) {
        Paint p = new Paint();
        // The source rect uses bitmap1's size for all three sprites.
        Rect src = new Rect(0,0,bitmap1.getWidth(),bitmap1.getHeight());

        // Both sides of the box use scaleX, so the sprite stays square at 1.3 times the radius;
        // with radius 30 and scaleX 1, r is 39 and the box is 78 pixels wide.
        float r = radius * scaleX *1.3f;
        Rect dst = new Rect((int)(point.x * scaleX) - (int)r,
                (int)(point.y * scaleY) - (int)r,
                (int)(point.x * scaleX) + (int)r,
                (int)(point.y * scaleY) + (int)r);

        switch(state){
            case ALIVE:
            case BITIN:
                if(fc.getFrame() == 1){
                    canvas.drawBitmap(bitmap1,src,dst,p);
                }
                else
                    canvas.drawBitmap(bitmap2,src,dst,p);
                break;
            case DEAD:
                canvas.drawBitmap(bitmap3,src,dst,p);
                break;
        }
    }

    public void bite(){
        state = puppyState.BITIN;
    }

    public void alive(){
        state = puppyState.ALIVE;
    }

    public void kill(){
        state = puppyState.DEAD;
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
    public void collided(CollisionEvent e) {

    }

    @Override
    public void hitBarrier(CollisionEvent e) {

    }
}
