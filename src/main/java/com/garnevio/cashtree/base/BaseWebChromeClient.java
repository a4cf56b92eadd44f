package com.garnevio.cashtree.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The old version's chrome client: shows a page's JavaScript alerts as dialogs of the screen that
 * owns the web view. The screen releases it when it pauses, which closes an open alert (cancelling
 * it for the page) so no dialog outlives the screen's window.
 */
public class BaseWebChromeClient extends WebChromeClient {
	private final Context context;
	private AlertDialog alertDialog;

	public BaseWebChromeClient(Context context) {
		this.context = context;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
		release();
		alertDialog = new AlertDialog.Builder(context)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						result.cancel();
					}
				})
				.show();
		return true;
	}

	/**
	 * Closes an alert still showing.
	 */
	public void release() {
		if (alertDialog != null) {
			if (alertDialog.isShowing()) {
				alertDialog.cancel();
			}
			alertDialog = null;
		}
	}

	public void pause() {
		release();
	}

	public void onPause() {
		release();
	}
}
