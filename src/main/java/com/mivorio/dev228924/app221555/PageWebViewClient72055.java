package com.mivorio.dev228924.app221555;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the page's WebView and shows the refresh item's spinner while a page loads.
 */
final class PageWebViewClient72055 extends WebViewClient {
	private final Custompage72055 page;

	PageWebViewClient72055(Custompage72055 page) {
		this.page = page;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		page.showProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		page.hideProgress();
	}
}
