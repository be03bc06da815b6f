/*
 * Tests the active-tracks widget under Robolectric without a server. Parcels are saved directly
 * through TestSupport, and the list factory of WidgetService is built and filled by hand. The
 * widget's buttons and its row broadcast are each checked by the activity they start. The database
 * is reset before and after each test, because DatabaseHelper's static instance would otherwise
 * carry over between tests.
 */
package com.torlavan.app.widgets;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.torlavan.app.MainActivity;
import com.torlavan.app.TestSupport;
import com.torlavan.app.activities.AddTrackActivity;
import com.torlavan.app.activities.TrackDetailsActivity;
import com.torlavan.app.common.R;
import com.torlavan.app.model.DocumentRelation;
import com.torlavan.app.model.SortOrder;
import com.torlavan.app.model.TrackStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActiveTracksWidgetProviderTest {
  private Application app;

  @Before
  public void setUp() {
    TestSupport.resetDatabase();
    app = RuntimeEnvironment.getApplication();
  }

  @After
  public void tearDown() {
    TestSupport.resetDatabase();
  }

  private String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  @Test
  public void factoryListsTheActiveParcels() {
    TestSupport.saveParcel("20450012345678", "7", "Arrived at the branch");
    TestSupport.dao().updateComment("20450012345678", "Books");
    TestSupport.saveParcel("20450012345679", "5", "On the way");
    // Archiving the second parcel leaves only the first as active, so the list count is 1.
    TestSupport.dao().updateStatus("20450012345679", TrackStatus.ARCHIVED);
    Intent intent = new Intent(app, WidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1);
    RemoteViewsService.RemoteViewsFactory factory =
        Robolectric.buildService(WidgetService.class, intent).create().get().onGetViewFactory(intent);

    // The factory is driven by hand: onCreate, then onDataSetChanged to load the rows that
    // getCount and getViewAt read.
    factory.onCreate();
    factory.onDataSetChanged();

    assertEquals(1, factory.getCount());
    // apply inflates the RemoteViews into a real view so its text can be read; the route joins the
    // sender and recipient cities set by saveParcel.
    View row = factory.getViewAt(0).apply(app, new FrameLayout(app));
    assertEquals("Kyiv > Lviv", text(row, R.id.route));
    assertEquals("Books", text(row, R.id.description));
    assertEquals(View.GONE, row.findViewById(R.id.backStatus).getVisibility());
  }

  @Test
  public void buttonsAndRowsOpenTheirScreens() {
    TestSupport.saveParcel("20450012345678", "7", "Arrived at the branch");
    ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    // createWidget runs the provider's update for a new widget, and getViewFor gives its inflated
    // views, whose clicks fire the pending intents set there.
    int widgetId = widgets.createWidget(ActiveTracksWidgetProvider.class, R.layout.widget_layout_active_tracks);
    View widget = widgets.getViewFor(widgetId);

    widget.findViewById(R.id.addButton).performClick();
    // Idling the main looper delivers the click's intent before the next started activity is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(AddTrackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

    widget.findViewById(R.id.headerTitle).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

    // A row's click: the list's template with the row's fill-in extras.
    Intent click = new Intent(app, ActiveTracksWidgetProvider.class).setAction("com.post.tracker.onclick")
        .putExtra("item_position", TestSupport.dao().findByStatus(TrackStatus.ACTIVE, SortOrder.DEFAULT).get(0));
    // The broadcast carries the whole DocumentRelation under item_position; the provider hands it
    // on to TrackDetailsActivity as "data", checked here by barcode.
    app.sendBroadcast(click);
    shadowOf(Looper.getMainLooper()).idle();
    Intent details = shadowOf(app).getNextStartedActivity();
    assertEquals(TrackDetailsActivity.class.getName(), details.getComponent().getClassName());
    assertEquals("20450012345678", ((DocumentRelation) details.getSerializableExtra("data")).getOriginalDocument().getBarcode());
  }
}
