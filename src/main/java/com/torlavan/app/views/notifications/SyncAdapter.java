/*
 * Periodic sync work for tracked shipments. onPerformSync checks that no run is active, that the
 * network (and Wi-Fi, if required) is available and that the current time lies outside the
 * configured quiet window, then starts DeclarationSyncTask. That task loads ACTIVE and PENDING
 * documents plus recent account declarations not yet stored, and fetches their latest statuses in
 * the background. It saves the newly found ones, and on the main thread compares statuses with
 * stored tracks to save changes, refresh widgets and post notifications. The static syncRunning
 * flag is set in onPreExecute and cleared in onPostExecute or onCancelled, which keeps runs from
 * overlapping.
 */
package com.torlavan.app.views.notifications;

import android.accounts.Account;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.torlavan.app.api.NovaPoshtaClient;
import com.torlavan.app.db.DatabaseHelper;
import com.torlavan.app.db.DocumentDao;
import com.torlavan.app.model.ClientDocument;
import com.torlavan.app.model.DocumentRelation;
import com.torlavan.app.model.DocumentSummary;
import com.torlavan.app.model.ParcelSummary;
import com.torlavan.app.model.SortOrder;
import com.torlavan.app.model.StatesResponse;
import com.torlavan.app.model.TrackStatus;
import com.torlavan.app.task.BackDeclarationTask;
import com.torlavan.app.util.AppUtils;
import com.torlavan.app.util.JsonUtils;
import com.torlavan.app.util.NetworkUtils;
import com.torlavan.app.util.PreferencesHelper;
import com.torlavan.app.util.RemoteNotifier;
import com.torlavan.app.views.components.TimePickerPreference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class SyncAdapter extends AbstractThreadedSyncAdapter {
    private static final String TAG = "SynchronizeService";
    private Context context;
    private NotificationManager notificationManager;
    /**
     * Static, so every adapter instance shares it. It is read in onPerformSync and written only by
     * DeclarationSyncTask callbacks, which run on the main thread.
     */
    private static boolean syncRunning;

    /**
     * Runs onPreExecute (opens the DAO and picks the phone), then doInBackground (network fetch),
     * then onPostExecute, or onCancelled after a cancel. repository and phone are only usable
     * after onPreExecute.
     */
    private class DeclarationSyncTask extends AsyncTask<String, Void, DocumentRelation[]> {

        private String phone;

        private DocumentDao repository;

        /**
         * Linear search that returns the first relation whose original document barcode equals the
         * given one, or null when none matches. equals is called on barcode, so it must not be
         * null.
         */
        private DocumentRelation findByBarcode(String barcode, DocumentRelation[] relations) {
            for (DocumentRelation relation : relations) {
                if (barcode.equals(relation.getOriginalDocument().getBarcode())) {
                    return relation;
                }
            }
            return null;
        }

        /**
         * Fetches account declarations from the last five days with the stored API key and keeps
         * only those not stored locally. A blank key, an empty response or any exception (which is
         * only logged) yields an empty list, so the sync still runs on local documents alone.
         */
        private List<ClientDocument> loadPreloadedDeclarations(List<ClientDocument> localDocuments) {
            try {
                Log.d(TAG, "Trying to pre-load declarations from account.");
                final String apiKey = PreferencesHelper.getApiKey(getContext());
                if (!AppUtils.isBlank(apiKey)) {
                    final Date daysAgo = TimePickerPreference.addDays(new Date(), -5);
                    final StatesResponse response = new NovaPoshtaClient().fetchDocumentList(apiKey, daysAgo);
                    if (response.getData().length > 0) {
                        return buildNewDeclarations(localDocuments, response.getData());
                    }
                }
            } catch (Exception ex) {
                Log.d(TAG, "Failed to auto-load declarations: " + ex.getMessage());
            }
            return new ArrayList<>();
        }

        /**
         * Compares document numbers case-insensitively against every local document, and each
         * unmatched remote number becomes a new ClientDocument tied to the current phone. Remote
         * duplicates are each added, since only the local list is checked: remote [A, B, b]
         * against local [a] gives [B, b].
         */
        private List<ClientDocument> buildNewDeclarations(List<ClientDocument> localDocuments, ParcelSummary[] remoteDocuments) {
            final List<ClientDocument> newDocuments = new ArrayList<>();

            for (ParcelSummary document : remoteDocuments) {
                String remoteDocId = document.getIntDocNumber();
                boolean found = false;
                for (ClientDocument local : localDocuments) {
                    if (local.getDocumentNumber().equalsIgnoreCase(remoteDocId)) {
                        found = true;
                    }
                }
                if (!found) {
                    newDocuments.add(new ClientDocument(phone, remoteDocId));
                }
            }

            return newDocuments;
        }

        /**
         * Posts at most one keep-days warning per marked day. When warnings are enabled and today
         * is not yet marked, it counts ACTIVE tracks delivered more than two days ago and sums
         * their prices.
         */
        private void notifyWarnings() {
            Log.v(TAG, "Checking for warnings: "
                    + PreferencesHelper.isKeepDaysWarningEnabled(context)
                    + ", " + PreferencesHelper.isKeepDaysLastWarningToday(context));

            if (PreferencesHelper.isKeepDaysWarningEnabled(context)) {
                if (!PreferencesHelper.isKeepDaysLastWarningToday(context)) {
                    final List<DocumentSummary> tracks = repository.findByStatus(TrackStatus.ACTIVE, SortOrder.DEFAULT);

                    int count = 0;
                    double totalPrice = 0;
                    for (DocumentSummary track : tracks) {
                        final int daysSinceDelivery = AppUtils.countDaysSinceDelivery(track);
                        // Strictly greater, so a track at 2 days is skipped and one at 3 counts.
                        // For example, tracks at 1, 3 and 5 days with sums 100, 50 and 20 give
                        // count 2 and total 70.
                        if (daysSinceDelivery > 2) {
                            totalPrice += track.getSum();
                            count++;
                        }
                    }

                    if (count > 0) {
                        final Notification notification = AppUtils.buildKeepDaysWarningNotification(context, count, totalPrice);

                        notificationManager = (NotificationManager) context.getSystemService(
                                Context.NOTIFICATION_SERVICE);
                        AppUtils.ensureNotificationChannel(notificationManager);
                        Random random = new Random();
                        // The id is drawn at random from 0 to 9999 rather than being a fixed
                        // value.
                        notificationManager.notify(random.nextInt(10000), notification);
                        Log.v(TAG, "sent notification warnings");
                    }
                }
            }
            // Reached on every path, including when warnings are disabled or none qualified, so
            // the day is marked either way.
            PreferencesHelper.setKeepDaysLastWarningToday();
        }

        /**
         * A null remote back status counts as no change, and any other difference counts. Saved
         * null with remote "X" gives true; saved "X" with remote null gives false.
         */
        private boolean hasBackStatusChanged(DocumentSummary savedTrack, DocumentSummary remoteTrack) {
            final String backStatus = remoteTrack.getBackStatus();
            if (backStatus == null) {
                return false;
            }

            return !backStatus.equals(savedTrack.getBackStatus());
        }

        @Override
        protected void onCancelled(DocumentRelation[] documentRelations) {
            super.onCancelled(documentRelations);
            // A cancelled run skips onPostExecute, so the flag must be cleared here or every later
            // sync would be refused.
            syncRunning = false;
        }

        @Override
        protected DocumentRelation[] doInBackground(String... params) {

            // This list is appended to in place, so the DAO must return a mutable list.
            List<ClientDocument> documents = repository.findPhonesByStatus(TrackStatus.ACTIVE);

            final List<ClientDocument> pendingDocuments = repository.findPhonesByStatus(TrackStatus.PENDING);
            if (!pendingDocuments.isEmpty()) {
                documents.addAll(pendingDocuments);
            }

            final List<ClientDocument> localDocuments = repository.findAllPhones();
            // Uses all stored documents, not just active ones, so a declaration stored in any
            // status is not added again.
            final List<ClientDocument> autoloadedDocuments = loadPreloadedDeclarations(localDocuments);
            if (!autoloadedDocuments.isEmpty()) {
                documents.addAll(autoloadedDocuments);
            }

            // Documents without a phone get the phone chosen in onPreExecute before tracking.
            for (ClientDocument document : documents) {
                if (AppUtils.isBlank(document.getPhone())) {
                    document.setPhone(this.phone);
                }
            }

            // With nothing to track, cancel routes completion to onCancelled, which clears
            // syncRunning, and the null return never reaches onPostExecute.
            if (documents.size() == 0) {
                cancel(true);
                return null;
            }

            Log.i(TAG, "Loading latest declaration statuses ...");

            // A single request covers every collected document and uses the device locale code.
            final List<DocumentRelation> result = new NovaPoshtaClient().trackDocuments(
                    AppUtils.getLocaleCode(context), documents.toArray(new ClientDocument[0])
            );

            // Only relations for newly auto-loaded numbers are saved here, with a comment built
            // from the description template and the current phone. Stored tracks are compared and
            // saved later, on the main thread.
            for (DocumentRelation relation : result) {
                // A Stream is single-pass, so a new one is built for each relation.
                if (com.annimon.stream.Stream.of(autoloadedDocuments).anyMatch(document -> document.getDocumentNumber().equals(relation.getOriginalDocument().getBarcode()))) {
                    String template = PreferencesHelper.getDescriptionTemplate(getContext());
                    String comment = AppUtils.formatMessage(template, relation);
                    relation.getSummary().setComment(comment);
                    relation.getSummary().setPhone(phone);

                    repository.saveDocument(relation);
                }
            }

            return result.toArray(new DocumentRelation[0]);
        }

        @Override
        protected void onPostExecute(DocumentRelation[] relations) {
            super.onPostExecute(relations);
            syncRunning = false;
            // Returns early on a null argument; a cancelled run never reaches this method.
            if (relations == null) {
                return;
            }

            // Re-read from the database after doInBackground, so it reflects anything saved there.
            List<DocumentSummary> localTracks = repository.findByStatus(TrackStatus.ACTIVE, SortOrder.DEFAULT);

            final List<DocumentSummary> pendingTracks = repository.findByStatus(TrackStatus.PENDING, SortOrder.DEFAULT);
            if (!pendingTracks.isEmpty()) {
                localTracks.addAll(pendingTracks);
            }

            // The back-declaration import receives all fetched relations as its own task, separate
            // from the comparison below.
            if (PreferencesHelper.isUseAutoImportBackDeclaration(getContext())) {
                new BackDeclarationTask().execute(relations);
            }

            // index only numbers the log lines, starting at 1.
            int index = 1;
            List<DocumentRelation> changedTracks = new ArrayList<>();
            for (DocumentSummary localTrack : localTracks) {
                Log.d(TAG, String.format("%d.1) summary: %s", index, JsonUtils.toJson(localTrack)));
                // A track with no fetched relation is skipped, though index still advances.
                DocumentRelation relatedTrack = findByBarcode(localTrack.getBarcode(), relations);

                if (relatedTrack != null) {
                    Log.d(TAG, String.format("%d.2) details: %s, %s-%s",
                            index, JsonUtils.toJson(relatedTrack),
                            localTrack.getStateId(), relatedTrack.getSummary().getStateId())
                    );

                    // The stored state id must be non-null, since equals is called on it. A
                    // difference counts as a main status change.
                    if (!localTrack.getStateId().equals(relatedTrack.getSummary().getStateId())) {
                        relatedTrack.setSummary(localTrack);
                        repository.saveDocument(relatedTrack);
                        Log.d(TAG, String.format("%d.4) main status changed: %s", index, JsonUtils.toJson(relatedTrack)));
                        // DELETED is compared by ordinal, so reordering TrackStatus constants
                        // changes this check.
                        if(relatedTrack.getSummary().getStatus() != TrackStatus.DELETED.ordinal()) {
                            changedTracks.add(relatedTrack);
                        }
                        // Widgets are refreshed once per changed track, not once per run.
                        AppUtils.updateWidgets();
                    }

                    // Checked separately from the main status, so one track can be saved twice and
                    // refresh widgets twice in one run.
                    if (hasBackStatusChanged(localTrack, relatedTrack.getSummary())) {
                        relatedTrack.setSummary(localTrack);
                        repository.saveDocument(relatedTrack);
                        Log.d(TAG, String.format("%d.5) back declaration changed: %s", index, JsonUtils.toJson(relatedTrack)));
                        AppUtils.updateWidgets();
                    }
                }

                index++;
            }

            // Notifications need at least one changed, non-deleted track, and the notifications
            // preference must not be disabled.
            if (changedTracks.size() > 0 && !PreferencesHelper.isNotificationsDisabled(context)) {
                notificationManager = (NotificationManager) context.getSystemService( Context.NOTIFICATION_SERVICE);
                AppUtils.ensureNotificationChannel(notificationManager);
                Notification notification;
                Random random = new Random();
                // Five or more changes collapse into one group notification, while one to four
                // changes each get their own; for example, 3 changes post 3 notifications.
                if (changedTracks.size() > 4) {
                    notification = AppUtils.buildGroupNotification(context, changedTracks);
                    int notificationId = random.nextInt(10000);
                    notificationManager.notify(notificationId, notification);
                    Log.w(TAG, "Sent group notifications " + notificationId);
                } else {
                    for (DocumentRelation relation : changedTracks) {
                        notification = AppUtils.buildTrackNotification(context, notificationManager, relation);
                        int notificationId = random.nextInt(10000);
                        notificationManager.notify(notificationId, notification);
                        Log.w(TAG, "Sent notification " + notificationId);
                    }
                }
            }

            // Runs after the status notifications on every completed run, whatever changed.
            notifyWarnings();
        }

        @Override
        protected void onPreExecute() {
            // Set on the main thread before the background work starts, so a sync request arriving
            // meanwhile already sees it.
            syncRunning = true;

            final DatabaseHelper helper = DatabaseHelper.getInstance(getContext());
            this.repository = new DocumentDao(helper);
            // Keeps only the first comma-separated entry, so "111,222" gives "111"; a value
            // without commas is used whole.
            this.phone =AppUtils.getPhoneNumber().split(",")[0];
        }
    }


    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        this.context = context;
        context.getContentResolver();
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {

        Log.i(TAG, "Perform sync for account ..." + account.name);

        boolean useWifiOnly = PreferencesHelper.isUseWifiOnly(context);

        // While an earlier run is active, this returns without starting a task and records nothing
        // in syncResult.
        if(syncRunning) {
            Log.w(TAG, "Service is currently running");
            return;
        }

        // When offline, or on mobile data with Wi-Fi-only set, the method returns without syncing.
        if(NetworkUtils.isOnline(context)) {
            // Equivalent to: not Wi-Fi-only, or currently on Wi-Fi.
            if ( !useWifiOnly || (useWifiOnly && NetworkUtils.isOnWifi(context))) {
                Date start = PreferencesHelper.getStartTime(context);
                Date end = PreferencesHelper.getEndTime(context);

                Date now = new Date();

                // A start after the end means the window crosses midnight: before today's end it
                // began yesterday, otherwise it ends tomorrow. For example, 22:00–07:00 becomes
                // 22:00 yesterday to 07:00 today at 03:00, and 22:00 today to 07:00 tomorrow at
                // 23:00.
                if (start.after(end)) {
                    if (now.before(end)) {
                        start = TimePickerPreference.addDays(start, -1);
                    } else {
                        end = TimePickerPreference.addDays(end, 1);
                    }
                }

                // Both ends are exclusive, so at exactly the start or end time the check is false
                // and syncing proceeds.
                boolean isInTimeframe = now.after(start) && now.before(end);

                Log.d(TAG, String.format("Start:%s, end: %s, %s", start, end, isInTimeframe));
                // The window marks quiet hours, and syncing happens only outside it. With
                // 22:00–07:00, a run at 23:00 does nothing and a run at 12:00 starts the task.
                if (!isInTimeframe) {
                    // Load latest statuses of active and pending documents
                    new DeclarationSyncTask().execute();

                    new RemoteNotifier(getContext());
                }
                // onPerformSync returns while the task is still running, and the task finishes on
                // its own.
                return;
            }
        }
    }

}
