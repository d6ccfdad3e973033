/*
 * Runs a targeted laser shot as a state machine that advances one step per draw call, not in
 * updatePhysics. fire arms it, TARGETED shows converging red dots, and then PREFIRE, FIRE,
 * POSTFIRE and DISAPATE each draw the beam for a single frame with changing alpha and width before
 * returning to READY. As a circle collider it exposes the target point only during PREFIRE, and
 * collided records a hit only then. That hit flag decides whether FIRE and POSTFIRE add an impact
 * circle.
 */
package com.melnenix.pvp;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.melnenix.engine.collisions.CircleCollidable;
import com.melnenix.engine.collisions.CollisionEvent;
import com.melnenix.engine.entities.GameEntity;

public class LaserBlaster extends GameEntity implements CircleCollidable{

    /**
     * draw moves through these values in declaration order, one step per call, and fire only
     * starts the sequence from READY.
     */
    public static enum LASER_STATE{
        READY,
        TARGETED,
        PREFIRE,
        FIRE,
        POSTFIRE,
        DISAPATE
    }

    float x;
    float y;

    float targetX;
    float targetY;
    int color;

    LASER_STATE laserState = LASER_STATE.READY;

    Paint paint = new Paint();

    float scale;

    /**
     * Countdown for the targeting animation: draw subtracts 5 per frame and restores 30 when
     * leaving TARGETED.
     */
    int targetCounter = 30;

    boolean hit = false;

    public LaserBlaster(float x, float y, int color, float scale){

        this.x = x;
        this.y = y;
        this.scale = scale;

        this.color = color;
        paint.setColor(color);
        paint.setAntiAlias(true);
    }

    /**
     * The target and the cleared hit flag are stored on every call, but only a READY laser changes
     * state, so a call mid-sequence retargets the shot already in progress.
     */
    public void fire(float x, float y){
        hit = false;
        this.targetX = x;
        this.targetY = y;
        switch (laserState){
            case READY:
                this.laserState = LASER_STATE.TARGETED;
                break;
        }
    }



    public void draw(Canvas canvas,float scaleX, float scaleY){
        switch (laserState){
            case TARGETED:
                // Tracing from 30, frames draw at 25, 20, 15, 10, 5, 0 and -5, so the dots meet
                // and then cross slightly; the eighth call sees -5 and moves to PREFIRE without
                // drawing.
                if(targetCounter < 0 ){
                    targetCounter = 30;
                    // setColor also resets alpha, restoring the laser colour after the red dots.
                    paint.setColor(this.color);
                    laserState = LASER_STATE.PREFIRE;
                }
                else{
                    targetCounter = targetCounter - 5;
                    paint.setColor(Color.RED);
                    canvas.drawCircle(targetX-(targetCounter*0.5f),targetY-(targetCounter*0.5f), scale*1,paint);
                    canvas.drawCircle(targetX+(targetCounter*0.5f),targetY-(targetCounter*0.5f), scale*1,paint);
                    canvas.drawCircle(targetX,targetY+(targetCounter*0.5f),scale*1,paint);
                }
                break;
            case PREFIRE:
                paint.setAlpha(255);
                paint.setStrokeWidth(scale*1);
                canvas.drawLine(x,y,targetX,targetY,paint);
                laserState = LASER_STATE.FIRE;
                break;
            case FIRE:
                paint.setAlpha(255);
                paint.setStrokeWidth(scale*2);
                canvas.drawLine(x,y,targetX,targetY,paint);
                paint.setAlpha(150);
                paint.setStrokeWidth(scale*1);
                canvas.drawLine(x,y,targetX,targetY,paint);
                paint.setAlpha(200);
                if(hit)
                    canvas.drawCircle(targetX,targetY,5*scale,paint);
                laserState = LASER_STATE.POSTFIRE;
                break;
            case POSTFIRE:
                // Draws with the alpha 200 and width scale*1 that FIRE left in the shared paint.
                canvas.drawLine(x,y,targetX,targetY,paint);
                paint.setAlpha(100);
                paint.setStrokeWidth(scale*10);
                canvas.drawLine(x,y,targetX,targetY,paint);
                paint.setAlpha(200);
                if(hit) {
                    canvas.drawCircle(targetX, targetY, 5 * scale, paint);
                    //reset
                    hit = false;
                }
                laserState = LASER_STATE.DISAPATE;
                break;
            case DISAPATE:
                paint.setAlpha(50);
                paint.setStrokeWidth(scale*15);
                canvas.drawLine(x,y,targetX,targetY,paint);
                //reset
                targetX=0;
                targetY=0;
                laserState = LASER_STATE.READY;
        }
    }

    public void updatePhysics(){

    }

    @Override
    public PointF getOrigin() {
        PointF point = new PointF(0,0);
        // Only PREFIRE exposes the real target; in every other state the collider sits at (0,0).
        if(this.laserState == LASER_STATE.PREFIRE)
            point = new PointF(this.targetX, this.targetY);
        return point;
    }

    @Override
    public float getRadius() {
        return 2;
    }

    @Override
    public void collided(CollisionEvent e) {
        if(this.laserState == LASER_STATE.PREFIRE)
            hit = true;

    }

    @Override
    public void hitBarrier(CollisionEvent e) {

    }
}
