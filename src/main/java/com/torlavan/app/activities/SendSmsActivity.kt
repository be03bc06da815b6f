/*
 * Builds one text message per document passed in, lets the user choose which ones to send, and
 * sends them through the platform SmsManager. onCreate reads a serialized set of DocumentSummary
 * from the "data" extra and turns it into SmsMessage objects, or takes back the list from saved
 * state. It shows the list only once SEND_SMS permission is held, and after a grant in
 * onRequestPermissionsResult otherwise. The smsMessages list is shared by the adapter, the
 * select-all checkbox, the menu action and onSaveInstanceState, so selected and enabled flags set
 * in one place reach the others.
 */
package com.torlavan.app.activities

import android.Manifest
import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.telephony.SmsManager
import android.view.Menu
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fontawesome_typeface_library.FontAwesome
import com.mikepenz.iconics.view.IconicsImageView
import com.torlavan.app.common.R
import com.torlavan.app.common.layouts.ActivitySmsNewBindingBase
import com.torlavan.app.db.DatabaseHelper
import com.torlavan.app.db.DocumentDao
import com.torlavan.app.model.DocumentSummary
import com.torlavan.app.model.SmsMessage
import com.torlavan.app.ui.adapter.SmsSelectAdapter
import com.torlavan.app.util.AppUtils
import com.torlavan.app.util.LocaleHelper
import com.torlavan.app.util.PreferencesHelper
import com.mikepenz.iconics.IconicsDrawable

import java.util.ArrayList
import java.util.HashSet

class SendSmsActivity : AppCompatActivity() {

    /**
     * Messages for this screen, built once in onCreate; this list is what showMessages hands to
     * the adapter and what the menu action sends.
     */
    private var smsMessages: ArrayList<SmsMessage>? = null
    private lateinit var binding: ActivitySmsNewBindingBase

    /**
     * Each summary is reloaded in full by its barcode and yields exactly one message, which
     * carries only that barcode and the filled template. A message starts selected only when its
     * address passes isValidAddress, so an 11-character number is listed but left unchecked.
     */
    private fun buildMessages(documents: HashSet<DocumentSummary>): ArrayList<SmsMessage> {
        val dao = DocumentDao(DatabaseHelper.getInstance(applicationContext))
        val messages = ArrayList<SmsMessage>()
        val template = PreferencesHelper.getSmsTemplate(applicationContext)

        for (summary in documents) {
            val doc = dao.findByBarcode(summary.barcode)
            // Use the recipient's phone unless it is missing or matches the tracked phone; then fall back to the sender's
            val recipient: String? = if (doc!!.originalDocument.phoneRecipient != null &&
                    !AppUtils.isSameTrackingNumber(doc.originalDocument.phoneRecipient,
                            doc.summary.phone)) {
                doc.originalDocument.phoneRecipient
            } else {
                doc.originalDocument.phoneSender
            }

            // When the send-to-tracked-number preference is on, the summary's phone replaces the
            // recipient chosen above, even if it matched the tracked phone.
            val address = if (PreferencesHelper.isSendSmsToTrackNo(applicationContext))
                doc.summary.phone
            else
                recipient

            val sms = SmsMessage()
            sms.body = AppUtils.fillTemplateForSummary(template, doc)
            sms.barcodes = arrayOf(summary.barcode)
            sms.address = address
            sms.isSelected = isValidAddress(address)
            sms.isEnabled = true
            messages.add(sms)
        }

        return messages
    }

    /**
     * A null list changes nothing. An empty list hides both the select row and the list and shows
     * the empty state instead. Setting isChecked in code is not a click, so the checkbox listener
     * does not run and item selections stay as built.
     */
    private fun showMessages(m: ArrayList<SmsMessage>?) {
        if (m != null) {
            binding.checkbox.isChecked = true
            val adapter = SmsSelectAdapter(m)
            binding.recyclerView.adapter = adapter
            updateSelectAllLabel(m)
            binding.selectContainer.visibility = if (m.isEmpty()) View.GONE else View.VISIBLE
            binding.recyclerView.visibility = if (!m.isEmpty()) View.VISIBLE else View.GONE
            if (m.isEmpty()) {
                showEmptyState()
            }
        }
    }

    /**
     * Walks the messages in order and sends only those that are selected and have a valid address,
     * updating the progress text with each address. No sent or delivery intents are passed, so the
     * toast only reports that the send call was made.
     */
    private fun sendSmsMessages(messages: Array<SmsMessage>) {
        val dialog = ProgressDialog.show(this,
                null,
                String.format(getString(R.string.sending_sms_message), ""))

        for (m in messages) {
            if (m.isSelected && isValidAddress(m.address)) {
                val address = m.address

                dialog.setMessage(String.format(getString(R.string.sending_sms_message),
                        address))

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                    SmsManager.getDefault().sendTextMessage(address, null, m.body, null, null)
                    val messageString = String.format(getString(R.string.sms_sent_message), address)
                    Toast.makeText(this, messageString, Toast.LENGTH_SHORT).show()
                } else {
                    val messageString = getString(R.string.sms_sent_issue)
                    Toast.makeText(this, String.format(messageString, address), Toast.LENGTH_SHORT).show()
                }
                // A sent message is disabled and deselected, so pressing the menu action again
                // does not resend it, and the select-all listener keeps it off because it requires
                // isEnabled.
                m.isEnabled = false
                m.isSelected = false
                val adapter = binding.recyclerView.adapter
                adapter?.notifyDataSetChanged()
            }
        }
        dialog.dismiss()
    }

    // Only addresses of exactly 12 characters are treated as sendable
    private fun isValidAddress(address: String?): Boolean {
        return address != null && address.length == 12
    }

    private fun exit() {
        finish()
    }

    private fun setToolbarTitle(title: String) {
        if (supportActionBar != null) {
            supportActionBar!!.title = title
        }
    }

    private fun updateSelectAllLabel(messages: ArrayList<SmsMessage>) {
        // The count is the size of the whole list, including disabled or unselected messages;
        // three messages give the select-all text followed by " (3)".
        binding.textSelectAll.text = String.format("%s (%d)", getString(R.string.select_all), messages.size)
    }

    private fun showEmptyState() {
        binding.recyclerView.visibility = View.GONE
        binding.empty.visibility = View.VISIBLE
        // The image is looked up inside the empty view, while the text view below is looked up
        // across the whole activity.
        val image: IconicsImageView = binding.empty.findViewById(R.id.image)
        findViewById<TextView>(R.id.text).setText(R.string.send_sms)
        val icon = IconicsDrawable(this, FontAwesome.Icon.faw_envelope)
        icon.color(Color.parseColor("#ff848484"))
        icon.sizeDp(70)
        image.setIcon(icon)
    }

    override fun onBackPressed() {
        exit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.applySavedLanguage(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sms_new)
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            setToolbarTitle(getString(R.string.sms_send_title))
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        toolbar.setNavigationOnClickListener { exit() }
        binding.empty.visibility = View.GONE
        val animator = DefaultItemAnimator()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.itemAnimator = animator
        // Each item ends up selected only if the box is now checked, its address is valid and it
        // has not been sent. Unchecking therefore clears every item, and checking again reselects
        // only the unsent ones with 12-character addresses.
        binding.checkbox.setOnClickListener { v ->
            val checkBox = v as CheckBox
            val adapter = binding.recyclerView.adapter as SmsSelectAdapter?
            for (sms in adapter!!.items) {
                sms.isSelected = isValidAddress(sms.address) && checkBox.isChecked && sms.isEnabled
            }
            adapter.notifyDataSetChanged()
        }
        @Suppress("UNCHECKED_CAST")
        val docs = intent.getSerializableExtra("data") as HashSet<DocumentSummary>
        // A recreated screen takes back its saved messages, so sent ones stay disabled.
        @Suppress("UNCHECKED_CAST")
        smsMessages = savedInstanceState?.getSerializable("saved") as ArrayList<SmsMessage>?
                ?: buildMessages(docs)
        // The messages are built before this check, but they are shown only with permission
        // granted. Request code 7 is the one onRequestPermissionsResult matches.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.SEND_SMS), 7)
        } else if (smsMessages != null) {
            showMessages(smsMessages)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_send_sms, menu)
        val item = menu.findItem(R.id.menu_done)
        val icon = IconicsDrawable(this, FontAwesome.Icon.faw_share)
        icon.color(Color.parseColor("#ffffff"))
        icon.actionBar()
        item.icon = icon
        // Sends the current list with its selection flags. With no list, the screen just closes.
        item.setOnMenuItemClickListener {
            if (smsMessages != null) {
                sendSmsMessages(smsMessages!!.toTypedArray())
            } else {
                finish()
            }
            true
        }
        return true
    }

    /**
     * Only results for request code 7 with at least one grant result are handled. A grant shows
     * the prepared messages, and a denial closes the screen and shows an error toast.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (grantResults.isNotEmpty()) {
            if (requestCode == 7) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (smsMessages != null) {
                        showMessages(smsMessages)
                    }
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    finish()
                    Toast.makeText(this, R.string.sms_sending_error, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Stores the list with its flags under "saved", the key onCreate reads back. This way a
     * recreated screen keeps sent messages disabled and keeps the user's selections.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (smsMessages != null) {
            outState.putSerializable("saved", smsMessages)
        }
    }
}
