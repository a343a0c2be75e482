/*
 * Android screen that displays a single page in a WebView under a styled action bar. onCreate
 * settles the action bar style, sets the WebView's clients and settings, then loads the first
 * page: the asset named by the navigation extra, or the saved WebView state, or the URL from a
 * string resource. Every lifecycle callback is passed to LifecycleHelper, and pause and resume
 * also pause the WebView and stop or start cookie syncing. CookieSyncManager.createInstance in
 * onCreate must precede the getInstance calls in onPause and onResume.
 */
package com.mivorio.dev228924.app221555;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Custompage72056 extends SherlockActivity {
	private int defaultActionBarStyle = -1;
	/**
	 * -1 until onCreate fills in ActionBarHelper's default; onStart reapplies whatever is stored.
	 */
	int actionBarStyle = -1;
	boolean defaultEnabled = true;
	/**
	 * Consulted in onCreateOptionsMenu so the spinner appears once the refresh item exists;
	 * calling showProgress before that does nothing.
	 */
	boolean showProgressOnCreate = false;

	boolean geolocationEnabled = false;

	/**
	 * Stays null until onCreateOptionsMenu, which is why both progress methods check it.
	 */
	private MenuItem refreshItem;

	/**
	 * Controls all four zoom and viewport settings in onCreate together.
	 */
	private boolean zoomEnabled = true; 

	WebView webView;
	protected final void showProgress() {
		if (refreshItem != null) {
			// Shows an indeterminate progress layout instead of the refresh icon; hideProgress
			// clears it with null.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		LifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.custompage72056);

		// -1 signals no chosen style, so a value set earlier is left alone.
		if (actionBarStyle == -1)  {
			actionBarStyle = ActionBarHelper.getDefaultActionBarStyle(this);
		}
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.configureActionBar(actionBar, false);
			ActionBarHelper.applyActionBarStyle(actionBar, actionBarStyle);
		}


		// Creates the cookie sync singleton that onPause and onResume obtain through getInstance.
		CookieSyncManager.createInstance(this);

		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new PageChromeClient72056(this));

		if (geolocationEnabled){
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new PageWebViewClient72056(this));
		
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);


		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");

		// html5
		webView.getSettings().setDomStorageEnabled(true);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO){
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}


		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new PageDownloadListener72056(this));

		// A missing extra comes back as null from getStringExtra; null and empty both reach the
		// else branch.
		String navPage="";
		final Intent intent = getIntent();
		if (intent != null) {
			navPage = intent.getStringExtra("com.mivorio.dev228924.app221555.NAVIGATION_PAGE");
		}
		if (navPage != null && !navPage.equals("")) {
			String url = "file:///android_asset/Custompage72056" + navPage;
			webView.loadUrl(url);
		} else { 
			// The navigation extra takes priority even on recreation, so saved history loads only
			// when no page was named.
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Custompage72056_webview_content));
			}
		}


		LifecycleHelper.onActivityCreated();

		StartupHelper.start(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {
		case 0:
			// DialogFactory builds dialog 0; other ids use the default handling.
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		};
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();		
		inflater.inflate(R.menu.webview_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnCreate) {
			showProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		LifecycleHelper.onActivityDestroyed();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res;
		// With history available, back goes one page back and is consumed; without it the key goes
		// to default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && this.webView.canGoBack()) {
			this.webView.goBack();
			res = true;
		} else {
			res = super.onKeyDown(keyCode, event);
		} 
		return res;
	}	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();
		// Remains true for refresh and for items ActionBarHelper takes; other items return the
		// superclass result.
		boolean res = true;
		switch (id) {
		case R.id.refresh: {
			if (webView != null) {
				webView.reload();
			}
			break;
		}
		default: 
			if (ActionBarHelper.handleMenuItem(this, item) ) {
				// ActionBarHelper handles this
			} else {
				res = super.onOptionsItemSelected(item);
			}
			break;
		}

		return res;
	}	

	@Override
	protected void onPause() {
		// LifecycleHelper learns of the pause ahead of the framework's onPause; the WebView and
		// cookie sync pause after it, the reverse of onResume.
		LifecycleHelper.onActivityPausing();
		LifecycleHelper.onActivityPaused();
		super.onPause();
		callWebViewMethod( "onPause");
		
		CookieSyncManager.getInstance().stopSync();
	}	

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		callWebViewMethod( "onResume");
		CookieSyncManager.getInstance().startSync();
		LifecycleHelper.onActivityResumed(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Puts WebView history into the bundle onCreate restores when no navigation extra arrives.
		webView.saveState(outState);
	}
	

	@Override
	protected void onStart() {
		super.onStart();
		LifecycleHelper.onActivityStarted(this);
		// Applied again on every start with the style settled in onCreate.
		ActionBarHelper.refreshActionBarStyle(getSupportActionBar(), actionBarStyle);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		LifecycleHelper.onActivityStopped();
	}

	// Calls a no-argument WebView method by name, ignoring it where unavailable
	private void callWebViewMethod(String name){
		 // getMethod finds only public methods, and an exception from the WebView method itself
		 // arrives wrapped and is dropped too.
		 if (webView != null){
				 try {
					 WebView.class.getMethod(name).invoke(webView);
				 } catch (NoSuchMethodException unused) {
				 } catch (IllegalAccessException e) {
            	 } catch (InvocationTargetException e) {
				 } 	
		 }
	}
}
