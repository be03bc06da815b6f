/*
 * Settings screen that hosts SettingsFragment under a toolbar whose navigation button finishes the
 * activity. finish is overridden, so leaving the screen first applies the saved sync frequency to
 * the notification sync account, then reapplies the saved language, then plays a slide-out
 * animation. The sync setup uses the account from MainActivity and the authority chosen by
 * TorlaVanApplication.
 */
package com.torlavan.app.activities;

import android.accounts.Account;
import android.content.ContentResolver;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.torlavan.app.MainActivity;
import com.torlavan.app.R$string;
import com.torlavan.app.common.R;
import com.torlavan.app.info.SettingsFragment;
import com.torlavan.app.util.LocaleHelper;
import com.torlavan.app.util.PreferencesHelper;

public final class SettingsActivity extends AppCompatActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    LocaleHelper.applySavedLanguage(this);

    setContentView(R.layout.activity_settings);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();

    // Each action bar setter is preceded by a fresh lookup and a null check that throws
    // NullPointerException.
    if(actionBar == null)
    {
      throw new NullPointerException();
    }

    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar = getSupportActionBar();

    if(actionBar == null)
    {
      throw new NullPointerException();
    }

    actionBar.setDisplayShowHomeEnabled(true);
    actionBar = getSupportActionBar();

    if(actionBar == null)
    {
      throw new NullPointerException();
    }
    
    actionBar.setTitle(R$string.drawer_item_settings_title);
    View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
              SettingsActivity.this.finish();
            }
          };
    toolbar.setNavigationOnClickListener(listener);
    // The platform fragment manager is used, so SettingsFragment is an android.app.Fragment.
    getFragmentManager().beginTransaction().replace(R.id.content, new SettingsFragment()).commit();
  }

  /**
   * Takes the interval in minutes. 0 turns automatic sync off and adds no periodic sync. Any other
   * value turns it on and schedules a periodic sync every interval × 60 seconds; for example 30
   * gives 1800 s. The 60L makes the product a long.
   */
  private void scheduleSync(int syncInterval) {
    Account syncAccount = MainActivity.getSyncAccount();
    boolean isPeriod = syncInterval != 0;
    Log.w("setting", "Updated sync interval to min: " + syncInterval);

    ContentResolver.setSyncAutomatically(syncAccount, TorlaVanApplication.getNotificationsAuthority(), isPeriod);
    if (isPeriod) {
      ContentResolver.addPeriodicSync(
          syncAccount,
          TorlaVanApplication.getNotificationsAuthority(),
          new Bundle(),
          syncInterval * 60L);
    }
  }

  @Override
  public void finish() {
    // Runs before super.finish, so any change made in the settings takes effect as the screen
    // closes.
    scheduleSync(PreferencesHelper.getSyncFrequency(getApplicationContext()));
    LocaleHelper.setLanguage(this, LocaleHelper.getLanguage(this));

    super.finish();
    // Called after finish to replace the default exit animation with a slide to the right.
    overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
  }
}
