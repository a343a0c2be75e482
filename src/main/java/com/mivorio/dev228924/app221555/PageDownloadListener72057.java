package com.mivorio.dev228924.app221555;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download to the system, so that another app downloads or opens the file.
 */
final class PageDownloadListener72057 implements DownloadListener {
	private final Custompage72057 page;

	PageDownloadListener72057(Custompage72057 page) {
		this.page = page;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
