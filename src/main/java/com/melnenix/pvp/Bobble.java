/*
 * Sprite-sheet entity that drifts slowly downward and cycles through four 200-pixel-wide cells of
 * its bitmap.
 */
package com.melnenix.pvp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import com.melnenix.engine.entities.GameEntity;
import com.melnenix.engine.render.FrameCounter;
import com.melnenix.engine.render.Sprite;

public class Bobble extends GameEntity{
	public Bobble() {
		// Four cells, each held for ten ticks.
		fc = new FrameCounter(4,10);
	}
	
	FrameCounter fc;

	PointF point = new PointF(30,30);
	float radius = 30;
	@Sprite(name="running")
	public Bitmap bitmap;
	@Override
	public void updatePhysics() {
		
		fc.tick();
		point.y += .01f;
	}

	@Override
	public void draw(Canvas canvas, float scaleX, float scaleY) {

		Paint p = new Paint();
		
		// Cell n spans x from n*200 to n*200+200, so cell 2 reads 400 to 600. The destination is a
		// square of side 2*radius centred on point.
		Rect src = new Rect(fc.getFrame()*200, 0, fc.getFrame()*200+200, 200);
		Rect dst = new Rect((int)point.x-(int)radius, (int)point.y-(int)radius,
				(int)point.x+(int)radius, (int)point.y+(int)radius);
		canvas.drawBitmap(bitmap, src, dst, p);
	}
}
