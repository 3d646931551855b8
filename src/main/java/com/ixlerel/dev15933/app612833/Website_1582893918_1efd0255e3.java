/*
 * A screen that shows bundled or configured web content in a WebView and sends special links to
 * other apps. onCreate configures the view and attaches a chrome client for geolocation prompts
 * and storage quota, plus a view client for URL routing, load errors and renderer loss. It then
 * loads a page from the intent extra, restores saved state, or loads the default content string.
 * The chrome client parks a geolocation callback and its origin in fields so that
 * onRequestPermissionsResult can answer it later. Lifecycle callbacks pause and resume the WebView
 * and track whether the screen is in front.
 */
package com.ixlerel.dev15933.app612833;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website_1582893918_1efd0255e3 extends AndromoActivity {

	/**
	 * Request code matched in onRequestPermissionsResult to tell this location request apart from
	 * others.
	 */
	private static final int MY_PERMISSION_REQUEST_LOCATION = 1;

	private static AndromoActivity.ParentChecker parentChecker = new AndromoActivity.ParentChecker();

	WebView webView;
	
	/**
	 * -1 until onCreate finds this class in the activity_000_classes array; it stays -1 when there
	 * is no match.
	 */
	int parentClassIndex = -1;

	MenuItem refreshMenuItem;

	private int pendingIndex = -1;

	/**
	 * When true, sms links skip the in-app handler, and any non-local link is opened outside the
	 * app.
	 */
	private boolean externalLinks = false;

	/**
	 * Set by onPageStarted and cleared by onPageFinished, so a menu created mid-load can show the
	 * loading state at once.
	 */
	private boolean pageLoading = false;

	/**
	 * True only between onResume and onPause; the load-error dialog is shown only while it is
	 * true.
	 */
	private boolean resumed;

	/**
	 * Last page URL that started loading, other than about:blank; refresh, Retry and the error
	 * check all use it.
	 */
	private String currentUrl;

	/**
	 * When false, every geolocation prompt is denied at once and the WebView's geolocation setting
	 * is left untouched.
	 */
	private boolean geolocationEnabled = false;

	/**
	 * Drives all five zoom and viewport settings in onCreate.
	 */
	private boolean zoomEnabled = true;

	/**
	 * Pending answer for a geolocation prompt while the runtime permission request is open;
	 * cleared once answered in onRequestPermissionsResult.
	 */
	private GeolocationPermissions.Callback geoCallback = null;

	private String geoOrigin = null;

	/**
	 * Both location permissions are requested together, and the result handler allows the origin
	 * only if every grant succeeds.
	 */
	private static String[] permissions = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };

	final class AppWebChromeClient extends WebChromeClient {

		/**
		 * Answers at once when geolocation is off (deny) or both permissions are already held
		 * (allow, not remembered). Otherwise it stores the callback and origin and requests
		 * permission, first through a rationale dialog if the system asks for one.
		 */
		@Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
			if (!geolocationEnabled) {
				callback.invoke(origin, false, false);
				return;
			}

			if (ContextCompat.checkSelfPermission(Website_1582893918_1efd0255e3.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
					|| ContextCompat.checkSelfPermission(Website_1582893918_1efd0255e3.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				geoCallback = callback;
				geoOrigin = origin;
				// Should we show an explanation?
		        if (ActivityCompat.shouldShowRequestPermissionRationale(Website_1582893918_1efd0255e3.this, Manifest.permission.ACCESS_FINE_LOCATION)
		        		|| ActivityCompat.shouldShowRequestPermissionRationale(Website_1582893918_1efd0255e3.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
		            // Show an explanation to the user *asynchronously* -- don't block
		            // this thread waiting for the user's response! After the user
		            // sees the explanation, try again to request the permission.
					
					String message = getString(R.string.location_permission_request); 
					
					// One listener serves both buttons: OK starts the permission request, and
					// Cancel denies the stored origin straight away.
					DialogInterface.OnClickListener listener =  new DialogInterface.OnClickListener() {
					    @Override
					    public void onClick(DialogInterface dialog, int which) {
					        switch (which){
					        case DialogInterface.BUTTON_POSITIVE:
								//Yes button clicked
					        	ActivityCompat.requestPermissions(Website_1582893918_1efd0255e3.this,
		            		            permissions,
		            		            MY_PERMISSION_REQUEST_LOCATION);
					            break;

					        case DialogInterface.BUTTON_NEGATIVE:
					        	geoCallback.invoke(geoOrigin, false, false);
					            break;
					        }
					    }
					};

					// Dismissing the dialog without a button still denies the stored request, so
					// the page gets an answer.
					DialogInterface.OnCancelListener cancelListener =  new DialogInterface.OnCancelListener() {
							
						@Override
						public void onCancel(DialogInterface dialog) {
							geoCallback.invoke(geoOrigin, false, false);
				        }
				    };

					AlertDialog.Builder builder = new AlertDialog.Builder(Website_1582893918_1efd0255e3.this)
					  .setMessage(message)
					  .setPositiveButton(android.R.string.ok, listener)
					  .setNegativeButton(android.R.string.cancel, listener);
					  
					builder.setOnCancelListener(cancelListener);

					builder.create().show();	            
		        } else {
				    // No explanation needed, we can request the permission.
		            ActivityCompat.requestPermissions(Website_1582893918_1efd0255e3.this,
		            		permissions,
		            		MY_PERMISSION_REQUEST_LOCATION);
		        }
		        return;
			}

			callback.invoke(origin, true, false);
		}

		/**
		 * The page's estimate is doubled: an estimated 5 MB grants a 10 MB quota.
		 */
		@Override
		public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota,
			long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
				// Double the estimated size
				quotaUpdater.updateQuota(2 * estimatedSize);
		}
	}

	/**
	 * Decides for each navigation whether the WebView loads it or another app handles it. It
	 * remembers the last handled URL in lastUrl so that an about:blank load can replay it.
	 */
	final class AppWebViewClient extends WebViewClient {

		String lastUrl = "";
		
		/**
		 * API 24 and later pass the request's Uri directly; the older overload below parses a
		 * string first.
		 */
		@TargetApi(24)
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			Uri uri = request.getUrl();
			return handleUrlOverride(view, uri);
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A null or empty URL is consumed without loading, and recorded as the last URL.
			if (url == null || url.equals("")) {
				lastUrl = url;
				return true;
			}
			Uri uri = Uri.parse(url);
			
			return handleUrlOverride(view, uri);
		}
		
		/**
		 * Returns true when the app handled the URI itself and false to let the WebView load it.
		 * The checks run in order, so when externalLinks is true, sms links fall through to the
		 * external-link branch.
		 */
		private boolean handleUrlOverride(WebView view, Uri uri) {
			String uriScheme = uri.getScheme();
			String url = uri.toString();
			boolean isMyEmbeddedUri = UriUtils.isEmbeddedUri(uri);
			// Embedded URIs are always consumed, with a toast if they cannot be opened.
			if (isMyEmbeddedUri) {
				if (!IntentLauncher.openEmbeddedUri(Website_1582893918_1efd0255e3.this, uri)) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
				}
				lastUrl = uri.toString();
				return true;
			} else if ("tel".equals(uriScheme)) {
				// The phone number is pulled out of the link and rebuilt into a dial URI, so the
				// dialer opens without placing the call.
				String dialUri = UriUtils.getPhoneNumber(uri);
				launchIntentWithFallback(
						Intent.ACTION_DIAL, 
						UriIntentFactory.fromString(dialUri, 5432),
						R.string.dialer_not_available);
				return true;
			} else if (! externalLinks && ("sms".equals(uriScheme) || "smsto".equals(uriScheme))) {
				launchUriIntent(UriIntentFactory.rewriteUri(uri, 5432), uriScheme);
				return true;
			} else if ("mailto".equals(uriScheme)) {
				launchIntentWithFallback(
						Intent.ACTION_VIEW, 
						UriIntentFactory.rewriteUri(uri, 5418),
						R.string.no_email_clients_configured);
				return true;
			} else if ("geo".equals(uriScheme)) {
				launchIntentWithFallback(
							Intent.ACTION_VIEW, 
							UriIntentFactory.rewriteUri(uri, 5418),
							R.string.no_app_found_to_open_map_location);
				return true;
			} else if ("market".equals(uriScheme)) {
				launchIntentWithFallback(
						Intent.ACTION_VIEW, 
						UriIntentFactory.rewriteUri(uri, 5432),
						R.string.no_app_found_to_open_market_link);
				return true;
			} else if ("vnd.youtube".equals(uriScheme)) {
				launchIntentWithFallback(
						Intent.ACTION_VIEW, 
						UriIntentFactory.rewriteUri(uri, 5383),
						R.string.no_app_found_to_open_url);
				return true;
			} else if (externalLinks) {
				Uri newUri = null;
				String newUrl = null;
				boolean converted = false;
				try {
					if (UriUtils.isLocalUri(uri)) {
						lastUrl = url;
						return false;
					}
					newUri = UriIntentFactory.toExternalUri(uri);
					newUrl = newUri.toString();
					converted = true;
				} catch (Exception e) {
				}
				if (converted) {
					try {
						Context context = view.getContext();
						try {
							IntentLauncher.openUrl(context, newUrl);
						} catch (ActivityNotFoundException e) {
							Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
						}
						lastUrl = newUrl;
						return true;
					} catch (Exception e) {
					}
				}
				// Reached when conversion failed or opening threw something other than
				// ActivityNotFoundException. Each case shows a failure toast and consumes the URL.
				if (UriUtils.isLocalUri(uri)) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatDisplayString(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
				} else if (newUri != null) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(newUri)), Toast.LENGTH_SHORT).show();
					lastUrl = newUrl;
					return true;
				} else {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
				}
				lastUrl = url;
				return true;
			} else {
				// The bundled webkit asset URL loads as-is and does not replace lastUrl.
				if ("file:///android_asset/webkit/".equals(url)) {
					return false;
				} else if ("about:blank".equalsIgnoreCase(url)) {
					// Re-dispatch the last special link, or reload the last page
					Uri aboutBlankUri = Uri.parse(lastUrl);
					// A lastUrl such as "mailto:x@y" is sent through this method again to relaunch
					// its intent; any other lastUrl is reloaded in the view. about:blank itself is
					// always consumed.
					boolean result = false;
					if (aboutBlankUri != null) {
						String scheme = aboutBlankUri.getScheme();
						if ("andromo".equals(scheme) || "tel".equals(scheme)
								|| "mailto".equals(scheme) || "geo".equals(scheme)
								|| "market".equals(scheme) || "vnd.youtube".equals(scheme)
								|| "sms".equals(scheme)|| "smsto".equals(scheme)) {
							result = true;
						}
					}
					if (result){
						handleUrlOverride(view, aboutBlankUri);
					} else {
						view.loadUrl(lastUrl);
					}
					return true;
				}
				// Ordinary pages load in the WebView and become the URL that about:blank replays.
				lastUrl = url;
				return false;
			}
		}

		/**
		 * lastUrl is set before launching so that a replay works even if the launch fails. Any
		 * exception shows the toast unless errorMessageId is 0.
		 */
		private boolean launchIntentWithFallback(String action, Uri uri, int errorMessageId) {
			lastUrl = uri.toString();
			try {
				Intent intent = new Intent(action, uri);
				startActivity(intent);
				return true;
			} catch (Exception e) {
				if (errorMessageId != 0) {
					Toast.makeText(getApplicationContext(), errorMessageId, Toast.LENGTH_SHORT).show();
				}
				return false;
			}
		}

		/**
		 * Same as launchIntentWithFallback, but the intent is built by IntentLauncher for the
		 * given scheme and every failure shows the generic toast.
		 */
		private boolean launchUriIntent(Uri uri, String scheme) {
			lastUrl = uri.toString();
			try {
				Intent intent = IntentLauncher.createIntent(uri, scheme);
				startActivity(intent);
				return true;
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
				return false;
			}
		}

		/**
		 * Returning true keeps the app process alive after the renderer dies. The view is
		 * destroyed and the field set to null, so invokeNoArgMethod, Back, Refresh and
		 * onSaveInstanceState skip it afterwards.
		 */
		@Override
		public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
			if (webView != null) {
				webView.destroy();
				webView = null;
			}
			return true;
		}

		@Override
		public void onLoadResource(WebView view, String url) {
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return super.shouldInterceptRequest(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// about:blank is skipped so that after an error page currentUrl still names the failed
			// page, for Retry and refresh.
			if (!url.equals("about:blank")) currentUrl = url;
			pageLoading = true;
			refreshMenuState();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Collapsing the refresh action view ends the loading indicator that refreshMenuState
			// started.
			pageLoading = false;
			if (refreshMenuItem != null) {
				MenuItemCompat.collapseActionView(refreshMenuItem);
			}
			CookieSyncManager.getInstance().sync();
			// History is cleared once the blank error page finishes, so Back in onKeyDown leaves
			// the screen instead of stepping past the blank page.
			if (url.equals("about:blank")) {
				view.clearHistory();
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			handleLoadError(view, failingUrl);
		}

		/**
		 * The request-based overload can fire for any resource. The handler's currentUrl match
		 * keeps image or script failures from replacing the page.
		 */
		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			handleLoadError(view, request.getUrl().toString());
		}

		/**
		 * Only a failure of the page being shown swaps in about:blank. The dialog appears only
		 * while the screen is resumed and not finishing, so no dialog is raised over a screen that
		 * is not in front.
		 */
		private void handleLoadError(final WebView view, final String failingUrl) {
			if (currentUrl != null && currentUrl.equals(failingUrl)) {
				view.loadUrl("about:blank");
				if (resumed && !isFinishing()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(Website_1582893918_1efd0255e3.this);
					builder.setTitle("No Internet connection");
					builder.setMessage("Please check your connection and try again.");
					builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (currentUrl != null) {
								view.loadUrl(currentUrl);
							}
						}
					});
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.create().show();
				}
			}
		}
	}
	
    /**
     * Looks up a public no-argument WebView method by name and calls it. Reflection failures are
     * swallowed, so a missing method is a no-op.
     */
    private void invokeNoArgMethod(String methodName) {
        if (webView == null) {
            return;
        }
        try {
            Method method = WebView.class.getMethod(methodName);
            method.invoke(webView);
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
    }

    /**
     * Expands the refresh item's action view while a page loads; onPageFinished collapses it
     * again.
     */
    protected final void refreshMenuState() {
    	if (refreshMenuItem != null) {
    		MenuItemCompat.expandActionView(refreshMenuItem);
    	}
    }

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Website_1582893918_1efd0255e3_activity_title);
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "Website";
	}

	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	@Override
	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected boolean isDetailActivity() {
		return false;
	}

	@Override
	protected boolean isParentReachable() {
		return parentChecker.isReachable(this, "material");
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Compares each entry, prefixed with the package name and a dot, against this class's full
		// name, and keeps the first match.
		if (parentClassIndex == -1) {
			String[] classNamesArray = getResources().getStringArray(R.array.activity_000_classes);
			String className = getClass().getName();
			String packageName = getPackageName();
			int i = -1;
			for (int j = 0, size = classNamesArray.length; j < size; j++) {
				if (className.equals(packageName + "." + classNamesArray[j])) {
					i = j;
					break;
				}
			}
			parentClassIndex = i;
		}

		setToolbarTitle(R.string.Website_1582893918_1efd0255e3_activity_title);

		// The cookie sync instance must exist before onResume, onPause and onPageFinished call
		// getInstance.
		CookieSyncManager.createInstance(this);
		webView = findViewById(R.id.webView1);

		webView.setWebChromeClient(new AppWebChromeClient());

		// The WebView setting is turned on only with the flag; the chrome client also denies
		// prompts when the flag is off.
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		
		webView.setWebViewClient(new AppWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		
		webView.getSettings().setDomStorageEnabled(true);
		
		// Enable cookies
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		CookieManager.setAcceptFileSchemeCookies(true);
		
	    // Mixed-content mode and third-party cookies are Lollipop (API 21) APIs, so they are set
	    // only from that level on.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			// Allow third party cookies
	        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
	    }

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		// Pinch zoom follows zoomEnabled, but the on-screen zoom buttons are always hidden.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		
        // Downloads are offered to any app that views the URL with its MIME type; if none exists,
        // IntentLauncher opens the URL instead.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					IntentLauncher.openUrl(webView.getContext(), url);
				} 
            }
        });

        String activityTarget = "", navigationKeyStr = "com.ixlerel.dev15933.app612833.NAVIGATION_PAGE"; 
        Intent intent = getIntent();
        
    	if (intent != null) { 
    		activityTarget = intent.getStringExtra(navigationKeyStr);
    	}

        if (activityTarget != null && !activityTarget.equals("")) {
        	activityTarget = "file:///android_asset/Website_1582893918_1efd0255e3" + activityTarget;
			webView.loadUrl(activityTarget);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Website_1582893918_1efd0255e3_webview_content));
    	}
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		// The item is looked up each time the menu is built. If a load is already under way, the
		// indicator is expanded at once.
		refreshMenuItem = menu.findItem(R.id.refresh);
		if (pageLoading) refreshMenuState();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent key) {
		// Back walks the WebView's history first. After renderer loss webView is null, so Back
		// goes to the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, key);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.refresh) {
			if (webView != null){
				// currentUrl is loaded rather than reload() so that after an error the failed page
				// is requested again instead of about:blank.
				if (currentUrl != null){
					webView.loadUrl(currentUrl);
				} else {
					webView.reload();
				}
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView and cookie syncing, then clears resumed so load errors raise no
        // dialog while in the background.
        invokeNoArgMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause: resumes the WebView and cookie syncing, then marks the screen as in
        // front.
        invokeNoArgMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }

	@Override
    public void onSaveInstanceState(Bundle bundle) {
		// The bundle carries only the WebView's state, which onCreate restores when no navigation
		// extra is present.
		if (webView != null) webView.saveState(bundle);
    }


	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// Other request codes, or a result with no pending geolocation prompt, go to the
		// superclass.
		if (requestCode != MY_PERMISSION_REQUEST_LOCATION || geoCallback == null || geoOrigin == null) {
			super.onRequestPermissionsResult(requestCode,
					permissions, grantResults);
			return;
		}
		// If request is cancelled, the result arrays are empty.
		if (grantResults.length > 0) {
			for (int grantResult : grantResults) {
				if (grantResult != PackageManager.PERMISSION_GRANTED) {
					geoCallback.invoke(geoOrigin, false, false);
					geoCallback = null;
					geoOrigin = null;
					return;
				}
			}
			geoCallback.invoke(geoOrigin, true, false);
			geoCallback = null;
			geoOrigin = null;
			return;
		}
		geoCallback.invoke(geoOrigin, false, false);
		geoCallback = null;
		geoOrigin = null;
	}

	@Override
	protected void setContentView() {
		// Supplies the layout that holds the webView1 view found in onCreate.
		setContentView(R.layout.webview_main);
	}

}
