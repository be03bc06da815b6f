/*
 * Drives AccountFragment inside MainActivity. Values typed into the key, phone and card fields are
 * saved by the update button, written to PreferencesHelper and shown again by a fresh fragment.
 * The toolbar opens a barcode dialog for the saved card and navigates back to the active list.
 * showAccount must run after the activity is set up, because it commits into the activity's
 * container.
 */
package com.torlavan.app.info;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.torlavan.app.MainActivity;
import com.torlavan.app.common.R;
import com.torlavan.app.util.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {

  /** Shows a new AccountFragment in MainActivity's container, as MainActivity shows its fragments. */
  private static View showAccount(MainActivity activity) {
    AccountFragment fragment = new AccountFragment();
    // commit() runs later, so the main looper is idled before getView is read; this ensures the
    // view exists when it is returned.
    activity.getSupportFragmentManager().beginTransaction()
        .replace(R.id.main_container, fragment).addToBackStack(null).commit();
    shadowOf(Looper.getMainLooper()).idle();
    return fragment.getView();
  }

  private static void type(View root, int id, String text) {
    ((TextView) root.findViewById(id)).setText(text);
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  @Test
  public void savesValuesAndReadsThemBack() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    View account = showAccount(activity);
    type(account, R.id.key, "api-key-1");
    // Several phones are kept as one comma-separated string, and that string must come back
    // unchanged.
    type(account, R.id.phoneNumber, "380501112233,380671112233");
    type(account, R.id.cardText, "20451234567890");
    account.findViewById(R.id.updateAccount).performClick();

    assertEquals(activity.getString(R.string.account_info_updated), ShadowToast.getTextOfLatestToast());
    assertEquals("api-key-1", PreferencesHelper.getApiKey(activity));
    assertEquals("380501112233,380671112233", PreferencesHelper.getPhoneNumber(activity));
    // A second, new fragment shows that the fields are filled from stored values and not from the
    // first fragment's views.
    View again = showAccount(activity);
    assertEquals("api-key-1", text(again, R.id.key));
    assertEquals("380501112233,380671112233", text(again, R.id.phoneNumber));
    assertEquals("20451234567890", text(again, R.id.cardText));
  }

  @Test
  public void codeShowsCardBarcodeAndNavigationGoesHome() {
    // Set before the activity starts, so the dialog has a card number to show.
    PreferencesHelper.setProfileBarcode("20451234567890");
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    View account = showAccount(activity);
    Toolbar toolbar = account.findViewById(R.id.toolbar);
    // performIdentifierAction returns true only when an item with that id handles the action, so
    // this also checks that the code item exists.
    assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menuCode, 0));
    shadowOf(Looper.getMainLooper()).idle();

    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // The card number is shown in groups of 2, 4, 4 and 4 digits, so 20451234567890 becomes 20
    // 4512 3456 7890.
    assertEquals("20 4512 3456 7890", ((TextView) dialog.findViewById(R.id.barcode)).getText().toString());
    assertNotNull(((ImageView) dialog.findViewById(R.id.imageView)).getDrawable());

    dialog.dismiss();
    // The navigation button is found as the toolbar's ImageButton child, by type. Clicking it must
    // select drawer item 1 and show ActiveTracksFragment.
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) {
        toolbar.getChildAt(i).performClick();
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1L, activity.drawer.getCurrentSelection());
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container)
        instanceof ActiveTracksFragment);
  }
}
