/*
 * Checks that the DAO's default sort order for active parcels keeps the states in a fixed sequence
 * but places states 3 and 2 after all others. Forty rows are saved through TestSupport to make the
 * check.
 */
package com.torlavan.app.db;

import com.torlavan.app.TestSupport;
import com.torlavan.app.model.DocumentSummary;
import com.torlavan.app.model.SortOrder;
import com.torlavan.app.model.TrackStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DocumentDaoTest {

  @Before
  @After
  public void clear() {
    TestSupport.dao().clearAll();   // the database helper is a singleton that outlives a test
  }

  @Test
  public void defaultOrderPutsStatesThreeAndTwoLastOnFortyRows() {
    String[] states = {"7", "5", "4", "3", "2", "1"};
    for (int i = 0; i < 40; i++) {
      // %08d zero-pads the index, so i = 3 gives 20450000000003.
      String number = String.format("204500%08d", i);
      // Rows cycle through the six states by i % 6; since 40 = 6 × 6 + 4, states 7, 5, 4 and 3 get
      // seven rows each and states 2 and 1 get six.
      TestSupport.saveParcel(number, states[i % states.length], "State " + states[i % states.length]);
      TestSupport.dao().updateStatus(number, TrackStatus.ACTIVE);
    }

    List<String> order = new ArrayList<>();
    for (DocumentSummary summary : TestSupport.dao().findByStatus(TrackStatus.ACTIVE, SortOrder.DEFAULT)) {
      order.add(summary.getStateId());
    }

    List<String> expected = new ArrayList<>();
    for (String state : new String[] {"7", "5", "4", "1", "3", "2"}) {
      // Counts follow from that cycle: seven rows for states 7, 5, 4 and 3, six for states 2 and
      // 1, listed in the order the default sort must return them.
      int rows = state.equals("2") || state.equals("1") ? 6 : 7;
      for (int i = 0; i < rows; i++) {
        expected.add(state);
      }
    }
    assertEquals(expected, order);
  }
}
