/*
 * Drives MainActivity's navigation drawer under Robolectric and checks what its Contact and Rate
 * items start, read back from the shadow activity's queue of started activities. Contact is tried
 * twice: first with no app able to take a mailto SENDTO, then after a fake mail activity is
 * registered with the shadow package manager. Rate is tried first as is, then with activity
 * checking turned on, where the launch is expected to fail and a toast to appear instead.
 */
package com.torlavan.app.info;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.torlavan.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Drawer items 5 (Contact) and 8 (Rate) of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ContactAndRateTest {

  @Test
  public void contactMailsFeedbackOnlyWhenAMailAppIsThere() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.drawer.setSelection(5L);
    // With no activity matching a mailto SENDTO, selecting Contact is expected to start nothing at
    // all.
    assertNull(shadowOf(activity).getNextStartedActivity());

    ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
    // The filter carries what the feedback intent must match: the SENDTO action, the default
    // category that implicit launches require, and the mailto scheme.
    IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addDataScheme("mailto");
    shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mail);
    shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mail, filter);
    // Item 5 is selected a second time, and this time an intent is expected.
    activity.drawer.setSelection(5L);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, intent.getAction());
    assertEquals(Uri.parse("mailto:"), intent.getData());
    assertArrayEquals(new String[] {"feedback@mail.example"}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
    assertEquals("TorlaVan 1", intent.getStringExtra(Intent.EXTRA_SUBJECT));
  }

  @Test
  public void rateOpensStorePageOrSaysItCannot() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.drawer.setSelection(8L);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals(Uri.parse("market://details?id=com.torlavan.app"), intent.getData());

    // With checkActivities on, the shadow application throws when no activity resolves an intent,
    // and no market handler is registered, so the launch below fails into the toast.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    activity.drawer.setSelection(2L);
    activity.drawer.setSelection(8L);
    assertEquals("Could not launch Play Store!", ShadowToast.getTextOfLatestToast());
  }
}
