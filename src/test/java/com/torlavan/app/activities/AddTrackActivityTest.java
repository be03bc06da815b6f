/*
 * Robolectric tests of the Add screen against a StubServer; ServerRule gives each test a fresh
 * database and server. Helpers open the screen as a user would, through MainActivity's speed dial,
 * then fill in and submit the number and phone fields. waitFor polls until the background lookup
 * finishes the activity. The tests cover several numbers at once, a lookup with the server
 * stopped, rejected input, saved phones, pasting from the clipboard and import of a return
 * shipment. Results are read back through TestSupport.dao() and Robolectric's shadows.
 */
package com.torlavan.app.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;
import com.torlavan.app.MainActivity;
import com.torlavan.app.TestSupport;
import com.torlavan.app.common.R;
import com.torlavan.app.db.DatabaseHelper;
import com.torlavan.app.model.DocumentSummary;
import com.torlavan.app.util.PreferencesHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddTrackActivityTest {
  /**
   * The rule exposes its server so that a test can stop it mid-test.
   */
  @Rule
  public final TestSupport.ServerRule stub = new TestSupport.ServerRule();

  /** Idles the main looper until the condition holds (background tasks run on real threads), at most 10 s. */
  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // At most 200 rounds of 50 ms, about 10 s. The assert checks the condition once more, so a
    // success after the last round still passes.
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertTrue("timed out", condition.getAsBoolean());
  }

  /** MainActivity's speed dial "+" and the Add screen it opens. */
  static AddTrackActivity openAddScreen() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ((SpeedDialView) main.findViewById(R.id.speedDial)).open();
    ((FabWithLabelView) main.findViewById(R.id.fab_add)).getFab().performClick();
    // Robolectric queues the intent instead of starting the activity, so the Add screen is built
    // from it here.
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(AddTrackActivity.class.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(AddTrackActivity.class, intent).setup().get();
  }

  static void find(AddTrackActivity add, String numbers, String phone) {
    ((EditText) add.findViewById(R.id.track)).setText(numbers);
    ((EditText) add.findViewById(R.id.phone)).setText(phone);
    // The click starts the lookup; callers that need its result wait with waitFor.
    add.findViewById(R.id.find).performClick();
  }

  private static String text(AddTrackActivity add, int id) {
    return ((EditText) add.findViewById(id)).getText().toString();
  }

  @Test
  public void addingTwoNumbersSavesBothAndOpensTheirDetails() throws Exception {
    AddTrackActivity add = openAddScreen();
    find(add, "20450012345678, 20450012345679", "380671234567");
    waitFor(add::isFinishing);

    // Started activities are taken in order: one details screen per number, in the order the
    // numbers were entered.
    for (String number : new String[] {"20450012345678", "20450012345679"}) {
      Intent details = shadowOf(add).getNextStartedActivity();
      assertEquals(TrackDetailsActivity.class.getName(), details.getComponent().getClassName());
      assertEquals("AddTrackActivity", details.getStringExtra("from"));
      DocumentSummary saved = TestSupport.dao().findByBarcode(number).getSummary();
      assertEquals("380671234567", saved.getPhone());
    }
    // The comment comes from the description template "{1} {2}": recipient's first name, cargo.
    assertEquals("Shevchuk Books", TestSupport.dao().findByBarcode("20450012345678").getSummary().getComment());
    // Saving also sends an app-widget update broadcast.
    assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
        .anyMatch(i -> "android.appwidget.action.APPWIDGET_UPDATE".equals(i.getAction())));
  }

  @Test
  public void lookupGivingNothingSavesTheNumberWithStatusMinusOne() throws Exception {
    AddTrackActivity add = openAddScreen();
    // With the server stopped before the click, the lookup fails. The test expects the
    // network_issue toast, the number still saved with state "-1", and the details screen opened.
    stub.server.stop();
    find(add, "20450012345678", "380671234567");
    waitFor(add::isFinishing);

    assertEquals(add.getString(R.string.network_issue), ShadowToast.getTextOfLatestToast());
    DocumentSummary saved = TestSupport.dao().findByBarcode("20450012345678").getSummary();
    assertEquals("-1", saved.getStateId());
    assertEquals("Not checked yet: no connection to the server", saved.getStateName());
    assertEquals(TrackDetailsActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void invalidNumbersShowTheLimitErrorAndSaveNothing() throws Exception {
    AddTrackActivity add = openAddScreen();
    TextInputLayout layout = add.findViewById(R.id.input_layout_track);
    // Each of these is rejected: 13 digits (the valid numbers have 14), a valid number followed by
    // a non-number, and empty input. Each sets barcode_limit_error on the layout.
    for (String numbers : new String[] {"2045001234567", "20450012345678,abc", ""}) {
      find(add, numbers, "380671234567");
      assertEquals(add.getString(R.string.barcode_limit_error), layout.getError().toString());
    }
    // Idling lets any posted work run, so the absence of a saved parcel and of a started activity
    // is not down to timing.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(TestSupport.dao().findByBarcode("20450012345678"));
    assertNull(shadowOf(add).getNextStartedActivity());
  }

  @Test
  public void savedPhonesPrefillSwapAndGrow() throws Exception {
    // The comma-separated form that PreferencesHelper stores; the first entry prefills the phone
    // field.
    PreferencesHelper.setPhoneNumber("380501112233,380671234567");
    AddTrackActivity add = openAddScreen();
    assertEquals("380501112233", text(add, R.id.phone));
    View swap = add.findViewById(R.id.swapPhones);
    assertEquals(View.VISIBLE, swap.getVisibility());
    // With two saved phones, each click swaps to the other one, so two clicks return to the first.
    swap.performClick();
    assertEquals("380671234567", text(add, R.id.phone));
    swap.performClick();
    assertEquals("380501112233", text(add, R.id.phone));

    // With save_phone_number clicked before the search, the entered phone is appended to the end
    // of the saved list. This is checked before waitFor, so the append must happen during the
    // click itself.
    add.findViewById(R.id.save_phone_number).performClick();
    find(add, "20450012345678", "380631112244");
    assertEquals("380501112233,380671234567,380631112244", PreferencesHelper.getPhoneNumber(add));
    waitFor(add::isFinishing);
  }

  @Test
  public void withoutSavedPhoneThePhoneIs380AndSwapIsHidden() {
    AddTrackActivity add = openAddScreen();
    // With no saved phone, the field starts at "380" and the swap button is gone.
    assertEquals("380", text(add, R.id.phone));
    assertEquals(View.GONE, add.findViewById(R.id.swapPhones).getVisibility());
  }

  @Test
  public void clipboardNumbersArePasted() {
    AddTrackActivity add = openAddScreen();
    ClipboardManager clipboard = (ClipboardManager) add.getSystemService(Context.CLIPBOARD_SERVICE);
    // One number is written plainly and one is split by spaces. Both are found, their spaces
    // removed, and joined with a comma in order of appearance.
    clipboard.setPrimaryClip(ClipData.newPlainText("sms", "Parcels 20450012345678 and 2045 0012 345679 are on the way"));
    add.findViewById(R.id.bufferButton).performClick();
    assertEquals("20450012345678,20450012345679", text(add, R.id.track));
  }

  @Test
  public void backDeclarationOfAnAddedParcelIsImported() throws Exception {
    AddTrackActivity add = openAddScreen();
    find(add, "20450034567891", "380671234567");
    // The import is awaited by its toast text, which names the imported number, rather than by the
    // activity finishing.
    waitFor(() -> "Return shipments added: 20450045678902".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(TestSupport.dao().findByBarcode("20450045678902").getSummary().getComment().contains("20450034567891"));
  }
}
