/*
 * Exercises NovaPoshtaClient and SmsProcessingService against the HTTP server that
 * TestSupport.ServerRule runs for each test. The tests check parsed summaries, return
 * declarations, batching of large requests, the account document list and what each call returns
 * when the server cannot be reached. The SMS test goes through the service and reads its results
 * back from the DAO. The other tests call the client directly and inspect the relations it
 * returns.
 */
package com.torlavan.app.api;

import android.content.Intent;
import android.os.Looper;

import com.torlavan.app.TestSupport;
import com.torlavan.app.model.ClientDocument;
import com.torlavan.app.model.DocumentRelation;
import com.torlavan.app.model.ParcelSummary;
import com.torlavan.app.receivers.SmsProcessingService;
import com.torlavan.app.util.PreferencesHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NovaPoshtaClientTest {
  /**
   * Phone that the tracking requests here are made for; the assertions expect it echoed back as
   * the summary's phone.
   */
  private static final String USER_PHONE = "380671234567";
  private static final String ACCOUNT_KEY = "5f3c2a9e8b7d41c6a0e9d8c7b6a5f4e3";

  @Rule
  public final TestSupport.ServerRule stub = new TestSupport.ServerRule();

  /** An SMS naming two parcels, with two saved phones: both are saved with their summaries and the details the first phone gets. */
  @Test
  public void smsWithTwoNumbersSavesTwoRelationsWithTheirSummaries() throws InterruptedException {
    // Saved phones are kept as one comma-separated string, here with two entries.
    PreferencesHelper.setPhoneNumber(USER_PHONE + ",380501112233");
    Intent sms = new Intent().putExtra("sms_from", "NovaPoshta")
        .putExtra("sms_body", "Parcels 20450012345678 and 20450012345679 are on the way");
    // create() then startCommand(0, 1) runs the service's onCreate and onStartCommand with no
    // flags and start id 1; saving happens afterwards, so results are polled rather than read at
    // once.
    Robolectric.buildService(SmsProcessingService.class, sms).create().startCommand(0, 1);

    DocumentRelation first = waitForSaved("20450012345678");
    DocumentRelation second = waitForSaved("20450012345679");
    assertEquals("Arrived at the branch", first.getSummary().getStateName());
    assertEquals("Kyiv > Lviv", first.getSummary().getRoute());
    assertEquals(USER_PHONE, first.getSummary().getPhone());
    assertEquals("Shevchuk Taras", first.getOriginalDocument().getRecipientFullName());
    assertEquals("5", second.getSummary().getStateId());
    assertEquals("Odesa > Kyiv", second.getSummary().getRoute());
  }

  @Test
  public void trackOneGivesStatus3ForAnUnknownNumberAndTheBackDeclarationAsChild() {
    NovaPoshtaClient client = new NovaPoshtaClient();

    // An unknown number still yields a relation: its original document keeps the requested barcode
    // and its summary reports state 3.
    DocumentRelation unknown = client.trackOne("UA", USER_PHONE, "20450099999999");
    assertEquals("20450099999999", unknown.getOriginalDocument().getBarcode());
    assertEquals("3", unknown.getSummary().getStateId());

    // A number with a return declaration comes back with that declaration as its child document
    // and the return's state in getBackStatus.
    DocumentRelation parent = client.trackOne("UA", USER_PHONE, "20450034567891");
    assertEquals("20450045678902", parent.getChildDocument().getBarcode());
    assertEquals("5", parent.getSummary().getBackStatus());
    assertEquals(USER_PHONE, parent.getSummary().getPhone());
  }

  /** The server refuses more than 100 documents in one request. */
  @Test
  public void moreThan100NumbersGoOutInBatches() {
    ClientDocument[] docs = new ClientDocument[150];
    for (int i = 0; i < docs.length; i++) {
      // Index 120 gets a number the server knows; every other index gets 20450090000000 + i, so
      // index 0 gives 20450090000000 and index 149 gives 20450090000149.
      docs[i] = new ClientDocument(USER_PHONE, i == 120 ? "20450012345678" : String.valueOf(20450090000000L + i));
    }

    DocumentRelation[] relations = new NovaPoshtaClient().trackInBatches("UA", docs);

    // The result holds one relation per input, in input order, so index 120 (from the second
    // hundred) has state 7 and the last unknown number has status code 3.
    assertEquals(150, relations.length);
    assertEquals("7", relations[120].getSummary().getStateId());
    assertEquals("3", relations[149].getOriginalDocument().getStatusCode());
  }

  @Test
  public void fetchDocumentListGivesTheAccountsDocumentsAndFailsOnAnUnknownKey() throws IOException {
    NovaPoshtaClient client = new NovaPoshtaClient();

    // A start date at the epoch returns the account's two documents, while a start date of now
    // returns none.
    ParcelSummary[] documents = client.fetchDocumentList(ACCOUNT_KEY, new Date(0)).getData();
    assertEquals(2, documents.length);
    assertEquals("20450034567891", documents[0].getIntDocNumber());
    assertEquals("59000056789013", documents[1].getIntDocNumber());
    assertEquals(0, client.fetchDocumentList(ACCOUNT_KEY, new Date()).getData().length);

    // An unknown key must surface as an IOException whose message carries the server's error text,
    // not as an empty result.
    try {
      client.fetchDocumentList("unknown", new Date(0));
      fail("an unknown key must fail");
    } catch (IOException expected) {
      assertTrue(expected.getMessage().contains("API key is invalid"));
    }
  }

  @Test
  public void unreachableServerGivesEmptyListOrNull() {
    // The server is stopped before the client is created, so every request fails to connect.
    stub.server.stop();
    NovaPoshtaClient client = new NovaPoshtaClient();
    ClientDocument doc = new ClientDocument(USER_PHONE, "20450012345678");

    // The three calls report the failure differently: trackDocuments gives an empty list, while
    // trackInBatches and trackOne give null.
    assertTrue(client.trackDocuments("UA", doc).isEmpty());
    assertNull(client.trackInBatches("UA", new ClientDocument[] {doc}));
    assertNull(client.trackOne("UA", USER_PHONE, "20450012345678"));
  }

  /**
   * Polls the DAO up to 100 times with 100 ms pauses, about ten seconds in all, idling the main
   * looper before each check so that posted work runs; throws AssertionError if the number never
   * appears.
   */
  private static DocumentRelation waitForSaved(String number) throws InterruptedException {
    for (int i = 0; i < 100; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      DocumentRelation relation = TestSupport.dao().findByBarcode(number);
      if (relation != null) {
        return relation;
      }
      Thread.sleep(100);
    }
    throw new AssertionError(number + " was not saved");
  }
}
