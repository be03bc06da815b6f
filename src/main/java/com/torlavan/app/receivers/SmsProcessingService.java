/*
 * Turns an SMS body into stored parcel records. onStartCommand pulls tracking numbers out of the
 * body, picks the recipient phone and starts a SyncTask. The task queries the tracking client on a
 * background thread, then saves results and posts notifications on the main thread. An empty
 * lookup result saves every barcode as a pending placeholder. Otherwise, only documents not stored
 * yet or whose status code changed are saved and announced. Each start is stopped through its own
 * startId.
 */
package com.torlavan.app.receivers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import com.torlavan.app.api.NovaPoshtaClient;
import com.torlavan.app.db.DatabaseHelper;
import com.torlavan.app.db.DocumentDao;
import com.torlavan.app.model.DocumentRelation;
import com.torlavan.app.model.DocumentSummary;
import com.torlavan.app.model.DocumentsRequest;
import com.torlavan.app.model.ParcelDocument;
import com.torlavan.app.model.TrackStatus;
import com.torlavan.app.util.AppUtils;

import java.util.List;
import java.util.Random;

public class SmsProcessingService extends Service {

    /**
     * These are overwritten by every start. A SyncTask keeps its own copy of the references, so a
     * later start does not change a task that is already running.
     */
    private String[] barcodes;
    private String senderNumber;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("SmsProcessingService", "intent= " + intent);
        if (intent != null) {

            String smsBody = intent.getStringExtra("sms_body");
            senderNumber = intent.getStringExtra("sms_from");

            barcodes = AppUtils.extractTrackingNumbers(smsBody);

            Log.i("SmsProcessingService", "Barcode = " + barcodes);

            // Bodies without tracking numbers stop here, and so does the service; START_STICKY is
            // still returned.
            if (barcodes.length == 0) {
                stopSelf(startId);
                return START_STICKY;
            }

            // Only the first entry of a comma-separated phone list is used. A blank first entry,
            // such as the empty string from ",123", falls back to the SMS sender's number.
            String phoneNumber = AppUtils.getPhoneNumber().split(",")[0];
            String recipient;

            if (AppUtils.isBlank(phoneNumber))
                recipient = senderNumber;
            else
                recipient = phoneNumber;

            // The lookup runs off the main thread, so onStartCommand returns at once and the
            // service keeps running until onPostExecute stops this start.
            new SyncTask(recipient, barcodes, startId).execute();
        } else {
            stopSelf(startId);
        }
        return START_STICKY;
    }

    /**
     * Carries its own recipient, barcodes and startId, so the result of each start is saved and
     * stopped independently of the others.
     */
    private class SyncTask extends AsyncTask<String, Void, DocumentRelation[]> {

        private final DocumentDao documentStore;
        private String sender;
        private String[] barcodes;
        private final int startId;

        public SyncTask(String sender, String[] barcodes, int startId) {
            this.sender = sender;
            this.barcodes = barcodes;
            this.startId = startId;
            // The DAO is created on the main thread when the task is built and is used only in
            // onPostExecute.
            this.documentStore = new DocumentDao(
                    DatabaseHelper.getInstance(getApplicationContext()));
        }

        @Override
        protected DocumentRelation[] doInBackground(String... params) {

            // Every barcode is sent with the same recipient number, either the first phone setting
            // or the SMS sender.
            DocumentsRequest request = new DocumentsRequest(
                    AppUtils.getLocaleCode(getApplicationContext()), sender, barcodes);

            NovaPoshtaClient client = new NovaPoshtaClient();
            List<DocumentRelation> documentRelations = client.trackDocuments(request.getLanguage(), request.getDocuments());
            return documentRelations.toArray(new DocumentRelation[0]);
        }

        @Override
        protected void onPostExecute(DocumentRelation[] documents) {
            super.onPostExecute(documents);
            // The service stops once the work of its latest start is done; the stop comes after
            // this method returns.
            stopSelf(startId);

            // A null or empty result saves each extracted barcode as a placeholder, with state id
            // and status code "-1" and a PENDING status, then returns without posting any
            // notification.
            if (documents == null || documents.length == 0) {
                for (String barcode : barcodes) {
                    DocumentSummary summary = new DocumentSummary();
                    summary.setStateId("-1");
                    summary.setBarcode(barcode);
                    summary.setStatus(TrackStatus.PENDING.ordinal());

                    ParcelDocument originalDocument = new ParcelDocument();
                    originalDocument.setBarcode(barcode);
                    originalDocument.setStatusCode("-1");

                    DocumentRelation relation = new DocumentRelation();
                    relation.setOriginalDocument(originalDocument);
                    relation.setSummary(summary);

                    documentStore.saveDocument(relation);
                }
                Log.i("SmsProcessingService", "Add barcodes as pending");
                return;
            }

            // One generator serves the whole batch. Random notification ids keep notifications for
            // different parcels from replacing each other, unless two ids happen to collide.
            Random random = new Random();
            for (DocumentRelation relation : documents) {
                ParcelDocument parcelDocument = relation.getOriginalDocument();
                // Relations without an original document, and documents with status code "3", are
                // neither saved nor announced here.
                if (parcelDocument != null
                        && !"3".equals(parcelDocument.getStatusCode())) {

                    DocumentRelation existingDocument = documentStore.findByBarcode(parcelDocument.getBarcode());
                    // A save and notification happen only for a barcode not yet stored, or one
                    // whose stored status code differs, for example stored "1" and fetched "2". A
                    // repeated, unchanged status code triggers nothing.
                    if (existingDocument == null || !existingDocument.getOriginalDocument().getStatusCode().equals(parcelDocument.getStatusCode())) {
                        documentStore.saveDocument(relation);

                        NotificationManager manager = (NotificationManager) getApplicationContext()
                                .getSystemService(Context.NOTIFICATION_SERVICE);

                        Notification notification = AppUtils.buildTrackNotification(getApplicationContext(), manager, relation);

                        manager.notify(random.nextInt(), notification);
                    }
                }
            }
        }
    }
}
