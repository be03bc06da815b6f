/*
 * Downloads a help page in the background and shows it in a JavaScript-enabled WebView, and offers
 * a menu item that opens a dialog listing status names from a string array resource. onCreateView
 * inflates the binding, onViewCreated then starts the download task and sets up the toolbar, and
 * the task writes the returned HTML into the WebView on the main thread. Every callback reads the
 * same binding, so the menu and view callbacks depend on onCreateView having run first.
 * onDestroyView cancels any pending download and unbinds. The toolbar's navigation button opens
 * the drawer of the hosting MainActivity.
 */
package com.torlavan.app.info

import com.mikepenz.iconics.IconicsDrawable
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.mikepenz.fontawesome_typeface_library.FontAwesome
import com.torlavan.app.MainActivity
import com.torlavan.app.common.R
import com.torlavan.app.common.layouts.FragmentFaqBinding
import com.torlavan.app.common.layouts.InfoStatusLayoutBindingBase
import com.torlavan.app.model.StateGroup
import com.torlavan.app.ui.adapter.StatusAdapter
import com.torlavan.app.util.NetworkUtils
import com.torlavan.app.util.PreferencesHelper
import java.util.Random

class FaqFragment : Fragment() {
    private var viewCache: HashMap<Any, Any>? = null
    private lateinit var binding: FragmentFaqBinding
    /**
     * Kept so that onDestroyView can cancel a download that outlives the view.
     */
    private var loadTask: LoadFaqTask? = null

    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_about, menu)
        val menuItem = menu.findItem(R.id.menuInfo)

        // Built from binding.root's context, so it needs the view inflated in onCreateView; the
        // white glyph is sized for an action bar.
        val infoIcon = IconicsDrawable(binding.root.context, FontAwesome.Icon.faw_info).also {
            it.color(Color.parseColor("#ffffff"))
            it.actionBar()
        }
        menuItem.setIcon(infoIcon)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        // Stored in the lateinit field that onViewCreated, the menu callbacks and onDestroyView
        // all read; any of them running before this line would throw.
        binding = FragmentFaqBinding.inflate(inflater, container, false)

        binding.webView.settings.javaScriptEnabled = true

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A download still running when the view goes is not loaded into it.
        loadTask?.cancel(true)
        binding.unbind()
        clearViewCache()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menuInfo) {
            // The statuses come from a resource, not from the network; parseStates turns each
            // entry into a StateGroup for the adapter.
            val statuses = context!!.resources.getStringArray(R.array.infoStatuses)
            val list = parseStates(statuses)
            val statusBinding: InfoStatusLayoutBindingBase =
                DataBindingUtil.inflate(layoutInflater, R.layout.info_status_layout, null, false)
            statusBinding.listView.adapter = StatusAdapter(activity, R.layout.info_status, list)
            // The OK button needs no action of its own, because an AlertDialog button dismisses
            // the dialog after its listener runs; setCancelable also lets back or an outside tap
            // close it.
            val dialog = AlertDialog.Builder(activity!!, R.style.LightThemeDialog)
                .setTitle(R.string.info_status)
                .setIcon(IconicsDrawable(activity!!, FontAwesome.Icon.faw_info).also {
                    it.color(ContextCompat.getColor(context!!, R.color.theme_color))
                    it.sizeDp(24)
                })
                .setView(statusBinding.root)
                .setPositiveButton(R.string.ok, NoOpClickListener)
                .setCancelable(true)
                .create()
            dialog.show()
        }
        // The info item is reported as consumed; any other item is not.
        return item.itemId == R.id.menuInfo
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = binding.webView
        // A new task starts on every view creation, so coming back to this fragment downloads the
        // page again.
        loadTask = LoadFaqTask(webView)
        loadTask!!.execute()

        val activity = activity as AppCompatActivity?
        if (activity != null) {
            activity.setSupportActionBar(binding.toolbar)
            if (activity.supportActionBar != null) {
                activity.supportActionBar!!.setTitle(R.string.app_name)
                activity.supportActionBar!!.setDisplayShowTitleEnabled(true)
            }
            binding.toolbar.setNavigationIcon(R.drawable.ic_drawer_white)
            // The listener casts the activity to MainActivity, so this fragment only works when
            // hosted there.
            binding.toolbar.setNavigationOnClickListener(DrawerClickListener(activity))
        }
    }

    private fun parseStates(states: Array<String>): List<StateGroup> {
        val stateGroups: MutableList<StateGroup> = ArrayList()
        for (state in states) {
            val stateGroup = StateGroup()
            // Each entry must hold at least two fields separated by ';', or the [1] index throws.
            // For "a;b;" the trailing empty field is dropped, giving id "a" and name "b"; fields
            // after the second are ignored.
            stateGroup.stateId = state.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            stateGroup.stateName = state.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
            stateGroups.add(stateGroup)
        }
        return stateGroups
    }

    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {}
    }

    private inner class LoadFaqTask(private val webView: WebView)
        : AsyncTask<Void, Void, String>() {
        override fun doInBackground(vararg params: Void): String {
            // The random query value makes each request URL differ, so a copy cached under an
            // earlier URL is not reused. The page name depends on the stored locale.
            // The files host comes from the system property torlavan.faq.url (tests and the start
            // point it at the stand-in server); its default is the app's own host.
            val faqUrl = (System.getProperty("torlavan.faq.url", "https://files.example/post-tracker/master/") + "faq-"
                    + PreferencesHelper.getLocale(activity) + ".html?random="
                    + Random().nextInt())

            // With a stored locale of "en" and a random value of 42, the request ends in
            // "faq-en.html?random=42" after the host. The result goes unchanged to onPostExecute.
            return NetworkUtils.loadContent(faqUrl)
        }

        override fun onPostExecute(data: String) {
            super.onPostExecute(data)
            // With a null base URL the HTML is not tied to the address it came from, so relative
            // links in it are not resolved against the files host.
            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
        }
    }

    private class DrawerClickListener(private val activity: AppCompatActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            (activity as MainActivity).drawer.openDrawer()
        }
    }
}
