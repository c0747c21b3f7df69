/*
 * Shows a web page in a WebView with a loading indicator, two banner ads, and an interstitial
 * offered when a page finishes loading. onCreate starts the ad loads, attaches Browser_home and
 * MyChrome to the WebView, applies its settings, and then calls loadWebsite, which loads the page
 * only when a network is connected or connecting. Browser_home switches the progress views on and
 * off and shows whichever interstitial is ready. MyChrome feeds the percentage text and hosts
 * fullscreen custom views. The fallback interstitial inapp2 stays null until the first
 * interstitial fails to load. Menu items and the three image views start other activities, mail,
 * dial or view intents, or dialogs.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AboutActivity extends AppCompatActivity {
	
	ImageView img1;
	ImageView img2;
	ImageView img3;
	WebView wb;
	LinearLayout liProgressContainer;
	ProgressBar progressBar;    
	TextView textView;
	/**
	 * Primary interstitial, created and loaded once in onCreate and shown by Browser_home when
	 * loaded.
	 */
	private InterstitialAd inapp;
	/**
	 * Fallback interstitial; it is null until InterstitialFallbackListener creates it after inapp
	 * fails to load.
	 */
	private InterstitialAd inapp2;
	private AdView madview;
	private AdView madview2;
        WebView mWebView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(this,"com.aide.ui");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        
         Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);

		//interstitial
                inapp = new InterstitialAd(this);
		inapp.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().build();
		inapp.loadAd(adRequest);
		// If inapp fails, the listener builds and loads inapp2. The other callbacks do nothing.
		inapp.setAdListener(new InterstitialFallbackListener() );
		
		//adview
		madview=findViewById(R.id.adview1);
		final AdRequest request=new AdRequest.Builder().build();
		madview.loadAd(request);
		// After each failure the listener requests a fresh ad, so the banner keeps retrying with
		// no limit or delay.
		madview.setAdListener(new AdRetryListener());
		
		//adview2
		madview2=findViewById(R.id.adview2);
		final AdRequest request2=new AdRequest.Builder().build();
		madview2.loadAd(request2);
		madview2.setAdListener(new SecondAdRetryListener());
		
		//progress bar
                textView = findViewById(R.id.tvLoadingPercentage);
		liProgressContainer = findViewById(R.id.liProgressContainer);
		progressBar = findViewById(R.id.progressbar);
		mWebView = findViewById(R.id.webView);
		// The bar and percentage text are made visible before the first load. onPageFinished hides
		// them, and onPageStarted only re-shows the container, so later loads do not bring them
		// back.
		progressBar.setVisibility(View.VISIBLE);
		textView.setVisibility(View.VISIBLE);
		
		mWebView.setWebViewClient( new  Browser_home());
		 MyChrome myChrome = new MyChrome() ;
		mWebView.setWebChromeClient(myChrome);
		 WebSettings webSettings =  mWebView.getSettings();
        // These settings are applied before loadWebsite so the first page already runs with
        // JavaScript, file access and app cache enabled.
        webSettings.setJavaScriptEnabled( true );
        webSettings.setAllowFileAccess( true );
        webSettings.setAppCacheEnabled( true );
      

        // When offline, the WebView is hidden and no page finishes, so the progress bar and text
        // set visible above stay on screen.
        loadWebsite();
		
		// images
		
		img1=findViewById(R.id.mainImageView1);
                // img1 opens HomeActivity, img2 returns to MainActivity with CLEAR_TOP, and img3
                // finishes this activity.
                img1.setOnClickListener(new HomeNavigationClickListener() );
		
		img2=findViewById(R.id.mainImageView2);
                img2.setOnClickListener(new  MainNavigationClickListener() );
		
		img3=findViewById(R.id.mainImageView3);
                img3.setOnClickListener(new ExitClickListener() );

    }

    /**
     * Runs for every page the WebView loads, including clicked links and back navigation, not only
     * the first page. Each finished page may therefore show an interstitial that is loaded.
     */
    class Browser_home extends WebViewClient {
        private final AboutActivity aboutActivity = AboutActivity.this;

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			aboutActivity.liProgressContainer.setVisibility(View.VISIBLE);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Hides the progress views only after the page has finished loading, not when it
			// starts rendering.
			aboutActivity.progressBar.setVisibility(View.GONE);
			super.onPageFinished(view, url);
			aboutActivity.liProgressContainer.setVisibility(View.GONE);
			aboutActivity.textView.setVisibility(View.GONE);
			// The primary interstitial takes priority; inapp2 is tried only when inapp is not
			// loaded.
			if (aboutActivity.inapp.isLoaded()) {
				aboutActivity.inapp.show();
			} else {
				// the fallback interstitial only exists once the first one failed to load
				if (aboutActivity.inapp2 != null && aboutActivity.inapp2.isLoaded()) {
					aboutActivity.inapp2.show();
				}
				super.onPageFinished(view, url);
			}
		}
	}

    /**
     * Reports loading progress to the bar and text. It also shows fullscreen custom views, such as
     * video, by adding them on top of the window's decor view. It saves the UI visibility and
     * orientation first so they can be restored.
     */
    private class MyChrome extends WebChromeClient {

        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

   @Override
public void  onProgressChanged(  WebView view,  int progress)
    {
  // progress runs from 0 to 100. For example, 45 sets the bar to 45 and the text to "45 %".
  progressBar.setProgress(progress);
       textView.setText(progress+" %");

    } 
        

        MyChrome() {}

        /**
         * A poster bitmap is decoded only while a custom view is showing; otherwise null is
         * returned.
         */
        public Bitmap getDefaultVideoPoster() {
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.amb_romeo);
        }

        /**
         * Undoes onShowCustomView: removes the view, restores the saved visibility flags and
         * orientation, then tells the WebView through the callback. It relies on onShowCustomView
         * having stored the callback first, and on the decor view being a FrameLayout.
         */
        public void onHideCustomView() {
            ((FrameLayout)getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        /**
         * A second show request while a view is already up hides the current view instead of
         * showing the new one.
         */
        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            // Both values are captured before anything changes so onHideCustomView can put them
            // back exactly.
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout)getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // These flags are reverted in onHideCustomView by restoring
            // mOriginalSystemUiVisibility.
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }
    private void loadWebsite() {
        ConnectivityManager connMgr = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, hence the null check before
        // isConnectedOrConnecting.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            mWebView.loadUrl("https://www.site.example/index.php?m=content&c=index&a=lists&catid=59");
            return;
        }
        // Offline, the WebView is hidden and no retry is scheduled; the page loads only if
        // onCreate runs again.
        mWebView.setVisibility(View.GONE);
    }

    

    /**
     * Back walks the WebView's history first and leaves the activity only when there is no earlier
     * page.
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
    
    
    
   class InterstitialFallbackListener extends AdListener {
        private final AboutActivity aboutActivity = AboutActivity.this;
       
        
		@Override
		public void onAdClosed() {
			
		}

		@Override
		public void onAdFailedToLoad(final int errorCode) {
			// Each failure of inapp replaces inapp2 with a new instance built on the application
			// context and starts its load.
			aboutActivity.inapp2 = new InterstitialAd(aboutActivity.getApplicationContext());
			aboutActivity.inapp2.setAdUnitId("YOUR_FALLBACK_INTERSTITIAL_AD_UNIT_ID");
			final AdRequest adreq=new AdRequest.Builder().build();
			aboutActivity.inapp2.loadAd(adreq);
			
		}

		@Override
		public void onAdLoaded(){
			
		}

		@Override
		public void onAdOpened() {
			
		}
	}
     /**
      * Reloads the first banner on every failure; the second banner has its own listener.
      */
     class AdRetryListener extends AdListener {
        private final AboutActivity aboutActivity = AboutActivity.this;

			@Override
			public void onAdFailedToLoad(int errorCode) {
				aboutActivity.madview.loadAd(new AdRequest.Builder().build());
			}

			@Override
			public void onAdLoaded() {
				
			}

		
	}
    
    class SecondAdRetryListener extends AdListener {
        private final AboutActivity aboutActivity = AboutActivity.this;

			@Override
			public void onAdFailedToLoad(int errorCode) {
				aboutActivity.madview2.loadAd(new AdRequest.Builder().build());
			}

			@Override
			public void onAdLoaded() {
				
			}

		
	}

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        // Returning true makes the inflated menu visible.
        inflater.inflate(R.menu.activity_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The home item (toolbar up arrow) finishes the activity. Other ids are checked by
        // independent if statements in the default branch.
        switch (item.getItemId()) {
            case android.R.id.home:
                AboutActivity.this.finish();
                return true;
            default:
                int id=item.getItemId();
		// The gallery, meet_team, mail and about items do not return early, so they also fall
		// through to super.onOptionsItemSelected.
		if(id==R.id.gallery){
			startActivity(new Intent().setClass(getApplicationContext(), GalleryActivity.class));
		}
		
		if(id==R.id.meet_team){
			startActivity(new Intent().setClass(getApplicationContext(), HomeActivity.class));
		}
		if(id==R.id.mail){
			final Intent intent=new Intent(Intent.ACTION_VIEW);
			final String subject="";
			final String body = "";
		final String tos= "contact@mail.example";
			// The recipient is passed as a to= query parameter of the mailto URI. A chooser lets
			// the user pick the mail app.
			intent.setData(Uri.parse("mailto:?subject=" + subject
						+ "&body=" + body + "&to=" + tos));
			startActivity(Intent.createChooser(intent,"Send mail..."));
		}
		// Each dialog button maps to a listener: positive sends email, negative opens the dialer,
		// and neutral opens a WhatsApp chat. Returning true marks the item as handled.
		if(id==R.id.developers){
			final AlertDialog.Builder builder=new AlertDialog.Builder(AboutActivity.this);
			builder.setTitle(R.string.developers);
			builder.setMessage(R.string.developers_message);
			builder.setIcon(R.drawable.ic_icon);
			builder.setPositiveButton("Email", new EmailDevelopersListener());
			builder.setNegativeButton("Phone", new PhoneDevelopersListener());
			
			builder.setNeutralButton("WhatsApp", new WhatsAppDevelopersListener());
			final AlertDialog diag=builder.create();
			diag.show();
			return true;
		}
		
		if(id==R.id.whatsapp){
			final AlertDialog.Builder builder=new AlertDialog.Builder(AboutActivity.this)	;
			builder.setTitle(R.string.whatsapp_group);
			builder.setMessage(R.string.whatsapp_group_message);
			builder.setIcon(R.drawable.ic_icon);
			// Positive and negative open the two group invite links; neutral only dismisses the
			// dialog.
			builder.setPositiveButton("Group 1", new WhatsAppGroupOneListener());
			builder.setNegativeButton("Group 2", new WhatsAppGroupTwoListener());
			builder.setNeutralButton("Dismiss", new DismissDialogListener());
			final AlertDialog diag=builder.create();
			diag.show();
			return true;
		}
                if(id==R.id.about) {
                  // Starts another AboutActivity on top of this one, since no flags are set.
                  startActivity(new Intent().setClass(getApplicationContext(), AboutActivity.class));
                }
            return super.onOptionsItemSelected(item);
        }
        
    }
        /**
         * Builds the same kind of mailto chooser as the mail menu item, but with the developers'
         * recipient.
         */
        class EmailDevelopersListener implements DialogInterface.OnClickListener {
            private final AboutActivity aboutActivity = AboutActivity.this;

			@Override
			public void onClick(final DialogInterface dialogInterface, final int which) {
				final Intent intent=new Intent(Intent.ACTION_VIEW);
				final String subject="";
				final String body = "";
			final String tos= "developers@mail.example";
			intent.setData(Uri.parse("mailto:?subject=" + subject
						+ "&body=" + body + "&to=" + tos));
			aboutActivity.startActivity(Intent.createChooser(intent,"Send mail..."));
		
			}
		
	}
	
	class PhoneDevelopersListener implements DialogInterface.OnClickListener {
            private final AboutActivity aboutActivity = AboutActivity.this;

			@Override
			public void onClick(final DialogInterface dialogInterface, final int which) {
					// ACTION_DIAL only opens the dialer with the number filled in; the user still
					// has to place the call.
					Intent sendIntent = 	new Intent(Intent.ACTION_DIAL);
		sendIntent.setData(Uri.parse("tel:+15550100000"));
		aboutActivity.startActivity(sendIntent);
		
			}
		
	}
	
	class WhatsAppDevelopersListener implements DialogInterface.OnClickListener {
            private final AboutActivity aboutActivity = AboutActivity.this;

			@Override
			public void onClick(final DialogInterface dialogInterface, final int which) {
				// Opens a WhatsApp send link with pre-filled enquiry text, in whichever app
				// handles the URI.
				final Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=15550100000&text=Hi%20Team!%20I%20WANT%20TO%20Make%20An%20Enquiry");
Intent intent = new Intent(Intent.ACTION_VIEW, uri);
aboutActivity.startActivity(intent);
			}
		
	}
	
	class WhatsAppGroupOneListener implements DialogInterface.OnClickListener {
            private final AboutActivity aboutActivity = AboutActivity.this;

			@Override
			public void onClick(final DialogInterface dialogInterface, final int which) {
				// Opens the group invite link with ACTION_VIEW, leaving the choice of handling app
				// to the system.
				final Uri uri = Uri.parse("https://chat.whatsapp.com/GROUP_ONE_INVITE_CODE");
Intent intent = new Intent(Intent.ACTION_VIEW, uri);
aboutActivity.startActivity(intent);
			}
		
	}
	
	class WhatsAppGroupTwoListener implements DialogInterface.OnClickListener{
            private final AboutActivity aboutActivity = AboutActivity.this;
			@Override
			public void onClick(final DialogInterface dialogInterface, final int pos) {
				final Uri uri = Uri.parse("https://chat.whatsapp.com/GROUP_TWO_INVITE_CODE");
Intent intent = new Intent(Intent.ACTION_VIEW, uri);
aboutActivity.startActivity(intent);
			}
		
	}

     class DismissDialogListener implements DialogInterface.OnClickListener {
             private final AboutActivity aboutActivity = AboutActivity.this;
			 
		@Override
		public void onClick(final DialogInterface dialogInterface, final int which) {
			// Only closes the dialog; nothing else changes.
			dialogInterface.dismiss();
			
		}
	
}
     class HomeNavigationClickListener implements View.OnClickListener {
            private final AboutActivity aboutActivity = AboutActivity.this;

        @Override
        public void onClick(final View v)  {
           	// No flags are set, so each tap adds a new HomeActivity on top of the back stack.
           	aboutActivity.startActivity(new Intent()
				.setClass(aboutActivity.getApplicationContext(), HomeActivity.class));
				
        }
        
    }

    class MainNavigationClickListener implements View.OnClickListener {
            private final AboutActivity aboutActivity = AboutActivity.this;

        @Override
        public void onClick(final View v)  {
          	Intent intent=new Intent().setClass(aboutActivity.getApplicationContext(), MainActivity.class);
			// With CLEAR_TOP, if MainActivity is already in the task, the activities above it,
			// including this one, are finished.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			aboutActivity.startActivity(intent);
				
        }
        
    }
    
    class ExitClickListener implements View.OnClickListener {
            private final AboutActivity aboutActivity = AboutActivity.this;

        @Override
        public void onClick(final View v)  {
            // Finishes only this activity, returning to whatever is below it in the back stack.
            aboutActivity.finish();

        }
        
         /**
          * Nested dialog listeners tied to the outer activity: one dismisses, one closes the whole
          * task's affinity group, and one opens the store listing.
          */
         class ExitDismissListener implements DialogInterface.OnClickListener {
            
			 @Override
			 public void onClick(final DialogInterface dialogInterface, final int which) {
				dialogInterface.dismiss();
				
			}
        
    }
        class ExitConfirmListener implements DialogInterface.OnClickListener {
            
			 @Override
			 public void onClick(final DialogInterface dialogInterface, final int which) {
				 
				// finishAffinity finishes this activity and every activity below it in the task
				// that shares its affinity.
				aboutActivity.finishAffinity();
				
			}
        
    }
        class RateAppListener implements DialogInterface.OnClickListener{
            
			 @Override
			 public void onClick(final DialogInterface dialogInterface, final int which) {
				// Opens this app's store listing, by its package name, with ACTION_VIEW.
				final Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.melrozo.norland");
				final Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
				aboutActivity.startActivity(intent1);
				
			}
		}
	}
}
