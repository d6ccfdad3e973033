/*
 * Names the drawable the Renderer loads into a Bitmap field; it is kept at runtime so reflection
 * can read it.
 */
package com.melnenix.engine.render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Sprite {
	String name();
}
