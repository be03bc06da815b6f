/*
 * Lets the user enter one or more comma-separated tracking numbers with a phone number and
 * comment, looks them up in a background task, saves each result through DocumentDao and opens its
 * details screen. Numbers can also come from the clipboard, a barcode scanner activity or an SMS
 * import activity. Camera and SMS access go through runtime permission requests, and
 * onRequestPermissionsResult matches their codes 5 and 6. The text watcher clears the field error
 * once areBarcodesValid accepts the text, and submitTracks runs the same check before starting
 * TrackLookupTask. When the lookup yields nothing, the task saves a placeholder record for each
 * request instead.
 */
package com.torlavan.app.activities

import android.Manifest
import android.app.ProgressDialog
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout
import com.torlavan.app.common.BuildConfig
import com.torlavan.app.common.R
import com.torlavan.app.db.DatabaseHelper
import com.torlavan.app.db.DocumentDao
import com.torlavan.app.api.NovaPoshtaClient
import com.torlavan.app.task.BackDeclarationTask
import com.torlavan.app.util.AppUtils
import com.torlavan.app.util.LocaleHelper
import com.torlavan.app.util.PreferencesHelper
import com.torlavan.app.model.ClientDocument
import com.torlavan.app.model.DocumentRelation
import com.torlavan.app.model.DocumentSummary
import com.torlavan.app.model.ParcelDocument
import com.torlavan.app.model.TrackStatus

class AddTrackActivity : AppCompatActivity() {
    private lateinit var inputLayout: TextInputLayout
    private lateinit var trackField: EditText
    private lateinit var phoneField: EditText
    private lateinit var commentField: EditText
    private lateinit var savePhoneCheckBox: CheckBox
    private lateinit var findButton: Button
    /**
     * Created in onCreate from the shared DatabaseHelper instance; TrackLookupTask writes every
     * result and placeholder through it.
     */
    private lateinit var trackRepository: DocumentDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.applySavedLanguage(this)
        setContentView(R.layout.activity_add)

        trackRepository = DocumentDao(DatabaseHelper.getInstance(applicationContext))
        inputLayout = findViewById(R.id.input_layout_track)
        savePhoneCheckBox = findViewById(R.id.save_phone_number)

        trackField = findViewById(R.id.track)
        trackField.addTextChangedListener(BarcodeTextWatcher())
        // Restores the text that onSaveInstanceState stored under "trackId" when the activity is
        // recreated.
        if (savedInstanceState != null) {
            trackField.setText(savedInstanceState.getString("trackId"))
        }

        phoneField = findViewById(R.id.phone)
        val phoneNumbers = AppUtils.getPhoneNumber()
        val hasPhone = !AppUtils.isBlank(phoneNumbers)
        if (hasPhone) {
            // Only the first entry of the stored comma-separated list fills the field, with plus
            // signs removed; for example "+111,222" gives "111". Trailing empty entries from a
            // final comma are dropped first.
            val primaryPhone = phoneNumbers!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0]
            phoneField.setText(primaryPhone.replace("+", ""))
        } else {
            // Without a stored phone, the field starts with the fixed prefix "380".
            phoneField.setText("380")
        }

        commentField = findViewById(R.id.comment)
        // Enter in the comment field submits, just as the find button does; only the key-down
        // event is consumed, and the key-up returns false.
        commentField.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                submitTracks()
                return@setOnKeyListener true
            }
            false
        }
        if (savedInstanceState != null) {
            commentField.setText(savedInstanceState.getString("comment"))
        }

        val clipboardButton = findViewById<LinearLayout>(R.id.bufferButton)
        clipboardButton.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // A null primary clip leaves the field untouched.
            val clipData = clipboard.primaryClip ?: return@setOnClickListener

            // Only the first clip item is read; coerceToText turns non-text items, such as URIs,
            // into text.
            val clipboardContent = clipData.getItemAt(0).coerceToText(this).toString()
            val numbers = AppUtils.extractTrackingNumbers(clipboardContent)
            // If no tracking numbers are found, nothing changes; otherwise the found numbers
            // replace the field as one comma-joined string, and focus moves to the comment.
            if (numbers.isNotEmpty()) {
                trackField.setText(AppUtils.joinWithComma(numbers))
                focusAndShowKeyboard(commentField)
            }
        }

        val smsButton = findViewById<LinearLayout>(R.id.smsButton)
        smsButton.setOnClickListener {
            // Hides the keyboard before the permission dialog or the SMS import screen appears.
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            currentFocus?.let {
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }
            requestSmsPermission()
        }
        // Shown only when the build flag allows SMS features and the device reports telephony.
        smsButton.visibility = if (BuildConfig.ADD_SMS_FEATURES && hasTelephony()) View.VISIBLE else View.GONE

        val swapPhoneButton = findViewById<LinearLayout>(R.id.swapPhones)
        swapPhoneButton.setOnClickListener {
            val phoneNumber = phoneField.text.toString()
            // Cycles through the stored numbers: it finds the first entry that contains the
            // current text and picks the next one, wrapping to the first at the end or when
            // nothing matches. With "111, 222" and the field at "111", index 0 gives " 222", which
            // is trimmed to "222"; with "222", index 1 is last, so "111" comes back. With fewer
            // than two stored numbers, nothing changes.
            val phones = AppUtils.getPhoneNumber()!!
                .split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (phones.size > 1) {
                val index = phones.indexOfFirst { it.contains(phoneNumber) }
                val nextPhone = if (index >= 0 && index + 1 < phones.size) {
                    phones[index + 1]
                } else {
                    phones[0]
                }
                phoneField.setText(nextPhone.trim { it <= ' ' })
            }
        }
        // Visible only when the stored list has more than one entry, the same size test the click
        // handler uses.
        swapPhoneButton.visibility =
            if (phoneNumbers != null && phoneNumbers.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray().size > 1)
                View.VISIBLE
            else
                View.GONE

        findViewById<LinearLayout>(R.id.barcodeButton).setOnClickListener {
            requestCameraPermission()
        }

        findButton = findViewById(R.id.find)
        findButton.setOnClickListener {
            submitTracks()
        }

        val autoAddButton = findViewById<Button>(R.id.autoAdd)
        autoAddButton.visibility = View.GONE
        autoAddButton.setOnClickListener {
            var trackNumberString = trackField.text.toString()
            val trackList = ArrayList<String>()
            // A 14-character entry is cut to its first 12 characters before the suffixes are
            // added, so each generated number is 14 long; for example "12345678901234" becomes
            // "12345678901200" through "12345678901219".
            if (trackNumberString.length == 14) {
                trackNumberString = trackNumberString.substring(0, 12)
            }
            // Builds 20 numbers by appending the suffixes 00..19
            for (i in 0..19) {
                val suffix = i.toString().padStart(2, '0')
                trackList.add(trackNumberString + suffix)
            }
            // joinToString separates with ", "; submitTracks splits on commas and trims each entry
            // before the lookup.
            trackField.setText(trackList.joinToString())
            submitTracks()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the slide-back transition after the default back handling.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Empty results, which Android delivers when the request is interrupted, are ignored. Code
        // 5 comes from requestCameraPermission and code 6 from requestSmsPermission.
        if (grantResults.isNotEmpty()) {
            when (requestCode) {
                5 -> {
                    when (grantResults[0]) {
                        PackageManager.PERMISSION_GRANTED -> startBarcodeScanner()
                        PackageManager.PERMISSION_DENIED -> {
                            Toast.makeText(this, R.string.camera_loading_error, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                6 -> {
                    when (grantResults[0]) {
                        PackageManager.PERMISSION_GRANTED -> {
                            // Same steps as the already-granted branch of requestSmsPermission.
                            finish()
                            startSmsImport()
                        }
                        PackageManager.PERMISSION_DENIED -> {
                            Toast.makeText(this, R.string.sms_loading_error, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads "trackId" and "comment" back from these keys.
        outState.putString("trackId", trackField.text.toString())
        outState.putString("phone", phoneField.text.toString())
        outState.putString("comment", commentField.text.toString())
    }

    /**
     * Validates the whole field and shows the limit error on failure. Otherwise it starts one
     * lookup for all comma-separated, trimmed entries. AsyncTask.execute returns at once, so the
     * phone is saved while the lookup is still running.
     */
    private fun submitTracks() {
        val phoneNumber = phoneField.text.toString()
        val barcodes = trackField.text.toString()
        val comment = commentField.text.toString()

        if (!areBarcodesValid(barcodes)) {
            inputLayout.error = resolveString(R.string.barcode_limit_error)
            inputLayout.isErrorEnabled = true
            return
        }

        val barcodeArray = barcodes.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .map { it.trim() }.toTypedArray()

        TrackLookupTask(barcodeArray, phoneNumber, comment).execute(*barcodeArray)

        if (savePhoneCheckBox.isChecked) {
            // Appends the number only if the stored list does not already contain it as a
            // substring. For example, stored "111,222" plus "333" gives "111,222,333", while "22"
            // is skipped because it occurs inside "222".
            var phones = PreferencesHelper.getPhoneNumber(this@AddTrackActivity)
            if (!AppUtils.isBlank(phones)) {
                if (!phones.contains(phoneNumber)) {
                    phones = "$phones,$phoneNumber"
                }
            } else {
                phones = phoneNumber
            }
            PreferencesHelper.setPhoneNumber(phones)
        }
    }

    private fun hasTelephony(): Boolean {
        return applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
    }

    private fun requestCameraPermission() {
        // Asks for the camera only if it is not yet granted, and the answer arrives with code 5;
        // otherwise the scanner opens directly.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 5)
        } else {
            startBarcodeScanner()
        }
    }

    private fun requestSmsPermission() {
        // Answers arrive with code 6; if access is already granted, this screen finishes and the
        // import activity starts at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_SMS), 6)
        } else {
            finish()
            startSmsImport()
        }
    }

    private fun startBarcodeScanner() {
        // The scanned value returns through onActivityResult.
        startActivityForResult(Intent(this, BarcodeScannerActivity::class.java), 1)
    }

    private fun startSmsImport() {
        startActivityForResult(Intent(applicationContext, ImportFromSmsActivity::class.java), 3)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode and resultCode are not checked, so any returned intent with a "barcode"
        // extra fills the track field and moves focus to the comment.
        data?.getStringExtra("barcode")?.let {
            trackField.setText(it)
            focusAndShowKeyboard(commentField)
        }
    }

    private fun areBarcodesValid(barcodes: String): Boolean {
        // Trailing empty entries are dropped, and any entry that fails containsTrackingNumber
        // rejects the whole input.
        val barcodeList = barcodes.split(",".toRegex()).dropLastWhile { it.isEmpty() }
        for (barcode in barcodeList) {
            if (!AppUtils.containsTrackingNumber(barcode)) {
                return false
            }
        }
        // A single entry must be exactly 11 or 14 characters long. With two or more entries, only
        // the tracking-number check applies. Empty input gives an empty list and fails.
        return barcodeList.isNotEmpty() && (barcodeList.size != 1 || barcodeList[0].length == 11 || barcodeList[0].length == 14)
    }

    private fun resolveString(resource: Int): String {
        return resources.getString(resource)
    }

    private fun focusAndShowKeyboard(view: EditText) {
        // The keyboard is toggled only if the view actually took focus.
        if (view.requestFocus()) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    /**
     * Passes the relation as the "data" extra along with the caller marker, starts the details
     * screen with the clear-top and new-task flags, then finishes this activity; the second
     * transition call applies to that finish.
     */
    private fun openTrackDetails(response: DocumentRelation) {
        val intent = Intent(this, TrackDetailsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("data", response)
        intent.putExtra("from", "AddTrackActivity")
        startActivity(intent)
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        finish()
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * Only clears the error; invalid text never sets it here, so the error appears only after a
     * failed submitTracks.
     */
    private inner class BarcodeTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val barcodes = s.toString()
            if (areBarcodesValid(barcodes)) {
                inputLayout.isErrorEnabled = false
                inputLayout.error = null
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    private inner class TrackLookupTask(
        trackNumbers: Array<String>,
        private val phoneNumber: String,
        private val comment: String
    ) : AsyncTask<String?, Void?, List<DocumentRelation>?>() {

        private var progressDialog: ProgressDialog? = null
        /**
         * Pairs each track number with the same phone. doInBackground uses this array and does not
         * read the vararg params passed to execute.
         */
        private val requests: Array<ClientDocument> = trackNumbers.map { ClientDocument(phoneNumber, it) }.toTypedArray()

        override fun onPreExecute() {
            super.onPreExecute()
            // Disabled until onPostExecute or onCancelled, so a second lookup cannot start from
            // this button while one is running.
            findButton.isEnabled = false
            progressDialog = ProgressDialog.show(this@AddTrackActivity, null, resolveString(R.string.waiting_title))
        }

        override fun doInBackground(vararg params: String?): List<DocumentRelation>? {
            return try {
                val client = NovaPoshtaClient()
                client.trackDocuments(AppUtils.getLocaleCode(this@AddTrackActivity), *requests)
            } catch (t: Exception) {
                null
            }
        }

        override fun onPostExecute(documents: List<DocumentRelation>?) {
            super.onPostExecute(documents)
            findButton.isEnabled = true
            AppUtils.dismissDialog(progressDialog)

            // For a null or empty result, a local record with state "-1" and the status label that
            // findPrefixedValue finds for "-1" in the statuses array is built for each request,
            // then saved and opened, so the entered numbers are stored even without a response.
            if (documents.isNullOrEmpty()) {
                Toast.makeText(this@AddTrackActivity, getString(R.string.network_issue), Toast.LENGTH_SHORT).show()
                val statuses = resources.getStringArray(R.array.statuses)
                for (doc in requests) {
                    val status = AppUtils.findPrefixedValue("-1", statuses)
                    val trackDetails = DocumentSummary().apply {
                        stateId = "-1"
                        this.comment = this@TrackLookupTask.comment
                        stateName = status
                        barcode = doc.documentNumber
                        phone = doc.phone
                        this.status = TrackStatus.ACTIVE.ordinal
                    }
                    val trackStatus = ParcelDocument().apply {
                        barcode = doc.documentNumber
                        statusCode = "-1"
                        this.status = status
                    }
                    val response = DocumentRelation().apply {
                        originalDocument = trackStatus
                        summary = trackDetails
                    }
                    trackRepository.saveDocument(response)
                    openTrackDetails(response)
                }
            }

            // Any non-null result reaches this block. An empty list skips the loop but still runs
            // the back-declaration check and the widget update.
            documents?.let { allDocuments ->
                for (response in allDocuments) {
                    val barcode = response.originalDocument!!.barcode
                    // Replaces whatever summary the lookup returned with one built from the
                    // barcode and the entered phone and comment. An empty comment is then replaced
                    // by the stored description template formatted against the response.
                    response.summary = DocumentSummary(barcode, phoneNumber, comment)
                    if (comment.isEmpty()) {
                        val formatted = AppUtils.formatMessage(
                            PreferencesHelper.getDescriptionTemplate(this@AddTrackActivity.applicationContext), response
                        )
                        response.summary!!.comment = formatted
                    }
                    trackRepository.saveDocument(response)
                    openTrackDetails(response)
                }

                // Runs only when the auto-import preference is set; a toast lists the returned
                // strings joined by commas, and only when at least one exists.
                if (PreferencesHelper.isUseAutoImportBackDeclaration(this@AddTrackActivity.applicationContext)) {
                    object : BackDeclarationTask() {
                        override fun onPostExecute(result: Array<String>) {
                            super.onPostExecute(result)
                            if (result.isNotEmpty()) {
                                val formatted = String.format(
                                    getString(R.string.add_back_declarations),
                                    AppUtils.joinWithComma(result)
                                )
                                Toast.makeText(this@AddTrackActivity, formatted, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }.execute(*allDocuments.toTypedArray())
                }
                // Called after every result has been saved.
                AppUtils.updateWidgets()
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            // Restores the button and closes the dialog, as onPostExecute does, but saves nothing.
            findButton.isEnabled = true
            AppUtils.dismissDialog(progressDialog)
        }
    }
}
