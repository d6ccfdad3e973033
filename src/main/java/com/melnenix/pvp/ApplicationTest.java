/*
 * Android instrumentation test case bound to the Application class, with no test methods.
 */
package com.melnenix.pvp;

import android.app.Application;
import android.test.ApplicationTestCase;

public class ApplicationTest extends ApplicationTestCase<Application> {
	public ApplicationTest() {
		super(Application.class);
	}
}
