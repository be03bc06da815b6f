/*
 * Yes-button handler that imports the chosen file as the database, then closes the shared
 * DatabaseHelper instance.
 */
package com.torlavan.app.info

import android.content.DialogInterface

import com.torlavan.app.activities.TorlaVanApplication
import com.torlavan.app.db.DatabaseHelper
import com.torlavan.app.util.BackupHelper

import java.io.File

internal class RestoreConfirmListener(private val file: File) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        BackupHelper.importDatabase(file.absolutePath)
        // The helper is closed only after importDatabase returns; the dialog and which arguments
        // are ignored.
        DatabaseHelper.getInstance(TorlaVanApplication.getAppContext()).close()
    }
}
