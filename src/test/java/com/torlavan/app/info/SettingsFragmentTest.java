/*
 * Tests SettingsActivity, which is built by Robolectric from the intent MainActivity starts for
 * drawer item 4. The helpers drive the platform PreferenceFragment like a user would: tap clicks
 * the list row that holds a preference, choose picks a row in the latest list dialog, and leave
 * presses the toolbar's navigation button. The tests then check effects outside the screen: the
 * sync schedule of MainActivity's account, values read back through PreferencesHelper, the locale
 * of the next MainActivity, and a database backup file and its restore. The main looper is idled
 * after each step so that posted work runs.
 */
package com.torlavan.app.info;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityThread;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.PeriodicSync;
import android.os.Environment;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.torlavan.app.MainActivity;
import com.torlavan.app.TestSupport;
import com.torlavan.app.activities.SettingsActivity;
import com.torlavan.app.activities.TorlaVanApplication;
import com.torlavan.app.common.R;
import com.torlavan.app.db.DatabaseHelper;
import com.torlavan.app.model.TrackStatus;
import com.torlavan.app.util.PreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

  /**
   * Drops DatabaseHelper's shared instance, which outlives a test: each test then opens the database of its own
   * application, the one BackupHelper copies.
   */
  @Before
  @After
  public void resetDatabase() {
    TestSupport.resetDatabase();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Opens the settings from MainActivity's drawer (item 4). */
  private static SettingsActivity openSettings() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.drawer.setSelection(4L);
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
    // Building from the intent MainActivity started gives SettingsActivity the same extras it
    // would get on a device.
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    idle();
    return settings;
  }

  /** Taps the preference of that key in the settings list. */
  private static void tap(Activity settings, String key) {
    // The settings use the platform PreferenceFragment, which is why getFragmentManager is used
    // and not the support fragment manager.
    PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.content);
    Preference preference = fragment.findPreference(key);
    ListView list = fragment.getView().findViewById(android.R.id.list);
    for (int i = 0; i < list.getCount(); i++) {
      // Rows are matched by identity, which relies on the list adapter returning the Preference
      // objects themselves; a key with no row clicks nothing, and the test then fails on its
      // assertions.
      if (list.getItemAtPosition(i) == preference) {
        list.performItemClick(null, i, i);
      }
    }
    idle();
  }

  /** Picks the row of that text in the list dialog shown last. */
  private static void choose(String text) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // The dialog may be the AppCompat AlertDialog or the platform one, whichever the preference
    // built; both expose getListView.
    ListView list = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView()
        : ((android.app.AlertDialog) dialog).getListView();
    for (int i = 0; i < list.getCount(); i++) {
      // Entries are compared with String.equals, so a row matches only if its item is a String
      // equal to the text.
      if (text.equals(list.getItemAtPosition(i))) {
        list.performItemClick(null, i, i);
        idle();
        return;
      }
    }
    // No row matched, so the test fails and the message names the missing text.
    throw new AssertionError(text + " not listed");
  }

  /** Leaves the settings through the toolbar's navigation button. */
  private static void leave(SettingsActivity settings) {
    Toolbar toolbar = settings.findViewById(R.id.toolbar);
    // The navigation button is found as the toolbar's ImageButton child, and every such child is
    // clicked.
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) {
        toolbar.getChildAt(i).performClick();
      }
    }
    // The sync and locale checks that follow run right after this returns and expect the settings
    // to have been applied on leaving.
    assertTrue(settings.isFinishing());
  }

  /**
   * Reports whether automatic sync is on for the sync account under the notifications authority.
   */
  private static boolean isSyncAutomatic() {
    return ContentResolver.getSyncAutomatically(MainActivity.getSyncAccount(),
        TorlaVanApplication.getNotificationsAuthority());
  }

  @Test
  public void changedFrequencyIsReadBackAndLeavingReschedulesSync() {
    SettingsActivity settings = openSettings();
    tap(settings, "prefSyncFrequency");
    choose("3 hours");
    // The frequency is stored in minutes, so choosing 3 hours reads back as 180.
    assertEquals(180, PreferencesHelper.getSyncFrequency(settings));

    leave(settings);
    assertTrue(isSyncAutomatic());
    List<PeriodicSync> syncs = ContentResolver.getPeriodicSyncs(MainActivity.getSyncAccount(),
        TorlaVanApplication.getNotificationsAuthority());
    // PeriodicSync periods are in seconds, so 180 minutes must appear as 180 * 60 = 10800.
    assertTrue(syncs.stream().anyMatch(sync -> sync.period == 180 * 60L));

    // A new settings screen is opened because the previous one finished on leaving.
    settings = openSettings();
    tap(settings, "prefSyncFrequency");
    // Choosing Off is expected to turn automatic sync off altogether.
    choose("Off");
    leave(settings);
    assertFalse(isSyncAutomatic());
  }

  @Test
  public void quietHoursPickedAreReadBack() {
    // A phone is in touch mode: the picker's hour field then has no focus to give back on OK.
    ActivityThread.currentActivityThread().getInstrumentation().setInTouchMode(true);
    SettingsActivity settings = openSettings();
    tap(settings, "prefStartTime");
    android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
    // The TimePicker is the dialog's custom view, reached through its shadow.
    TimePicker picker = (TimePicker) shadowOf(dialog).getView();
    picker.setHour(22);
    picker.setMinute(30);
    dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
    idle();

    // Only hour and minute of the stored Date are compared, read in the default time zone.
    Calendar start = Calendar.getInstance();
    start.setTime(PreferencesHelper.getStartTime(settings));
    assertEquals(22, start.get(Calendar.HOUR_OF_DAY));
    assertEquals(30, start.get(Calendar.MINUTE));
    PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.content);
    // The summary is expected in 24-hour form, so 22:30 and not 10:30 PM.
    assertEquals("22:30", fragment.findPreference("prefStartTime").getSummary().toString());
  }

  @Test
  public void disablingNotificationsGreysOutTheirSettings() {
    SettingsActivity settings = openSettings();
    // A single tap is expected to set the disable-notifications flag.
    tap(settings, "prefDisableNotifications");
    assertTrue(PreferencesHelper.isNotificationsDisabled(settings));
    PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.content);
    // Each dependent preference must be disabled; the key is passed as the assertion message so a
    // failure names it.
    for (String key : new String[] {"prefAudio", "prefIndicator", "prefIndicatorColor1", "prefVibration"}) {
      assertFalse(key, fragment.findPreference(key).isEnabled());
    }
  }

  @Test
  public void chosenLanguageIsAppliedOnLeavingAndShownByTheNextScreen() {
    SettingsActivity settings = openSettings();
    tap(settings, "prefLocale");
    // The language is listed under its own name.
    choose("Українська");
    leave(settings);
    assertEquals("uk", PreferencesHelper.getLocale(settings));
    MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The first locale of the new activity's configuration is checked, so the stored language must
    // actually be applied, not only saved.
    assertEquals("uk", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
  }

  @Test
  public void backupThenRestoreBringsBackDeletedParcel() {
    TestSupport.saveParcel("20450012345678", "7", "Arrived at the branch");
    // Backup and restore use external storage, so both storage permissions are granted on the
    // shadow application first.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    SettingsActivity settings = openSettings();
    tap(settings, "prefBackup");
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
    idle();
    // Backups are found by a post-tracker-*.db name in the external storage root; exactly one such
    // file is expected.
    File[] backups = Environment.getExternalStorageDirectory().listFiles((dir, name) ->
        name.startsWith("post-tracker-") && name.endsWith(".db"));
    assertEquals(1, backups.length);
    assertEquals(settings.getString(R.string.backup_declaration, backups[0].getPath()),
        ShadowToast.getTextOfLatestToast());

    // Marking the parcel deleted leaves no active parcel, so an active one after the restore can
    // only come from the backup.
    TestSupport.dao().updateStatus("20450012345678", TrackStatus.DELETED);
    assertEquals(0, TestSupport.dao().countByStatus(TrackStatus.ACTIVE));

    tap(settings, "prefRestore");
    // The restore list offers backups by file name, and the restore then asks for confirmation.
    choose(backups[0].getName());
    AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
    warning.getButton(Dialog.BUTTON_POSITIVE).performClick();
    idle();
    assertEquals(settings.getString(R.string.import_declaration), ShadowToast.getTextOfLatestToast());
    leave(settings);

    // A new MainActivity opens the restored database, and its list is expected to hold that one
    // parcel again.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    ListView list = main.findViewById(android.R.id.list);
    assertEquals(1, list.getAdapter().getCount());
  }
}
