/*
 * Shows a gallery layout with a toolbar and two banner ads; the screen's only job is to be closed.
 * Each banner is loaded in onCreate and given a listener that requests a new ad after every
 * failure, with no limit or delay. Both the home item and the back item finish the activity, and
 * any other item is passed to the superclass.
 */
package com.melrozo.norland;

import adrt.ADRTLogCatReader;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Gallery2Activity extends AppCompatActivity {
	
	TextView textView;
	private AdView madview;
	private AdView madview2;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(this,"com.aide.ui");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery2);
        
        
         Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);

		//adview
		madview=findViewById(R.id.adview1);
		final AdRequest request=new AdRequest.Builder().build();
		madview.loadAd(request);
		// The listener is set after loadAd is called; its only work is to reload madview whenever
		// a load fails.
		madview.setAdListener(new GalleryAdRetryListener() );
		
		//adview2
		madview2=findViewById(R.id.adview2);
		final AdRequest request2=new AdRequest.Builder().build();
		madview2.loadAd(request2);
		madview2.setAdListener(new GallerySecondAdRetryListener() );

    }
 
    

    

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        // Uses activity_menu3, which supplies the back item handled below.
        inflater.inflate(R.menu.activity_menu3, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Home is matched by the switch; back is checked in the default branch, and both simply
        // finish.
        switch (item.getItemId()) {
            case android.R.id.home:
                Gallery2Activity.this.finish();
                return true;
	
		
                default:
		 // The id is read again here from the item, after the switch has already ruled out home.
		 // Any other item goes to the superclass.
		 if(item.getItemId()==R.id.back){
			Gallery2Activity.this.finish();
			return true;
		
	}
            return super.onOptionsItemSelected(item);
        }
        
    }
   
     /**
      * Reloads the first banner with a fresh AdRequest on each failure, so retries continue until
      * one load succeeds.
      */
     class GalleryAdRetryListener extends AdListener {
        private final Gallery2Activity gallery2Activity = Gallery2Activity.this;

			@Override
			public void onAdFailedToLoad(int errorCode) {
				gallery2Activity.madview.loadAd(new AdRequest.Builder().build());
			}

			@Override
			public void onAdLoaded() {
			}

		
	}
    /**
     * Same retry behaviour as GalleryAdRetryListener, applied to the second banner.
     */
    class GallerySecondAdRetryListener extends AdListener {
            private final Gallery2Activity gallery2Activity = Gallery2Activity.this;

				@Override
				public void onAdFailedToLoad(int errorCode) {
					gallery2Activity.madview2.loadAd(new AdRequest.Builder().build());
				}

				@Override
				public void onAdLoaded() {
				}

		
	}
    
}
