/*
 * Fills the window with a WebView and loads PinYinApp.URL into it, so the page's content comes
 * from that address.
 */
package com.renlelin.bbxpinyin;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class MoreActivity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shows the bookcase page.
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(PinYinApp.URL);
	}
}
