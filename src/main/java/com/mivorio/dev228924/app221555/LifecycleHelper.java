/*
 * Writes one debug line per lifecycle step, all under one tag; started, resumed and back-pressed
 * lines add the page's simple class name, and the other steps log only the step.
 */
package com.mivorio.dev228924.app221555;

import android.app.Activity;
import android.util.Log;

/**
 * Receives each lifecycle step of the pages and writes it to the debug log.
 */
public final class LifecycleHelper {
	/**
	 * One shared tag, so filtering the log on it shows the order of steps across all pages.
	 */
	private static final String TAG = "LifecycleHelper";

	private LifecycleHelper() {
	}

	static void onActivityCreated() {
		Log.d(TAG, "created");
	}

	static void onActivityStarted(Activity activity) {
		Log.d(TAG, "started " + activity.getClass().getSimpleName());
	}

	static void onActivityResumed(Activity activity) {
		Log.d(TAG, "resumed " + activity.getClass().getSimpleName());
	}

	static void onActivityPausing() {
		Log.d(TAG, "pausing");
	}

	static void onActivityPaused() {
		Log.d(TAG, "paused");
	}

	static void onActivityStopped() {
		Log.d(TAG, "stopped");
	}

	static void onActivityDestroyed() {
		Log.d(TAG, "destroyed");
	}

	static void onActivityBackPressed(Activity activity) {
		Log.d(TAG, "back pressed " + activity.getClass().getSimpleName());
	}
}
