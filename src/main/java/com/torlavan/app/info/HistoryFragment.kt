/*
 * Lists tracking history from the local database in pages of RESULTS_PER_PAGE rows, filtered by
 * the text typed in the toolbar search view, and opens the details screen for a tapped row. Loads
 * run in LoadHistoryTask off the main thread. The offset is page times the page size, and each
 * accepted result advances page and tells the PagingListView whether another full page may follow.
 * A search change or onResume resets page to 0 and installs a fresh adapter, and only the task
 * last stored in loadTask may add its rows.
 */
package com.torlavan.app.info

import com.mikepenz.iconics.IconicsDrawable
import android.content.Intent
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.ListFragment
import com.mikepenz.fontawesome_typeface_library.FontAwesome
import com.mikepenz.iconics.view.IconicsImageView
import com.paging.listview.PagingListView
import com.torlavan.app.MainActivity
import com.torlavan.app.activities.TorlaVanApplication
import com.torlavan.app.activities.TrackDetailsActivity
import com.torlavan.app.common.R
import com.torlavan.app.db.DatabaseHelper
import com.torlavan.app.db.DocumentDao
import com.torlavan.app.model.ParcelState
import com.torlavan.app.ui.adapter.HistoryListAdapter

class HistoryFragment : ListFragment() {
    private var viewCache: HashMap<Any, Any>? = null
    private var loadTask: LoadHistoryTask? = null

    /**
     * Index of the next page to load; it is reset to 0 whenever the list restarts and increased
     * only by an accepted result.
     */
    private var page = 0
    /**
     * Last search text, reused by the paging listener so that later pages keep the same filter.
     */
    private var query = ""

    private fun loadHistory(query: String) {
        loadTask = LoadHistoryTask()
        // Parameters travel as strings and are parsed back in doInBackground: on page 2 the offset
        // is 60 and the limit is 30. Replacing loadTask here is what causes results from earlier
        // tasks to be dropped.
        loadTask!!.execute(query, (page * RESULTS_PER_PAGE).toString(), RESULTS_PER_PAGE.toString())
    }

    private fun openTrackDetails(barcode: String) {
        // The document is read on the calling thread before the activity check, so the lookup
        // happens even when no intent is started.
        val trackDao = DocumentDao(DatabaseHelper.getInstance(TorlaVanApplication.getAppContext()))
        val doc = trackDao.findByBarcode(barcode)
        if (activity != null) {
            val intent = Intent(activity, TrackDetailsActivity::class.java)
            // If a TrackDetailsActivity already runs in the task, CLEAR_TOP removes the activities
            // above it instead of stacking another copy.
            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("data", doc)
            // The simple class name tells the details screen which screen opened it.
            intent.putExtra("from", HistoryFragment::class.java.simpleName)
            startActivity(intent)
            activity!!.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    private fun setupList() {
        // A new adapter drops the rows of the previous list, and hasMoreItems set to true
        // re-enables paging that an earlier short page or a cancellation switched off.
        pagingList.hasMoreItems = true
        pagingList.verticalScrollbarPosition = View.SCROLLBAR_POSITION_DEFAULT
        pagingList.adapter = HistoryListAdapter()
    }

    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    protected fun showEmptyState(isVisible: Boolean) {
        if (activity != null) {
            // The empty view is looked up in the activity's layout, not the fragment's, so it must
            // exist in the layout the activity shows.
            val empty = activity!!.findViewById<View>(R.id.empty)
            val emptyIcon: IconicsImageView = empty.findViewById(R.id.image)
            val emptyMessage: TextView = empty.findViewById(R.id.text)
            emptyMessage.setText(R.string.empty_history)
            emptyIcon.setIcon(IconicsDrawable(activity!!, FontAwesome.Icon.faw_history).also {
                it.color(Color.parseColor("#ff848484"))
                it.sizeDp(70)
            })
            // The icon and text are set on every call, including when the view is being hidden.
            empty.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Casts the ListFragment's list view, so fragment_track_history must supply a PagingListView
     * as the list, or every access throws.
     */
    val pagingList: PagingListView
        get() = listView as PagingListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_history, menu)
        val menuItem = menu.findItem(R.id.menu_search)
        val searchView = menuItem.actionView as SearchView
        searchView.setOnCloseListener(NoOpCloseListener)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // onQueryTextChange has already loaded the list for this text.
                return false
            }

            // Every change of text restarts from page 0 with a new adapter and starts a load for
            // the new text.
            override fun onQueryTextChange(newText: String): Boolean {
                query = newText
                page = 0
                setupList()
                loadHistory(newText)
                return false
            }
        })
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_track_history, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onListItemClick(lv: ListView, view: View, position: Int, id: Long) {
        super.onListItemClick(lv, view, position, id)
        // Rows must be ParcelState with a non-null barcode; otherwise the cast or the !! throws.
        val item = lv.adapter.getItem(position)
        val barcode = (item as ParcelState).barcode
        openTrackDetails(barcode!!)
    }

    override fun onResume() {
        super.onResume()
        // Returning to the fragment restarts paging from page 0 on a fresh adapter. Unlike a
        // search change, it starts no load itself.
        page = 0
        setupList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        val activity = activity as AppCompatActivity?
        if (activity != null) {
            activity.setSupportActionBar(toolbar)
            if (activity.supportActionBar != null) {
                toolbar.setNavigationIcon(R.drawable.ic_drawer_white)
                activity.supportActionBar!!.setDisplayShowTitleEnabled(true)
                activity.supportActionBar!!.setTitle(R.string.drawer_item_history)
                toolbar.setNavigationOnClickListener(NavigationClickListener(activity))
            }
        }

        pagingList.hasMoreItems = true
        // Each request from the paging list loads the next page with the current query; page and
        // query are read when loadHistory runs, not when the listener is set.
        pagingList.setPagingableListener { loadHistory(query) }

        pagingList.adapter = HistoryListAdapter()
    }

    private inner class LoadHistoryTask : AsyncTask<String?, Void?, List<ParcelState>>() {
        override fun onPreExecute() {}

        /**
         * The requests carry query, offset and limit, in that order, as strings from loadHistory.
         * Without an activity the task cancels itself and returns null, so onCancelled runs
         * instead of onPostExecute.
         */
        override fun doInBackground(vararg requests: String?): List<ParcelState>? {
            return if (activity != null) {
                val dbHelper = DatabaseHelper.getInstance(activity!!.applicationContext)
                val trackDao = DocumentDao(dbHelper)
                trackDao.searchHistory(requests[0],
                        requests[1]!!.toInt(), requests[2]!!.toInt())
            } else {
                cancel(true)
                null
            }
        }

        override fun onCancelled(documents: List<ParcelState>?) {
            super.onCancelled(documents)
            if (activity != null) {
                // Reporting false with no items ends the loading state and tells the list that no
                // more pages follow.
                pagingList.onFinishLoading(false, null)
            }
        }

        override fun onPostExecute(documents: List<ParcelState>?) {
            super.onPostExecute(documents)
            // Only the latest load is shown: a load started for an earlier text, or one the paging
            // listener asked for while a search already loads page 0, would add its rows again.
            if (this === loadTask && activity != null && documents != null && isAdded && listView != null) {
                // The empty state is decided only on page 0; an empty later page just ends paging.
                val isListEmpty = documents.isEmpty() && page == 0
                showEmptyState(isListEmpty)
                // A full page of 30 rows signals that more may follow, and 29 or fewer switch
                // paging off. A history of exactly 30 rows therefore takes one more query, which
                // returns nothing.
                pagingList.onFinishLoading(documents.size == RESULTS_PER_PAGE, documents)
                ++page
            }
        }

    }

    /**
     * Returning false lets the SearchView close in its usual way.
     */
    private object NoOpCloseListener : SearchView.OnCloseListener { override fun onClose(): Boolean { return false } }

    private class NavigationClickListener(private val activity: AppCompatActivity) : View.OnClickListener {
        override fun onClick(v: View?) { (activity as MainActivity).drawer.openDrawer() } }

    companion object {
        /**
         * Page size used both as the query limit and as the threshold for deciding whether another
         * page may exist.
         */
        private const val RESULTS_PER_PAGE = 30
    }
}
