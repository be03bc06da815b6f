/*
 * Exercises the history list that drawer item 7 shows, with parcels saved through TestSupport's
 * database helpers. Each test starts from a reset database, saves parcels, opens MainActivity and
 * calls settle until the background loads have delivered their rows to the ListView. The tests
 * then check search by comment, opening a row's details, loading in pages of thirty rows, and the
 * empty-list message. The activity and list fields are set by openHistory, which must run before
 * settle or row is called.
 */
package com.torlavan.app.info;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.torlavan.app.MainActivity;
import com.torlavan.app.TestSupport;
import com.torlavan.app.activities.TrackDetailsActivity;
import com.torlavan.app.common.R;
import com.torlavan.app.model.DocumentRelation;
import com.torlavan.app.model.ParcelState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
  private MainActivity activity;
  private ListView list;

  @Before
  @After
  public void resetDatabase() throws Exception {
    TestSupport.resetDatabase();
  }

  /** Lays the list out and lets every history load started so far deliver its rows (AsyncTask runs them in turn). */
  private void settle() throws InterruptedException {
    // Runs three rounds, so that a load started during one round is finished in a later one. Each
    // round queues a marker on AsyncTask's serial executor and waits up to ten seconds for it;
    // once the marker runs, every task queued before it has finished, and idling the looper then
    // delivers their results.
    for (int i = 0; i < 3; i++) {
      // A ListView creates child views only when laid out, and the click further down needs
      // getChildAt to return one.
      list.layout(0, 0, 480, 800);
      CountDownLatch done = new CountDownLatch(1);
      AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
      done.await(10, TimeUnit.SECONDS);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  private void openHistory() throws InterruptedException {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.drawer.setSelection(7L);
    shadowOf(Looper.getMainLooper()).idle();
    list = activity.findViewById(android.R.id.list);
    settle();
  }

  private ParcelState row(int position) {
    // Adapter items are ParcelState objects, so each row is one status of one parcel, not one
    // parcel.
    return (ParcelState) list.getAdapter().getItem(position);
  }

  @Test
  public void searchFindsParcelByCommentOnceAndRowOpensDetails() throws Exception {
    TestSupport.saveParcel("20450012345678", "7", "Arrived at the branch");
    TestSupport.saveParcel("20450087654321", "7", "Arrived at the branch");
    TestSupport.dao().updateComment("20450087654321", "Gift for mom");
    openHistory();
    // Two parcels make four rows, since each has a created row and an arrived row.
    assertEquals(4, list.getCount());

    Toolbar toolbar = activity.getSupportFragmentManager().findFragmentById(R.id.main_container)
        .getView().findViewById(R.id.toolbar);
    MenuItem search = toolbar.getMenu().findItem(R.id.menu_search);
    // The SearchView is reached only after the action view is expanded; passing true to setQuery
    // submits the query.
    search.expandActionView();
    ((SearchView) search.getActionView()).setQuery("gift", true);
    settle();

    // The parcel's two status rows (created, arrived), newest first, each once.
    assertEquals(2, list.getCount());
    assertEquals("20450087654321", row(0).getBarcode());
    assertEquals("20450087654321", row(1).getBarcode());
    // Equal times pass, because the check only rejects row 0 being older than row 1.
    assertFalse(row(0).getUpdatedDate().before(row(1).getUpdatedDate()));

    // Clicks the first laid-out row; the details activity is expected, with from set to
    // HistoryFragment and the parcel's relation under data.
    list.performItemClick(list.getChildAt(0), 0, 0);
    Intent details = shadowOf(activity).getNextStartedActivity();
    assertEquals(TrackDetailsActivity.class.getName(), details.getComponent().getClassName());
    assertEquals("HistoryFragment", details.getStringExtra("from"));
    assertEquals("20450087654321",
        ((DocumentRelation) details.getSerializableExtra("data")).getOriginalDocument().getBarcode());
  }

  @Test
  public void loadsThirtyRowsThenTheRestAtTheEnd() throws Exception {
    // Sixteen parcels at two rows each make 32 rows; the suffixes run from 10 to 25, so every
    // barcode keeps fourteen digits.
    for (int i = 0; i < 16; i++) {
      TestSupport.saveParcel("204500123456" + (10 + i), "7", "Arrived at the branch");
    }
    openHistory();
    assertEquals(30, list.getCount());

    // Selecting the last loaded row, index 29, brings the end of the list into view; settle then
    // lets the remaining 2 rows load.
    list.setSelection(29);
    settle();
    assertEquals(32, list.getCount());
    // Checks every neighbouring pair across both loads, so the second load must continue the
    // newest-first order.
    for (int i = 1; i < 32; i++) {
      assertFalse(row(i - 1).getUpdatedDate().before(row(i).getUpdatedDate()));
    }
  }

  @Test
  public void noHistoryShowsEmptyMessage() throws Exception {
    openHistory();
    View empty = activity.findViewById(R.id.empty);
    assertEquals(View.VISIBLE, empty.getVisibility());
    assertEquals(activity.getString(R.string.empty_history),
        ((TextView) empty.findViewById(R.id.text)).getText().toString());
  }
}
