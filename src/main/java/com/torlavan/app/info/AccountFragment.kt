/*
 * Lets the user view and edit an API key, phone number and profile barcode. onCreateView inflates
 * the binding and fills the three fields. The update button writes all three back through
 * PreferencesHelper. onViewCreated installs the toolbar with a navigation icon that returns to
 * home. A white barcode menu item shows the stored barcode as a bitmap and formatted text in a
 * dialog, sized to its content after it is shown.
 */
package com.torlavan.app.info

import com.mikepenz.iconics.IconicsDrawable
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.mikepenz.fontawesome_typeface_library.FontAwesome
import com.torlavan.app.MainActivity
import com.torlavan.app.activities.TorlaVanApplication
import com.torlavan.app.common.R
import com.torlavan.app.common.layouts.FragmentAccountBindingBase
import com.torlavan.app.util.AppUtils
import com.torlavan.app.util.PreferencesHelper

/**
 * User account tab. Handles API key.
 */
class AccountFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // binding must be assigned here before any other member touches it, since it is lateinit.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false)

        val keyTextView = binding.keyInfo
        // Makes links in the keyInfo text clickable.
        keyTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.key.setText(PreferencesHelper.getApiKey(context))
        // The field is filled from AppUtils.getPhoneNumber(), while saving writes to
        // PreferencesHelper.setPhoneNumber.
        binding.phoneNumber.setText(AppUtils.getPhoneNumber())
        binding.cardText.setText(PreferencesHelper.getProfileBarcode(context))

        // Every click stores all three fields as plain strings, changed or not, then confirms with
        // a long toast.
        binding.updateAccount.setOnClickListener {
            val apiKey = binding.key.text
            PreferencesHelper.setApiKey(apiKey.toString())
            val phoneNumber = binding.phoneNumber.text
            PreferencesHelper.setPhoneNumber(phoneNumber.toString())
            val barcode = binding.cardText.text
            PreferencesHelper.setProfileBarcode(barcode.toString())
            Toast.makeText(activity, getString(R.string.account_info_updated), Toast.LENGTH_LONG).show()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        // The nullable cast yields null when detached. It throws ClassCastException if the host is
        // not an AppCompatActivity.
        val activity = activity as AppCompatActivity?
        if (activity != null) {
            activity.setSupportActionBar(toolbar)
            if (activity.supportActionBar != null) {
                activity.supportActionBar!!.setTitle(R.string.drawer_item_account)
                activity.supportActionBar!!.setDisplayShowTitleEnabled(true)
            }
            toolbar.setNavigationIcon(R.drawable.ic_drawer_white)
            toolbar.setNavigationOnClickListener(AccountNavigationListener(activity))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_account, menu)
        val context = TorlaVanApplication.getAppContext()
        val item = menu.findItem(R.id.menuCode)
        val iconDrawable = IconicsDrawable(context, FontAwesome.Icon.faw_barcode)
        iconDrawable.color(Color.parseColor("#ffffff"))
        iconDrawable.actionBar()
        item.icon = iconDrawable
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menuCode) {
            val profileBarcode = PreferencesHelper.getProfileBarcode(context)
            // A blank stored barcode shows nothing, yet the item is still reported as consumed.
            if (!AppUtils.isBlank(profileBarcode)) {
                showBarcodeDialog(profileBarcode)
            }
            return true
        }

        // Every menu item is reported as consumed.
        return true
    }

    private fun showBarcodeDialog(barcode: String) {

        val barcodeText = AppUtils.formatBarcode(barcode)
        // A null bitmap leaves the ImageView empty, while the formatted text is still shown.
        val image = AppUtils.createBarcodeBitmap(barcode)

        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dialog_barcode, null)
        val imageView: ImageView = view.findViewById(R.id.imageView)
        if (image != null) {
            imageView.setImageBitmap(image)
        }

        // The !! throws if the fragment is detached when the item is selected.
        val dialogBuilder = AlertDialog.Builder(context!!, R.style.LightThemeDialog)
                .setTitle(R.string.profile_barcode_title)
                .setView(view)
                .setCancelable(true)

        val dialog = dialogBuilder.create()
        val barcodeTextView: TextView = view.findViewById(R.id.barcode)
        barcodeTextView.text = barcodeText
        dialog.show()
        // Resizing follows show(). copyFrom keeps the window's other attributes and replaces only
        // width and height with WRAP_CONTENT.
        sizeDialogToContent(dialog)
    }

    private fun sizeDialogToContent(dialog: Dialog) {
        val params = WindowManager.LayoutParams()
        // The !! throws if the dialog has no window.
        params.copyFrom(dialog.window!!.attributes)
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = params
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        // Does nothing while viewCache is null.
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    private var viewCache: HashMap<Int, View>? = null

    private class AccountNavigationListener(private val activity: AppCompatActivity) : View.OnClickListener {

        /**
         * Throws ClassCastException if the host is not a MainActivity.
         */
        override fun onClick(view: View) {
            (activity as MainActivity).showHome()
        }
    }

    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException. It still
     * points at the old views after onDestroyView.
     */
    private lateinit var binding: FragmentAccountBindingBase
}
