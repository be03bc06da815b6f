/*
 * Runs the app's main screen: a navigation drawer whose entries show counts of tracked parcels, a
 * container that swaps in track lists and info pages, and a speed-dial menu for adding a track or
 * scanning a barcode. onCreate creates the DAO before building the drawer, because building the
 * drawer already reads badge counts, and later callbacks rely on the drawer and binding made
 * there. onResume refreshes the badges and shows the selected section again, while
 * onSaveInstanceState stores that selection so setupDrawer can restore it. A scanned barcode comes
 * back through onActivityResult and is looked up off the main thread by BarcodeLookupTask, which
 * saves what it finds and opens the details screen. The class also registers a sync account whose
 * periodic sync follows the saved frequency.
 */
package com.torlavan.app;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikepenz.fastadapter.IIdentifyable;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.holder.BadgeStyle;
import com.mikepenz.materialdrawer.holder.StringHolder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.Badgeable;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.Iconable;
import com.torlavan.app.activities.AddTrackActivity;
import com.torlavan.app.activities.BarcodeScannerActivity;
import com.torlavan.app.activities.ListCallbacks;
import com.torlavan.app.activities.TorlaVanApplication;
import com.torlavan.app.activities.SettingsActivity;
import com.torlavan.app.activities.TrackDetailsActivity;
import com.torlavan.app.api.NovaPoshtaClient;
import com.torlavan.app.common.R;
import com.torlavan.app.common.layouts.ActivityMainBindingBase;
import com.torlavan.app.db.DatabaseHelper;
import com.torlavan.app.db.DocumentDao;
import com.torlavan.app.info.AboutFragment;
import com.torlavan.app.info.AccountFragment;
import com.torlavan.app.info.ActiveTracksFragment;
import com.torlavan.app.info.ArchivedTracksFragment;
import com.torlavan.app.info.CompletedTracksFragment;
import com.torlavan.app.info.FaqFragment;
import com.torlavan.app.info.HistoryFragment;
import com.torlavan.app.model.ClientDocument;
import com.torlavan.app.model.DocumentRelation;
import com.torlavan.app.model.DocumentSummary;
import com.torlavan.app.model.ParcelDocument;
import com.torlavan.app.model.TrackStatus;
import com.torlavan.app.task.BackDeclarationTask;
import com.torlavan.app.util.AppUtils;
import com.torlavan.app.util.LocaleHelper;
import com.torlavan.app.util.PreferencesHelper;
import com.torlavan.app.views.components.BannerAdHelper;

import java.util.Iterator;
import java.util.List;

/**
 * Implements ListCallbacks, but only onLoaded does any work: it refreshes the drawer badges, and
 * onResume calls it as well.
 */
public class MainActivity extends AppCompatActivity implements ListCallbacks {
    /**
     * Set in onCreate before setupDrawer runs, since building the drawer items already counts
     * tracks through it; BarcodeLookupTask also writes results through it.
     */
    private DocumentDao trackManager;
    /**
     * Built once in setupDrawer; onBackPressed, onLoaded, onResume and onSaveInstanceState all
     * read it.
     */
    public Drawer drawer;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first such press can never close the screen.
     */
    private long lastBackPressTime;
    private FirebaseAnalytics analytics;
    private ActivityMainBindingBase binding;

    /**
     * Registers the account from getSyncAccount and returns it. Sync is configured only when the
     * account is newly added or when adding it throws; if the account already exists,
     * addAccountExplicitly returns false and the existing sync settings stay untouched.
     */
    public static Account addSyncAccount(Context context) {
        Account account = MainActivity.getSyncAccount();
        AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        // 0 (Off) turns automatic sync off, as SettingsActivity.scheduleSync does.
        int frequency = PreferencesHelper.getSyncFrequency(context);

        try {
            if (accountManager.addAccountExplicitly(account, null, null)) {
                ContentResolver.setSyncAutomatically(account, TorlaVanApplication.getNotificationsAuthority(), frequency != 0);
                if (frequency != 0) {
                    // addPeriodicSync takes seconds, so the stored frequency is read as minutes: a
                    // value of 15 gives a period of 900 seconds.
                    ContentResolver.addPeriodicSync(account, TorlaVanApplication.getNotificationsAuthority(), Bundle.EMPTY, (long) frequency * 60L);
                }
            }
        } catch (Exception ex) {
            Log.d("sync", ex.getMessage(), ex);
            //Setup auto sync, off when the frequency is 0
            ContentResolver.setSyncAutomatically(account, TorlaVanApplication.getNotificationsAuthority(), frequency != 0);
            // Even when adding the account throws, sync is still set up for the same account.
            if (frequency != 0) {
                ContentResolver.addPeriodicSync(account, TorlaVanApplication.getNotificationsAuthority(), Bundle.EMPTY, (long) frequency * 60L);
            }
        }

        return account;
    }

    /**
     * Builds the drawer and stores it in the drawer field. The initial selection is read under the
     * key that onSaveInstanceState writes; with no saved state it is 0, which matches none of the
     * identifiers set in buildDrawerItems.
     */
    private void setupDrawer(final Bundle savedInstanceState) {
        long itemSelection = 0;

        if (savedInstanceState != null) {
            itemSelection = savedInstanceState.getLong("currentSelection");
        }

        BadgeStyle badgeStyle = new BadgeStyle();
        badgeStyle.withTextColor(Color.WHITE);
        badgeStyle.withColorRes(R.color.theme_color);

        DrawerBuilder drawerBuilder = new DrawerBuilder();
        drawerBuilder.withActivity(this);
        drawerBuilder.withTranslucentStatusBar(true);
        drawerBuilder.withHeader(R.layout.drawer_header);
        drawerBuilder.withSelectedItem(itemSelection);
        drawerBuilder.addDrawerItems(buildDrawerItems(badgeStyle));
        // Only the open event does anything: it hides the soft keyboard of whichever view has
        // focus, so the keyboard does not stay up over the drawer.
        drawerBuilder.withOnDrawerListener(new Drawer.OnDrawerListener() {
            @Override
            public void onDrawerOpened(View view) {
                InputMethodManager inputManager = (InputMethodManager)
                        MainActivity.this.
                                getSystemService(Context.INPUT_METHOD_SERVICE);

                View currentFocusedView = MainActivity.this.getCurrentFocus();

                if (currentFocusedView != null) {
                    inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
                }
            }

            @Override
            public void onDrawerClosed(final View view) {

            }

            @Override
            public void onDrawerSlide(final View view, final float slideOffset) {

            }
        });
        drawerBuilder.withOnDrawerItemClickListener((view, position, drawerItem) -> {
            // Only items that carry an icon go to selectDrawerItem, which maps the identifier to a
            // screen or an action.
            if (drawerItem instanceof Iconable) {
                selectDrawerItem(drawerItem.getIdentifier());
            }

            // Only items that already show a badge are recounted, so a count that was zero when
            // the item was built stays hidden until onLoaded runs. Any failure while recounting is
            // ignored, and the old badge stays.
            if (drawerItem instanceof Badgeable
                    && ((Badgeable) drawerItem).getBadge() != null) {
                try {
                    String badge = getBadgeText(drawerItem.getIdentifier());
                    drawer.updateBadge(drawerItem.getIdentifier(), new StringHolder(badge));
                } catch (Exception ignored) {
                }
            }
            return false;
        });
        // A long press on a secondary item shows its name in a short toast; primary items are
        // ignored.
        drawerBuilder.withOnDrawerItemLongClickListener((view, position, drawerItem) -> {
            if (drawerItem instanceof SecondaryDrawerItem) {
                SecondaryDrawerItem secondaryItem = (SecondaryDrawerItem) drawerItem;
                Toast.makeText(MainActivity.this, getString(secondaryItem.getName().getTextRes()), Toast.LENGTH_SHORT).show();
            }
            return false;
        });
        drawer = drawerBuilder.build();
    }

    /**
     * Maps a drawer identifier to a track count: 1 is active, 2 completed, 3 archived and 7
     * history. The result is the count as text when it is above zero, for example "4" for four
     * active tracks. It is null when the count is zero or the identifier has no case, and an empty
     * string after the locked-database toast.
     */
    private String getBadgeText(long itemId) {
        int count = 0;
        String badgeText = null;

        try {
            switch ((int) itemId) {
                case 1: {
                    count = trackManager.countByStatus(TrackStatus.ACTIVE);
                    break;
                }
                case 2: {
                    count = trackManager.countByStatus(TrackStatus.COMPLETED);
                    break;
                }
                case 3: {
                    count = trackManager.countByStatus(TrackStatus.ARCHIVED);
                    break;
                }
                case 7: {
                    count = trackManager.countHistory();
                    break;
                }
            }

            if (count > 0) {
                badgeText = "" + count;
            }
        } catch (SQLiteDatabaseLockedException ex) {
            Toast.makeText(this, getString(R.string.db_lock_issue), Toast.LENGTH_SHORT).show();
            badgeText = "";
        }

        return badgeText;
    }

    /**
     * Replaces whatever is in main_container and puts the step on the back stack. A commit that
     * throws, for example one made after the state has been saved, only produces a generic toast.
     */
    private void showFragment(final Fragment fragment) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.main_container, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        } catch (Exception ignored) {
            Toast.makeText(this, getString(R.string.general_issue), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lays out the drawer in a fixed 13-slot order, with dividers between the groups. The
     * identifiers set here are the ones that selectDrawerItem, getBadgeText and onResume switch
     * on. Badge text is read from the database while the items are built, so trackManager must
     * already exist.
     */
    @NonNull
    private IDrawerItem[] buildDrawerItems(BadgeStyle badgeStyle) {
        IDrawerItem[] items = new IDrawerItem[13];

        PrimaryDrawerItem homeItem = new PrimaryDrawerItem();
        homeItem.withName(R.string.drawer_item_home);
        homeItem.withIcon(FontAwesome.Icon.faw_home);
        homeItem.withBadge(getBadgeText(1L));
        homeItem.withBadgeStyle(badgeStyle);
        homeItem.withIdentifier(1L);
        items[0] = homeItem;

        PrimaryDrawerItem completedItem = new PrimaryDrawerItem();
        completedItem.withName(R.string.drawer_item_completed);
        completedItem.withIcon(FontAwesome.Icon.faw_check_circle);
        completedItem.withBadge(getBadgeText(2L));
        completedItem.withBadgeStyle(badgeStyle);
        completedItem.withIdentifier(2L);
        items[1] = completedItem;

        PrimaryDrawerItem archivedItem = new PrimaryDrawerItem();
        archivedItem.withName(R.string.drawer_item_archived);
        archivedItem.withIcon(FontAwesome.Icon.faw_archive);
        archivedItem.withBadge(getBadgeText(3L));
        archivedItem.withBadgeStyle(badgeStyle);
        archivedItem.withIdentifier(3L);
        items[2] = archivedItem;

        items[3] = new DividerDrawerItem();

        PrimaryDrawerItem historyItem = new PrimaryDrawerItem();
        historyItem.withName(R.string.drawer_item_history);
        historyItem.withIcon(FontAwesome.Icon.faw_history);
        historyItem.withBadge(getBadgeText(7L));
        historyItem.withBadgeStyle(badgeStyle);
        historyItem.withIdentifier(7L);
        items[4] = historyItem;

        items[5] = new DividerDrawerItem();

        SecondaryDrawerItem accountItem;
        // Free builds leave slot 6 empty, so no entry with identifier 10 appears in their drawer.
        if (TorlaVanApplication.isFreeBuild()) {
            accountItem = null;
        } else {
            accountItem = new SecondaryDrawerItem();
            accountItem.withName(R.string.drawer_item_account);
            accountItem.withIcon(FontAwesome.Icon.faw_user);
            accountItem.withIdentifier(10L);
        }
        items[6] = accountItem;

        SecondaryDrawerItem settingsItem = new SecondaryDrawerItem();
        settingsItem.withName(R.string.drawer_item_settings);
        settingsItem.withIcon(FontAwesome.Icon.faw_cog);
        settingsItem.withIdentifier(4L);
        items[7] = settingsItem;

        items[8] = new DividerDrawerItem();

        SecondaryDrawerItem faqItem = new SecondaryDrawerItem();
        faqItem.withName(R.string.drawer_item_faq);
        faqItem.withIcon(FontAwesome.Icon.faw_question);
        faqItem.withIdentifier(9L);
        items[9] = faqItem;

        SecondaryDrawerItem contactItem = new SecondaryDrawerItem();
        contactItem.withName(R.string.drawer_item_contact);
        contactItem.withIcon(FontAwesome.Icon.faw_envelope);
        contactItem.withIdentifier(5L);
        items[10] = contactItem;

        SecondaryDrawerItem rateItem = new SecondaryDrawerItem();
        rateItem.withName(R.string.drawer_item_rate);
        rateItem.withIcon(FontAwesome.Icon.faw_star);
        rateItem.withIdentifier(8L);
        items[11] = rateItem;

        SecondaryDrawerItem aboutItem = new SecondaryDrawerItem();
        aboutItem.withName(R.string.drawer_item_about);
        aboutItem.withIcon(FontAwesome.Icon.faw_info);
        aboutItem.withIdentifier(6L);
        items[12] = aboutItem;

        // The account item is missing in the free build, so empty slots are dropped
        return com.annimon.stream.Stream.of(items).filter(item -> item != null)
                .toArray(size -> new IDrawerItem[size]);
    }

    /**
     * Clears every notification this app has posted; onCreate calls it as its last step.
     */
    private void cancelNotifications() {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Acts on a drawer identifier. The list and info sections swap the fragment and hide the
     * toolbar, and only the three track lists show the speed dial. Identifiers 4, 5 and 8 start
     * another activity and leave the current fragment in place.
     */
    private void selectDrawerItem(final long itemId) {
        Intent intent;

        Fragment fragment = null;

        switch ((int) itemId) {
            case 1:
                binding.speedDial.setVisibility(View.VISIBLE);
                binding.toolbar.setVisibility(View.INVISIBLE);
                fragment = new ActiveTracksFragment();
                break;
            case 2:
                binding.speedDial.setVisibility(View.VISIBLE);
                binding.toolbar.setVisibility(View.INVISIBLE);
                fragment = new CompletedTracksFragment();
                break;
            case 3:
                binding.speedDial.setVisibility(View.VISIBLE);
                binding.toolbar.setVisibility(View.INVISIBLE);
                fragment = new ArchivedTracksFragment();
                break;
            case 7:
                binding.speedDial.setVisibility(View.INVISIBLE);
                binding.toolbar.setVisibility(View.INVISIBLE);
                // History, account, about and FAQ also hide the empty view; the track lists leave
                // its visibility as it was.
                binding.empty.setVisibility(View.GONE);
                fragment = new HistoryFragment();
                break;
            case 10:
                binding.speedDial.setVisibility(View.INVISIBLE);
                binding.toolbar.setVisibility(View.INVISIBLE);
                binding.empty.setVisibility(View.GONE);
                fragment = new AccountFragment();
                break;
            case 4:
                intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                this.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            case 6:
                binding.toolbar.setVisibility(View.INVISIBLE);
                binding.speedDial.setVisibility(View.INVISIBLE);
                binding.empty.setVisibility(View.GONE);
                // About and FAQ are shown directly here, so the padding reset at the end of this
                // method does not apply to them.
                showFragment(new AboutFragment());
                break;
            case 8:
                try {
                    // Opens this app's store listing through a market URI; when no app can handle
                    // it, a toast appears instead.
                    Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "Could not launch Play Store!", Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                // Builds a feedback mail whose subject carries the version code from
                // getAppVersion. It starts only when some app resolves the intent; otherwise
                // nothing happens.
                intent = new Intent(Intent.ACTION_SENDTO);
                intent.setType("*/*");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "TorlaVan " + getAppVersion());
                intent.putExtra(Intent.EXTRA_TEXT, "");

                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
                break;
            case 9:
                binding.toolbar.setVisibility(View.INVISIBLE);
                binding.speedDial.setVisibility(View.INVISIBLE);
                binding.empty.setVisibility(View.GONE);
                showFragment(new FaqFragment());
                break;
        }

        // Only the cases that set fragment reach this; for them the container padding is reset to
        // zero.
        if (fragment != null) {
            showFragment(fragment);

            binding.mainContainer.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Free and paid builds use different account names and types, so each build registers its own
     * sync account. A new Account object is made on each call, and Account equality goes by name
     * and type.
     */
    public static Account getSyncAccount() {
        return TorlaVanApplication.isFreeBuild() ? new Account("Sync", "com.torlavan")
                : new Account("Sync PRO", "com.torlavan.pro");
    }

    private String getAppVersion() {
        return String.valueOf(AppUtils.getVersionCode(this));
    }

    /**
     * Shows the active list and marks identifier 1 as selected in the drawer; onBackPressed and
     * onResume use it to return home.
     */
    public void showHome() {
        selectDrawerItem(1L);
        drawer.setSelection(1L);
    }

    /**
     * Request code 5 is matched in onRequestPermissionsResult, which opens the scanner once the
     * grant arrives; if the permission is already granted, the scanner opens at once.
     */
    private void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    5);
        } else {
            openBarcodeScanner();
        }
    }

    /**
     * Shown to free-build users who tap scan. The positive button opens the paid build's store
     * listing, and the negative one only closes the dialog.
     */
    private void showProDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.LightThemeDialog);

        builder.setTitle(R.string.pro_feature_title);
        builder.setMessage(R.string.pro_feature_message);
        builder.setPositiveButton(R.string.pre_feature_yes, (dialog, which) -> {
            try {
                Uri uri = Uri.parse("market://details?id=com.torlavan.app.pro");

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, R.string.unable_launch_play_store, Toast.LENGTH_SHORT).show();
            }
        });
        builder.setNegativeButton(R.string.pre_feature_no, (dialog, which) -> {
        });
        builder.show();
    }

    private void openAddTrack() {
        Intent intent = new Intent(this, AddTrackActivity.class);

        // With CLEAR_TOP, if AddTrackActivity is already in the task, the activities above it are
        // closed and it comes to the front.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);

        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    private void openBarcodeScanner() {
        Intent intent = new Intent(this, BarcodeScannerActivity.class);

        intent.putExtra("SendMode", true);
        // The result returns through onActivityResult, which does not check request code 3 and
        // relies only on the barcode extra.
        startActivityForResult(intent, 3);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Recomputes the badge of every badgeable item from the database; an item whose identifier has
     * no count gets a null badge.
     */
    @Override
    public void onLoaded() {
        Iterator<IDrawerItem> iterator = drawer.getDrawerItems().iterator();

        while (iterator.hasNext()) {
            IIdentifyable drawerItem = iterator.next();

            if (drawerItem instanceof Badgeable) {
                String badge = getBadgeText(drawerItem.getIdentifier());
                drawer.updateBadge(drawerItem.getIdentifier(), new StringHolder(badge));
            }
        }
    }

    @Override
    public void onListLoaded(final ListView listView) {

    }

    /**
     * Handles any result that carries a non-empty barcode extra, whatever the request code; a
     * missing intent or barcode ends it quietly. The lookup uses the first entry of the
     * comma-separated phone list, so "a,b" gives "a", and it passes no comment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }

        String barcode = data.getStringExtra("barcode");

        if (barcode == null) {
            return;
        }

        if (barcode.length() > 0) {
            String phone = AppUtils.getPhoneNumber().split(",")[0];

            new BarcodeLookupTask(barcode, phone, null).execute();
        }
    }

    /**
     * A press within 2000 ms of the last exit toast closes the screen. Otherwise a press from any
     * section but home goes to home, and a press on home shows the toast and starts the window.
     * For example, with the toast at 10,000 ms, a press at 11,500 ms finishes, while a press at
     * 12,500 ms only shows the toast again. super is never called, so this method never pops the
     * fragment back stack.
     */
    @Override
    public void onBackPressed() {
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            try {
                finish();
            } catch (Exception ignored) {

            }
        } else if (drawer.getCurrentSelection() != 1) {
            showHome();
        } else {
            Toast.makeText(getBaseContext(), R.string.back_exit_message, Toast.LENGTH_SHORT).show();

            lastBackPressTime = System.currentTimeMillis();
        }
    }

    /**
     * The saved language is applied before the layout is inflated. trackManager is created before
     * setupDrawer because the drawer items read badge counts while they are built.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics());

        com.crashlytics.android.Crashlytics.setUserIdentifier(Build.ID);

        LocaleHelper.applySavedLanguage(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        DatabaseHelper db = DatabaseHelper.getInstance(getApplicationContext());
        trackManager = new DocumentDao(db);

        // The speed dial gets two actions, which the listener below tells apart by the ids fab_add
        // and fab_scan.
        com.leinardi.android.speeddial.SpeedDialActionItem.Builder addActionBuilder =
                new com.leinardi.android.speeddial.SpeedDialActionItem.Builder(R.id.fab_add, R.drawable.ic_action_content_new);
        addActionBuilder.setLabel(getString(R.string.add_declaration_title));
        binding.speedDial.addActionItem(addActionBuilder.create());

        IconicsDrawable cameraIcon = new IconicsDrawable(this, FontAwesome.Icon.faw_camera);
        cameraIcon.color(Color.parseColor("#ffffff"));
        com.leinardi.android.speeddial.SpeedDialActionItem.Builder scanActionBuilder =
                new com.leinardi.android.speeddial.SpeedDialActionItem.Builder(R.id.fab_scan, cameraIcon);
        scanActionBuilder.setLabel(getString(R.string.scan_and_send_code));
        binding.speedDial.addActionItem(scanActionBuilder.create());

        // Returning false for the two known actions lets the speed dial close after handling them;
        // true is returned for any other id.
        binding.speedDial.setOnActionSelectedListener(actionItem -> {
            int id = actionItem.getId();
            if (id == R.id.fab_add) {
                openAddTrack();
                return false;
            }
            if (id == R.id.fab_scan) {
                // Scanning is for the paid build only: that build asks for the camera permission,
                // while the free build gets the upgrade dialog.
                if (!TorlaVanApplication.isFreeBuild()) {
                    requestCameraPermission();
                } else {
                    showProDialog();
                }

                return false;
            }

            return true;
        });

        binding.toolbar.setNavigationIcon(R.drawable.ic_drawer_white);
        // drawer is still unset when this listener is attached, but it is only read on a tap,
        // after setupDrawer has assigned it.
        binding.toolbar.setNavigationOnClickListener(view -> {
            drawer.openDrawer();
        });

        setupDrawer(savedInstanceState);

        //Firebase Analytics
        analytics = FirebaseAnalytics.getInstance(this);

        //Create dummy account
        try {
            // A failure here is logged and reported in a long toast, and the activity carries on
            // without the account.
            addSyncAccount(this);
        } catch (Exception ex) {
            Log.e("main", "Failed to create sync account", ex);
            Toast.makeText(this, R.string.sync_account_create_error, Toast.LENGTH_LONG).show();
        }

        //Cancel current notifications
        cancelNotifications();
    }

    /**
     * An empty result array, as when the request is interrupted, is ignored; only request code 5
     * from requestCameraPermission is handled.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0) {
            switch (requestCode) {
                case 5:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        openBarcodeScanner();
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        Toast.makeText(this, R.string.camera_loading_error, Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
        }
    }

    /**
     * Runs each time the screen returns: it logs a view event, refreshes the badges, then shows
     * the selected section again. Identifiers 5, 4 and 8 start other activities, so selecting them
     * again would start those activities again; home is shown instead.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "MainActivity");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

        onLoaded();

        long currentSelection = drawer.getCurrentSelection();

        if (currentSelection != 5 && currentSelection != 4 && currentSelection != 8) {
            selectDrawerItem(currentSelection);
        } else {
            showHome();
        }

        final BannerAdHelper banner = new BannerAdHelper(this);
        banner.configure(5, 7, 10, 14);
        banner.showIfNeeded();
    }

    /**
     * setupDrawer reads this identifier back as its initial selection.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putLong("currentSelection", drawer.getCurrentSelection());
    }

    /**
     * Looks up one scanned barcode with the saved phone number off the main thread, then stores
     * the result on the main thread and opens its details. The execute arguments are unused; all
     * input comes from the constructor.
     */
    private class BarcodeLookupTask extends AsyncTask<String, Void, List<DocumentRelation>> {
        private String barcode;

        private String phone;

        private ProgressDialog progressDialog;

        private String comment;

        public BarcodeLookupTask(String barcode, String phone, String comment) {
            this.barcode = barcode;
            this.phone = phone;
            this.comment = comment;
        }

        /**
         * Opens the details screen for the relation with from set to AutoSend, then finishes
         * MainActivity. Each overridePendingTransition call follows the start or finish that it
         * animates.
         */
        private void openTrackDetails(DocumentRelation relation) {
            Intent intent = new Intent(MainActivity.this, TrackDetailsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("data", relation);
            intent.putExtra("from", "AutoSend");

            MainActivity.this.startActivity(intent);

            MainActivity.this.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            MainActivity.this.finish();
            MainActivity.this.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }

        @Override
        protected List<DocumentRelation> doInBackground(String... strings) {
            try {
                NovaPoshtaClient novaPoshtaClient = new NovaPoshtaClient();

                return novaPoshtaClient.trackDocuments(AppUtils.getLocaleCode(MainActivity.this),
                        new ClientDocument[]{new ClientDocument(phone, barcode)});
            } catch (Exception ex) {
                return null;
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

            AppUtils.dismissDialog(progressDialog);
        }

        @Override
        protected void onPreExecute() {
            // The progress dialog is dismissed either in onPostExecute or in onCancelled.
            super.onPreExecute();

            progressDialog = ProgressDialog.show(MainActivity.this, null,
                    MainActivity.this.getString(R.string.waiting_title));
        }

        @Override
        protected void onPostExecute(List<DocumentRelation> relations) {
            super.onPostExecute(relations);

            AppUtils.dismissDialog(progressDialog);

            if (relations == null || relations.isEmpty()) {
                Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.network_issue), Toast.LENGTH_SHORT).show();

                String status = "-1";
                String statusName = AppUtils.findPrefixedValue(status,
                        MainActivity.this.getResources().getStringArray(R.array.statuses));

                DocumentSummary summary = new DocumentSummary();
                summary.setStateId(status);
                summary.setComment(comment);
                summary.setStateName(statusName);
                summary.setBarcode(barcode);
                summary.setPhone(phone);
                // The status is stored as an ordinal, so reordering the TrackStatus constants
                // changes the meaning of records already saved.
                summary.setStatus(TrackStatus.ACTIVE.ordinal());

                ParcelDocument document = new ParcelDocument();
                document.setBarcode(barcode);
                document.setStatusCode(status);
                document.setStatus(statusName);

                DocumentRelation relation = new DocumentRelation();
                relation.setOriginalDocument(document);
                relation.setSummary(summary);

                trackManager.saveDocument(relation);

                openTrackDetails(relation);
            }

            // Each returned document is saved with a new summary built from its own barcode, the
            // phone and the comment. The comment is then replaced by the description template
            // filled in from the relation. openTrackDetails runs on every pass, so several results
            // start several details screens.
            if (relations != null) {
                for (DocumentRelation relation : relations) {
                    String barcode = relation.getOriginalDocument().getBarcode();
                    relation.setSummary(new DocumentSummary(barcode, phone, comment));

                    String descriptionTemplate = PreferencesHelper.getDescriptionTemplate(getApplicationContext());

                    String description = AppUtils.formatMessage(descriptionTemplate, relation);
                    relation.getSummary().setComment(description);

                    trackManager.saveDocument(relation);

                    openTrackDetails(relation);
                }

                // When auto-import is on, all the relations go to BackDeclarationTask; if it
                // reports any document numbers, a toast lists them joined by commas.
                if (PreferencesHelper.isUseAutoImportBackDeclaration(getApplicationContext())) {
                    new BackDeclarationTask() {
                        @Override
                        protected void onPostExecute(final String[] declarationDocNumbers) {
                            super.onPostExecute(declarationDocNumbers);

                            if (declarationDocNumbers.length > 0) {

                                String message = MainActivity.this.getString(R.string.add_back_declarations);

                                Toast.makeText(MainActivity.this, String.format(message,
                                        AppUtils.joinWithComma(declarationDocNumbers)), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }.execute(relations.toArray(new DocumentRelation[0]));
                }

                // The widgets are refreshed after any non-null result, including an empty one.
                AppUtils.updateWidgets();
            }
        }
    }
}
