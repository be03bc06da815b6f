/*
 * Robolectric tests of the SMS import screen, run against an in-memory SMS content provider. setUp
 * registers SmsStore under the sms authority, each test inserts messages with sms, and openImport
 * enables telephony, grants READ_SMS, opens the screen from the Add screen and waits for the
 * message list to load. Tests then tick the select box, press Done and check the toast and what
 * the data access object saved. tearDown closes the static database that onCreate opened for that
 * test.
 */
package com.torlavan.app.activities;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.torlavan.app.TestSupport;
import com.torlavan.app.common.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImportFromSmsActivityTest {
  @Rule
  public final TestSupport.ServerRule stub = new TestSupport.ServerRule();

  /** The phone's SMS store: content://sms/inbox and content://sms/sent, one table each. */
  public static class SmsStore extends ContentProvider {
    /**
     * Static so that sms and tearDown reach the same database the provider instance opened; it is
     * replaced each time onCreate runs.
     */
    static SQLiteDatabase db;

    @Override
    public boolean onCreate() {
      // A null path gives an in-memory database, so nothing carries over from one test to the
      // next.
      db = SQLiteDatabase.create(null);
      for (String box : new String[] {"inbox", "sent"}) {
        // Only these four columns exist, so a projection, selection or sort order that names any
        // other column fails inside query.
        db.execSQL("create table " + box + " (_id integer primary key, address text, date integer, body text)");
      }
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      return db.query(uri.getLastPathSegment(), projection, selection, args, null, null, order);
    }

    /**
     * Only queries are served; every write operation is a no-op that reports nothing changed.
     */
    @Override
    public String getType(Uri uri) {
      return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }

  @Before
  public void setUp() throws Exception {
    Robolectric.buildContentProvider(SmsStore.class).create("sms");
  }

  @After
  public void tearDown() {
    SmsStore.db.close();
  }

  private static void sms(String box, String address, long date, String body) {
    // The values go in as bind arguments, but the box name is pasted into the SQL, so it must be
    // inbox or sent.
    SmsStore.db.execSQL("insert into " + box + " (address, date, body) values (?, ?, ?)", new Object[] {address, date, body});
  }

  /** The Add screen's SMS button (telephony, READ_SMS) and the import screen it opens, loaded. */
  private ImportFromSmsActivity openImport() throws Exception {
    // Set before the click; if the click starts nothing for a result, dereferencing .intent below
    // throws.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
    AddTrackActivity add = AddTrackActivityTest.openAddScreen();
    add.findViewById(R.id.smsButton).performClick();
    Intent intent = shadowOf(add).getNextStartedActivityForResult().intent;
    ImportFromSmsActivity screen = Robolectric.buildActivity(ImportFromSmsActivity.class, intent).setup().get();
    // The list is visible before the messages load; the label's count comes with them.
    AddTrackActivityTest.waitFor(() -> selectAllLabel(screen).contains("(")
        || screen.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
    return screen;
  }

  private static String selectAllLabel(ImportFromSmsActivity screen) {
    return ((TextView) screen.findViewById(R.id.textSelectAll)).getText().toString();
  }

  private static void selectAllAndImport(ImportFromSmsActivity screen) throws Exception {
    // Used as the select-all toggle whose label selectAllLabel reads.
    screen.findViewById(R.id.checkbox).performClick();
    ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_done, 0);
    // The import runs in the background, so this polls until the screen finishes before any toast
    // or saved parcel is checked.
    AddTrackActivityTest.waitFor(screen::isFinishing);
  }

  @Test
  public void importSavesTheNumbersFoundInTwoMessages() throws Exception {
    sms("inbox", "NovaPoshta", 1000, "Your parcel 20450012345678 is on its way");
    sms("sent", "380671234567", 2000, "Track 2045 0012 345679 please");
    ImportFromSmsActivity screen = openImport();
    // One message per box, each holding one number; the sent one is grouped as "2045 0012 345679",
    // which joins to the 14 digits 20450012345679, so a count of 2 shows both were recognised.
    assertEquals("Select all (2)", selectAllLabel(screen));

    selectAllAndImport(screen);
    assertEquals("2 parcels imported", ShadowToast.getTextOfLatestToast());
    // The sender address of the inbox message becomes the saved parcel's phone.
    assertEquals("NovaPoshta", TestSupport.dao().findByBarcode("20450012345678").getSummary().getPhone());
    assertEquals("5", TestSupport.dao().findByBarcode("20450012345679").getSummary().getStateId());
  }

  @Test
  public void searchNarrowsTheSelectionAndUnknownNumbersAreSkipped() throws Exception {
    sms("inbox", "NovaPoshta", 1000, "Your parcel 20450012345678 is on its way");
    sms("inbox", "Shop", 2000, "Order sent: 20459999999999");
    // This message holds no long number, so the count stays at two.
    sms("inbox", "Bank", 3000, "Balance 12.00");
    ImportFromSmsActivity screen = openImport();
    assertEquals("Select all (2)", selectAllLabel(screen));

    Toolbar toolbar = screen.findViewById(R.id.toolbar);
    toolbar.getMenu().findItem(R.id.menu_search).expandActionView();
    SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView();
    // Even without submitting, the query filters the list; no message matches it, so the empty
    // view appears.
    search.setQuery("courier", false);
    assertEquals(View.VISIBLE, screen.findViewById(R.id.empty).getVisibility());
    // Submitted, the query matches the second message's sender address regardless of case, leaving
    // one entry and echoing the query in the title.
    search.setQuery("shop", true);
    assertEquals(View.GONE, screen.findViewById(R.id.empty).getVisibility());
    assertEquals("Search: shop", toolbar.getTitle().toString());
    assertEquals("Select all (1)", selectAllLabel(screen));
    selectAllAndImport(screen);
    // The only selected number is one the server does not know, so nothing is saved, and the
    // filtered-out first message is not imported either.
    assertEquals("0 parcels imported", ShadowToast.getTextOfLatestToast());
    assertNull(TestSupport.dao().findByBarcode("20459999999999"));
    assertNull(TestSupport.dao().findByBarcode("20450012345678"));
  }

  @Test
  public void noMessagesShowTheEmptyList() throws Exception {
    ImportFromSmsActivity screen = openImport();
    assertEquals(View.GONE, screen.findViewById(R.id.selectContainer).getVisibility());
    assertEquals(screen.getString(R.string.sms_empty_list), ((TextView) screen.findViewById(R.id.text)).getText().toString());
  }

  @Test
  public void failedLookupShowsNetworkIssue() throws Exception {
    sms("inbox", "NovaPoshta", 1000, "Your parcel 20450012345678 is on its way");
    ImportFromSmsActivity screen = openImport();
    // Stopping the rule's server after the list has loaded makes the import's lookup fail, which
    // the screen reports with the network-issue toast.
    stub.server.stop();
    selectAllAndImport(screen);
    assertEquals(screen.getString(R.string.network_issue), ShadowToast.getTextOfLatestToast());
  }
}
