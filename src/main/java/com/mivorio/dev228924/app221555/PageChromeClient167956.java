/*
 * Reads the page's flag again on each prompt and answers at once, so whatever value the flag holds
 * at that moment decides.
 */
package com.mivorio.dev228924.app221555;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers geolocation prompts with the page's own geolocationEnabled flag.
 */
final class PageChromeClient167956 extends WebChromeClient {
	private final Custompage167956 page;

	PageChromeClient167956(Custompage167956 page) {
		this.page = page;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		// Passing false for retain keeps the WebView from storing the decision.
		callback.invoke(origin, page.geolocationEnabled, false);
	}
}
