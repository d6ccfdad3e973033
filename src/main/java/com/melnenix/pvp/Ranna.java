/*
 * Models one enemy that swims left across the screen and switches to biting when it collides with
 * a Puppy. When its life runs out it falls off the bottom and then rests in LIMBO until respawned.
 * updatePhysics drives these state changes each tick, and draw shows a two-frame swim animation
 * plus a blood splatter sheet while biting. The spawn methods reset position, life and bite fields
 * so instances can be reused.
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

import java.util.Random;

public class Ranna extends GameEntity implements CircleCollidable {

    public enum rannaState{
        SWIMMING,
        BITING,
        DEAD,
        LIMBO
    }

    @Sprite(name="ranna2")
    public Bitmap bitmap1;
    @Sprite(name="ranna3")
    public Bitmap bitmap2;

    @Sprite(name = "blood2")
    public Bitmap bloodBitmap;
    FrameCounter fc = new FrameCounter(2, 10);
    FrameCounter bloodFrameCounter = new FrameCounter(6,10);

    float biteRadius = 5f;
    int biteAlpha = 100;

    PointF bitePoint = new PointF();
    PointF point = new PointF(500,200);
    Float radius = 20f;
    Float vx = -5f;
    Float vy = 0f;
    int life = 5;

    /**
     * Starts in LIMBO, so a new instance stays idle until a spawn method is called.
     */
    public rannaState state = rannaState.LIMBO;

    public void hit(){
        life--;
    }

    public void spawn(float x,float y){
        biteRadius = 5f;
        biteAlpha = 100;
        point.y = y;
        point.x = x;
        state = rannaState.SWIMMING;
        life = 5;
    }

    public void spawn(){
        biteRadius = 5f;
        biteAlpha = 255;
        Random r = new Random();
        // nextFloat is in [0,1), so y falls in [1,601).
        float y = r.nextFloat() * 600 + 1;

        point.y = y;
        point.x = 1200;
        state = rannaState.SWIMMING;
        life = 5;
    }

    @Override
    public void updatePhysics() {
        fc.tick();
        bloodFrameCounter.tick();

        // bitePoint moves by vy on every tick whatever the state, so the splatter follows the
        // vertical speed set through setVy.
        bitePoint.y = bitePoint.y + vy;


        // Checked before the switch, so reaching zero life overrides the other states on that
        // tick.
        if(life <=0 )
            state = rannaState.DEAD;

        switch (state){
            case SWIMMING:
                point.x = point.x + vx;
                // With radius 20 the fish goes to LIMBO once x drops below -40, fully past the
                // left edge.
                if(point.x < 0 - radius*2) state = rannaState.LIMBO;
                break;
            case BITING:
                biteRadius += 0.3f;
                if(biteAlpha > 0)
                    biteAlpha -= 0.5f;
                point.y = point.y + vy;
                break;
            case DEAD:
                vy += 1f;
                point.y = point.y + vy;
                if(point.y > 1000) state = rannaState.LIMBO;
                break;
        }
    }

    public void setVy(Float vy){
        this.vy = vy;
    }

    @Override
    public void draw(Canvas canvas, float scaleX, float scaleY) {
        Paint p = new Paint();

        Rect src = new Rect(0,0,bitmap1.getWidth(),bitmap1.getHeight());
        float r = radius * scaleX;
        // The box spans r to the left of the point but 2r to the right; with scaleX 1 and point
        // (500,200) it runs from 480 to 540 across and 180 to 220 down.
        Rect dst = new Rect((int)(point.x * scaleX) - (int)r,
                (int)(point.y * scaleY) - (int)r,
                (int)(point.x * scaleX) + (int)r *2,
                (int)(point.y * scaleY) + (int)r);



        if(fc.getFrame() == 1)
            canvas.drawBitmap(bitmap1,src,dst,p);
        else
            canvas.drawBitmap(bitmap2,src,dst,p);


        //Draw the blood splatter
        if(state == rannaState.BITING){
            // Blood sheet frames are 200-pixel squares laid side by side, so frame 3 reads x 600
            // to 800.
            Rect bloodSrc = new Rect(bloodFrameCounter.getFrame() * 200,0,(bloodFrameCounter.getFrame()*200) + 200,200);
            Rect bloodDst = new Rect((int)(bitePoint.x * scaleX) - (int)r,
                    (int)(bitePoint.y * scaleY) - (int)r,
                    (int)(bitePoint.x * scaleX) + (int)r *2,
                    (int)(bitePoint.y * scaleY) + (int)r);
            canvas.drawBitmap(bloodBitmap,bloodSrc,bloodDst,p);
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
    public void collided(CollisionEvent e) {
        if(this.state == rannaState.SWIMMING &&
                e.getCollidingClassName().equals("com.melnenix.pvp.Puppy") ){
            this.state = rannaState.BITING;
            // Records where the collision happened so the splatter is drawn there.
            this.bitePoint = e.getCollisionPoint();
        }
    }

    @Override
    public void hitBarrier(CollisionEvent e) {

    }




}
