/*
 * Creates and migrates the app's SQLite database of three tables: DocumentDetails holds one row
 * per tracked barcode, with a JSON payload beside columns that can be queried;
 * DocumentStatusHistory holds state-change rows keyed by BarcodeRef; and Cities holds city rows
 * with a ref and a payload. SQLiteOpenHelper calls onCreate on a fresh database and onUpgrade when
 * the stored version is below DB_VERSION. The table and column constants are package-visible so
 * DocumentDao can build its SQL from them. getInstance hands out one helper kept in a static
 * field.
 */
package com.torlavan.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version, so each raise
     * needs a matching new case at the end of the switch and the same change in onCreate.
     */
    private static final int DB_VERSION = 13;
    private static final String DB_NAME = "TorlaVanDB";
    static final String CLIENT_DOCUMENT_TABLE = "DocumentDetails";
    static final String HISTORY_TABLE = "DocumentStatusHistory";
    static final String CITIES_TABLE = "Cities";

    static final String COLUMN_ID = "Id";
    static final String COLUMN_BARCODE = "Barcode";
    static final String COLUMN_STATE = "State";
    static final String COLUMN_STATE_ID = "StateId";
    static final String COLUMN_SAVED_DATE = "SavedDate";
    static final String COLUMN_PAYLOAD = "Payload";
    static final String COLUMN_DELIVERY_DATE = "DeliveryDate";
    static final String COLUMN_UPDATED = "UpdatedDate";
    static final String COLUMN_COMMENT = "Comment";
    static final String COLUMN_CITY = "City";
    static final String COLUMN_STATUS = "Status";
    static final String COLUMN_BARCODE_REF = "BarcodeRef";
    static final String COLUMN_ROUTE = "Route";
    static final String COLUMN_BACK_TYPE = "BackDeclarationType";
    static final String COLUMN_BACK_STATUS = "BackDeclarationStatus";
    static final String COLUMN_PHONE_NUMBER = "PhoneNumber";
    static final String COLUMN_COST = "Cost";
    static final String COLUMN_PAY_TYPE = "PayType";
    static final String COLUMN_REDELIVERY_PAY_TYPE = "RedeliveryPayType";
    /**
     * Used only as a Cities column name.
     */
    private static final String KEY_REF = "Ref";

    /**
     * Shared helper returned by getInstance; the public constructor can still create further
     * helpers on the same file.
     */
    private static DatabaseHelper instance;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and build two helpers.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A fresh database gets the full current schema here in one step, so every column added by
        // an onUpgrade step must also appear in these statements.
        db.execSQL("CREATE TABLE IF NOT EXISTS DocumentDetails (" +
                   COLUMN_ID + " integer primary key autoincrement not null unique, " +
                   COLUMN_SAVED_DATE + " integer, " +
                   COLUMN_DELIVERY_DATE + " integer, " +
                   COLUMN_PAYLOAD + " text, " +
                   COLUMN_BARCODE + " text, " +
                   COLUMN_STATE + " text, " +
                   COLUMN_STATE_ID + " text, " +
                   COLUMN_COMMENT + " text, " +
                   COLUMN_STATUS + " integer, " +
                   COLUMN_UPDATED + " integer, " +
                   COLUMN_ROUTE + " text, " +
                   COLUMN_BACK_TYPE + " text, " +
                   COLUMN_BACK_STATUS + " text, " +
                   COLUMN_PHONE_NUMBER + " text, " +
                   COLUMN_COST + " text, " +
                   COLUMN_PAY_TYPE + " text, " +
                   COLUMN_REDELIVERY_PAY_TYPE + " text" +
                ")"
        );
        db.execSQL("CREATE TABLE IF NOT EXISTS DocumentStatusHistory (" +
                   COLUMN_ID + " integer primary key autoincrement not null unique, " +
                   COLUMN_BARCODE_REF + " text, " +
                   COLUMN_STATE_ID + " text, " +
                   COLUMN_STATUS + " text, " +
                   COLUMN_UPDATED + " integer" +
                ")"
        );
        db.execSQL("CREATE TABLE IF NOT EXISTS " + CITIES_TABLE + " (" +
                   COLUMN_ID + " integer primary key autoincrement not null unique, " +
                   COLUMN_CITY + " text, " +
                   KEY_REF + " text, " +
                   COLUMN_PAYLOAD + " text" +
                ")"
        );
    }

    /**
     * Example: a database at version 10 enters at case 10 and runs cases 10, 11 and 12, adding
     * Cost, PayType and RedeliveryPayType.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each case falls through so that all later migration steps are applied too.
        switch (oldVersion) {
            case 1: {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + CITIES_TABLE + " (" +
                           COLUMN_ID + " integer primary key autoincrement not null unique, " +
                           COLUMN_CITY + " text, " +
                           KEY_REF + " text, " +
                           COLUMN_PAYLOAD + " text" +
                        ")"
                );
            }
            // Versions 2 and 3 share the same step.
            case 2:
            case 3: {
                // A failure here is logged and swallowed so the later steps still run.
                try {
                    db.execSQL("ALTER TABLE Declaration ADD COLUMN " + COLUMN_UPDATED + " integer;");
                } catch (Exception ex) {
                    Log.e("SQL", "failed to add column, already added");
                }
            }
            case 4: {
                try {
                    db.execSQL("ALTER TABLE Declaration ADD COLUMN " + COLUMN_ROUTE + " text;");
                } catch (Exception ex) {
                    
                }
            }
            // Creates DocumentDetails only up to Route; the back, phone, cost and payer columns
            // arrive through the ALTER steps that follow. IF NOT EXISTS leaves an existing table
            // untouched.
            case 5: {
                db.execSQL("CREATE TABLE IF NOT EXISTS DocumentDetails (" +
                        COLUMN_ID + " integer primary key autoincrement not null unique, " +
                        COLUMN_SAVED_DATE + " integer, " +
                        COLUMN_DELIVERY_DATE + " integer, " +
                        COLUMN_PAYLOAD + " text, " +
                        COLUMN_BARCODE + " text, " +
                        COLUMN_STATE + " text, " +
                        COLUMN_STATE_ID + " text, " +
                        COLUMN_COMMENT + " text, " +
                        COLUMN_STATUS + " integer," +
                        COLUMN_UPDATED + " integer, " +
                        COLUMN_ROUTE + " text" +
                        ")"
                );
            }
            case 6: {
                db.execSQL("CREATE TABLE IF NOT EXISTS DocumentStatusHistory (" +
                        COLUMN_ID + " integer primary key autoincrement not null unique, " +
                        COLUMN_BARCODE_REF + " text, " +
                        COLUMN_STATE_ID + " text, " +
                        COLUMN_STATUS + " text, " +
                        COLUMN_UPDATED + " integer" +
                        ")"
                );
            }
            // This ALTER is not wrapped in try, so an error here leaves onUpgrade with the
            // exception instead of moving on to case 8.
            case 7: {
                db.execSQL("ALTER TABLE DocumentDetails ADD COLUMN " + COLUMN_BACK_TYPE + " text;");
            }
            // Any error from this and the following ALTER steps is ignored, so the remaining steps
            // still run.
            case 8: {
                try {
                    db.execSQL("ALTER TABLE DocumentDetails ADD COLUMN " + COLUMN_BACK_STATUS + " text;");
                } catch (Exception ex) {
                    
                }
            }
            case 9: {
                try {
                    db.execSQL("ALTER TABLE DocumentDetails ADD COLUMN " + COLUMN_PHONE_NUMBER + " text;");
                } catch (Exception ex) {
                    
                }
            }
            case 10: {
                try {
                    db.execSQL("ALTER TABLE DocumentDetails ADD COLUMN " + COLUMN_COST + " text;");
                } catch (Exception ex) {
                    
                }
            }
            case 11: {
                try {
                    db.execSQL("ALTER TABLE DocumentDetails ADD COLUMN " + COLUMN_PAY_TYPE + " text;");
                } catch (Exception ex) {
                    
                }
            }
            // Last step; a database already at version 13 never reaches onUpgrade.
            case 12: {
                try {
                    db.execSQL("ALTER TABLE DocumentDetails ADD COLUMN " + COLUMN_REDELIVERY_PAY_TYPE + " text;");
                } catch (Exception ex) {

                }
            }
        }
    }

}
