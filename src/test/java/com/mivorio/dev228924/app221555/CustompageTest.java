/*
 * Runs every test once for each page class, paired with that page's content string. Each test
 * builds the page through build, finds its WebView by id and checks the WebView's or the
 * activity's shadow. The About test later clears the start flag to check the first-start dialog.
 * Private fields are read by name through reflection, so renaming actionBarStyle, refreshItem or
 * geolocationEnabled in a page breaks these tests.
 */
package com.mivorio.dev228924.app221555;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * What each page does, run through the real page in Robolectric.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CustompageTest {
	/**
	 * Extra whose value, added after the asset folder named for the page class, picks the file
	 * loaded instead of the page's own content.
	 */
	private static final String NAVIGATION_PAGE = "com.mivorio.dev228924.app221555.NAVIGATION_PAGE";
	/**
	 * Cut from the front of a loaded URL, this leaves the asset path to open.
	 */
	private static final String ASSETS = "file:///android_asset/";

	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static List<Object[]> pages() {
		return Arrays.asList(new Object[][] {
				{ Custompage167956.class, R.string.Custompage167956_webview_content },
				{ Custompage72055.class, R.string.Custompage72055_webview_content },
				{ Custompage72056.class, R.string.Custompage72056_webview_content },
				{ Custompage72057.class, R.string.Custompage72057_webview_content } });
	}

	/**
	 * contentId is the string resource holding the URL the page loads by default.
	 */
	private final Class<? extends SherlockActivity> pageClass;
	private final int contentId;

	public CustompageTest(Class<? extends SherlockActivity> pageClass, int contentId) {
		this.pageClass = pageClass;
		this.contentId = contentId;
	}

	/** Builds the page with the app's start already behind it, so that no start dialog opens. */
	private ActivityController<? extends SherlockActivity> build(Intent intent) {
		// Set before building, so the page's start finds the app already started and shows no
		// dialog.
		StartupHelper.started = true;
		return Robolectric.buildActivity(pageClass, intent);
	}

	private SherlockActivity open(Intent intent) {
		// setup drives the activity through create, start, postCreate, resume and visible.
		return build(intent).setup().get();
	}

	private static WebView webView(SherlockActivity page) {
		return (WebView) page.findViewById(R.id.webView1);
	}

	private static Object field(SherlockActivity page, String name) throws Exception {
		// getDeclaredField on the runtime class finds only fields that the page class declares
		// itself, not inherited ones.
		java.lang.reflect.Field field = page.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(page);
	}

	private static void pressBack(SherlockActivity page) {
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void opensWithItsOwnContentAndActionBar() throws Exception {
		SherlockActivity page = open(null);
		WebView webView = webView(page);
		String url = shadowOf(webView).getLastLoadedUrl();
		assertEquals(page.getString(contentId), url);
		// Opening the asset fails the test if the URL names a file that does not exist.
		page.getAssets().open(url.substring(ASSETS.length())).close();
		assertEquals(0, page.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
		// -1 is what getDefaultActionBarStyle returns when the theme names no style, so this
		// checks that a style was found.
		assertNotEquals(-1, field(page, "actionBarStyle"));
	}

	@Test
	public void navigationPageExtraLoadsThatFileAndEmptyExtraTheOwnContent() {
		Intent intent = new Intent().putExtra(NAVIGATION_PAGE, "/index.html#nav");
		assertEquals(ASSETS + pageClass.getSimpleName() + "/index.html#nav",
				shadowOf(webView(open(intent))).getLastLoadedUrl());

		SherlockActivity page = open(new Intent().putExtra(NAVIGATION_PAGE, ""));
		assertEquals(page.getString(contentId), shadowOf(webView(page)).getLastLoadedUrl());
	}

	@Test
	public void recreatedPageRestoresItsWebViewState() {
		ActivityController<? extends SherlockActivity> controller = build(null).setup();
		String visited = ASSETS + pageClass.getSimpleName() + "/index.html#visited";
		// Only the shadow's history is set, so getUrl returning it after recreate shows the state
		// came back through the saved bundle.
		shadowOf(webView(controller.get())).pushEntryToHistory(visited);
		controller.recreate();
		assertEquals(visited, webView(controller.get()).getUrl());
	}

	@Test
	public void backKeyGoesBackInTheWebViewThenFinishes() {
		SherlockActivity page = open(null);
		WebView webView = webView(page);
		shadowOf(webView).setCanGoBack(true);
		pressBack(page);
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		assertFalse(page.isFinishing());

		shadowOf(webView).setCanGoBack(false);
		pressBack(page);
		// The count stays at 1: with no history the back key finishes the page instead of going
		// back.
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		assertTrue(page.isFinishing());
	}

	@Test
	public void refreshItemReloadsTheWebView() {
		SherlockActivity page = open(null);
		// True means the page reported the item as handled.
		assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
		assertEquals(1, shadowOf(webView(page)).getReloadInvocations());
	}

	@Test
	public void aboutItemAndFirstStartOpenTheAboutDialog() {
		SherlockActivity page = open(null);
		assertTrue(shadowOf(page).clickMenuItem(R.id.about));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(page.getString(R.string.about_message), shadowOf(dialog).getMessage());

		// Cleared so the next page counts as the first start; it is built without build, so the
		// flag stays false and a second dialog shows.
		StartupHelper.started = false;
		ActivityController<? extends SherlockActivity> controller = Robolectric.buildActivity(pageClass).setup();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		assertEquals(page.getString(R.string.about_message),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// Neither a recreate nor another page class shows a new dialog, so the count stays at 2:
		// the dialog opens once per process, not once per page.
		controller.recreate();
		Robolectric.buildActivity(Custompage72055.class).setup();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void loadingShowsTheSpinnerOnTheRefreshItem() throws Exception {
		SherlockActivity page = open(null);
		WebView webView = webView(page);
		MenuItem refresh = (MenuItem) field(page, "refreshItem");
		assertNull(refresh.getActionView());
		// Calling the registered client directly simulates a load without any network.
		shadowOf(webView).getWebViewClient().onPageStarted(webView, page.getString(contentId), null);
		assertTrue(refresh.getActionView() instanceof ProgressBar);
		shadowOf(webView).getWebViewClient().onPageFinished(webView, page.getString(contentId));
		assertNull(refresh.getActionView());
	}

	@Test
	public void downloadIsHandedToTheSystem() {
		SherlockActivity page = open(null);
		String url = "https://example.com/file.pdf";
		// The page's listener ignores the agent, disposition, type and length and uses only the
		// URL.
		shadowOf(webView(page)).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 10);
		Intent started = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse(url), started.getData());
	}

	@Test
	public void geolocationPromptIsAnsweredWithThePageFlag() throws Exception {
		assertEquals(Boolean.FALSE, geolocationAnswer(open(null)));

		ActivityController<? extends SherlockActivity> controller = build(null);
		// setBoolean works without setAccessible only because the field is not private, and it is
		// set before setup to check that the prompt answer follows it.
		controller.get().getClass().getDeclaredField("geolocationEnabled").setBoolean(controller.get(), true);
		assertEquals(Boolean.TRUE, geolocationAnswer(controller.setup().get()));
	}

	private static Boolean geolocationAnswer(SherlockActivity page) {
		// The one-element array lets the anonymous callback store its answer; it stays null if the
		// client never calls back, and the caller's assert then fails.
		final Boolean[] answer = new Boolean[1];
		shadowOf(webView(page)).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com",
				new GeolocationPermissions.Callback() {
					@Override
					public void invoke(String origin, boolean allow, boolean retain) {
						answer[0] = allow;
					}
				});
		return answer[0];
	}
}
