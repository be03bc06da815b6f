/*
 * A single Robolectric test of the bulk SMS screen. It saves three parcels looked up through the
 * client, passes their summaries in the data extra, deselects one row by its address, presses
 * Send, and checks one toast per message plus the start of the last message's text. Recreating the
 * activity then shows that a second Send sends nothing more.
 */
package com.torlavan.app.activities;

import android.Manifest;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.torlavan.app.TestSupport;
import com.torlavan.app.api.NovaPoshtaClient;
import com.torlavan.app.common.R;
import com.torlavan.app.model.ClientDocument;
import com.torlavan.app.model.DocumentRelation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SendSmsActivityTest {
  @Rule
  public final TestSupport.ServerRule stub = new TestSupport.ServerRule();

  @Test
  public void sendsOneMessagePerSelectedParcel() {
    // Looked up with the recipient's phone, so each parcel carries its sender's phone, the address.
    HashSet<Object> summaries = new HashSet<>();
    for (DocumentRelation relation : new NovaPoshtaClient().trackDocuments("UA",
        new ClientDocument("380671234567", "20450012345678"), new ClientDocument("380671234567", "20450012345679"),
        new ClientDocument("380671234567", "20450023456780"))) {
      // A HashSet is Serializable, so the whole set travels in the data extra as one value.
      summaries.add(TestSupport.dao().saveDocument(relation).getSummary());
    }
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendSmsActivity.class).putExtra("data", summaries);
    ActivityController<SendSmsActivity> controller = Robolectric.buildActivity(SendSmsActivity.class, intent).setup();
    SendSmsActivity screen = controller.get();

    RecyclerView list = screen.findViewById(R.id.recyclerView);
    // Measuring and laying out the list makes RecyclerView bind its rows; a height of 1600 leaves
    // room for all three.
    list.measure(0, 0);
    list.layout(0, 0, 480, 1600);
    assertEquals(3, list.getChildCount());
    for (int i = 0; i < 3; i++) {
      if (((TextView) list.getChildAt(i).findViewById(R.id.address)).getText().toString().equals("380991234000")) {
        // Tapping the row with this address leaves it out of the send, so two parcels remain,
        // matching the two toasts checked below.
        list.getChildAt(i).performClick();
      }
    }
    ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_done, 0);

    // Exactly two toasts, one per message sent and none for the skipped row.
    assertEquals(2, ShadowToast.shownToastCount());
    assertTrue(ShadowToast.showedToast("SMS sent to 380487654321"));
    assertTrue(ShadowToast.showedToast("SMS sent to 380501112233"));
    assertEquals("Hello Taras! Your parcel", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText().substring(0, 24));

    // Recreated, the screen keeps the sent messages disabled, so Send sends nothing again.
    controller.recreate();
    ((Toolbar) controller.get().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_done, 0);
    // Still two, so the recreated screen neither sent another message nor showed another toast.
    assertEquals(2, ShadowToast.shownToastCount());
  }
}
