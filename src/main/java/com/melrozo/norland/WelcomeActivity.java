/*
 * Shows the welcome layout and, on each resume, checks a first-run flag in the default shared
 * preferences. On first run the main activity opens after a delay; otherwise it opens at once and
 * this screen finishes. Both paths then store the flag as false, so only the first resume waits.
 */
package com.melrozo.norland;

import adrt.ADRTLogCatReader;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

public class WelcomeActivity extends AppCompatActivity
{
  Handler handler = new Handler();
  Runnable runnable;
  /**
   * Delay in milliseconds: 5 * 1000 = 5000, which is five seconds.
   */
  int delay = (5 * 1000);
  
  boolean doubleBackToExitPressedOnce = false;
  // Opens the main screen and schedules itself again after the delay
  class MainLauncher implements Runnable {
    
    
    @Override
    public void run() {
      
      Intent mainintent = new Intent();
      mainintent.setClass(WelcomeActivity.this.getApplicationContext(), MainActivity.class);
        // CLEAR_TOP removes activities above an existing MainActivity in the task instead of
        // stacking another copy.
        mainintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      WelcomeActivity.this.startActivity(mainintent);
      WelcomeActivity.this.finish();
      handler.postDelayed(runnable, delay);
      
    }
}
@Override
protected void onCreate(Bundle savedInstanceState)
{
  ADRTLogCatReader.onContext(this, "com.aide.ui");
  super.onCreate(savedInstanceState);
  setContentView(R.layout.welcome);
  
}
@Override
protected void onResume()
{
  SharedPreferences welcomePreference = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
  SharedPreferences.Editor ed = welcomePreference.edit();
  // A missing key defaults to true, so a fresh install counts as the first run.
  if(welcomePreference.getBoolean("IS_FIRST_RUN", true)){
  
  // Stored in the field so onPause can cancel this pending post.
  handler.postDelayed((runnable = new MainLauncher()), delay);
} else {
  Intent intent = new Intent();
  intent.setClass(getApplicationContext(), MainActivity.class);
  startActivity(intent);
  finish();
}
// Reached on both branches; commit writes synchronously before the activity continues resuming.
ed.putBoolean("IS_FIRST_RUN", false);
ed.commit();
  super.onResume();
}
@Override
protected void onPause(){
  // Leaving before the delay ends drops the queued launch.
  handler.removeCallbacks(runnable);
  super.onPause();
}

}
