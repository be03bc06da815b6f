/*
 * Builds a timestamped backup path inside the folder the chooser returns and passes it to
 * BackupHelper.backupDatabase.
 */
package com.torlavan.app.info

import com.torlavan.app.util.AppUtils
import com.torlavan.app.util.BackupHelper
import com.torlavan.app.views.components.FileChooserDialog

import java.io.File
import java.util.Date

internal object BackupFileNameListener : FileChooserDialog.OnFileSelectedListener {
    override fun onFileSelected(file: File) {
        // The leading slash joins the name to the folder path, giving
        // <folder>/post-tracker-<yyyy-MM-dd_HH-mm>.db.
        val fileName = "/post-tracker-${AppUtils.formatDate(Date(), "yyyy-MM-dd_HH-mm")}.db"
        val filePath = "${file.absolutePath}$fileName"
        BackupHelper.backupDatabase(filePath)
    }
}
