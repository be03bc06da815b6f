/*
 * Robolectric tests of the barcode scanner screen, reached either from the Add screen's barcode
 * button or from the main screen's speed-dial scan action. openScanner grants the camera, opens
 * the Add screen with some typed text, clicks the button, captures the intent started for a result
 * and builds the scanner from it. Tests then feed decode results straight into handleResult, and
 * returnToAddScreen passes the scanner's result code and intent back to the Add screen so each
 * assertion reads the number field. The add and scanIntent fields carry state between those two
 * helpers, so openScanner must run first.
 */
package com.torlavan.app.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;
import com.torlavan.app.MainActivity;
import com.torlavan.app.TestSupport;
import com.torlavan.app.common.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerActivityTest {
  @Rule
  public final TestSupport.ServerRule stub = new TestSupport.ServerRule();
  /**
   * Set by openScanner and read by returnToAddScreen; it stays null until a test calls
   * openScanner.
   */
  private AddTrackActivity add;
  /**
   * Handed back to receiveResult, which finds the request code the Add screen used for this very
   * intent.
   */
  private Intent scanIntent;

  /** The Add screen (with a typed number) and its barcode button, with the camera allowed. */
  private BarcodeScannerActivity openScanner(String typed) {
    // Granted before the click, because the click must start the scanner for a result or the
    // next-intent lookup below has nothing to return.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    add = AddTrackActivityTest.openAddScreen();
    ((EditText) add.findViewById(R.id.track)).setText(typed);
    add.findViewById(R.id.barcodeButton).performClick();
    // If the click started nothing for a result, getNextStartedActivityForResult returns null and
    // reading .intent throws.
    scanIntent = shadowOf(add).getNextStartedActivityForResult().intent;
    // setup() runs the create-to-resume sequence, so the scanner's views exist and handleResult
    // can be called without any camera frames.
    return Robolectric.buildActivity(BarcodeScannerActivity.class, scanIntent).setup().get();
  }

  private static Result scanned(String text) {
    // Builds a decode result the way a decoder would hand it over, with no raw bytes or result
    // points, so no real scanning is involved.
    return new Result(text, null, null, BarcodeFormat.CODE_128);
  }

  private String returnToAddScreen(BarcodeScannerActivity scanner) {
    // Only a finishing scanner has its final result code and intent, so this guards the read that
    // follows.
    assertTrue(scanner.isFinishing());
    shadowOf(add).receiveResult(scanIntent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    return ((EditText) add.findViewById(R.id.track)).getText().toString();
  }

  @Test
  public void scanResultFillsTheAddScreensNumber() {
    BarcodeScannerActivity scanner = openScanner("");
    // Outside group mode, a single scan is enough to finish the scanner with that number.
    scanner.handleResult(scanned("20450012345678"));
    assertEquals("20450012345678", returnToAddScreen(scanner));
  }

  @Test
  public void groupModeCollectsScansCopiesThemAndDoneReturnsThemJoined() {
    BarcodeScannerActivity scanner = openScanner("");
    // Tapping this label switches to group mode, where scans accumulate and the screen stays open,
    // as the next assertion checks.
    scanner.findViewById(R.id.groupDeclarationsLabel).performClick();
    scanner.handleResult(scanned("20450012345678"));
    scanner.handleResult(scanned("20450012345679"));
    assertFalse(scanner.isFinishing());
    ClipboardManager clipboard = (ClipboardManager) scanner.getSystemService(Context.CLIPBOARD_SERVICE);
    HashSet<String> both = new HashSet<>(Arrays.asList("20450012345678", "20450012345679"));
    // Compared as sets because the clipboard holds the scans joined by commas and their order is
    // not asserted.
    assertEquals(both, new HashSet<>(Arrays.asList(clipboard.getPrimaryClip().getItemAt(0).getText().toString().split(","))));

    scanner.findViewById(R.id.doneButton).performClick();
    // Only the prefix of the toast text is fixed here.
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Numbers "));
    assertEquals(both, new HashSet<>(Arrays.asList(returnToAddScreen(scanner).split(","))));
  }

  @Test
  public void doneBeforeAnyScanKeepsTheTypedNumber() {
    // With no scan at all, Done must hand back what was already typed in the field.
    BarcodeScannerActivity scanner = openScanner("20450012345678");
    scanner.findViewById(R.id.doneButton).performClick();
    assertEquals("20450012345678", returnToAddScreen(scanner));
  }

  @Test
  public void scanAndSendFromTheMainScreenShowsTheUpgradeDialog() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Drains main-thread work queued during startup before the speed dial is opened.
    shadowOf(Looper.getMainLooper()).idle();
    ((SpeedDialView) main.findViewById(R.id.speedDial)).open();
    ((FabWithLabelView) main.findViewById(R.id.fab_scan)).getFab().performClick();

    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(main.getString(R.string.pro_feature_title), shadowOf(dialog).getTitle().toString());
    // Robolectric does not check activity resolution by default, so the store intent is simply
    // recorded and its data string can be read.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("market://details?id=com.torlavan.app.pro", shadowOf(main).getNextStartedActivity().getDataString());

    // With resolution checks on, starting an intent nothing can handle throws
    // ActivityNotFoundException, which the screen must turn into the unable-to-launch toast.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(main.getString(R.string.unable_launch_play_store), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void mainScreensScanLookupSavesAndOpensDetailsInAutoSendMode() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Reflection delivers request code 3, result code 2 and a barcode extra straight to
    // onActivityResult, so no scanner screen takes part.
    ReflectionHelpers.callInstanceMethod(main, "onActivityResult", ClassParameter.from(int.class, 3),
        ClassParameter.from(int.class, 2), ClassParameter.from(Intent.class, new Intent().putExtra("barcode", "20450012345678")));
    // The lookup runs off the main thread, so this polls until the main screen finishes itself
    // after starting the details screen.
    AddTrackActivityTest.waitFor(main::isFinishing);

    Intent details = shadowOf(main).getNextStartedActivity();
    assertEquals(TrackDetailsActivity.class.getName(), details.getComponent().getClassName());
    assertEquals("AutoSend", details.getStringExtra("from"));
    // The looked-up parcel must already be saved under the scanned number, with the state id the
    // stub returns.
    assertEquals("7", TestSupport.dao().findByBarcode("20450012345678").getSummary().getStateId());
  }
}
