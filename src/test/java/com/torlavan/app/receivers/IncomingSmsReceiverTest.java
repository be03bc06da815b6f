/*
 * Feeds hand-built SMS PDUs through the app's broadcast path and checks what the receiver and
 * SmsProcessingService do with them. receive sends the SMS_RECEIVED ordered broadcast and drains
 * pending tasks with SyncAdapterTest.runTasks. It then builds and starts whatever service the
 * receiver asked for, drains tasks again, and keeps that service in a field so tests can check
 * that it stopped itself. Parcel lookups go to the stub server held by the rule, so stopping that
 * server makes them fail; one test restarts it before running a sync by hand.
 */
package com.torlavan.app.receivers;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.torlavan.app.MainActivity;
import com.torlavan.app.TestSupport;
import com.torlavan.app.activities.TorlaVanApplication;
import com.torlavan.app.model.DocumentRelation;
import com.torlavan.app.model.TrackStatus;
import com.torlavan.app.views.notifications.SyncAdapter;
import com.torlavan.app.views.notifications.SyncAdapterTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IncomingSmsReceiverTest {
  @Rule
  public final TestSupport.ServerRule stub = new TestSupport.ServerRule();
  private Application app;
  private SmsProcessingService service;

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.BROADCAST_SMS);
  }

  /** A GSM SMS-DELIVER PDU (no SMSC, international sender, 7-bit text of letters, digits and spaces). */
  private static byte[] pdu(String from, String body) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(0x00);
    out.write(0x04);
    // The address length counts digits, not bytes.
    out.write(from.length());
    out.write(0x91);
    // An odd digit count is padded with F so the digits pair up, and each pair is written swapped,
    // one digit per nibble: for 380671234567 the first pair 38 becomes the byte 0x83.
    String digits = from.length() % 2 == 0 ? from : from + "F";
    for (int i = 0; i < digits.length(); i += 2) {
      out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
    }
    out.write(0x00);
    out.write(0x00);
    out.write(new byte[] {0x52, 0x60, 0x20, 0x01, 0x00, 0x00, 0x00}, 0, 7);
    // The text length counts characters, that is septets, not the bytes written below.
    out.write(body.length());
    int bits = 0;
    int septets = 0;
    // Packs 7-bit codes least significant bit first: each character's low seven bits are ORed in
    // above the bits still pending, and whole bytes leave from the bottom. For Parcel, P (0x50)
    // leaves 7 bits pending; a (0x61) shifted by 7 gives 0x30D0 with 14 bits, so 0xD0 is written
    // and 0x30 stays with 6 bits.
    for (char c : body.toCharArray()) {
      septets |= (c & 0x7f) << bits;
      bits += 7;
      for (; bits >= 8; bits -= 8, septets >>= 8) {
        out.write(septets & 0xff);
      }
    }
    // Leftover bits, always fewer than eight here, fill one last byte.
    if (bits > 0) {
      out.write(septets);
    }
    return out.toByteArray();
  }

  /** Delivers an incoming SMS as Android does, and runs the service the receiver started. */
  private Intent receive(String from, String body) throws Exception {
    Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
    // The pdus extra holds one PDU per message part, and format 3gpp marks them as GSM PDUs, as in
    // the platform's SMS intents.
    sms.putExtra("pdus", new Object[] {pdu(from, body)});
    sms.putExtra("format", "3gpp");
    app.sendOrderedBroadcast(sms, null);
    SyncAdapterTest.runTasks();
    Intent started = shadowOf(app).getNextStartedService();
    // Null means the receiver started no service, which the first test uses to see that the SMS
    // was ignored.
    if (started != null) {
      // startCommand passes no flags and start id 1; the second drain lets the service's
      // background work finish.
      service = Robolectric.buildService(SmsProcessingService.class, started).create().startCommand(0, 1).get();
      SyncAdapterTest.runTasks();
    }
    return started;
  }

  @Test
  public void smsWithKnownNumberSavesTheParcelWithANotification() throws Exception {
    // With auto import off, the same message must start no service; turning it on makes the
    // receiver react.
    PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("prefUseAutoImport", false).commit();
    assertNull(receive("380671234567", "Parcel 20450012345678 is at branch 12"));

    PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("prefUseAutoImport", true).commit();
    Intent started = receive("380671234567", "Parcel 20450012345678 is at branch 12");

    // The sender is passed to the service in + form.
    assertEquals("+380671234567", started.getStringExtra("sms_from"));
    DocumentRelation saved = TestSupport.dao().findByBarcode("20450012345678");
    assertEquals("7", saved.getSummary().getStateId());
    // Looked up with the sender's phone (no own number is known), so the private fields came too.
    assertEquals("+380671234567", saved.getSummary().getPhone());
    assertEquals("Shevchuk Taras", saved.getOriginalDocument().getRecipientFullName());
    assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).size());
    // The service is expected to stop itself once its work is done.
    assertTrue(shadowOf(service).isStoppedBySelf());
  }

  @Test
  public void lookupFailureSavesTheNumberAsPendingForTheNextSync() throws Exception {
    // With the stub server down the lookup fails, yet the parcel must still be saved.
    stub.server.stop();

    receive("380671234567", "Parcel 20450012345679 sent");

    DocumentRelation saved = TestSupport.dao().findByBarcode("20450012345679");
    // Status is stored as the enum ordinal; a pending parcel gets no notification.
    assertEquals(TrackStatus.PENDING.ordinal(), saved.getSummary().getStatus());
    assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());

    // A new server replaces the stopped one in the rule's field.
    stub.server = TestSupport.startServer();
    // Runs the sync directly; the pending number is expected to be looked up again and to become
    // ACTIVE with state 5.
    new SyncAdapter(app, true).onPerformSync(MainActivity.getSyncAccount(), Bundle.EMPTY,
        TorlaVanApplication.getNotificationsAuthority(), null, new SyncResult());
    SyncAdapterTest.runTasks();
    saved = TestSupport.dao().findByBarcode("20450012345679");
    assertEquals(TrackStatus.ACTIVE.ordinal(), saved.getSummary().getStatus());
    assertEquals("5", saved.getSummary().getStateId());
  }
}
