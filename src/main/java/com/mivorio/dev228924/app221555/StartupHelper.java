package com.mivorio.dev228924.app221555;

import android.app.Activity;

/**
 * The app's start: the first page created in the process opens dialog 0, once.
 */
public final class StartupHelper {
	static boolean started = false;

	private StartupHelper() {
	}

	static void start(Activity activity) {
		if (!started) {
			started = true;
			activity.showDialog(0);
		}
	}
}
