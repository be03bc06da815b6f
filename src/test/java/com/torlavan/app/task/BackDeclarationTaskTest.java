/*
 * Tests BackDeclarationTask against the stub server. A parent parcel is tracked with
 * NovaPoshtaClient and saved, and the task is run on it and returns the barcodes it added. The
 * first test expects the back shipment to be added once, with the parent's phone and a comment
 * naming the parent; the second removes the back shipment from the server's data and expects
 * nothing to be added.
 */
package com.torlavan.app.task;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.torlavan.app.TestSupport;
import com.torlavan.app.api.NovaPoshtaClient;
import com.torlavan.app.model.DocumentRelation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BackDeclarationTaskTest {
  private static final String PARENT = "20450034567891";
  private static final String BACK = "20450045678902";

  @Rule
  public final TestSupport.ServerRule stub = new TestSupport.ServerRule();

  @Test
  public void addsTheBackDeclarationOnce() throws Exception {
    DocumentRelation parent = trackAndSaveParent();

    assertArrayEquals(new String[] {BACK}, run(parent));
    DocumentRelation back = TestSupport.dao().findByBarcode(BACK);
    assertEquals("Return shipment of " + PARENT, back.getSummary().getComment());
    assertEquals("380671234567", back.getSummary().getPhone());
    assertEquals("5", back.getSummary().getStateId());

    // A second run adds nothing, and findAllPhones still returns two entries, so no duplicate was
    // saved.
    assertArrayEquals(new String[0], run(parent));
    assertEquals(2, TestSupport.dao().findAllPhones().size());
  }

  @Test
  public void backDeclarationUnknownToTheServerIsNotAdded() throws Exception {
    DocumentRelation parent = trackAndSaveParent();
    ObjectMapper mapper = new ObjectMapper();
    ObjectNode data = (ObjectNode) mapper.readTree(TestSupport.dataFile.toFile());
    ArrayNode parcels = (ArrayNode) data.get("parcels");
    // Walks backwards so that removing an entry does not shift the indexes still to be visited.
    for (int i = parcels.size() - 1; i >= 0; i--) {
      if (BACK.equals(parcels.get(i).path("Number").asText())) {
        parcels.remove(i);
      }
    }
    // The edited JSON overwrites the data file that the stub server is expected to answer from.
    mapper.writeValue(TestSupport.dataFile.toFile(), data);

    assertArrayEquals(new String[0], run(parent));
    assertNull(TestSupport.dao().findByBarcode(BACK));
  }

  private static DocumentRelation trackAndSaveParent() {
    // The parcel is tracked with a phone, so the saved parent carries the phone that the back
    // shipment is expected to take over.
    DocumentRelation parent = new NovaPoshtaClient().trackOne("UA", "380671234567", PARENT);
    return TestSupport.dao().saveDocument(parent);
  }

  private static String[] run(DocumentRelation relation) throws Exception {
    // Blocks up to ten seconds for the task's result and fails the test if none arrives in time.
    return new BackDeclarationTask().execute(relation).get(10, TimeUnit.SECONDS);
  }
}
