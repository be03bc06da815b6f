/*
 * Robolectric tests of MainActivity. One checks that the manifest's launcher is MainActivity and
 * that a parcel saved through TestSupport appears as the single row of the list, showing its
 * number. The other checks that a drawer selection, and the HistoryFragment it shows, survive
 * recreation of the activity. The database is reset around each test so that saved parcels do not
 * carry over.
 */
package com.torlavan.app;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.torlavan.app.info.HistoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /**
   * Both annotations are on one method, so the reset runs before and after every test.
   */
  @Before
  @After
  public void resetDatabase() {
    TestSupport.resetDatabase();
  }

  @Test
  public void launcherShowsSavedParcelInActiveList() {
    TestSupport.saveParcel("20450012345678", "7", "Arrived at the branch");
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    ListView list = activity.findViewById(android.R.id.list);
    assertEquals(1, list.getAdapter().getCount());
    // Forces the ListView to create its rows; getChildAt returns nothing until the list is laid
    // out.
    list.layout(0, 0, 480, 800);
    TextView track = list.getChildAt(0).findViewById(com.torlavan.app.common.R.id.track);
    // Spaces are stripped, so the check holds whether or not the row groups the digits.
    assertEquals("20450012345678", track.getText().toString().replace(" ", ""));
  }

  @Test
  public void historyStaysSelectedWhenTheScreenIsRecreated() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    controller.get().drawer.setSelection(7L, true);
    shadowOf(Looper.getMainLooper()).idle();

    // After recreate, both the selected id and the fragment in main_container must come back.
    controller.recreate();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(7L, controller.get().drawer.getCurrentSelection());
    assertTrue(controller.get().getSupportFragmentManager().findFragmentById(com.torlavan.app.common.R.id.main_container) instanceof HistoryFragment);
  }
}
