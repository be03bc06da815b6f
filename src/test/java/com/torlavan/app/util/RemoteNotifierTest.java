/*
 * Tests RemoteNotifier against a notifications.json written beside the stub server's data file.
 * Each new RemoteNotifier starts a fetch that runs when SyncAdapterTest.runTasks drains pending
 * work. The test checks which notice becomes a notification, with which id, channel and target
 * activity, and that ids already shown are remembered between fetches.
 */
package com.torlavan.app.util;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import com.torlavan.app.MainActivity;
import com.torlavan.app.TestSupport;
import com.torlavan.app.views.notifications.SyncAdapterTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoteNotifierTest {
  @Rule
  public final TestSupport.ServerRule stub = new TestSupport.ServerRule();

  @Test
  public void firstMatchingNoticeIsShownOnce() throws Exception {
    // Notices 5 and 6 are expected to be skipped for their locale and their version, which leaves
    // 7 as the first match; 18 sets neither locale nor version.
    Files.write(TestSupport.dataFile.resolveSibling("notifications.json"), ("{\"notifications\": ["
        + "{\"id\": 5, \"locale\": \"uk_UA\", \"title\": \"Other language\"},"
        + "{\"id\": 6, \"version\": 999, \"title\": \"Other version\"},"
        + "{\"id\": 7, \"locale\": \"all\", \"version\": 0, \"title\": \"Holiday schedule\", \"text\": \"Shorter hours\"},"
        + "{\"id\": 18, \"title\": \"Next time\"}]}").getBytes("UTF-8"));
    Application app = RuntimeEnvironment.getApplication();
    NotificationManager manager = app.getSystemService(NotificationManager.class);

    new RemoteNotifier(app);
    SyncAdapterTest.runTasks();

    assertEquals(1, shadowOf(manager).size());
    // The notice id is used as the notification id.
    Notification notice = shadowOf(manager).getNotification(7);
    assertEquals("Holiday schedule", notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    // The notification's channel must exist in the manager.
    assertNotNull(manager.getNotificationChannel(notice.getChannelId()));
    // Tapping the notification is expected to open MainActivity.
    assertEquals(MainActivity.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());

    // The next fetch shows the next notice, and none is shown twice.
    new RemoteNotifier(app);
    new RemoteNotifier(app);
    SyncAdapterTest.runTasks();
    assertEquals(2, shadowOf(manager).size());
    assertNotNull(shadowOf(manager).getNotification(18));

    // Ids are compared whole: 8 is new though 18 was shown.
    Files.write(TestSupport.dataFile.resolveSibling("notifications.json"), "{\"notifications\": [{\"id\": 8, \"title\": \"Eight\"}]}".getBytes("UTF-8"));
    new RemoteNotifier(app);
    SyncAdapterTest.runTasks();
    assertNotNull(shadowOf(manager).getNotification(8));
  }
}
