/*
 * Shows an about screen whose body is a library list built by LibsBuilder and placed into
 * main_container through the child fragment manager, only on first creation. onViewCreated makes
 * the layout's toolbar the activity's action bar, and its navigation icon sends MainActivity back
 * to home. The options menu adds a white info icon. Selecting it parses the infoStatuses string
 * array into StateGroup entries and lists them in a dialog. A clear-data button is wired to wipe
 * documents through DocumentDao.
 */
package com.torlavan.app.info

import com.mikepenz.iconics.IconicsDrawable
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet
import android.view.animation.LayoutAnimationController
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.fontawesome_typeface_library.FontAwesome
import com.torlavan.app.MainActivity
import com.torlavan.app.activities.TorlaVanApplication
import com.torlavan.app.common.R
import com.torlavan.app.common.layouts.InfoStatusLayoutBindingBase
import com.torlavan.app.db.DatabaseHelper
import com.torlavan.app.db.DocumentDao
import com.torlavan.app.model.StateGroup
import com.torlavan.app.ui.adapter.StatusAdapter

/**
 * About screen. Uses AboutLibraries
 */
class AboutFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // The !! throws if the fragment is not attached. The local value is captured by the lambda
        // below.
        val activity = activity!!
        // A recreated fragment gets its library list back from the child fragment manager.
        if (savedInstanceState != null) return

        // onCreate runs on the UI thread, so runOnUiThread runs the block at once rather than
        // posting it. Any exception while building or committing the library fragment becomes a
        // short toast instead of a crash.
        activity.runOnUiThread {
            try {
                // The AnimationSet has no animations. The 0.6 delay is a fraction of the animation
                // duration between child items, applied in list order.
                val controller = LayoutAnimationController(AnimationSet(true), 0.6f)
                controller.order = LayoutAnimationController.ORDER_NORMAL
                val libsBuilder = LibsBuilder()
                libsBuilder.withLicenseShown(true)
                libsBuilder.withVersionShown(true)
                libsBuilder.withAboutIconShown(true)
                libsBuilder.withAboutVersionShown(true)
                libsBuilder.withLayoutAnimationController(controller)
                libsBuilder.withAboutDescription(resources.getString(R.string.app_description))
                val fragment = libsBuilder.supportFragment()
                val ft = childFragmentManager.beginTransaction()
                // main_container must exist in fragment_about by the time the child fragment
                // manager executes this asynchronous commit.
                ft.replace(R.id.main_container, fragment)
                // Records the replacement on the child back stack, so popping it removes the
                // library list from the container.
                ft.addToBackStack(null)
                ft.commit()
            } catch (e: Exception) {
                Toast.makeText(this@AboutFragment.activity, resources.getString(R.string.general_issue), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_about, menu)
        val context = TorlaVanApplication.getAppContext()
        val item = menu.findItem(R.id.menuInfo)
        val iconDrawable = IconicsDrawable(context, FontAwesome.Icon.faw_info)
        iconDrawable.color(Color.parseColor("#ffffff"))
        // actionBar() sizes the drawable for an action bar icon.
        iconDrawable.actionBar()
        item.icon = iconDrawable
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menuInfo) {

            // Each array entry is expected as "id;name".
            val statuses = context!!.resources.getStringArray(R.array.infoStatuses)
            val statusList = parseInfoStatuses(statuses)

            // Throws if the binding generated for info_status_layout is not an
            // InfoStatusLayoutBindingBase.
            val statusBinding: InfoStatusLayoutBindingBase = DataBindingUtil.inflate(
                    layoutInflater, R.layout.info_status_layout, null, false)

            val statusListView = statusBinding.listView
            // Rows are inflated from info_status for each parsed StateGroup, in array order.
            statusListView.adapter = StatusAdapter(activity, R.layout.info_status, statusList)

            val dialog = AlertDialog.Builder(activity!!, R.style.LightThemeDialog)
                    .setTitle(R.string.info_status)
                    .setIcon(IconicsDrawable(activity!!, FontAwesome.Icon.faw_info).apply {
                        color(ContextCompat.getColor(context!!, R.color.theme_color))
                        sizeDp(24)
                    })
                    .setView(statusBinding.root)

                    .setPositiveButton(R.string.ok, NoOpDialogClickListener)
                    .setCancelable(true)
                    .create()

            dialog.show()
        }

        // The info item is reported as consumed; any other item is not.
        return item.itemId == R.id.menuInfo
    }

    /**
     * Splits each entry on ";" and drops trailing empty fields. The first field becomes stateId
     * and the second stateName. For example, "2;Delivered;" gives id "2" and name "Delivered". An
     * entry with no second field, such as "2" or "2;", throws ArrayIndexOutOfBoundsException.
     * Output order matches the input array.
     */
    private fun parseInfoStatuses(statuses: Array<String>): List<StateGroup> {
        val statusList = ArrayList<StateGroup>()
        for (entry in statuses) {
            val info = StateGroup()
            info.stateId = entry.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            info.stateName = entry.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
            statusList.add(info)
        }
        return statusList
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar: Toolbar = view.findViewById(R.id.toolbar)

        // The nullable cast yields null when detached. It throws ClassCastException if the host is
        // not an AppCompatActivity.
        val activity = activity as AppCompatActivity?
        if (activity != null) {
            activity.setSupportActionBar(toolbar)
            if (activity.supportActionBar != null) {
                activity.supportActionBar!!.setTitle(R.string.app_name)
                activity.supportActionBar!!.setDisplayShowTitleEnabled(true)
            }

            toolbar.setNavigationIcon(R.drawable.ic_drawer_white)
            // The listener keeps the activity and casts it to MainActivity only when clicked.
            toolbar.setNavigationOnClickListener(AboutNavigationListener(activity))
        }

        view.findViewById<Button>(R.id.clearDataButton).apply {
            // comment below to clear all data
            visibility = View.GONE
            // The listener stays attached, so it takes effect as soon as the button is made
            // visible.
            setOnClickListener(ClearDataClickListener)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_about, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        // Does nothing while viewCache is null.
        viewCache?.clear()
    }

    private class AboutNavigationListener(private val activity: AppCompatActivity) : View.OnClickListener {

        /**
         * Throws ClassCastException if the host is not a MainActivity.
         */
        override fun onClick(view: View) {
            (activity as MainActivity).showHome()
        }
    }

    /**
     * A stateless singleton, so every dialog shares one instance.
     */
    private object NoOpDialogClickListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
        }
    }

    private object ClearDataClickListener : View.OnClickListener {

        override fun onClick(view: View) {
            // Uses the application context, so this singleton listener holds no fragment or
            // activity reference.
            val dao = DocumentDao(DatabaseHelper.getInstance(TorlaVanApplication.getAppContext()))
            dao.clearAll()
        }
    }

    private var viewCache: HashMap<Int, View>? = null
}
