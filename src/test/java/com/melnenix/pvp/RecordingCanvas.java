package com.melnenix.pvp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * A Canvas that keeps what the entities draw on it: texts, bitmaps with their source slices, the
 * right edges of rectangles and the colours of circles.
 */
class RecordingCanvas extends Canvas {
    final List<String> texts = new ArrayList<>();
    final List<Bitmap> bitmaps = new ArrayList<>();
    final List<Rect> sources = new ArrayList<>();
    final List<Float> rectRights = new ArrayList<>();
    final List<Integer> circleColors = new ArrayList<>();

    @Override
    public void drawText(String text, float x, float y, Paint paint) {
        texts.add(text);
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
        bitmaps.add(bitmap);
        sources.add(src);
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, Paint paint) {
        rectRights.add(right);
    }

    @Override
    public void drawCircle(float cx, float cy, float radius, Paint paint) {
        circleColors.add(paint.getColor());
    }
}
