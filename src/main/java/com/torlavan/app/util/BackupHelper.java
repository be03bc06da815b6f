package com.torlavan.app.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.torlavan.app.activities.TorlaVanApplication;
import com.torlavan.app.common.R;
import com.torlavan.app.db.DatabaseHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Copies the app's database file (DatabaseHelper's TorlaVanDB) out to a backup file and back in,
 * and tells the user how it went with a toast. Both close the shared DatabaseHelper first: closing
 * writes everything to the file, and the next DAO call reopens the helper on the file as it is
 * then, so the lists show the restored data.
 */
public class BackupHelper {

    private static final String TAG = "BackupHelper";
    /**
     * Every SQLite 3 database file starts with these 16 bytes.
     */
    private static final byte[] SQLITE_HEADER = "SQLite format 3\u0000".getBytes(StandardCharsets.US_ASCII);

    /**
     * Writes a copy of the database to the path (backup_declaration or backup_failed).
     */
    public static void backupDatabase(String path) {
        Context context = TorlaVanApplication.getAppContext();
        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        try {
            // Opening creates the file on a fresh install, so there is always something to copy.
            helper.getReadableDatabase();
            helper.close();
            File database = context.getDatabasePath(helper.getDatabaseName());
            copyFile(database, new File(path));
            showToast(context, context.getString(R.string.backup_declaration, path));
        } catch (Exception e) {
            Log.e(TAG, "Backup to " + path + " failed", e);
            showToast(context, context.getString(R.string.backup_failed));
        }
    }

    /**
     * Replaces the database with the file at the path (import_declaration or import_failed). A
     * file that is not an SQLite database leaves the database as it is.
     */
    public static void importDatabase(String path) {
        Context context = TorlaVanApplication.getAppContext();
        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        File source = new File(path);
        try {
            if (!isSqliteFile(source)) {
                throw new IOException("Not an SQLite database: " + path);
            }
            helper.close();
            File database = context.getDatabasePath(helper.getDatabaseName());
            File parent = database.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            // The copy goes to a temporary file first, so a failed copy leaves the database whole.
            File temp = new File(database.getPath() + ".import");
            copyFile(source, temp);
            // Journal files of the replaced database would be applied to the new one.
            for (String suffix : new String[]{"-journal", "-wal", "-shm"}) {
                new File(database.getPath() + suffix).delete();
            }
            if (!temp.renameTo(database)) {
                temp.delete();
                throw new IOException("Cannot replace " + database);
            }
            AppUtils.updateWidgets();
            showToast(context, context.getString(R.string.import_declaration));
        } catch (Exception e) {
            Log.e(TAG, "Import from " + path + " failed", e);
            showToast(context, context.getString(R.string.import_failed));
        }
    }

    private static boolean isSqliteFile(File file) throws IOException {
        if (!file.isFile()) {
            return false;
        }
        byte[] header = new byte[SQLITE_HEADER.length];
        InputStream input = new FileInputStream(file);
        try {
            int total = 0;
            while (total < header.length) {
                int read = input.read(header, total, header.length - total);
                if (read == -1) {
                    return false;
                }
                total += read;
            }
        } finally {
            input.close();
        }
        return Arrays.equals(header, SQLITE_HEADER);
    }

    private static void copyFile(File source, File target) throws IOException {
        InputStream input = new FileInputStream(source);
        try {
            OutputStream output = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
            } finally {
                output.close();
            }
        } finally {
            input.close();
        }
    }

    private static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
