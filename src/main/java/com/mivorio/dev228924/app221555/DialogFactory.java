/*
 * Creates a new alert dialog on each call, titled with the app name, showing the about text, with
 * an OK button that only closes it.
 */
package com.mivorio.dev228924.app221555;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the pages' dialog 0: the About dialog.
 */
public final class DialogFactory {
	private DialogFactory() {
	}

	static Dialog createDialog(Activity activity) {
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage(R.string.about_message)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
