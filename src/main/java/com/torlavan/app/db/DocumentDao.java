/*
 * Reads and writes tracked parcel documents through the shared DatabaseHelper. saveDocument is the
 * main write path: it looks up the stored row by barcode, merges comment, dates and payer fields,
 * stores the whole DocumentRelation as JSON in Payload and, when the state changes, appends
 * DocumentStatusHistory rows through the private add*History helpers, which all end in
 * insertStatusHistory. Reads rebuild a relation from Payload and overlay a DocumentSummary built
 * by cursorToSummary from the columns, so the column values replace whatever summary the JSON
 * held. The other methods list, count, search or update single columns by Barcode, and status
 * values are stored as TrackStatus ordinals.
 */
package com.torlavan.app.db;

import com.annimon.stream.Stream;

import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.torlavan.app.activities.TorlaVanApplication;
import com.torlavan.app.common.R;
import com.torlavan.app.model.ClientDocument;
import com.torlavan.app.model.DocumentRelation;
import com.torlavan.app.model.DocumentSummary;
import com.torlavan.app.model.ParcelDocument;
import com.torlavan.app.model.ParcelState;
import com.torlavan.app.model.SortOrder;
import com.torlavan.app.model.TrackStatus;
import com.torlavan.app.util.AppUtils;
import com.torlavan.app.util.JsonUtils;
import com.torlavan.app.util.PreferencesHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class DocumentDao {
    /**
     * Each method asks it for the database afresh, through getReadableDatabase or
     * getWritableDatabase.
     */
    private DatabaseHelper dbHelper;

    public DocumentDao(DatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * Sums Cost over the stored rows whose barcode is in the given set. Barcodes are quoted with
     * sqlEscapeString and joined into an IN list, so a barcode with no row adds nothing; e.g. A
     * stored with cost 10.5 and B never saved give 10.5.
     */
    public double sumCostByBarcodes(HashSet<DocumentSummary> documents) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        String commaSeparatedList = AppUtils.joinWithComma(Stream.of(documents)
                .map(summary -> DatabaseUtils.sqlEscapeString(String.valueOf(summary.getBarcode())))
                .toArray(String[]::new));

        Cursor cursor = database.rawQuery("select Barcode, Cost from DocumentDetails where Barcode in (" + commaSeparatedList + ")", null);
        try {
            double total = 0;
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // never runs and 0 is returned; the other read methods rely on the same pattern.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String barcode = cursor.getString(cursor.getColumnIndex("Barcode"));
                Double cost = cursor.getDouble(cursor.getColumnIndex("Cost"));
                if (barcode != null) {
                    total += cost;
                }

                cursor.moveToNext();
            }
            return total;
        } finally {
            cursor.close();
        }
    }

    /**
     * Inserts or updates the row for the original document's barcode inside one transaction and
     * returns the same relation, whose summary is replaced by the result of
     * AppUtils.updateSummary. With no original document nothing is written, and the transaction
     * ends without being marked successful.
     */
    public DocumentRelation saveDocument(DocumentRelation documentRelation) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            ParcelDocument parcelDocument = documentRelation.getOriginalDocument();
            if (parcelDocument != null) {
                // Read before any write so the stored comment, state id and back status are there
                // to compare against.
                DocumentRelation existingDocument = findByBarcode(parcelDocument.getBarcode());

                values.put(DatabaseHelper.COLUMN_BARCODE, parcelDocument.getBarcode());
                values.put(DatabaseHelper.COLUMN_STATE, parcelDocument.getStatus());
                values.put(DatabaseHelper.COLUMN_ROUTE, AppUtils.getRouteString(parcelDocument));
                values.put(DatabaseHelper.COLUMN_STATE_ID, parcelDocument.getStatusCode());
                values.put(DatabaseHelper.COLUMN_COST, parcelDocument.getRedeliverySum());
                values.put(DatabaseHelper.COLUMN_PAY_TYPE, parcelDocument.getPayerType());
                values.put(DatabaseHelper.COLUMN_REDELIVERY_PAY_TYPE, parcelDocument.getRedeliveryPayer());

                DocumentSummary newSummary = documentRelation.getSummary();
                parcelDocument.getCargoDescriptionString();

                // Comment priority: a non-blank comment on the incoming summary, else the stored
                // one, else the description template formatted for this relation. E.g. incoming
                // blank and stored "gate 2" keep "gate 2".
                String comment;
                if (newSummary != null && !AppUtils.isBlank(newSummary.getComment())) {
                    comment = newSummary.getComment();
                } else if (existingDocument != null && existingDocument.getSummary() != null && !AppUtils.isBlank(existingDocument.getSummary().getComment())) {
                    comment = existingDocument.getSummary().getComment();
                } else {
                    String template = PreferencesHelper.getDescriptionTemplate(TorlaVanApplication.getAppContext());
                    comment = AppUtils.formatMessage(template, documentRelation);
                }
                values.put(DatabaseHelper.COLUMN_COMMENT, comment);

                // Prefers the actual receipt time and falls back to the scheduled date; if neither
                // parses, 0 is stored, which cursorToSummary reads as no delivery date.
                Date deliveryDateTime = AppUtils.parseDate(parcelDocument.getRecipientDateTime(), "dd.MM.yyyy HH:mm:ss");
                if (deliveryDateTime == null) {
                    deliveryDateTime = AppUtils.parseDate(parcelDocument.getScheduledDeliveryDate(), "dd-MM-yyyy");
                }

                values.put(DatabaseHelper.COLUMN_DELIVERY_DATE, deliveryDateTime != null ? deliveryDateTime.getTime() : 0L);

                Date now = new Date();
                // From here on summary is the recomputed one, while newSummary still holds what
                // the caller passed in.
                DocumentSummary summary = AppUtils.updateSummary(documentRelation);
                documentRelation.setSummary(summary);

                // Phone is written only when supplied, so an update keeps the stored number and an
                // insert leaves the column NULL.
                if (newSummary != null && !AppUtils.isBlank(newSummary.getPhone())) {
                    values.put(DatabaseHelper.COLUMN_PHONE_NUMBER, newSummary.getPhone());
                }
                values.put(DatabaseHelper.COLUMN_BACK_STATUS, summary.getBackStatus());
                values.put(DatabaseHelper.COLUMN_BACK_TYPE, summary.getBackType());

                if (existingDocument != null) {
                    DocumentSummary existingSummary = existingDocument.getSummary();
                    // A changed state id stamps UpdatedDate and logs a history row. With the same
                    // id, UpdatedDate is left out of values and keeps its stored value. Needs the
                    // recomputed summary to have a non-null state id.
                    if (!summary.getStateId().equals(existingSummary.getStateId())) {
                        summary.setUpdatedDate(now);
                        values.put(DatabaseHelper.COLUMN_UPDATED, summary.getUpdatedDate().getTime());

                        addStatusHistory(documentRelation);
                    }
                    // A back-status row is logged only when there is a child document, a back
                    // status was stored before, and the new one differs ignoring case; a first
                    // back status, stored as null, logs nothing.
                    if (documentRelation.getChildDocument() != null && existingSummary.getBackStatus() != null &&
                        !existingSummary.getBackStatus().equalsIgnoreCase(summary.getBackStatus())) {
                        addBackStatusHistory(documentRelation);
                    }

                    // The stored relation serves as the base and takes the new summary, original
                    // and child documents before its track state is computed and it is serialized.
                    existingDocument.setSummary(summary);
                    existingDocument.setOriginalDocument(parcelDocument);
                    existingDocument.setChildDocument(documentRelation.getChildDocument());

                    int status = AppUtils.computeTrackState(existingDocument);
                    values.put(DatabaseHelper.COLUMN_STATUS, status);

                    String payload = JsonUtils.toJson(existingDocument);
                    values.put(DatabaseHelper.COLUMN_PAYLOAD, payload);

                    // Matched by barcode; SavedDate is not in values, so the first save time is
                    // kept.
                    database.update(DatabaseHelper.CLIENT_DOCUMENT_TABLE, values, DatabaseHelper.COLUMN_BARCODE + " = ?", new String[] {
                            parcelDocument.getBarcode()
                    });

                } else {
                    // A new row gets the same instant as both its saved and updated date.
                    summary.setUpdatedDate(now);
                    summary.setSavedDate(now);

                    values.put(DatabaseHelper.COLUMN_UPDATED, summary.getUpdatedDate().getTime());
                    values.put(DatabaseHelper.COLUMN_SAVED_DATE, summary.getSavedDate().getTime());

                    int status = AppUtils.computeTrackState(documentRelation);
                    values.put(DatabaseHelper.COLUMN_STATUS, status);

                    String payload = JsonUtils.toJson(documentRelation);
                    values.put(DatabaseHelper.COLUMN_PAYLOAD, payload);

                    database.insert(DatabaseHelper.CLIENT_DOCUMENT_TABLE, null, values);

                    // History follows the insert: a creation entry when the source gives a
                    // creation date, then the current state unless the computed status is the
                    // PENDING ordinal.
                    if (!AppUtils.isBlank(documentRelation.getOriginalDocument().getDateCreated())) {
                        addCreatedHistory(documentRelation);
                    }
                    if (summary.getStatus() != TrackStatus.PENDING.ordinal()) {
                        addStatusHistory(documentRelation);
                    }
                }

                // Reached only when an original document exists; otherwise endTransaction commits
                // nothing.
                database.setTransactionSuccessful();
            }
        } finally {
            database.endTransaction();
        }
        return documentRelation;
    }

    /**
     * Returns null when no row matches; otherwise what JSON parsing of the first row's Payload
     * yields, with the summary taken from the columns when parsing gives a relation.
     */
    public DocumentRelation findByBarcode(String barcode) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from DocumentDetails where Barcode = ?", new String[] { barcode });
        try {
            cursor.moveToFirst();

            if (!cursor.isAfterLast()) {
                String payload = cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_PAYLOAD));
                DocumentRelation parcel = JsonUtils.fromJson(payload);
                if (parcel != null) {
                    DocumentSummary summary = cursorToSummary(cursor);
                    parcel.setSummary(summary);
                }
                return parcel;
            }
        } finally {
            cursor.close();
        }

        return null;
    }

    /**
     * Needs a cursor positioned on a row holding every DocumentDetails column, as select * gives.
     * Dates are stored as epoch milliseconds.
     */
    public static DocumentSummary cursorToSummary(Cursor cursor) {
        DocumentSummary summary = new DocumentSummary();
        summary.setBarcode(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_BARCODE)));
        summary.setPhone(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_PHONE_NUMBER)));
        summary.setStatus(cursor.getInt(cursor.getColumnIndex(DatabaseHelper.COLUMN_STATUS)));
        summary.setStateName(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_STATE)));
        summary.setStateId(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_STATE_ID)));
        summary.setRoute(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_ROUTE)));
        summary.setComment(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_COMMENT)));
        summary.setBackStatus(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_BACK_STATUS)));
        summary.setBackType(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_BACK_TYPE)));

        // A NULL date column is read by getLong as 0, so it becomes the epoch date rather than
        // null.
        Date savedDate = new Date(cursor.getLong(cursor.getColumnIndex(DatabaseHelper.COLUMN_SAVED_DATE)));
        summary.setSavedDate(savedDate);

        Date updateDate = new Date(cursor.getLong(cursor.getColumnIndex(DatabaseHelper.COLUMN_UPDATED)));
        summary.setUpdatedDate(updateDate);

        summary.setSum(cursor.getDouble(cursor.getColumnIndex(DatabaseHelper.COLUMN_COST)));
        summary.setPayType(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_PAY_TYPE)));
        summary.setRedeliveryPayType(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_REDELIVERY_PAY_TYPE)));

        long deliveryDateInMillis = cursor.getLong(cursor.getColumnIndex(DatabaseHelper.COLUMN_DELIVERY_DATE));
        // 0 is the value saveDocument writes for an unknown delivery date, so the delivery date
        // stays unset.
        if (deliveryDateInMillis != 0L) {
            summary.setDeliveryDate(new Date(deliveryDateInMillis));
        }
        return summary;
    }

    /**
     * Lists barcode and phone pairs for rows in the given status, skipping rows without a barcode.
     * A missing phone falls back to the first entry of the comma-separated
     * AppUtils.getPhoneNumber(); e.g. "111,222" gives "111".
     */
    public List<ClientDocument> findPhonesByStatus(TrackStatus status) {
        List<ClientDocument> list;
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select Barcode,PhoneNumber from DocumentDetails where Status = ?", new String[] { Integer.toString(status.ordinal()) });
        try {
            cursor.moveToFirst();
            list = new ArrayList<>();
            while (!cursor.isAfterLast()) {
                String barcode = cursor.getString(cursor.getColumnIndex("Barcode"));
                String phone = cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_PHONE_NUMBER));
                if (barcode != null) {
                    if (phone == null) {
                        phone = AppUtils.getPhoneNumber().split(",")[0];
                    }
                    list.add(new ClientDocument(phone, barcode));
                }

                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }

        return list;
    }

    /**
     * Same pairs for every row, but with no phone fallback, so a pair's phone may be null.
     */
    public List<ClientDocument> findAllPhones() {
        List<ClientDocument> list;
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select Barcode,PhoneNumber from DocumentDetails", new String[0]);
        try {
            cursor.moveToFirst();
            list = new ArrayList<>();
            while (!cursor.isAfterLast()) {
                String barcode = cursor.getString(cursor.getColumnIndex("Barcode"));
                String phone = cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_PHONE_NUMBER));
                if (barcode != null) {
                    list.add(new ClientDocument(phone, barcode));
                }

                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }

        return list;
    }

    public List<DocumentSummary> findByStatus(TrackStatus status, SortOrder sortOrder) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        // The status is bound as a parameter, but the ORDER BY text is formatted in from
        // sortOrder.getValue(), since a bound parameter can only supply a value, not a column or
        // direction.
        String sql = String.format("select * from DocumentDetails where Status = ? order by %s", sortOrder.getValue());
        Cursor cursor = database.rawQuery(sql, new String[] { Integer.toString(status.ordinal()) });
        try {
            List<DocumentSummary> resultList;
            cursor.moveToFirst();
            resultList = new ArrayList<>();
            while (!cursor.isAfterLast()) {
                resultList.add(cursorToSummary(cursor));
                cursor.moveToNext();
            }
            // For the default order of ACTIVE and ARCHIVED lists, the rows fetched with the SQL
            // order are re-sorted in memory by their state id parsed as an integer: states 3 and 2
            // go last, and the sort is stable, so equal states keep the SQL order.
            if (sortOrder == SortOrder.DEFAULT && (status == TrackStatus.ACTIVE || status == TrackStatus.ARCHIVED)) {
                Collections.sort(resultList, (lhs, rhs) -> {
                    Integer newStateId = AppUtils.parseIntOrZero(rhs.getStateId());
                    Integer oldStateId = AppUtils.parseIntOrZero(lhs.getStateId());

                    boolean newLast = newStateId == 3 || newStateId == 2;
                    boolean oldLast = oldStateId == 3 || oldStateId == 2;
                    if (newLast != oldLast) {
                        return newLast ? -1 : 1;
                    }
                    // Within one group rhs is compared with lhs, so higher state ids come first;
                    // e.g. state ids 2, 7, 3, 4 end as 7, 4, 3, 2.
                    return newStateId.compareTo(oldStateId);
                });
            }
            return resultList;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the recorded states of one barcode, oldest first; each entry takes the barcode
     * passed in rather than reading BarcodeRef. Rows with a NULL UpdatedDate sort first and read
     * back as epoch 0.
     */
    public List<ParcelState> findHistory(String barcode) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery(
                "select * from DocumentStatusHistory where BarcodeRef = ? order by UpdatedDate",
                new String[] { barcode }
        );
        try {
            cursor.moveToFirst();
            List<ParcelState> data = new ArrayList<>();
            while (!cursor.isAfterLast()) {
                ParcelState state = new ParcelState();
                state.setBarcode(barcode);
                state.setStateName(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_STATUS)));
                state.setStateId(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_STATE_ID)));
                state.setUpdatedDate(new Date(cursor.getLong(cursor.getColumnIndex(DatabaseHelper.COLUMN_UPDATED))));
                data.add(state);
                cursor.moveToNext();
            }
            return data;
        } finally {
            cursor.close();
        }
    }

    /**
     * Pages through the history of every barcode whose barcode or comment contains the criterion,
     * newest first, leaving out documents whose Status is 3. E.g. skip 20 and limit 10 return the
     * 21st to 30th matching rows. Comment comes from DocumentDetails through the join.
     */
    public List<ParcelState> searchHistory(String criterion, int skip, int limit) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        String query =
                "SELECT DocumentStatusHistory.*,DocumentDetails.Comment" +
                        " FROM DocumentStatusHistory" +
                        " JOIN DocumentDetails on DocumentStatusHistory.BarcodeRef=DocumentDetails.Barcode" +
                        " WHERE DocumentDetails.Status<>3" +
                        " AND (DocumentDetails.Barcode like ? OR DocumentDetails.Comment like ?)" +
                        " ORDER BY DocumentStatusHistory.UpdatedDate DESC" +
                        " LIMIT ? OFFSET ?";

        // Wrapping in % gives a substring match; an empty criterion becomes %% and matches every
        // joined row, the same rows countHistory counts.
        String sqlCriteria = "%" + criterion + "%";
        Cursor cursor = database.rawQuery(query, new String[] { sqlCriteria, sqlCriteria, String.valueOf(limit), String.valueOf(skip) });
        try {
            cursor.moveToFirst();
            List<ParcelState> data = new ArrayList<>();
            while (!cursor.isAfterLast()) {
                ParcelState state = new ParcelState();
                state.setBarcode(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_BARCODE_REF)));
                state.setStateName(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_STATUS)));
                state.setStateId(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_STATE_ID)));
                state.setComment(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_COMMENT)));
                state.setUpdatedDate(new Date(cursor.getLong(cursor.getColumnIndex(DatabaseHelper.COLUMN_UPDATED))));
                data.add(state);
                cursor.moveToNext();
            }
            return data;
        } finally {
            cursor.close();
        }
    }


    /**
     * Empties the document and history tables outside any transaction; Cities is left as it is.
     */
    public void clearAll() {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.execSQL("DELETE FROM DocumentDetails");
        database.execSQL("DELETE FROM DocumentStatusHistory");
    }

    /**
     * Changes only Status on rows with this barcode; when no row has it, nothing is changed and
     * nothing is inserted.
     */
    public void updateStatus(String barcode, TrackStatus status) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            // The enum ordinal is what gets stored. Reordering TrackStatus constants would
            // change the meaning of every saved Status and of the queries by status.
            values.put("Status", status.ordinal());
            database.update(DatabaseHelper.CLIENT_DOCUMENT_TABLE, values, "Barcode = ?", new String[] { barcode });
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same single-column update by barcode as updateStatus; a non-blank comment set here is kept
     * by later saveDocument calls whose incoming comment is blank.
     */
    public void updateComment(String barcode, String comment) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(DatabaseHelper.COLUMN_COMMENT, comment);
            database.update(DatabaseHelper.CLIENT_DOCUMENT_TABLE, values, "Barcode = ?", new String[] { barcode });
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The number set here survives later saves unless the incoming summary carries a non-blank
     * phone.
     */
    public void updatePhone(String barcode, String phone) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(DatabaseHelper.COLUMN_PHONE_NUMBER, phone);
            database.update(DatabaseHelper.CLIENT_DOCUMENT_TABLE, values, "Barcode = ?", new String[] { barcode });
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public int countByStatus(TrackStatus status) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        // queryNumEntries returns a long, narrowed to int here.
        return (int) DatabaseUtils.queryNumEntries(database, DatabaseHelper.CLIENT_DOCUMENT_TABLE, "Status = ?", new String[] {
                String.valueOf(status.ordinal())
        });
    }

    public int countHistory() {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        // Uses the same join and Status<>3 filter as searchHistory, so the count equals the rows
        // searchHistory can page through with an empty criterion.
        Cursor cursor = database.rawQuery("SELECT count(*) FROM DocumentStatusHistory JOIN DocumentDetails on DocumentStatusHistory.BarcodeRef=DocumentDetails.Barcode WHERE DocumentDetails.Status<>3 ", null);
        try {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Logs a change of the child document's back status: the state name is back_title, a colon and
     * the child's formatted status, the id is the new back status, and the time is now.
     */
    private void addBackStatusHistory(DocumentRelation documentRelation) {
        Resources resources = TorlaVanApplication.getAppContext().getResources();
        String[] statuses = resources.getStringArray(R.array.statuses);
        String statusText = String.format("%s: %s", resources.getString(R.string.back_title), AppUtils.formatStatusText(documentRelation.getChildDocument(), statuses));

        DocumentSummary stateHistory = new DocumentSummary();
        stateHistory.setBarcode(documentRelation.getOriginalDocument().getBarcode());
        // Reads the summary saveDocument has already replaced, so this is the new back status.
        stateHistory.setStateId(documentRelation.getSummary().getBackStatus());
        stateHistory.setStateName(statusText);
        stateHistory.setUpdatedDate(new Date());

        insertStatusHistory(stateHistory);
    }

    private void addStatusHistory(DocumentRelation documentRelation) {
        DocumentSummary stateHistory = new DocumentSummary();
        stateHistory.setBarcode(documentRelation.getOriginalDocument().getBarcode());
        stateHistory.setStateName(documentRelation.getOriginalDocument().getStatus());
        stateHistory.setStateId(documentRelation.getOriginalDocument().getStatusCode());

        Date updateDate;
        String statusCode = documentRelation.getOriginalDocument().getStatusCode();
        // For a received code the time is the recorded receipt time; if that does not parse, the
        // date is null and the row is stored without UpdatedDate.
        if (AppUtils.isReceivedCode(statusCode)) {
            updateDate = AppUtils.parseDate(documentRelation.getOriginalDocument().getRecipientDateTime(), "dd.MM.yyyy HH:mm:ss");
        } else {
            updateDate = new Date();
        }
        stateHistory.setUpdatedDate(updateDate);

        insertStatusHistory(stateHistory);
    }

    /**
     * Adds a creation entry timed at the source's creation date, with state id 1002 and the name
     * findPrefixedValue finds for it in the statuses array. Nothing is inserted if the date does
     * not parse. The barcode is read from the summary, which saveDocument sets first.
     */
    private void addCreatedHistory(DocumentRelation documentRelation) {
        String[] statusesConstants = TorlaVanApplication.getAppContext().getResources().getStringArray(R.array.statuses);
        DocumentSummary newSummary = new DocumentSummary();
        newSummary.setBarcode(documentRelation.getSummary().getBarcode());
        newSummary.setUpdatedDate(AppUtils.parseDate(documentRelation.getOriginalDocument().getDateCreated(), "dd-MM-yyyy HH:mm:ss"));
        newSummary.setStateId("1002");
        String createdStatus = AppUtils.findPrefixedValue(newSummary.getStateId(), statusesConstants);
        newSummary.setStateName(createdStatus);
        if (newSummary.getUpdatedDate() != null) {
            insertStatusHistory(newSummary);
        }
    }

    /**
     * Writes one DocumentStatusHistory row, leaving UpdatedDate NULL when the date is absent. The
     * helper returns the same database object saveDocument holds, so these rows commit or roll
     * back with its transaction.
     */
    private void insertStatusHistory(DocumentSummary summary) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        if (summary.getUpdatedDate() != null) {
            values.put(DatabaseHelper.COLUMN_UPDATED, summary.getUpdatedDate().getTime());
        }
        values.put(DatabaseHelper.COLUMN_STATUS, summary.getStateName());
        values.put(DatabaseHelper.COLUMN_BARCODE_REF, summary.getBarcode());
        values.put(DatabaseHelper.COLUMN_STATE_ID, summary.getStateId());

        database.insert(DatabaseHelper.HISTORY_TABLE, null, values);
    }
}
