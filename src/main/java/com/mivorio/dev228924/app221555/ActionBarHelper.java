package com.mivorio.dev228924.app221555;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar setup shared by the pages, and the items of the default options menu.
 */
public final class ActionBarHelper {
	private ActionBarHelper() {
	}

	/**
	 * The action bar style that the context's theme names, or -1 where it names none.
	 */
	static int getDefaultActionBarStyle(Context context) {
		TypedValue value = new TypedValue();
		if (context.getTheme().resolveAttribute(android.R.attr.actionBarStyle, value, true)
				&& value.resourceId != 0) {
			return value.resourceId;
		}
		return -1;
	}

	static void configureActionBar(ActionBar actionBar, boolean homeAsUp) {
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
	}

	/**
	 * Gives the bar the background of the style; -1 or a style without one leaves it as it is.
	 */
	static void applyActionBarStyle(ActionBar actionBar, int style) {
		if (style == -1) {
			return;
		}
		TypedArray a = actionBar.getThemedContext().obtainStyledAttributes(style,
				new int[] { android.R.attr.background });
		Drawable background = a.getDrawable(0);
		a.recycle();
		if (background != null) {
			actionBar.setBackgroundDrawable(background);
		}
	}

	static void refreshActionBarStyle(ActionBar actionBar, int style) {
		if (actionBar != null) {
			applyActionBarStyle(actionBar, style);
		}
	}

	/**
	 * Handles the items of the default options menu; returns false for any other item.
	 */
	static boolean handleMenuItem(Activity activity, MenuItem item) {
		if (item.getItemId() == R.id.about) {
			activity.showDialog(0);
			return true;
		}
		return false;
	}
}
