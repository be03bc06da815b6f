/*
 * Shows the app's preference screen and wires its click handlers. On creation it loads the
 * settings XML, enables or removes the SMS auto-import options by build flag and telephony
 * support, and disables notification options while notifications are turned off. Backup and
 * restore clicks first check storage permission and request it if missing. Otherwise they open a
 * FileChooserDialog: backup picks a folder handled by BackupFileNameListener, restore picks a .db
 * file and asks for confirmation through RestoreConfirmListener or CancelClickListener.
 */
package com.torlavan.app.info

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.preference.CheckBoxPreference
import android.preference.Preference
import android.preference.PreferenceFragment
import android.preference.PreferenceScreen

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.torlavan.app.common.BuildConfig
import com.torlavan.app.common.R
import com.torlavan.app.util.PreferencesHelper
import com.torlavan.app.views.components.FileChooserDialog

import java.io.File

/**
 * Suppresses warnings for the deprecated framework PreferenceFragment and Preference APIs used
 * throughout.
 */
@Suppress("DEPRECATION")
class SettingsFragment : PreferenceFragment() {

    /**
     * Toggles the four notification-dependent preferences together; each key must exist in
     * R.xml.settings for findPreference to find it.
     */
    private fun setPreferencesEnabled(enabled: Boolean) {
        findPreference("prefAudio").isEnabled = enabled
        findPreference("prefIndicator").isEnabled = enabled
        findPreference("prefIndicatorColor1").isEnabled = enabled
        findPreference("prefVibration").isEnabled = enabled
    }

    private fun hasTelephony(): Boolean {
        return activity.applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.settings)

        val autoImportPreference = findPreference("prefUseAutoImport")
        // Auto-import needs both the build flag and telephony, so on a device without telephony it
        // stays visible but disabled.
        autoImportPreference.isEnabled = BuildConfig.ADD_SMS_FEATURES && hasTelephony()

        val autoBackDeclPreference = findPreference("prefUseAutoImportBackDeclaration")
        autoBackDeclPreference.isEnabled = BuildConfig.ADD_SMS_FEATURES

        // Without SMS features the whole prefAutoImport entry is removed from the screen rather
        // than disabled.
        if (!BuildConfig.ADD_SMS_FEATURES) {
            val preferenceScreen = findPreference("preferenceScreen") as PreferenceScreen
            preferenceScreen.removePreference(findPreference("prefAutoImport"))
        }

        // The starting state follows the stored flag: with notifications disabled, the dependent
        // options start disabled.
        setPreferencesEnabled(!PreferencesHelper.isNotificationsDisabled(activity))

        // The checkbox is read after the click has toggled it, so checked means notifications are
        // off and the dependents get disabled; returning false keeps default handling.
        findPreference("prefDisableNotifications").onPreferenceClickListener = Preference.OnPreferenceClickListener { preference ->
            setPreferencesEnabled(!(preference as CheckBoxPreference).isChecked)
            false
        }

        findPreference("prefBackup").onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // When write permission is missing it is requested with code 6 and no chooser opens,
            // so the user has to click again after granting.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 6)
            } else {
                FileChooserDialog(activity).apply {
                    setOnFileSelectedListener(BackupFileNameListener)
                    isFolderMode = true
                }.show()
            }
            false
        }

        findPreference("prefRestore").onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // Read permission is checked only from Jelly Bean upward; older versions go straight
            // to the chooser.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 6)
            } else {
                val dialog = FileChooserDialog(activity).apply {
                    setOnFileSelectedListener(object : FileChooserDialog.OnFileSelectedListener {
                        override fun onFileSelected(file: File) {
                            AlertDialog.Builder(activity, R.style.LightThemeDialog)
                                .setTitle(R.string.pref_restore_title)
                                .setMessage(R.string.restore_warning)
                                .setPositiveButton(R.string.yes, RestoreConfirmListener(file))
                                .setNegativeButton(R.string.no, CancelClickListener)
                                .create()
                                .show()
                        }
                    })
                    // File mode with a .db filter, so the chosen file goes to the confirmation
                    // dialog before any import.
                    isFolderMode = false
                    extensionFilter = ".db"
                }
                dialog.show()
            }
            false
        }
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
