/*
 * Measures the display, derives scale factors against a 400 by 600 reference area, and draws a
 * list of entities in list order. Setting the list fills each entity's Bitmap fields by
 * reflection, decoding each drawable once and sharing the cached Bitmap among entities that name
 * the same sprite.
 */
package com.melnenix.engine.render;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.melnenix.engine.entities.GameEntity;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Renderer {
	
	Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
	Context context;
	List<GameEntity> entities;
	public final float width;
	public final float height;
	public final float scaleX;
	public final float scaleY;
	
	
	@TargetApi(13)
    public Renderer(Activity activity) {
		
		Point size = new Point();
		this.context = activity.getApplicationContext();
		WindowManager w = activity.getWindowManager();
		// Display.getSize needs API 13, so older devices use the width and height getters instead.
		if (Build.VERSION.SDK_INT >= 13){
			w.getDefaultDisplay().getSize(size);
			
			width = size.x;
			height = size.y;
		}else{
			Display d = w.getDefaultDisplay();
			width = d.getWidth();
			height = d.getHeight();
		}
		// A 1080 by 1920 display gives scaleX 2.7 and scaleY 3.2.
		scaleX = width/400.0f;
		scaleY = height/600.0f;
	}

	/**
	 * Must be called before DrawAll, which iterates this list.
	 */
	public void setEntities(List<GameEntity> entities) {
		this.entities = entities;
		for (GameEntity entity : entities) {
			loadBitmaps(entity);
		}
	}

	public void DrawAll(Canvas canvas) {

		for (GameEntity entity : entities) {
			entity.draw(canvas,scaleX,scaleY);
		}
	}

	// Fills every Bitmap field of the entity from the drawable named by its @Sprite annotation or field name
	private void loadBitmaps(GameEntity entity) {

		// getDeclaredFields sees only fields declared by the entity's own class, not inherited
		// ones, and the type is matched by simple name.
		Field[] fields = entity.getClass().getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];
			if (field.getType().getSimpleName().equals("Bitmap")) {
				String spriteName = field.getName();
				Annotation[] ann = field.getDeclaredAnnotations();
				// A Sprite annotation's name replaces the field name as the drawable name.
				for (int j=0; j < ann.length; j++){
					spriteName = ((Sprite) ann[j]).name();
				}

				Bitmap bitmap = bitmaps.get(spriteName);
				if (bitmap == null) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					bitmap = BitmapFactory.decodeResource(context.getResources(),
							context.getResources().getIdentifier(spriteName, "drawable",
									context.getPackageName()));
					bitmaps.put(spriteName, bitmap);
				}

				try {
					field.set(entity, bitmap);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
