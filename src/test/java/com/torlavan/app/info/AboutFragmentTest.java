/*
 * Opens the About screen through MainActivity's drawer and checks that its nested libraries list
 * fills. It also checks that the toolbar's info item opens a legend dialog with one row per entry
 * of the infoStatuses string array.
 */
package com.torlavan.app.info;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torlavan.app.MainActivity;
import com.torlavan.app.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

  @Test
  public void showsLibrariesAndStatusLegend() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Drawer item 6 opens AboutFragment; idling the main looper lets the fragment transaction run
    // before the container is read.
    activity.drawer.setSelection(6L);
    shadowOf(Looper.getMainLooper()).idle();

    Fragment about = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    assertTrue(about instanceof AboutFragment);
    // The libraries list is a child fragment inside AboutFragment, held in a container with the
    // same id as the activity's.
    Fragment libraries = about.getChildFragmentManager().findFragmentById(R.id.main_container);
    RecyclerView list = (RecyclerView) libraries.getView();
    // The adapter can fill after the view exists, so this polls up to 100 times at 100 ms until at
    // least two items are present.
    for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // The header with app_description, then the libraries.
    assertTrue(list.getAdapter().getItemCount() > 1);

    Toolbar toolbar = about.getView().findViewById(R.id.toolbar);
    toolbar.getMenu().performIdentifierAction(R.id.menuInfo, 0);
    shadowOf(Looper.getMainLooper()).idle();
    Dialog legend = ShadowDialog.getLatestDialog();
    // The legend's row count must match the infoStatuses array, so a status string added without a
    // matching row, or the reverse, fails here.
    ListView statuses = legend.findViewById(R.id.listView);
    assertEquals(activity.getResources().getStringArray(R.array.infoStatuses).length,
        statuses.getAdapter().getCount());
  }
}
