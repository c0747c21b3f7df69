/*
 * Hosts a website in a WebView, with two self-reloading banner ads, a toolbar menu of links and
 * dialogs, and three image buttons. onCreate wires the views, listeners and WebView clients, then
 * calls loadWebsite, which either loads the page or shows an offline container depending on
 * connectivity. MyChrome and Browser_home report page progress into the shared progressBar and
 * textView, and MyChrome also swaps a fullscreen video view into the window. Most nested listener
 * classes reach the activity through a captured outer reference to start intents or finish the
 * task.
 */
package com.melrozo.norland;

import adrt.ADRTLogCatReader;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity
{
	private InterstitialAd inapp;
	/**
	 * Top banner; TopAdRetryListener requests a new ad on it after every failed load.
	 */
	private AdView madview;
	/**
	 * Bottom banner; BottomAdRetryListener reloads it the same way.
	 */
	private AdView madview2;
	/**
	 * Updated by MyChrome.onProgressChanged with values from 0 to 100.
	 */
	ProgressBar progressBar;
	ImageView img1;
	ImageView img2;
	ImageView img3;
	/**
	 * Shown only when loadWebsite finds no connection, and hidden once a load is started.
	 */
	LinearLayout liProgressContainer;
	WebView wb;
	/**
	 * The single WebView that loadWebsite, onBackPressed and both clients act on.
	 */
	WebView mWebView;
	/**
	 * Shows the load percentage; Browser_home hides it when a page finishes.
	 */
	TextView textView;
	/**
	 * Set by the first back press at the root page and cleared 2000 ms later by
	 * ResetBackPressRunnable.
	 */
	boolean doubleBackToExitPressedOnce = false;


    @Override
    protected void onCreate(Bundle savedInstanceState)
	{
		ADRTLogCatReader.onContext(this, "com.aide.ui");
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call below, since those look up views in this layout
        // and would return null otherwise.
        setContentView(R.layout.main);
			
				Toolbar toolbar = findViewById(R.id.my_toolbar);
				// Makes the toolbar the action bar, so the items from onCreateOptionsMenu and the
				// home button appear in it.
				setSupportActionBar(toolbar);
			
				//BANNER ADVERTS
				madview = findViewById(R.id.adview1);
				AdRequest adRequest = new AdRequest.Builder().build();
				madview.loadAd(adRequest);
				// The listener is attached after loadAd is called; each failure it receives
				// triggers another request.
				madview.setAdListener(new TopAdRetryListener());

				madview2 = findViewById(R.id.adview2);
				AdRequest adRequest2 = new AdRequest.Builder().build();
				madview2.loadAd(adRequest2);
				madview2.setAdListener(new BottomAdRetryListener());

				textView = findViewById(R.id.tvLoadingPercentage);
				liProgressContainer = findViewById(R.id.liProgressContainer);
				progressBar = findViewById(R.id.progressbar);
				mWebView = findViewById(R.id.webView);
				// Both indicators start visible; only textView is hidden later, by onPageFinished.
				progressBar.setVisibility(ProgressBar.VISIBLE);
				textView.setVisibility(TextView.VISIBLE);
				// With a WebViewClient set, links the page opens load inside this WebView instead
				// of being handed to an external browser.
				mWebView.setWebViewClient(new Browser_home());
				mWebView.setWebChromeClient(new MyChrome());
				WebSettings settings = mWebView.getSettings();
				settings.setJavaScriptEnabled(true);
				// JavaScript is on for the site while file access is off.
				settings.setAllowFileAccess(false);
				settings.setAppCacheEnabled(true);
				// Runs after both clients and the settings are in place, so the first load already
				// reports progress and finish events.
				loadWebsite();


			
				img1 = findViewById(R.id.mainImageView1);
				img1.setOnClickListener(new OpenHomeClickListener());

				img2 = findViewById(R.id.mainImageView2);
				img2.setOnClickListener(new RestartMainClickListener());

				img3 = findViewById(R.id.mainImageView3);
				// img3 opens the exit dialog with Yes, No and Rate App choices.
				img3.setOnClickListener(new ExitDialogWebClickListener());
    }
	
	/**
	 * Shows load progress and hosts fullscreen video; the five fields below save the window state
	 * that onHideCustomView restores.
	 */
	private class MyChrome extends WebChromeClient
	{

		@Override
		public void onProgressChanged(WebView view, int newProgress)
		{
			// The bar and the label track the same value, so a progress of 45 shows as "45 %".
			progressBar.setProgress(newProgress);

			textView.setText(newProgress + " %");

		}

		private View mCustomView;
		private CustomViewCallback mCustomViewCallback;
		protected FrameLayout mFullscreenContainer;
		private int mOriginalOrientation;
		private int mOriginalSystemUiVisibility;

		MyChrome()
		{}

		/**
		 * Returns null when no fullscreen view is showing; otherwise it decodes the drawable anew
		 * on every call.
		 */
		public Bitmap getDefaultVideoPoster()
		{
			if (mCustomView == null)
			{
				return null;
			}
			return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.amb_romeo);
		}

		/**
		 * Undoes onShowCustomView in reverse: removes the view, restores the saved UI flags and
		 * orientation, then tells the WebView the view is gone.
		 */
		public void onHideCustomView()
		{
			((FrameLayout)getWindow().getDecorView()).removeView(this.mCustomView);
			this.mCustomView = null;
			getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
			setRequestedOrientation(this.mOriginalOrientation);
			this.mCustomViewCallback.onCustomViewHidden();
			// Cleared so a later show stores a fresh callback.
			this.mCustomViewCallback = null;
		}

		public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback)
		{
			// A second show request while a view is up hides the current one and returns, without
			// adding the new view or calling its callback.
			if (this.mCustomView != null)
			{
				onHideCustomView();
				return;
			}
			this.mCustomView = paramView;
			// Saved before the flags change below, so onHideCustomView can restore the values from
			// before fullscreen.
			this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
			this.mOriginalOrientation = getRequestedOrientation();
			this.mCustomViewCallback = paramCustomViewCallback;
			((FrameLayout)getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			// Applies a fixed flags value; the value saved above is restored on hide.
			getWindow().getDecorView().setSystemUiVisibility(3846);
		}
		
	}

	/**
	 * Decides between loading the site and showing the offline container, from connectivity
	 * checked once at the time of the call.
	 */
	private void loadWebsite()
	{
		ConnectivityManager cm = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when no network is active, which the check below treats as offline.
		NetworkInfo netinfo = cm.getActiveNetworkInfo();
		// Connecting counts as online, so a load may start before the link is fully up.
		if (netinfo != null && netinfo.isConnectedOrConnecting())
		{
			mWebView.loadUrl("http://www.brightvale.example");
			liProgressContainer.setVisibility(View.GONE);
		}
		else
		{
			// Offline case: the WebView is removed from layout, and nothing here loads the page
			// again later.
			mWebView.setVisibility(View.GONE);
			liProgressContainer.setVisibility(View.VISIBLE);
		}
    
	}
	/**
	 * Back first steps through the WebView history; only at the first page does it start the
	 * two-press exit.
	 */
	@Override
	public void onBackPressed()
	{

		if (mWebView.canGoBack())
    	{
    		mWebView.goBack();
    	}
		else if (doubleBackToExitPressedOnce)
        {
            // Second press within the window: ends this activity and those below it in the task
            // that share its affinity.
            finishAffinity();
        }
		else
		{
			this.doubleBackToExitPressedOnce = true;
			Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
			// The Handler uses the main looper, so the reset runs on the UI thread; for example a
			// press at 0 ms and another at 1500 ms exits, while a second press at 2500 ms only
			// shows the toast again.
			new Handler().postDelayed(new ResetBackPressRunnable(), 2000);
		}
	}

	class ResetBackPressRunnable implements Runnable
	{
		/**
		 * Holds the outer activity; run() clears the flag on it directly.
		 */
		private final MainActivity activity=MainActivity.this; 
		
		public void run()
		{
	        doubleBackToExitPressedOnce = false;
			
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu items for use in the action bar
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.activity_menu, menu);
		// Returning true makes the inflated menu show.
		return true;
	}
	
	/**
	 * Builds a three-button exit dialog each time it is clicked; each button has its own nested
	 * listener.
	 */
	class ExitDialogWebClickListener implements View.OnClickListener
	{
		private final MainActivity activity=MainActivity.this; 
		
		public void onClick(View p1)
		{
			AlertDialog.Builder builder=new AlertDialog.Builder(activity);
			builder.setTitle("Exit Brightvale...");
			builder.setMessage("You are about to leave the app");
			builder.setIcon(R.drawable.ic_icon);
			builder.setPositiveButton("Yes", new ExitWebConfirmListener());
			builder.setNegativeButton("No", new ExitWebCancelListener());
			builder.setNeutralButton("Rate App", new ExitWebRateAppListener());
			builder.create().show();
		}
		
		/**
		 * Opens the store listing through ACTION_VIEW, leaving the dialog and app open.
		 */
		class ExitWebRateAppListener implements DialogInterface.OnClickListener
		{
			private final ExitDialogWebClickListener exitWebDialog=ExitDialogWebClickListener.this;

			public void onClick(DialogInterface p1, int p2)
			{
				Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				exitWebDialog.activity.startActivity(intent);
			}
			
		}
		
		class ExitWebCancelListener implements DialogInterface.OnClickListener
		{
			private final ExitDialogWebClickListener exitWebDialog=ExitDialogWebClickListener.this;
			
			public void onClick(DialogInterface p1, int p2)
			{
				// Closes only the dialog and leaves the activity running.
				p1.dismiss();
			}
			
		}

		class ExitWebConfirmListener implements DialogInterface.OnClickListener
		{
			
			private final ExitDialogWebClickListener exitWebDialog=ExitDialogWebClickListener.this;

			public void onClick(DialogInterface p1, int p2)
			{
				
				// Ends the activity and those below it with the same affinity, like the double
				// back press.
				exitWebDialog.activity.finishAffinity();
				
			}
			
		}
		
	}
		
	/**
	 * Starts MainActivity again; FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
	 * instance in the task instead of stacking a new copy on top of them.
	 */
	class RestartMainClickListener implements View.OnClickListener
	{
		private final MainActivity activity=MainActivity.this; 
		
		public void onClick(View p1)
		{
			Intent openActivity = new Intent();
			openActivity.setClass(activity.getApplicationContext(), MainActivity.class);
			openActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(openActivity);
		}
		
	}

	/**
	 * Opens HomeActivity on top of this one, with no flags.
	 */
	class OpenHomeClickListener implements View.OnClickListener
	{
		private final MainActivity activity=MainActivity.this; 
		
		public void onClick(View p1)
		{
			Intent openActivity = new Intent();
			openActivity.setClass(activity.getApplicationContext(), HomeActivity.class);
			activity.startActivity(openActivity);
		}
		
	}

	/**
	 * The home id finishes the activity; every other id goes to the inner switch.
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item)
	{
        switch (item.getItemId())
		{
			// When the Up button is pressed, i.e., HOME ID
			case android.R.id.home:
				finish();
				return true;

			default:
				int itemId=item.getItemId();
				// Switches again on the same id, which the outer default branch has already read.
				switch (itemId)
				{
						//When image gallery is selected
					case R.id.gallery:
						Intent openActivity = new Intent();
						openActivity.setClass(getApplicationContext(), GalleryActivity.class);
						startActivity(openActivity);
						// Breaking here, as the meet_team, mail and about cases also do, falls to
						// the last line and returns the superclass result instead of true.
						break;

						case R.id.meet_team:
						Intent openTeamActivity = new Intent();
						openTeamActivity.setClass(getApplicationContext(), HomeActivity.class);
						startActivity(openTeamActivity);
						break;

					case R.id.mail:
						// A mailto URI with ACTION_VIEW passed through a chooser lets the user
						// pick the mail app, with no subject or body set.
						Intent EmailIntent = new Intent(android.content.Intent.ACTION_VIEW);
						// Subject and body are empty and the recipient goes in the query.
						EmailIntent.setData(Uri.parse("mailto:?subject=&body=&to=info@brightvale.example"));
						startActivity(Intent.createChooser(EmailIntent, "Send mail..."));
						break;

						case R.id.developers:
						AlertDialog.Builder builderDev = new AlertDialog.Builder(this);
						builderDev.setTitle(R.string.developers);
						builderDev.setMessage(R.string.developers_message);
						builderDev.setIcon(R.drawable.ic_icon);
						builderDev.setPositiveButton("Email", new EmailDeveloperListener());
						builderDev.setNegativeButton("Phone", new CallDeveloperListener());
						builderDev.setNeutralButton("WhatsApp", new WhatsappDeveloperListener());
						builderDev.create().show();
						// Both dialog cases return true right away, unlike the cases that start an
						// activity.
						return true;

						case R.id.whatsapp:
						AlertDialog.Builder builderApp = new AlertDialog.Builder(this);
						builderApp.setTitle(R.string.whatsapp_group);
						builderApp.setMessage(R.string.whatsapp_group_message);
						builderApp.setIcon(R.drawable.ic_icon);
						builderApp.setPositiveButton("Group 1", new WhatsappGroupOneListener());
						builderApp.setNegativeButton("Group 2", new WhatsappGroupTwoListener());
						builderApp.setNeutralButton("Dismiss", new DismissDialogListener());
						builderApp.create().show();
						return true;

						case R.id.about:
						Intent openAbout= new Intent();
						openAbout.setClass(getApplicationContext(), AboutActivity.class);
						startActivity(openAbout);
						break;

						default:
						// Ids this menu does not handle go to the superclass.
						return super.onOptionsItemSelected(item);
				}
    	}
		
		return super.onOptionsItemSelected(item);
	}
	/**
	 * Opens the second group invite through ACTION_VIEW.
	 */
	class WhatsappGroupTwoListener implements DialogInterface.OnClickListener
	{
		private final MainActivity activity=MainActivity.this; 
		
		public void onClick(DialogInterface p1, int p2)
		{
			Uri uri=Uri.parse("https://chat.whatsapp.com/GROUP_TWO_INVITE_CODE");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);
		}
	}
		
		/**
		 * Opens the first group invite, the same way as the second.
		 */
		class WhatsappGroupOneListener implements DialogInterface.OnClickListener
		{
			private final MainActivity activity=MainActivity.this; 
			
			public void onClick(DialogInterface p1, int p2)
			{
				Uri uri=Uri.parse("https://chat.whatsapp.com/GROUP_ONE_INVITE_CODE");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				activity.startActivity(intent);
			}
		}

		/**
		 * Opens a chat link with a number and a URL-encoded greeting already filled in.
		 */
		class WhatsappDeveloperListener implements DialogInterface.OnClickListener
		{
			private final MainActivity activity=MainActivity.this; 
			
			public void onClick(DialogInterface p1, int p2)
			{
				Uri uri=Uri.parse("https://api.whatsapp.com/send?phone=15550100199&text=Hi%20AppStudio!%20I%20WANT%20TO%20Make%20An%20Enquiry");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				activity.startActivity(intent);
			}
	}
	/**
	 * Keeps navigation inside mWebView and hides the percentage label when a page finishes.
	 */
	class Browser_home extends WebViewClient
	{ 
		private final MainActivity activity=MainActivity.this; 
		
		Browser_home()
		{} 

		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{ 
			// Only calls up to the superclass, so a page start does not show the label again.
			super.onPageStarted(view, url, favicon);
		} 
		
		/**
		 * Hides textView, but the progress bar stays visible at its last value.
		 */
		public void onPageFinished(WebView view, String url)
		{ 
			// Hide the loading percentage once the page is done
			activity.textView.setVisibility(View.GONE);
			super.onPageFinished(view, url);
		} 

		/**
		 * Asks again for an interstitial each time one fails to load; the ad object comes from the
		 * constructor.
		 */
		class InterstitialRetryListener extends AdListener
		{
			private final Browser_home browserHome=Browser_home.this; 
			private final InterstitialAd iad;

			public void onAdLoaded()
			{}

			public void onAdFailedToLoad(int p1)
			{
				// Each failure triggers one new request at once, with no delay or count in this
				// code.
				iad.loadAd(new AdRequest.Builder().build());
			}

			public void onAdOpened()
			{}
			
			public void onAdClosed()
			{}

			InterstitialRetryListener(InterstitialAd iad)
			{
				this.iad = iad;
			}

		}

	}
	
	
	/**
	 * Retries the bottom banner after each failed load.
	 */
	class BottomAdRetryListener extends AdListener
	{
		private final MainActivity activity=MainActivity.this; 
		
		public void onAdLoaded()
		{}

		public void onAdFailedToLoad(int p1)
		{
			activity.madview2.loadAd(new AdRequest.Builder().build());
		}
	}
	
	/**
	 * Retries the top banner after each failed load.
	 */
	class TopAdRetryListener extends AdListener
	{
		private final MainActivity activity=MainActivity.this; 
		
		public void onAdLoaded()
		{}

		public void onAdFailedToLoad(int p1)
		{
			// Uses a new AdRequest for every retry, as onCreate does.
			activity.madview.loadAd(new AdRequest.Builder().build());
			
		}
	}
	
	/**
	 * Opens the developer email address in a chooser, with subject and body empty.
	 */
	class EmailDeveloperListener implements DialogInterface.OnClickListener
	{
		private final MainActivity activity=MainActivity.this; 
		
		public void onClick(DialogInterface p1, int p2)
		{
			Intent EmailIntent = new Intent(android.content.Intent.ACTION_VIEW);
			EmailIntent.setData(Uri.parse("mailto:?subject=&body=&to=developers@appstudio.example"));
			activity.startActivity(Intent.createChooser(EmailIntent, "Send mail..."));
			
		}
		
	}
	
	/**
	 * ACTION_DIAL opens the dialer with the number filled in, and the user must place the call.
	 */
	class CallDeveloperListener implements DialogInterface.OnClickListener
	{
		private final MainActivity activity=MainActivity.this; 
		
		public void onClick(DialogInterface p1, int p2)
		{
			Intent calladmin = new Intent(Intent.ACTION_DIAL);
			calladmin.setData(Uri.parse("tel:+15550100199"));
			activity.startActivity(calladmin);
		}
		
	}
	/**
	 * Used for the Dismiss button of the group dialog; it only closes the dialog.
	 */
	class DismissDialogListener implements DialogInterface.OnClickListener
	{
		private final MainActivity activity=MainActivity.this; 
		
		public void onClick(DialogInterface p1, int p2)
		{
			p1.dismiss();
		}
		
	}
		
	/**
	 * Builds the same exit dialog as ExitDialogWebClickListener, but with a different icon and its
	 * own nested button listeners.
	 */
	class ExitDialogClickListener implements View.OnClickListener
	{
		private final MainActivity activity=MainActivity.this; 
		
		public void onClick(View p1)
		{
			AlertDialog.Builder builder=new AlertDialog.Builder(activity);
			builder.setTitle("Exit Brightvale...");
			builder.setMessage("You are about to leave the app");
			builder.setIcon(R.drawable.ic_home1);
			builder.setPositiveButton("Yes", new ExitConfirmListener());
			builder.setNegativeButton("No", new ExitCancelListener());
			builder.setNeutralButton("Rate App", new ExitRateAppListener());
			builder.create().show();
		}
		
		class ExitRateAppListener implements DialogInterface.OnClickListener
		{
			private final ExitDialogClickListener exitDialog=ExitDialogClickListener.this;
			
			public void onClick(DialogInterface p1, int p2)
			{
				Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				exitDialog.activity.startActivity(intent);
			}
			
		}
			
		class ExitCancelListener implements DialogInterface.OnClickListener
		{
			private final ExitDialogClickListener exitDialog=ExitDialogClickListener.this; 
			
			public void onClick(DialogInterface p1, int p2)
			{
				p1.dismiss();
			}
			
		}
			
		class ExitConfirmListener implements DialogInterface.OnClickListener
		{
			
			private final ExitDialogClickListener exitDialog=ExitDialogClickListener.this; 
			
			public void onClick(DialogInterface p1, int p2)
			{
				// Reaches the activity through the enclosing listener's captured reference.
				exitDialog.activity.finishAffinity();
			}
			
		}
	}
		/**
		 * A third copy of the exit dialog flow, with the same icon as the web version.
		 */
		class ExitDialogIconClickListener implements View.OnClickListener
		{
			private final MainActivity activity=MainActivity.this; 
			
			public void onClick(View p1)
			{
				AlertDialog.Builder builder=new AlertDialog.Builder(activity);
				builder.setTitle("Exit Brightvale...");
				builder.setMessage("You are about to leave the app");
				builder.setIcon(R.drawable.ic_icon);
				builder.setPositiveButton("Yes", new ExitIconConfirmListener());
				builder.setNegativeButton("No", new ExitIconCancelListener());
				builder.setNeutralButton("Rate App", new ExitIconRateAppListener());
				builder.create().show();
			}
			
			class ExitIconRateAppListener implements DialogInterface.OnClickListener
			{
				private final ExitDialogIconClickListener exitIconDialog=ExitDialogIconClickListener.this; 
				
				public void onClick(DialogInterface p1, int p2)
				{
					Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID");
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					exitIconDialog.activity.startActivity(intent);
				}
				
			}
			class ExitIconCancelListener implements DialogInterface.OnClickListener
			{
				private final ExitDialogIconClickListener exitIconDialog=ExitDialogIconClickListener.this; 
				
				public void onClick(DialogInterface p1, int p2)
				{
					p1.dismiss();
				}
				
			}
			class ExitIconConfirmListener implements DialogInterface.OnClickListener
			{
				private final ExitDialogIconClickListener exitIconDialog=ExitDialogIconClickListener.this; 
				
				public void onClick(DialogInterface p1, int p2)
				{
					// Finishes the activity task the same way as the other exit confirmations.
					exitIconDialog.activity.finishAffinity();
				}
				
			}
			
		
	}

	/**
	 * Opens the same invite link as WhatsappGroupTwoListener.
	 */
	class WhatsappChatLinkListener implements DialogInterface.OnClickListener
	{	
		private final MainActivity activity=MainActivity.this; 
		
		@Override
		public void onClick(DialogInterface p1, int p2)
		{
			Uri uri = Uri.parse("https://chat.whatsapp.com/GROUP_TWO_INVITE_CODE");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);
		}
	
	}
	
}
