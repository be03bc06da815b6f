/*
 * Robolectric tests of the parcel details screen: the rows it builds from a saved or freshly
 * looked-up document, the dialogs those rows open, and each toolbar action. Parcels come from
 * TestSupport.saveParcel or from fromServer, which looks a number up through the client and saves
 * the result. open builds the activity from an intent with the document in data and the caller's
 * name in from, then idles the main looper. rows and rowWithLabel read the container as "label:
 * description" strings, menu and confirm drive the toolbar and the latest dialog, and waitFor
 * polls while background work completes.
 */
package com.torlavan.app.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.torlavan.app.MainActivity;
import com.torlavan.app.TestSupport;
import com.torlavan.app.api.NovaPoshtaClient;
import com.torlavan.app.common.R;
import com.torlavan.app.model.DocumentRelation;
import com.torlavan.app.model.TrackStatus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrackDetailsActivityTest {

  private static final String NUMBER = "20450012345678";
  /**
   * A document that has a return shipment numbered BACK; refreshing it, or adding from its back
   * menu, saves BACK as a parcel of its own.
   */
  private static final String WITH_BACK = "20450034567891";
  private static final String BACK = "20450045678902";
  @Rule
  public final TestSupport.ServerRule stub = new TestSupport.ServerRule();

  @Test
  public void activeListRowOpensDetailsWithStatusRouteAndCost() {
    TestSupport.saveParcel(NUMBER, "7", "Arrived at the branch");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    ListView list = main.findViewById(android.R.id.list);
    // Laying out the list creates its row views, so getChildAt(0) is a real row for the click.
    list.layout(0, 0, 480, 800);
    list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(TrackDetailsActivity.class.getName(), intent.getComponent().getClassName());

    TrackDetailsActivity details = open(intent);
    List<String> rows = rows(details);
    // The status row always comes first, and it adds a city to the saved description.
    assertEquals("Status: Arrived at the branch in Lviv", rows.get(0));
    assertTrue(rows.toString(), rows.contains("Route: Kyiv > Lviv"));
    assertTrue(rows.toString(), rows.contains("Delivery cost: 70 UAH"));

    // Tapping the status row opens a history dialog; its second entry is the description saved
    // above.
    rowWithLabel(details, "Status").performClick();
    idle();
    ViewGroup history = ShadowDialog.getLatestDialog().findViewById(R.id.container);
    assertEquals(2, history.getChildCount());
    assertEquals("Arrived at the branch", ((TextView) history.getChildAt(1).findViewById(R.id.description)).getText().toString());
  }

  @Test
  public void serverParcelShowsItsRowsAndTheirTapsOpenTheirDialogs() {
    TrackDetailsActivity activity = open(fromServer("380501112233", NUMBER), "ActiveTracksFragment");
    List<String> rows = rows(activity);
    assertTrue(rows.toString(), rows.containsAll(Arrays.asList("Tracking number: 20 4500 1234 5678",
        "Phone for tracking: 380501112233", "Comment: Books", "Recipient: Shevchuk Taras",
        "Delivery address: Branch No. 12 (up to 30 kg): 7 Horodotska St", "Sender's phone: +380501112233",
        "Recipient's phone: +380671234567", "Sender: Olena Kovalenko", "Sender's address: Branch No. 3: 25 Khreshchatyk St",
        "Delivery date: 04.06.2025 ", "Paid storage from: 11.06.2025", "Payer: Recipient", "Weight: 1.5 kg",
        "Service type: Склад-Склад")));
    // The day count depends on today's date, so only the shape of the text is matched; this row
    // sits second, right after status.
    assertTrue(rows.get(1), rows.get(1).matches("Storage: The parcel has waited \\d+ days at the branch\\. Paid storage starts on 11\\.06\\.2025\\."));

    // The dialog shows the number in the same grouped form as the row: the 14 digits are split
    // into groups of 2, 4, 4 and 4.
    rowWithLabel(activity, "Tracking number").performClick();
    idle();
    assertEquals("20 4500 1234 5678", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.barcode)).getText().toString());

    rowWithLabel(activity, "Storage").performClick();
    idle();
    // The storage dialog's SMS button addresses the recipient, and its body is the storage text
    // without the row label.
    ShadowDialog.getLatestDialog().findViewById(R.id.smsButton).performClick();
    Intent sms = shadowOf(activity).getNextStartedActivity();
    assertEquals("sms:+380671234567", sms.getDataString());
    assertEquals(rows.get(1).substring("Storage: ".length()), sms.getStringExtra("sms_body"));
    // Reopened to reach the call button.
    rowWithLabel(activity, "Storage").performClick();
    idle();
    ShadowDialog.getLatestDialog().findViewById(R.id.callButton).performClick();
    assertEquals("tel:+380671234567", shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void phoneRowOpensOneSmsComposerOrTheDialer() {
    // READ_SMS is granted here, yet the next assertions still expect exactly one started intent.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
    TrackDetailsActivity activity = open(fromServer("380671234567", NUMBER), "ActiveTracksFragment");
    rowWithLabel(activity, "Sender's phone").performClick();
    idle();
    ShadowDialog.getLatestDialog().findViewById(R.id.smsButton).performClick();
    assertEquals("sms:+380501112233", shadowOf(activity).getNextStartedActivity().getDataString());
    // Nothing further was started, so the tap opened a single SMS composer.
    assertNull(shadowOf(activity).getNextStartedActivity());

    rowWithLabel(activity, "Recipient's phone").performClick();
    idle();
    ShadowDialog.getLatestDialog().findViewById(R.id.callButton).performClick();
    Intent dial = shadowOf(activity).getNextStartedActivity();
    // ACTION_DIAL only fills in the dialer and needs no call permission.
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:+380671234567", dial.getDataString());
  }

  @Test
  public void commentAndTrackingPhoneEditsAreSaved() throws Exception {
    TestSupport.saveParcel(NUMBER, "5", "On the way");
    TrackDetailsActivity activity = open(TestSupport.dao().findByBarcode(NUMBER), "ActiveTracksFragment");
    rowWithLabel(activity, "Comment").performClick();
    idle();
    // Types the new comment into the dialog and confirms; the save shows at once both in the
    // database and in the rows.
    confirm("Gift");
    assertEquals("Gift", TestSupport.dao().findByBarcode(NUMBER).getSummary().getComment());
    assertTrue(rows(activity).contains("Comment: Gift"));

    rowWithLabel(activity, "Phone for tracking").performClick();
    idle();
    // Changing the tracking phone triggers a new lookup, so the test waits for the server's state
    // id, and the comment must survive that save.
    confirm("380671234567");
    waitFor(() -> "7".equals(TestSupport.dao().findByBarcode(NUMBER).getSummary().getStateId()));
    DocumentRelation saved = TestSupport.dao().findByBarcode(NUMBER);
    assertEquals("380671234567", saved.getSummary().getPhone());
    assertEquals("Gift", saved.getSummary().getComment());
    // The rows are rebuilt from the refreshed document, which brings new fields such as the
    // recipient.
    waitFor(() -> rows(activity).contains("Recipient: Shevchuk Taras"));
  }

  @Test
  public void refreshEndingAfterTheScreenIsGoneKeepsTheComment() throws Exception {
    TestSupport.saveParcel(NUMBER, "5", "On the way");
    TestSupport.dao().updateComment(NUMBER, "Gift");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackDetailsActivity.class)
        .putExtra("data", TestSupport.dao().findByBarcode(NUMBER));
    ActivityController<TrackDetailsActivity> controller = Robolectric.buildActivity(TrackDetailsActivity.class, intent).setup();
    // The refresh waits behind this task until the screen is destroyed.
    CountDownLatch screenGone = new CountDownLatch(1);
    // SERIAL_EXECUTOR runs one task at a time, so the refresh queued by the menu tap cannot start
    // until this blocker returns.
    AsyncTask.SERIAL_EXECUTOR.execute(() -> {
      try {
        screenGone.await();
      } catch (InterruptedException ignored) {
      }
    });
    menu(controller.get(), R.id.menuRefresh);
    // Tears the screen down while its refresh is still queued.
    controller.pause().stop().destroy();
    // Releases the blocker; the refresh then runs with no live screen and must still save the new
    // state without clearing the comment.
    screenGone.countDown();
    waitFor(() -> "7".equals(TestSupport.dao().findByBarcode(NUMBER).getSummary().getStateId()));
    assertEquals("Gift", TestSupport.dao().findByBarcode(NUMBER).getSummary().getComment());
  }

  @Test
  public void moneyPayerAndWeightRowsFollowTheDocument() {
    List<String> rows = rows(open(fromServer("380951234455", "59000056789013"), "ActiveTracksFragment"));
    // The total is the delivery cost plus cash on delivery: 95 + 1,250 = 1,345 UAH.
    assertTrue(rows.toString(), rows.containsAll(Arrays.asList("Payer: Recipient", "Delivery cost: 95 UAH",
        "Cash on delivery: 1,250 UAH", "Total to pay: 1,345 UAH", "Service type: Склад-Двери")));

    rows = rows(open(fromServer("380631112244", WITH_BACK), "ActiveTracksFragment"));
    // A document with a return shipment adds a return-fee row and a total to pay.
    assertTrue(rows.toString(), rows.containsAll(Arrays.asList("Return delivery fee: 45 UAH", "Total to pay: 105 UAH")));

    rows = rows(open(fromServer("380671234567", "20450023456780"), "ActiveTracksFragment"));
    assertTrue(rows.toString(), rows.containsAll(Arrays.asList("Payer: Sender", "Weight (checked): 4 kg (3 kg)")));
    // When the sender pays, no total-to-pay row appears at all.
    assertFalse(rows.toString(), rows.toString().contains("Total to pay"));
  }

  @Test
  public void missingDataShowsOnlyTheErrorRowAndNoActions() {
    // An intent with no data extra leaves only an error row and hides every toolbar action.
    TrackDetailsActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), TrackDetailsActivity.class));
    assertEquals(Arrays.asList("Status: Could not reach the server"), rows(activity));
    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    for (int i = 0; i < toolbar.getMenu().size(); i++) {
      assertFalse(toolbar.getMenu().getItem(i).isVisible());
    }
  }

  @Test
  public void refreshSavesServerStatusAndImportsBackDeclaration() throws Exception {
    TestSupport.saveParcel(WITH_BACK, "5", "On the way");
    TrackDetailsActivity activity = open(TestSupport.dao().findByBarcode(WITH_BACK), "ActiveTracksFragment");
    menu(activity, R.id.menuRefresh);
    // The return shipment is saved in the background; once it appears in the database, the refresh
    // has finished.
    waitFor(() -> TestSupport.dao().findByBarcode(BACK) != null);
    assertEquals("9", TestSupport.dao().findByBarcode(WITH_BACK).getSummary().getStateId());
    assertEquals("Status: Received", rows(activity).get(0));
    assertEquals("Return shipment of " + WITH_BACK, TestSupport.dao().findByBarcode(BACK).getSummary().getComment());
    waitFor(() -> ("Return shipments added: " + BACK).equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void refreshOfflineOrFailingOffersRetry() throws Exception {
    TestSupport.saveParcel(NUMBER, "5", "On the way");
    TrackDetailsActivity activity = open(TestSupport.dao().findByBarcode(NUMBER), "ActiveTracksFragment");
    ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo online = connectivity.getActiveNetworkInfo();
    // A null active network puts the screen in its offline case, which shows the no-connection
    // message.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    menu(activity, R.id.menuRefresh);
    View root = activity.getWindow().getDecorView();
    assertTrue(findView(root, "No connection to the server") != null);

    // The retry reaches the server even though no active network is set, and success removes the
    // message.
    findView(root, "Retry").performClick();
    waitFor(() -> "7".equals(TestSupport.dao().findByBarcode(NUMBER).getSummary().getStateId()));
    waitFor(() -> findView(root, "No connection to the server") == null);

    shadowOf(connectivity).setActiveNetworkInfo(online);
    // Back online but with the server stopped, a failing lookup shows the same no-connection
    // message.
    stub.server.stop();
    menu(activity, R.id.menuRefresh);
    waitFor(() -> findView(root, "No connection to the server") != null);
  }

  @Test
  public void sendOpensSmsComposerToRecipientOrShareChooser() {
    TrackDetailsActivity activity = open(fromServer("380501112233", NUMBER), "ActiveTracksFragment");
    menu(activity, R.id.menuSend);
    Intent sms = shadowOf(activity).getNextStartedActivity();
    assertEquals("sms:+380671234567", sms.getDataString());
    // The default message is built from the recipient's first name, the number, the delivery date
    // and the cost.
    assertEquals("Hello Taras! Your parcel " + NUMBER + " arrives 2025-06-04. Delivery cost: 70 UAH.", sms.getStringExtra("sms_body"));

    // Preferences are only ever set to true here, so after the next call both flags are on
    // together.
    preference("prefSendSmsTrackNo");
    menu(activity, R.id.menuSend);
    // With this flag set, the SMS goes to the tracking phone instead of the recipient.
    assertEquals("sms:+380501112233", shadowOf(activity).getNextStartedActivity().getDataString());

    preference("prefShareOption");
    menu(activity, R.id.menuSend);
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(sms.getStringExtra("sms_body"), share.getStringExtra(Intent.EXTRA_TEXT));
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    // Share mode also copies the tracking phone to the clipboard.
    assertEquals("380501112233", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void autoSendAsksToSendTheSms() {
    TrackDetailsActivity activity = open(fromServer("380501112233", NUMBER), "AutoSend");
    // Opened in AutoSend mode, the screen asks at once; confirming opens the composer to the
    // recipient.
    confirm(null);
    assertEquals("sms:+380671234567", shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void copyPutsNumberOnClipboard() {
    TestSupport.saveParcel(NUMBER, "7", "Arrived at the branch");
    TrackDetailsActivity activity = open(TestSupport.dao().findByBarcode(NUMBER), "ActiveTracksFragment");
    menu(activity, R.id.menuCopy);
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(NUMBER, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals("Number " + NUMBER + " copied to the clipboard", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void deleteMarksParcelDeleted() throws Exception {
    TestSupport.saveParcel(NUMBER, "7", "Arrived at the branch");
    TrackDetailsActivity activity = open(TestSupport.dao().findByBarcode(NUMBER), "ActiveTracksFragment");
    menu(activity, R.id.menuDelete);
    confirm(null);
    // The parcel is marked deleted rather than removed, so it is counted by status.
    waitFor(() -> TestSupport.dao().countByStatus(TrackStatus.DELETED) == 1);
    waitFor(activity::isFinishing);
  }

  @Test
  public void archiveMovesParcelToArchivedListAndBackToActive() throws Exception {
    TestSupport.saveParcel(NUMBER, "7", "Arrived at the branch");
    TrackDetailsActivity activity = open(TestSupport.dao().findByBarcode(NUMBER), "ActiveTracksFragment");
    // Which of Archive and Active is offered depends on the list the screen was opened from.
    assertFalse(menuItem(activity, R.id.menuActive).isVisible());
    menu(activity, R.id.menuArchive);
    confirm(null);
    waitFor(() -> TestSupport.dao().countByStatus(TrackStatus.ARCHIVED) == 1);
    waitFor(activity::isFinishing);

    // Reopened as if from the archived list, the screen offers only the move back to active.
    activity = open(TestSupport.dao().findByBarcode(NUMBER), "ArchivedTracksFragment");
    assertFalse(menuItem(activity, R.id.menuArchive).isVisible());
    menu(activity, R.id.menuActive);
    confirm(null);
    waitFor(() -> TestSupport.dao().countByStatus(TrackStatus.ACTIVE) == 1);
  }

  @Test
  public void backDeclarationMenuOpensChildDocumentThatCanBeAdded() throws Exception {
    TrackDetailsActivity activity = open(fromServer("380631112244", WITH_BACK), "ActiveTracksFragment");
    menu(activity, R.id.menuBack);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    // The child screen is started with from set to self, which is how it knows it shows a return
    // shipment.
    assertEquals("self", intent.getStringExtra("from"));

    TrackDetailsActivity child = open(intent);
    assertEquals("Return shipment", child.getSupportActionBar().getTitle().toString());
    List<String> rows = rows(child);
    assertTrue(rows.toString(), rows.containsAll(Arrays.asList("Tracking number: 20 4500 4567 8902", "Payer: Sender")));
    // Refresh is hidden on the child document.
    assertFalse(menuItem(child, R.id.menuRefresh).isVisible());
    menu(child, R.id.menuAdd);
    waitFor(() -> TestSupport.dao().findByBarcode(BACK) != null);
    waitFor(() -> ("Return shipments added: " + BACK).equals(ShadowToast.getTextOfLatestToast()));

    // Going back from the child starts a details screen for the parent document, as the next lines
    // read.
    child.onBackPressed();
    TrackDetailsActivity original = open(shadowOf(child).getNextStartedActivity());
    assertTrue(rows(original).contains("Tracking number: 20 4500 3456 7891"));
  }

  private static DocumentRelation fromServer(String phone, String number) {
    // Looks the number up with this phone and saves the result, so the screen gets the full server
    // document.
    return TestSupport.dao().saveDocument(new NovaPoshtaClient().trackOne("UA", phone, number));
  }

  private static TrackDetailsActivity open(Intent intent) {
    // setup() runs the create-to-resume sequence, and the idle that follows drains main-looper
    // work queued by it.
    TrackDetailsActivity activity = Robolectric.buildActivity(TrackDetailsActivity.class, intent).setup().get();
    idle();
    return activity;
  }

  private static TrackDetailsActivity open(DocumentRelation relation, String from) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackDetailsActivity.class);
    intent.putExtra("data", relation);
    intent.putExtra("from", from);
    return open(intent);
  }

  private static void preference(String key) {
    // commit writes synchronously, so the screen sees the new value on its very next send.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean(key, true).commit();
  }

  private static android.view.MenuItem menuItem(TrackDetailsActivity activity, int id) {
    return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
  }

  /** Taps a visible toolbar action. */
  private static void menu(TrackDetailsActivity activity, int id) {
    // Fails the test when the action is hidden, so each tap also checks that the action is
    // visible.
    assertTrue(menuItem(activity, id).isVisible());
    ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    idle();
  }

  /** Types the text (if any) into the open dialog's edit box and presses its positive button. */
  private static void confirm(String text) {
    // Only the newest dialog is used, so confirm must directly follow the tap that opened it.
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (text != null) {
      ((TextView) dialog.findViewById(R.id.editText)).setText(text);
    }
    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
  }

  private static List<String> rows(TrackDetailsActivity activity) {
    ViewGroup container = activity.findViewById(R.id.container);
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < container.getChildCount(); i++) {
      View row = container.getChildAt(i);
      // Each row becomes label, colon, space, description, in the container's child order;
      // rowWithLabel relies on both.
      rows.add(((TextView) row.findViewById(R.id.label)).getText() + ": " + ((TextView) row.findViewById(R.id.description)).getText());
    }
    return rows;
  }

  private static View rowWithLabel(TrackDetailsActivity activity, String label) {
    List<String> rows = rows(activity);
    for (int i = 0; i < rows.size(); i++) {
      // Matching on the label plus ": " keeps "Sender" from picking the "Sender's phone" row.
      if (rows.get(i).startsWith(label + ": ")) {
        // The list index equals the child index, because rows walks the container in order.
        return ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(i);
      }
    }
    // Fails with the labels actually present, rather than returning null to the caller.
    throw new AssertionError(label + " in " + rows);
  }

  private static View findView(View view, String text) {
    // A depth-first search for a TextView with exactly this text, returning the first match found
    // or null if there is none.
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = findView(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** Runs the main looper (and its clock) while background tasks work, for at most about 10 s. */
  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // At most 100 rounds of a 100 ms real sleep plus 100 ms of looper time, about 10 s in all: the
    // sleep lets background threads progress, and idleFor delivers their results and advances
    // delayed main-thread work.
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
    // Checked one last time, so a condition that never held fails the test.
    assertTrue(condition.getAsBoolean());
  }

  private static void idle() {
    // Runs only main-thread tasks that are already due; delayed ones need waitFor's idleFor.
    shadowOf(Looper.getMainLooper()).idle();
  }
}
