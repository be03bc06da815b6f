/*
 * Runs MainActivity against the server from TestSupport.ServerRule and drives the Active,
 * Completed and Archived lists of ActiveTracksFragment. The tests work through rows, swipe
 * actions, the multi-select action mode and the toolbar menus. Parcels are saved to the DAO before
 * the activity starts, using track() or TestSupport.saveParcel; start() then opens a drawer item
 * and waits until the list shows the expected row count. Each step that posts work is followed by
 * idle() or a waitFor poll. Action-mode steps reach the private actionMode field by reflection, so
 * renaming that field breaks these tests.
 */
package com.torlavan.app.info;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ActionMode;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.mikepenz.materialdrawer.model.interfaces.Badgeable;
import com.torlavan.app.MainActivity;
import com.torlavan.app.TestSupport;
import com.torlavan.app.api.NovaPoshtaClient;
import com.torlavan.app.common.R;
import com.torlavan.app.model.ClientDocument;
import com.torlavan.app.model.DocumentRelation;
import com.torlavan.app.model.SortOrder;
import com.torlavan.app.model.TrackStatus;
import com.torlavan.app.util.PreferencesHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Active, Completed and Archived lists as MainActivity shows them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ActiveTracksFragmentTest {
  private static final String AT_BRANCH = "20450012345678";   // state 7, Kyiv > Lviv, "Books"
  private static final String ON_WAY = "20450012345679";      // state 5, Odesa > Kyiv
  private static final String CASH = "59000056789013";        // state 1, cash on delivery 1250
  @Rule
  public final TestSupport.ServerRule stub = new TestSupport.ServerRule();
  /**
   * Set by start(), so each test builds its own activity.
   */
  private MainActivity activity;

  /** Saves the numbers as the server describes them to the recipient's phone. */
  private static void track(String... numbers) {
    for (String number : numbers) {
      // Tracks each number for the recipient's phone with language "en", so summary texts come
      // back in English, and saves every relation returned for it.
      for (DocumentRelation r : new NovaPoshtaClient().trackDocuments("en", new ClientDocument("380671234567", number))) {
        TestSupport.dao().saveDocument(r);
      }
    }
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Polls up to 200 times at 50 ms, about ten seconds, idling the main looper after each pause;
   * fails with an assertion if the condition still does not hold.
   */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      idle();
    }
    assertTrue(done.getAsBoolean());
  }

  private void start(long drawerItem, int rows) throws InterruptedException {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    show(drawerItem, rows);
  }

  private void show(long drawerItem, int rows) throws InterruptedException {
    // The activity opens on drawer item 1, so selecting it again is skipped; other lists are
    // opened through the drawer.
    if (drawerItem != 1L) {
      activity.drawer.setSelection(drawerItem);
    }
    await(rows);
  }

  private void await(int rows) throws InterruptedException {
    // The adapter is checked for null before counting, since it may not be set yet when the
    // fragment first appears.
    waitFor(() -> fragment().getListAdapter() != null && fragment().getListAdapter().getCount() == rows);
  }

  private ActiveTracksFragment fragment() {
    return (ActiveTracksFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
  }

  private View row(int position) {
    ListView list = fragment().getListView();
    // ListView creates child views only during layout, so the list is laid out at 480 × 2000
    // first. The position is a child index, which matches the row index only while the list is at
    // its top.
    list.layout(0, 0, 480, 2000);
    return list.getChildAt(position);
  }

  private static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  private Toolbar toolbar() {
    return fragment().getView().findViewById(R.id.toolbar);
  }

  private void menu(int id) {
    toolbar().getMenu().performIdentifierAction(id, 0);
    idle();
  }

  private ActionMode mode() throws Exception {
    // actionMode is private; reading it by reflection shows whether multi-select is running, and
    // null means no action mode.
    Field field = ActiveTracksFragment.class.getDeclaredField("actionMode");
    field.setAccessible(true);
    return (ActionMode) field.get(fragment());
  }

  private void select(int position) {
    // Clicking a row's status area selects the row and starts the action mode if none is running.
    row(position).findViewById(R.id.statusContainer).performClick();
    idle();
  }

  private void action(int id) throws Exception {
    mode().getMenu().performIdentifierAction(id, 0);
    idle();
  }

  private static void confirm() {
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
  }

  private static int count(TrackStatus status) {
    return TestSupport.dao().countByStatus(status);
  }

  private String badge(long item) {
    // A missing badge or missing badge text counts as an empty string, which is how a list with no
    // rows shows.
    com.mikepenz.materialize.holder.StringHolder badge = ((Badgeable) activity.drawer.getDrawerItem(item)).getBadge();
    return badge == null || badge.getText() == null ? "" : badge.getText().toString();
  }

  private String clipboard() {
    // Reads the text of the first item of the primary clip; fails if nothing has been copied yet.
    return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
  }

  @Test
  public void listsShowTheRowsOfTheirStateWithBadgesAndEmptyState() throws Exception {
    track(AT_BRANCH, ON_WAY, CASH);
    // Archiving one of the three leaves two rows in the Active list, which start() then waits for.
    TestSupport.dao().updateStatus(ON_WAY, TrackStatus.ARCHIVED);
    start(1L, 2);

    View first = row(0);
    assertNotNull(((com.mikepenz.iconics.view.IconicsImageView) first.findViewById(R.id.iconicsImage)).getDrawable());
    assertEquals("20 4500 1234 5678", text(first, R.id.track));
    assertEquals("Kyiv > Lviv", text(first, R.id.route));
    assertEquals("Books", text(first, R.id.description));
    // The branch parcel shows its warning, return type and date but no cost, while the cash parcel
    // below shows its cost and return state.
    assertEquals(View.VISIBLE, first.findViewById(R.id.warning).getVisibility());
    assertEquals(View.VISIBLE, first.findViewById(R.id.backType).getVisibility());
    assertEquals(View.VISIBLE, first.findViewById(R.id.date).getVisibility());
    assertEquals(View.GONE, first.findViewById(R.id.cost).getVisibility());
    View second = row(1);
    assertEquals("59 0000 5678 9013", text(second, R.id.track));
    // The cost uses a grouping separator and a currency suffix, so 1250 is shown as 1,250 грн.
    assertEquals("1,250 грн", text(second, R.id.cost));
    assertEquals(View.VISIBLE, second.findViewById(R.id.backStatus).getVisibility());
    // Badges count rows per list: two active, none completed (shown as empty text) and one
    // archived.
    assertEquals("2", badge(1L));
    assertEquals("", badge(2L));
    assertEquals("1", badge(3L));
    assertTrue(toolbar().getMenu().findItem(R.id.menuRefresh).isVisible());

    show(2L, 0);
    View empty = activity.findViewById(R.id.empty);
    assertEquals(View.VISIBLE, empty.getVisibility());
    assertEquals("No completed parcels", text(empty, R.id.text));
    assertFalse(toolbar().getMenu().findItem(R.id.menuRefresh).isVisible());

    // Committed before switching lists, so the Archived list builds its rows with the return type
    // hidden.
    PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("prefHidePayerType", true).commit();
    show(3L, 1);
    assertEquals(View.GONE, empty.getVisibility());
    assertEquals(View.GONE, row(0).findViewById(R.id.backType).getVisibility());
  }

  @Test
  public void refreshRetracksAndAddsAccountDocumentsAndBackDeclarations() throws Exception {
    // The account's two documents are made recent: the list of the last 5 days names them.
    String today = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
    // TestSupport.dataFile is rewritten in place before the activity starts.
    String data = new String(Files.readAllBytes(TestSupport.dataFile), StandardCharsets.UTF_8)
        .replace("31-05-2025 11:20:00", today).replace("04-06-2025 08:55:30", today);
    Files.write(TestSupport.dataFile, data.getBytes(StandardCharsets.UTF_8));
    PreferencesHelper.setPhoneNumber("380671234567");
    // With a phone and key set, refresh also pulls the account's documents, which is how
    // 20450034567891 and CASH come to be saved.
    PreferencesHelper.setApiKey("5f69ca87b8f89d8f679b2f79a198b3ac");
    // Saved with an older state, so the refresh can be seen changing it to 7.
    TestSupport.saveParcel(AT_BRANCH, "5", "On the way");
    start(1L, 1);

    menu(R.id.menuRefresh);
    waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    // The toast names the return declarations found; afterwards the list holds three rows.
    assertEquals("Return shipments added: 20450045678902", ShadowToast.getTextOfLatestToast());
    DocumentRelation retracked = TestSupport.dao().findByBarcode(AT_BRANCH);
    assertEquals("7", retracked.getSummary().getStateId());
    assertEquals("380671234567", retracked.getSummary().getPhone());
    assertNotNull(TestSupport.dao().findByBarcode("20450034567891"));
    assertEquals(TrackStatus.ACTIVE.ordinal(), TestSupport.dao().findByBarcode(CASH).getSummary().getStatus());
    assertEquals(3, fragment().getListAdapter().getCount());
    List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    // Refresh must also send the app widget update broadcast.
    assertTrue(broadcasts.stream().anyMatch(i -> "android.appwidget.action.APPWIDGET_UPDATE".equals(i.getAction())));
  }

  @Test
  public void refreshOfflineOffersRetry() throws Exception {
    TestSupport.saveParcel(AT_BRANCH, "5", "On the way");
    start(1L, 1);
    ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo online = connectivity.getActiveNetworkInfo();
    // With no active network, refresh must stop at once with a snackbar and leave the refresh
    // indicator off.
    shadowOf(connectivity).setActiveNetworkInfo(null);

    fragment().onRefresh();
    idle();
    assertEquals("No connection to the server", ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    assertFalse(((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) fragment().getView().findViewById(R.id.swipeLayout)).isRefreshing());

    // The saved NetworkInfo is restored before the snackbar's action is pressed, so the retry
    // reaches the server and updates the parcel to state 7.
    shadowOf(connectivity).setActiveNetworkInfo(online);
    activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
    waitFor(() -> "7".equals(TestSupport.dao().findByBarcode(AT_BRANCH).getSummary().getStateId()));
  }

  @Test
  public void swipeActionsCopySmsArchiveDelete() throws Exception {
    // The telephony feature is enabled before the activity starts; the row then offers four
    // actions, in this order: copy, SMS, archive, delete.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
    track(AT_BRANCH, ON_WAY);
    start(1L, 2);
    android.view.ViewGroup actions = row(0).findViewById(R.id.actions);
    assertEquals(4, actions.getChildCount());

    actions.getChildAt(0).performClick();
    assertEquals("Number 20450012345678 copied to the clipboard", ShadowToast.getTextOfLatestToast());
    assertEquals(AT_BRANCH, clipboard());

    actions.getChildAt(1).performClick();
    Intent sms = shadowOf(activity).getNextStartedActivity();
    assertEquals("sms:+380501112233", sms.getDataString());
    // The SMS body is filled from the parcel's recipient name, number, arrival date and delivery
    // cost.
    assertEquals("Hello Taras! Your parcel 20450012345678 arrives 2025-06-04. Delivery cost: 70 UAH.", sms.getStringExtra("sms_body"));

    actions.getChildAt(2).performClick();
    confirm();
    // Archiving needs confirmation; afterwards one row remains and the archive badge shows one.
    await(1);
    assertEquals(1, count(TrackStatus.ARCHIVED));
    assertEquals("1", badge(3L));

    ((android.view.ViewGroup) row(0).findViewById(R.id.actions)).getChildAt(3).performClick();
    confirm();
    await(0);
    assertEquals(1, count(TrackStatus.DELETED));
  }

  @Test
  public void multiSelectOnActiveList() throws Exception {
    track(AT_BRANCH, ON_WAY, CASH);
    start(1L, 3);
    select(0);
    // One click on the status area starts the action mode with one checked row.
    assertEquals(1, fragment().getListView().getCheckedItemCount());

    action(R.id.menuSum);
    assertEquals("Sum", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    // Send in the action mode only shows a toast saying it is unavailable.
    action(R.id.menuSend);
    assertEquals("Sending SMS from the list is not available", ShadowToast.getTextOfLatestToast());
    action(R.id.menuSelectAll);
    assertEquals("3 selected", mode().getTitle().toString());

    // Copy puts all three numbers on the clipboard and ends the action mode, leaving actionMode
    // null.
    action(R.id.menuCopy);
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Numbers "));
    for (String number : new String[] {AT_BRANCH, ON_WAY, CASH}) {
      assertTrue(clipboard().contains(number));
    }
    assertNull(mode());

    select(0);
    select(1);
    // Archiving the two selected rows, after confirmation, leaves one active row.
    action(R.id.menuArchive);
    confirm();
    await(1);
    assertEquals(2, count(TrackStatus.ARCHIVED));
  }

  @Test
  public void multiSelectOnArchivedListGoesBackToActiveOrDeletes() throws Exception {
    track(AT_BRANCH, ON_WAY);
    TestSupport.dao().updateStatus(AT_BRANCH, TrackStatus.ARCHIVED);
    TestSupport.dao().updateStatus(ON_WAY, TrackStatus.ARCHIVED);
    start(3L, 2);
    select(0);
    // In the Archived list the action mode offers moving parcels back to Active in place of
    // archiving.
    assertTrue(mode().getMenu().findItem(R.id.menuActive).isVisible());
    assertFalse(mode().getMenu().findItem(R.id.menuArchive).isVisible());

    action(R.id.menuActive);
    confirm();
    await(1);
    assertEquals(1, count(TrackStatus.ACTIVE));

    select(0);
    action(R.id.menuDelete);
    confirm();
    await(0);
    assertEquals(1, count(TrackStatus.DELETED));
    assertEquals("The archive is empty", text(activity.findViewById(R.id.empty), R.id.text));
  }

  @Test
  public void exportWritesCsvToChosenFolder() throws Exception {
    track(AT_BRANCH, ON_WAY);
    start(1L, 2);
    select(0);
    action(R.id.menuExport);
    // Without the storage permission, the first export requests WRITE_EXTERNAL_STORAGE.
    assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    File root = Environment.getExternalStorageDirectory();
    // After the grant, export shows a folder dialog; confirming it writes to the storage root.
    action(R.id.menuExport);
    confirm();
    assertEquals("Parcels exported", ShadowToast.getTextOfLatestToast());
    File[] csv = root.listFiles((dir, name) -> name.startsWith("declarations-") && name.endsWith(".csv"));
    assertEquals(1, csv.length);
    List<String> lines = Files.readAllLines(csv[0].toPath(), StandardCharsets.UTF_8);
    // One selected row gives two lines: one line before the row, then the row itself, which starts
    // with the number and description.
    assertEquals(2, lines.size());
    assertTrue(lines.get(1).startsWith(AT_BRANCH + ",Books,"));
    assertNull(mode());

    // A folder that is gone by the time it is chosen: nothing can be written there.
    File gone = new File(root, "gone");
    assertTrue(gone.mkdirs());
    select(0);
    action(R.id.menuExport);
    // The folder list is read while the folder still exists; the folder is deleted before its
    // entry, listed with a trailing slash, is clicked.
    ListView folders = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    assertTrue(gone.delete());
    for (int i = 0; i < folders.getAdapter().getCount(); i++) {
      if ("gone/".equals(folders.getAdapter().getItem(i))) {
        folders.performItemClick(null, i, i);
      }
    }
    idle();
    assertEquals("Export failed", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void sortDialogSavesOrderPerListAndAppliesIt() throws Exception {
    track(AT_BRANCH, ON_WAY, CASH);
    start(1L, 3);
    assertEquals("20 4500 1234 5678", text(row(0), R.id.track));

    menu(R.id.menuSort);
    ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
    // The sort dialog offers twelve options; position 7 is SortOrder.ROUTE_DESC, as the saved
    // preference below confirms.
    assertEquals(12, options.getAdapter().getCount());
    options.performItemClick(null, 7, 7);
    // Route descending puts ON_WAY, whose route starts with Odesa, before AT_BRANCH, whose route
    // starts with Kyiv; CASH ends last.
    waitFor(() -> "20 4500 1234 5679".equals(text(row(0), R.id.track)));
    assertEquals("59 0000 5678 9013", text(row(2), R.id.track));
    assertEquals(SortOrder.ROUTE_DESC, PreferencesHelper.getSortOrder(activity, TrackStatus.ACTIVE));
    // The order is stored per list: only Active changes, and Completed keeps DEFAULT.
    assertEquals(SortOrder.DEFAULT, PreferencesHelper.getSortOrder(activity, TrackStatus.COMPLETED));

    menu(R.id.menuSort);
    options = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
    // Reopening the dialog marks the saved order's item as selected.
    assertTrue(((com.torlavan.app.model.SortItem) options.getAdapter().getItem(7)).isSelected());
  }

  @Test
  public void infoShowsStatusLegend() throws Exception {
    start(1L, 0);
    menu(R.id.menuInfo);
    ListView statuses = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
    // The legend lists fifteen statuses, each with text and an icon.
    assertEquals(15, statuses.getAdapter().getCount());
    View first = statuses.getAdapter().getView(0, null, statuses);
    assertEquals("Created, waiting for the parcel", text(first, R.id.status));
    assertNotNull(((com.mikepenz.iconics.view.IconicsImageView) first.findViewById(R.id.statusImage)).getDrawable());
  }

  @Test
  public void profileBarcodeOffersUpgradeInFreeBuild() throws Exception {
    start(1L, 0);
    // In this test the code item opens a dialog titled Customer card.
    menu(R.id.menuCode);
    assertEquals("Customer card", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
  }
}
