package com.torlavan.app.info;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.ListFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.view.IconicsImageView;
import com.torlavan.app.MainActivity;
import com.torlavan.app.activities.ListCallbacks;
import com.torlavan.app.activities.TorlaVanApplication;
import com.torlavan.app.activities.SendSmsActivity;
import com.torlavan.app.activities.TrackDetailsActivity;
import com.torlavan.app.common.BindingIds;
import com.torlavan.app.common.R;
import com.torlavan.app.db.DatabaseHelper;
import com.torlavan.app.db.DocumentDao;
import com.torlavan.app.api.NovaPoshtaClient;
import com.torlavan.app.task.BackDeclarationTask;
import com.torlavan.app.util.AppUtils;
import com.torlavan.app.util.NetworkUtils;
import com.torlavan.app.util.PreferencesHelper;
import com.torlavan.app.ui.adapter.OrderAdapter;
import com.torlavan.app.ui.adapter.StatusAdapter;
import com.torlavan.app.ui.adapter.TrackListAdapter;
import com.torlavan.app.model.ClientDocument;
import com.torlavan.app.model.DocumentRelation;
import com.torlavan.app.model.DocumentSummary;
import com.torlavan.app.model.ParcelSummary;
import com.torlavan.app.model.SortItem;
import com.torlavan.app.model.SortOrder;
import com.torlavan.app.model.StateGroup;
import com.torlavan.app.model.StatesResponse;
import com.torlavan.app.model.TrackStatus;
import com.torlavan.app.views.components.FileChooserDialog;
import com.torlavan.app.views.components.TimePickerPreference;
import com.annimon.stream.Stream;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * List of tracks with pull-to-refresh and multi-select group actions.
 */
public class ActiveTracksFragment extends ListFragment implements SwipeRefreshLayout.OnRefreshListener, TrackActionListener {
    /**
     * Holds whatever the last createBarcodeBitmap call in showBarcodeDialog returned; a null
     * result leaves that dialog's image view empty.
     */
    private Bitmap barcodeBitmap;
    /**
     * Created in onActivityCreated and used by openTrackDetails, the sum action and the
     * status-update tasks; LoadTracksTask and RefreshTask build their own DocumentDao instead.
     */
    private DocumentDao trackDao;
    private SwipeRefreshLayout swipeLayout;
    /**
     * Most recently started refresh task, cancelled in onDestroyView.
     */
    private RefreshTask refreshTask;
    private Snackbar snackbar;
    /**
     * Most recently started load task; each loadTracks call replaces it, and onDestroyView cancels
     * it.
     */
    private LoadTracksTask loadTask;
    /**
     * The host activity seen as ListCallbacks; it is told when the list view exists and when each
     * load finishes, and it is nulled in onDestroyView so a late load skips the call.
     */
    private ListCallbacks listHost;
    /**
     * Current multi-select mode, set in onCreateActionMode and cleared in onDestroyActionMode;
     * null means no selection is in progress, which onRowSelectionToggled checks before starting
     * one.
     */
    private ActionMode actionMode;
    /**
     * Kept so the sort dialog's item click listener can dismiss it before reloading the list.
     */
    private AlertDialog sortDialog;
    private Toolbar toolbar;
    /**
     * Read from preferences per track status in onActivityCreated and written back when the user
     * picks a new order; every reload after a status change or refresh reuses it.
     */
    private SortOrder sortOrder;

    /**
     * Copies the window's current attributes and replaces only width and height with WRAP_CONTENT;
     * showBarcodeDialog applies it after show(), so the window takes the size of the barcode view
     * instead of the default dialog width.
     */
    private static void fitDialogToContent(Dialog dialog) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Builds a 35 dp icon tinted with the given color; the barcode entry dialog uses it as its
     * title icon.
     */
    private IconicsDrawable createIcon(IIcon icon, int color) {
        IconicsDrawable drawable = new IconicsDrawable(getActivity(), icon);
        drawable.color(color);
        drawable.sizeDp(35);
        return drawable;
    }

    /**
     * Turns resource entries of the form "id;name" into StateGroup objects by splitting each entry
     * on ';': "a;b" yields id "a" and name "b". An entry without ';' throws
     * ArrayIndexOutOfBoundsException when index 1 is read, and text after a second ';' is dropped.
     */
    private List<StateGroup> toStateList(String[] stateInfo) {
        List<StateGroup> stateGroups = new ArrayList<>();
        for (String state : stateInfo) {
            StateGroup stateGroup = new StateGroup();
            stateGroup.setStateId(state.split(";")[0]);
            stateGroup.setStateName(state.split(";")[1]);
            stateGroups.add(stateGroup);
        }
        return stateGroups;
    }

    /**
     * Runs once the host activity exists. The sort order is read before loadTracks uses it, and
     * trackDao is created before any row can be opened or changed. The host must implement
     * ListCallbacks or the cast throws ClassCastException. CHOICE_MODE_MULTIPLE_MODAL lets a long
     * press start the action mode that ActionModeCallback handles.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order is stored per status, so each status list keeps its own.
        sortOrder = PreferencesHelper.getSortOrder(getContext(), getTrackStatus());
        DatabaseHelper helper = DatabaseHelper.getInstance(getActivity().getApplicationContext());
        trackDao = new DocumentDao(helper);
        getListView().setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        getListView().setMultiChoiceModeListener(new ActionModeCallback());
        listHost = (ListCallbacks) getActivity();
        listHost.onListLoaded(getListView());
        registerForContextMenu(getListView());
        loadTracks(sortOrder);
    }

    /**
     * Enables options-menu participation so onCreateOptionsMenu is called for this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Builds the long-press menu for a row, adding entries by title only, with no item ids. The
     * first entry shows the home title in archive mode and the archive title otherwise. The SMS
     * entry is added only when the device reports telephony.
     */
    @Deprecated
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        boolean isArchiveMode = getTrackStatus().equals(TrackStatus.ARCHIVED);
        menu.add(isArchiveMode ? R.string.drawer_item_home : R.string.archive);
        menu.add(R.string.copy);
        if (hasTelephony()) menu.add(R.string.send_sms);
        menu.add(R.string.delete);
    }

    /**
     * Inflates the toolbar menu and tints the refresh, sort and barcode icons white for the action
     * bar. Refresh is visible only for the ACTIVE list, the same rule that enables the swipe
     * gesture in onCreateView.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragments, menu);
        Context context = TorlaVanApplication.getAppContext();
        MenuItem menuItem = menu.findItem(R.id.menuRefresh);
        IconicsDrawable drawable = new IconicsDrawable(context, FontAwesome.Icon.faw_sync);
        drawable.color(Color.parseColor("#ffffff"));
        drawable.actionBar();
        menuItem.setIcon(drawable);
        menuItem.setVisible(getTrackStatus().equals(TrackStatus.ACTIVE));
        menuItem = menu.findItem(R.id.menuSort);
        drawable = new IconicsDrawable(context, FontAwesome.Icon.faw_sort_amount_up);
        drawable.color(Color.parseColor("#ffffff"));
        drawable.actionBar();
        menuItem.setIcon(drawable);
        menuItem = menu.findItem(R.id.menuCode);
        drawable = new IconicsDrawable(context, FontAwesome.Icon.faw_barcode);
        drawable.color(Color.parseColor("#ffffff"));
        drawable.actionBar();
        menuItem.setIcon(drawable);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Inflates the list layout and wires pull-to-refresh to onRefresh; the gesture is disabled for
     * every status other than ACTIVE.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View layout = inflater.inflate(R.layout.fragment_track, container, false);
        swipeLayout = layout.findViewById(R.id.swipeLayout);
        swipeLayout.setColorSchemeColors(Color.parseColor("#258029"), Color.parseColor("#c0392b"), Color.parseColor("#3b5999"));
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setEnabled(getTrackStatus().equals(TrackStatus.ACTIVE));
        return layout;
    }

    /**
     * Cancelling the tasks makes onCancelled run instead of onPostExecute. Nulling the fields lets
     * later callbacks that check swipeLayout or listHost skip them after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
        if (refreshTask != null && !refreshTask.isCancelled()) {
            refreshTask.cancel(true);
        }
        listHost = null;
        swipeLayout = null;
        sortDialog = null;
        actionMode = null;
        toolbar = null;
        dismissSnackbar();
    }

    /**
     * Opens the details screen for the tapped row; a null list or a null item at that position
     * does nothing.
     */
    @Override
    public void onListItemClick(final ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (l != null) {
            DocumentSummary track = (DocumentSummary) l.getItemAtPosition(position);
            if (track != null) {
                openTrackDetails(track);
            }
        }
    }

    /**
     * Handles the toolbar items. Every item handled here returns false, and unknown ids go to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menuInfo) {
            // Status legend: each "id;name" entry of R.array.infoStatuses becomes a row shown by
            // StatusAdapter, and the OK button only closes the dialog.
            List<StateGroup> infoStatuses = toStateList(getContext().getResources().getStringArray(R.array.infoStatuses));
            View view = getLayoutInflater(null).inflate(R.layout.info_status_layout, null);
            final ListView listView = view.findViewById(R.id.listView);
            listView.setAdapter(new StatusAdapter(getActivity(), R.layout.info_status, infoStatuses));
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.LightThemeDialog)
                    .setTitle(R.string.info_status);
            IconicsDrawable infoIcon = new IconicsDrawable(getActivity(), FontAwesome.Icon.faw_info);
            infoIcon.color(ContextCompat.getColor(getContext(), R.color.theme_color));
            infoIcon.sizeDp(24);
            builder.setIcon(infoIcon);
            builder.setView(view).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).setCancelable(true).create().show();
        } else if (itemId == R.id.menuRefresh) {
            refreshTracks(true);
        } else if (itemId == R.id.menuSort) {
            // Each sort name appears twice, ascending then descending. With names A and B the rows
            // are A asc, A desc, B asc, B desc, and row index p maps to SortOrder.fromInteger(p +
            // 1).
            List<SortItem> sortItems = toSortItems(getContext().getResources().getStringArray(R.array.sortItems));
            // The preselected row assumes ordinal equals row index plus one: ordinal 3 checks row
            // 2, and ordinal 0 would give -1, which is clamped to the first row.
            int selectedPosition = sortOrder.ordinal() - 1;
            if (selectedPosition < 0) selectedPosition = 0;
            sortItems.get(selectedPosition).setSelected(true);
            View view = getLayoutInflater(null).inflate(R.layout.order_item_layout, null);
            final OrderAdapter adapter = new OrderAdapter(getActivity(), R.layout.order_item, sortItems);
            ListView listView = view.findViewById(R.id.listView);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a row closes the dialog, reloads with the new order and stores it
                    // for this status, so the list opens with it next time.
                    AppUtils.dismissDialog(sortDialog);
                    sortOrder = SortOrder.fromInteger(position + 1);
                    loadTracks(sortOrder);
                    PreferencesHelper.setSortOrder(sortOrder, getTrackStatus());
                }
            });
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.LightThemeDialog)
                    .setTitle(R.string.sort_title);
            IconicsDrawable sortIcon = new IconicsDrawable(requireActivity(), FontAwesome.Icon.faw_sort_amount_up);
            sortIcon.color(ContextCompat.getColor(getContext(), R.color.theme_color));
            sortIcon.sizeDp(24);
            builder.setIcon(sortIcon);
            sortDialog = builder.setView(view).show();
        } else if (itemId == R.id.menuCode) {
            // The profile barcode is a paid feature
            if (TorlaVanApplication.isFreeBuild()) {
                showProFeatureDialog(getString(R.string.profile_barcode_title));
            } else {
                // With no saved barcode the entry dialog opens empty; a valid entry there then
                // leads to the barcode dialog.
                String barcode = PreferencesHelper.getProfileBarcode(getContext());
                if (AppUtils.isBlank(barcode)) {
                    showAddBarcodeDialog("");
                } else {
                    showBarcodeDialog(barcode);
                }
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        return false;
    }

    /**
     * Finishing the action mode ends the selection; onDestroyActionMode then clears the mode field
     * and the selected set.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * The swipe spinner serves as the progress indicator here, so no progress dialog is requested.
     */
    @Override
    public void onRefresh() {
        swipeLayout.setRefreshing(true);
        refreshTracks(false);
    }

    /**
     * Installs this fragment's toolbar as the activity's action bar, titled by getTitleResId. The
     * navigation icon opens the drawer and assumes the host is MainActivity.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = view.findViewById(R.id.toolbar);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(toolbar);
            if (activity.getSupportActionBar() != null) {
                toolbar.setNavigationIcon(R.drawable.ic_drawer_white);
                activity.getSupportActionBar().setDisplayShowTitleEnabled(true);
                activity.getSupportActionBar().setTitle(getTitleResId());
                toolbar.setNavigationOnClickListener(v -> ((MainActivity) activity).drawer.openDrawer());
            }
        }
    }

    /**
     * Called through TrackActionListener by the row adapter, whose view tag must hold the row
     * position as an Integer. getCheckedItemPositions gives false for a position never checked, so
     * the first tap checks a row and the next one unchecks it.
     */
    @Override
    public void onRowSelectionToggled(View view) {
        // Starts the multi-select action mode if needed and toggles the tapped row.
        if (actionMode == null) {
            actionMode = getListView().startActionMode(new ActionModeCallback());
        }
        int position = (Integer) view.getTag();
        boolean isSelected = getListView().getCheckedItemPositions().get(position);
        getListView().setItemChecked(position, !isSelected);
    }

    /**
     * Writes the new status for one row off the main thread. The list is reloaded in the current
     * order and widgets are refreshed only after the write, so the reload sees the changed status.
     */
    @Override
    public void onStatusChanged(final DocumentSummary model, final TrackStatus status) {
        AsyncTask<DocumentSummary, Void, Boolean> updateTask = new AsyncTask<DocumentSummary, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(DocumentSummary... models) {
                for (DocumentSummary summary : models) {
                    trackDao.updateStatus(summary.getBarcode(), status);
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean updated) {
                super.onPostExecute(updated);
                loadTracks(sortOrder);
                AppUtils.updateWidgets();
            }
        };
        updateTask.execute(model);
    }

    /**
     * Shows or hides the activity's R.id.empty view and fills it with this list's text and a 70 dp
     * grey icon; it does nothing once the fragment is detached.
     */
    protected void updateEmptyView(boolean isTracksEmpty) {
        if (getActivity() != null) {
            View view = getActivity().findViewById(R.id.empty);
            IconicsImageView imageView = view.findViewById(R.id.image);
            TextView textView = view.findViewById(R.id.text);
            textView.setText(getEmptyTextResId());
            IconicsDrawable icon = new IconicsDrawable(getActivity(), getEmptyIcon());
            icon.color(Color.parseColor("#ff848484"));
            icon.sizeDp(70);
            imageView.setIcon(icon);
            view.setVisibility(isTracksEmpty ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The empty state's text and icon; the Completed and Archived lists give their own.
     */
    protected int getEmptyTextResId() {
        return R.string.empty_active_tracks;
    }

    /**
     * Icon shown in the empty state, paired with getEmptyTextResId.
     */
    protected IIcon getEmptyIcon() {
        return FontAwesome.Icon.faw_home;
    }

    /**
     * Title that onViewCreated puts in the toolbar.
     */
    public int getTitleResId() {
        return R.string.drawer_item_home;
    }

    /**
     * Status whose tracks this list shows. It selects the rows loaded, the stored sort order, the
     * menus and gestures offered, and the status written into refreshed summaries.
     */
    public TrackStatus getTrackStatus() {
        return TrackStatus.ACTIVE;
    }

    /**
     * Shows the profile barcode as an image with its formatted text beneath; the dialog is
     * cancelable and has no buttons.
     */
    private void showBarcodeDialog(String barcode) {
        String formatted = AppUtils.formatBarcode(barcode);
        barcodeBitmap = AppUtils.createBarcodeBitmap(barcode);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_barcode, null);
        ImageView imageView = view.findViewById(R.id.imageView);
        if (barcodeBitmap != null) imageView.setImageBitmap(barcodeBitmap);
        Dialog dialog = new AlertDialog.Builder(requireContext(), R.style.LightThemeDialog)
                .setTitle(R.string.profile_barcode_title)
                .setView(view).setCancelable(true).create();
        TextView textView = view.findViewById(R.id.barcode);
        textView.setText(formatted);
        dialog.show();
        fitDialogToContent(dialog);
    }

    /**
     * Opens the entry dialog with the given text and the cursor at its end. A blank entry closes
     * the dialog without saving; any other value is stored and shown at once in the barcode
     * dialog.
     */
    private void showAddBarcodeDialog(String barcode) {
        View view = getLayoutInflater().inflate(R.layout.dialog_customer_card, null);
        EditText editText = view.findViewById(R.id.editText);
        editText.setText(barcode);
        editText.setSelection(barcode != null ? barcode.length() : 0);
        Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.LightThemeDialog)
                .setTitle(R.string.profile_barcode_summary)
                .setIcon(createIcon(FontAwesome.Icon.faw_barcode, Color.parseColor("#258029")))
                .setView(view)
                .setPositiveButton(R.string.ok, (dialog1, id) -> {
                    String value = editText.getText().toString();
                    if (!AppUtils.isBlank(value)) {
                        PreferencesHelper.setProfileBarcode(value);
                        showBarcodeDialog(value);
                    }
                }).setCancelable(true).create();
        dialog.show();
    }

    /**
     * Converts sort option names to a list of {@link SortItem}, one ascending and one descending per name.
     *
     * @param sortOrderNames Sort option names.
     * @return List of {@link SortItem} items.
     */
    private List<SortItem> toSortItems(String[] sortOrderNames) {
        // Ascending comes before descending for each name; the sort dialog's index arithmetic
        // relies on this order.
        List<SortItem> items = new ArrayList<>();
        for (String name : sortOrderNames) {
            SortItem sortItem = new SortItem();
            sortItem.setName(name);
            sortItem.setIsAsc(true);
            items.add(sortItem);
            sortItem = new SortItem();
            sortItem.setName(name);
            sortItem.setIsAsc(false);
            items.add(sortItem);
        }
        return items;
    }

    /**
     * Loads the tracks from the local database in the given order.
     */
    private void loadTracks(SortOrder order) {
        // Each call starts a fresh task and stores it in loadTask so onDestroyView can cancel it.
        loadTask = new LoadTracksTask();
        loadTask.execute(order);
    }

    /**
     * Dialog offering the paid version of a feature; an empty action name falls back to a generic
     * title. Yes fires an ACTION_VIEW intent for a store URI, and if no activity handles it a
     * toast is shown instead. No only closes the dialog.
     */
    private void showProFeatureDialog(String actionName) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext(), R.style.LightThemeDialog);
        builder.setTitle(actionName.isEmpty() ? getString(R.string.pro_feature_title) : actionName);
        builder.setMessage(R.string.pro_feature_message);
        builder.setPositiveButton(R.string.pre_feature_yes, (dialog, which) -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.torlavan.app.pro"));
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(getActivity(), R.string.unable_launch_play_store, Toast.LENGTH_SHORT).show();
            }
        });
        builder.setNegativeButton(R.string.pre_feature_no, (dialog, which) -> {
        });
        builder.show();
    }

    /**
     * False while detached, which also hides the SMS context-menu entry.
     */
    private boolean hasTelephony() {
        if (getActivity() != null) {
            PackageManager packageManager = getActivity().getPackageManager();
            return packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        }
        return false;
    }

    /**
     * Loads the full record for the row's barcode on the calling thread. It then opens
     * TrackDetailsActivity with that record as the "data" extra and the runtime class's simple
     * name as "from", so an overriding class passes its own name. Nothing is started once the
     * fragment is detached.
     */
    private void openTrackDetails(DocumentSummary track) {
        DocumentRelation relation = trackDao.findByBarcode(track.getBarcode());
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), TrackDetailsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("data", relation);
            intent.putExtra("from", this.getClass().getSimpleName());
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    /**
     * Starts a server refresh only when online. The flag sets whether RefreshTask shows a blocking
     * progress dialog: the menu and retry paths pass true, and the swipe path passes false.
     */
    private void refreshTracks(boolean showProgressDialog) {
        if (NetworkUtils.isOnline(getContext())) {
            refreshTask = new RefreshTask(showProgressDialog);
            refreshTask.execute();
        } else {
            // Offline: offer a retry and stop the refresh indicator
            showRetrySnackbar();
            if (swipeLayout != null) {
                swipeLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Indefinite snackbar whose retry action calls refreshTracks(true). It stays until
     * dismissSnackbar runs, which happens after any list load finishes and in onDestroyView.
     */
    private void showRetrySnackbar() {
        snackbar = Snackbar.make(getListView(), getActivity().getString(R.string.network_issue_retry), Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry_action, view -> {
                    refreshTracks(true);
                });
        snackbar.show();
    }

    private void dismissSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    /**
     * Drives the multi-select mode: onItemCheckedStateChanged keeps selectedTracks in step with
     * the checked rows, and onActionItemClicked applies the chosen group action to that set.
     */
    private class ActionModeCallback implements AbsListView.MultiChoiceModeListener {
        /**
         * Summaries of the checked rows; onDestroyActionMode replaces this set with an empty one.
         */
        private HashSet<DocumentSummary> selectedTracks = new HashSet<>();

        /**
         * Runs one group action on the selected rows. Sum, archive, delete and make-active build a
         * dialog that is shown at the end; the other branches act at once and return early. Every
         * branch returns false.
         */
        @Override
        public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
            final AlertDialog.Builder builder;
            int itemId = item.getItemId();
            if (itemId == R.id.menuSum) {
                if (TorlaVanApplication.isFreeBuild()) {
                    showProFeatureDialog(getString(R.string.sum));
                    return false;
                }
                // The DAO computes the total cost of the selected summaries; the message also
                // gives the number of rows summed.
                String totalCost = AppUtils.formatMoney(trackDao.sumCostByBarcodes(selectedTracks));
                String selectedCount = String.valueOf(selectedTracks.size());
                builder = new AlertDialog.Builder(getActivity(), R.style.LightThemeDialog)
                        .setTitle(R.string.sum)
                        .setMessage(getString(R.string.sum_cost_report, totalCost, selectedCount))
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                        });
            } else if (itemId == R.id.menuArchive) {
                // For the three status confirmations, yes writes the new status for every selected
                // row through StatusChangeListener; no only closes the dialog and keeps the
                // selection.
                builder = new AlertDialog.Builder(getActivity(), R.style.LightThemeDialog)
                        .setTitle(R.string.archive)
                        .setMessage(R.string.archive_group_confirmation_message)
                        .setPositiveButton(R.string.yes, new StatusChangeListener(mode, TrackStatus.ARCHIVED))
                        .setNegativeButton(R.string.no, (dialog, which) -> {
                        });
            } else if (itemId == R.id.menuDelete) {
                builder = new AlertDialog.Builder(getActivity(), R.style.LightThemeDialog)
                        .setTitle(R.string.delete)
                        .setMessage(R.string.delete_group_confirmation_message)
                        .setPositiveButton(R.string.yes, new StatusChangeListener(mode, TrackStatus.DELETED))
                        .setNegativeButton(R.string.no, (dialog, which) -> {
                        });
            } else if (itemId == R.id.menuActive) {
                builder = new AlertDialog.Builder(getActivity(), R.style.LightThemeDialog)
                        .setTitle(R.string.drawer_item_home)
                        .setMessage(R.string.active_group_confirmation_message)
                        .setPositiveButton(R.string.yes, new StatusChangeListener(mode, TrackStatus.ACTIVE))
                        .setNegativeButton(R.string.no, (dialog, which) -> {
                        });
            } else if (itemId == R.id.menuSend) {
                // When sending is enabled, the whole selected set goes to SendSmsActivity as the
                // "data" extra and the action mode stays open; otherwise a long toast is shown.
                if (BindingIds.enabled) {
                    Intent intent = new Intent(getActivity(), SendSmsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("data", selectedTracks);
                    intent.putExtra("from", ActionModeCallback.class.getSimpleName());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    Toast.makeText(getActivity(), R.string.sms_send_removed, Toast.LENGTH_LONG).show();
                }
                return false;
            } else if (itemId == R.id.menuCopy) {
                // Joins the barcodes with commas, so rows with barcodes A and B give "A,B".
                // HashSet iteration has no defined order, so the barcode order can vary. The toast
                // uses a plural form chosen by the row count and finishes the selection.
                StringBuilder sb = new StringBuilder();
                for (DocumentSummary model : selectedTracks) {
                    if (sb.length() > 0) sb.append(",");
                    sb.append(model.getBarcode());
                }
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("barcode", sb.toString());
                clipboard.setPrimaryClip(clip);
                String message = getResources().getQuantityString(R.plurals.copy_group_clip_notification, selectedTracks.size(), sb.toString());
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                mode.finish();
                return false;
            } else if (itemId == R.id.menuExport) {
                // Without write permission the action only asks for it and stops. The user must
                // choose export again after granting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6);
                    return false;
                }
                FileChooserDialog fileChooser = new FileChooserDialog(getActivity());
                fileChooser.setOnFileSelectedListener(file -> {
                    // The file goes into the chosen folder and is named after the current time to
                    // the minute. Two exports in the same minute share one name, and the later one
                    // overwrites the earlier.
                    String datePart = AppUtils.formatDate(new Date(), "yyyy-MM-dd_HH-mm");
                    String exportFile = file.getAbsolutePath() + "/declarations-" + datePart + ".csv";
                    PrintWriter writer = null;
                    try {
                        // This array turns each row's back-status value into a label through
                        // AppUtils.lookupValue for the last column.
                        String[] statuses = getContext().getResources().getStringArray(R.array.statuses);
                        writer = new PrintWriter(new File(exportFile), "UTF-8");
                        // Byte order mark so spreadsheet apps detect UTF-8
                        writer.write('\uFEFF');
                        // The header has six columns, matching the six values written for each
                        // row.
                        writer.print(getString(R.string.code) + ",");
                        writer.print(getString(R.string.comment) + ",");
                        writer.print(getString(R.string.update_date) + ",");
                        writer.print(getString(R.string.route) + ",");
                        writer.print(getString(R.string.status) + ",");
                        writer.print(getString(R.string.back_title));
                        writer.println();
                        for (DocumentSummary summary : selectedTracks) {
                            // The barcode is written as it is; the comment, route and state have
                            // commas replaced so each stays in one column.
                            writer.print(summary.getBarcode() + ",");
                            String comment = summary.getComment();
                            if (comment != null) {
                                comment = comment.replace(",", " ");
                            }
                            writer.print(comment + ",");
                            writer.print(AppUtils.formatDate(summary.getUpdatedDate(), "dd.MM.yyyy HH:mm") + ",");
                            // Commas in the route and state are replaced with spaces too.
                            writer.print(String.valueOf(summary.getRoute()).replace(",", " ") + ",");
                            writer.print(String.valueOf(summary.getStateName()).replace(",", " ") + ",");
                            writer.print(AppUtils.lookupValue(summary.getBackStatus(), statuses));
                            writer.println();
                        }
                        writer.flush();
                        writer.close();
                        Toast.makeText(getContext(), R.string.export_success, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), R.string.export_failed, Toast.LENGTH_SHORT).show();
                    } finally {
                        // The file is closed and the selection ends whether the file was written
                        // or not.
                        if (writer != null) {
                            writer.close();
                        }
                        mode.finish();
                    }
                });
                fileChooser.setFolderMode(true);
                fileChooser.show();
                return false;
            } else if (itemId == R.id.menuSelectAll) {
                // Checking each row fires onItemCheckedStateChanged, which adds every row to
                // selectedTracks and updates the title count.
                for (int i = 0; i < getListView().getAdapter().getCount(); i++)
                    getListView().setItemChecked(i, true);
                return false;
            } else {
                return false;
            }
            // Only the sum, archive, delete and make-active branches reach here with a builder.
            builder.create().show();
            return false;
        }

        /**
         * Inflates the action menu and stores the mode in the fragment's actionMode field, with
         * all icons tinted white. Archive shows for every status except ARCHIVED, and make-active
         * only for ARCHIVED. Send needs both telephony and BindingIds.enabled. Returning true lets
         * the mode start.
         */
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            actionMode = mode;
            mode.getMenuInflater().inflate(R.menu.track_context_menu, menu);
            Context context = TorlaVanApplication.getAppContext();
            MenuItem menuItem = menu.findItem(R.id.menuDelete);
            IIcon icon = FontAwesome.Icon.faw_trash;
            IconicsDrawable iconicsDrawable = new IconicsDrawable(context, icon);
            iconicsDrawable.color(Color.parseColor("#ffffff"));
            iconicsDrawable.actionBar();
            menuItem.setIcon(iconicsDrawable);
            menuItem = menu.findItem(R.id.menuSum);
            icon = FontAwesome.Icon.faw_donate;
            iconicsDrawable = new IconicsDrawable(context, icon);
            iconicsDrawable.color(Color.parseColor("#ffffff"));
            iconicsDrawable.actionBar();
            menuItem.setIcon(iconicsDrawable);
            menuItem = menu.findItem(R.id.menuArchive);
            icon = FontAwesome.Icon.faw_archive;
            iconicsDrawable = new IconicsDrawable(context, icon);
            iconicsDrawable.color(Color.parseColor("#ffffff"));
            iconicsDrawable.actionBar();
            menuItem.setIcon(iconicsDrawable);
            menuItem.setVisible(!getTrackStatus().equals(TrackStatus.ARCHIVED));
            menuItem = menu.findItem(R.id.menuActive);
            icon = FontAwesome.Icon.faw_home;
            iconicsDrawable = new IconicsDrawable(context, icon);
            iconicsDrawable.color(Color.parseColor("#ffffff"));
            iconicsDrawable.actionBar();
            menuItem.setIcon(iconicsDrawable);
            menuItem.setVisible(getTrackStatus().equals(TrackStatus.ARCHIVED));
            menuItem = menu.findItem(R.id.menuSend);
            icon = FontAwesome.Icon.faw_paper_plane;
            iconicsDrawable = new IconicsDrawable(context, icon);
            iconicsDrawable.color(Color.parseColor("#ffffff"));
            iconicsDrawable.actionBar();
            menuItem.setIcon(iconicsDrawable);
            menuItem.setVisible(hasTelephony() && BindingIds.enabled);
            menuItem = menu.findItem(R.id.menuCopy);
            icon = FontAwesome.Icon.faw_clone;
            iconicsDrawable = new IconicsDrawable(context, icon);
            iconicsDrawable.color(Color.parseColor("#ffffff"));
            iconicsDrawable.actionBar();
            menuItem.setIcon(iconicsDrawable);
            menuItem = menu.findItem(R.id.menuSelectAll);
            icon = FontAwesome.Icon.faw_check_square;
            iconicsDrawable = new IconicsDrawable(context, icon);
            iconicsDrawable.color(Color.parseColor("#ffffff"));
            iconicsDrawable.actionBar();
            menuItem.setIcon(iconicsDrawable);
            menuItem = menu.findItem(R.id.menuExport);
            icon = FontAwesome.Icon.faw_save;
            iconicsDrawable = new IconicsDrawable(context, icon);
            iconicsDrawable.color(Color.parseColor("#ffffff"));
            iconicsDrawable.actionBar();
            menuItem.setIcon(iconicsDrawable);
            return true;
        }

        /**
         * A fresh empty set replaces the selection, so the next mode starts with nothing selected.
         */
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            actionMode = null;
            selectedTracks = new HashSet<>();
        }

        /**
         * Adds or removes the row's summary as its check state changes, and finishes the mode once
         * the last row is unchecked. The title uses the list view's own checked-item count in the
         * "selected" format string.
         */
        @Override
        public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
            Log.d("d", "click: " + position);
            DocumentSummary model = (DocumentSummary) getListView().getAdapter().getItem(position);
            if (checked) {
                selectedTracks.add(model);
            } else {
                selectedTracks.remove(model);
            }
            if (selectedTracks.size() == 0) {
                mode.finish();
            }
            mode.setTitle(String.format(getString(R.string.selected), getListView().getCheckedItemCount()));
        }

        /**
         * Returning false reports that the menu built in onCreateActionMode needs no change.
         */
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        /**
         * Yes-button handler for the status confirmations; it holds the mode to finish and the
         * status to write.
         */
        private class StatusChangeListener implements DialogInterface.OnClickListener {

            private final ActionMode actionMode;

            private TrackStatus targetStatus;

            public StatusChangeListener(ActionMode actionMode, TrackStatus status) {
                this.actionMode = actionMode;
                this.targetStatus = status;
            }

            /**
             * The selection is copied to an array before the task starts, so finishing the mode in
             * onPostExecute, which replaces selectedTracks, cannot change the rows being updated.
             * After the writes the mode ends, the list reloads in the current order and widgets
             * are refreshed.
             */
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AsyncTask<DocumentSummary, Void, Boolean> updateTask = new AsyncTask<DocumentSummary, Void, Boolean>() {
                    @Override
                    protected Boolean doInBackground(DocumentSummary... params) {
                        for (DocumentSummary summary : params) {
                            trackDao.updateStatus(summary.getBarcode(), targetStatus);
                        }
                        return true;
                    }

                    @Override
                    protected void onPostExecute(Boolean updated) {
                        super.onPostExecute(updated);
                        actionMode.finish();
                        loadTracks(sortOrder);
                        AppUtils.updateWidgets();
                    }
                };
                updateTask.execute(selectedTracks.toArray(new DocumentSummary[selectedTracks.size()]));
            }
        }
    }

    /**
     * Loads the tracks of the current status from the local database and shows them in the list.
     */
    private class LoadTracksTask extends AsyncTask<SortOrder, Void, List<DocumentSummary>> {

        /**
         * Loading dialog, shown in onPreExecute only while attached and dismissed on success or
         * cancel.
         */
        private ProgressDialog progressDialog;

        /**
         * params[0] is the order passed to loadTracks, and the query uses a DAO built from the
         * application context. When the fragment is detached the task cancels itself and returns
         * null, so only onCancelled runs and closes the dialog.
         */
        @Override
        protected List<DocumentSummary> doInBackground(SortOrder... params) {
            Activity activity = getActivity();
            if (activity != null) {
                DatabaseHelper helper = DatabaseHelper.getInstance(activity.getApplicationContext());
                DocumentDao trackDb = new DocumentDao(helper);
                return trackDb.findByStatus(getTrackStatus(), params[0]);
            } else {
                cancel(true);
                return null;
            }
        }

        @Override
        protected void onCancelled(List<DocumentSummary> documentSummaries) {
            super.onCancelled(documentSummaries);
            AppUtils.dismissDialog(progressDialog);
        }

        /**
         * The new adapter gets this fragment as its TrackActionListener, so row actions reach
         * onRowSelectionToggled and onStatusChanged. Single swipe mode allows one open row at a
         * time. The host is told the load finished, and the retry snackbar is dismissed even when
         * no items came back.
         */
        @Override
        protected void onPostExecute(List<DocumentSummary> items) {
            super.onPostExecute(items);
            AppUtils.dismissDialog(progressDialog);
            if (getActivity() != null && items != null) {
                updateEmptyView(items.isEmpty());
                TrackListAdapter adapter = new TrackListAdapter(getActivity(), R.layout.list_active_tracks_new, items, ActiveTracksFragment.this);
                adapter.setMode(com.daimajia.swipe.util.Attributes.Mode.Single);
                setListAdapter(adapter);
                if (listHost != null) {
                    listHost.onLoaded();
                }
            }
            dismissSnackbar();
        }

        @Override
        protected void onPreExecute() {
            if (getActivity() != null) {
                progressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.loading_status_title));
            }
        }
    }

    /**
     * Fetches the current state of the active tracks (plus declarations found in the account)
     * from the server and stores the results in the local database.
     */
    private class RefreshTask extends AsyncTask<String, Void, DocumentRelation[]> {
        /**
         * First entry of the comma-separated phone setting, fixed when the task is built: "a,b"
         * gives "a". Every ClientDocument and summary this task creates gets it.
         */
        private final String phone;
        private ProgressDialog progressDialog;
        /**
         * Whether onPreExecute shows a blocking dialog; the swipe path turns it off.
         */
        private boolean showProgress;

        public RefreshTask(boolean showProgressDialog) {
            this.showProgress = showProgressDialog;
            phone = AppUtils.getPhoneNumber().split(",")[0];
        }

        /**
         * Fetches the account's declarations of the last five days using the stored API key and
         * returns those not yet stored locally. A blank key, an empty response or any exception
         * gives an empty list, so a failed account lookup never stops the refresh.
         */
        private List<ClientDocument> loadAccountDeclarations(List<ClientDocument> clientDocuments) {
            try {
                Log.d("ActiveTracks", "Trying to pre-load declarations from account.");
                if (!AppUtils.isBlank(PreferencesHelper.getApiKey(getContext()))) {
                    Date sinceDate = TimePickerPreference.addDays(new Date(), -5);
                    NovaPoshtaClient npApiClient = new NovaPoshtaClient();
                    StatesResponse response = npApiClient.fetchDocumentList(PreferencesHelper.getApiKey(getContext()), sinceDate);
                    if (response.getData().length > 0) {
                        return buildMissingDeclarations(clientDocuments, response.getData());
                    }
                }
            } catch (Exception ex) {
                Log.d("ActiveTracks", "Failed to auto-load declarations: " + ex.getMessage());
            }
            return new ArrayList<>();
        }

        /**
         * Keeps each account document whose number matches no local document number, ignoring
         * case, and wraps it with this task's phone. Local "abc" with account "ABC" and "XYZ"
         * gives only "XYZ". Repeated numbers in the account data are each added.
         */
        private List<ClientDocument> buildMissingDeclarations(List<ClientDocument> clientDocuments, ParcelSummary[] data) {
            List<ClientDocument> documents = new ArrayList<>();
            for (ParcelSummary summary : data) {
                String documentId = summary.getIntDocNumber();
                boolean found = false;
                for (ClientDocument document : clientDocuments) {
                    if (document.getDocumentNumber().equalsIgnoreCase(documentId)) {
                        found = true;
                    }
                }
                if (!found) {
                    documents.add(new ClientDocument(phone, documentId));
                }
            }
            return documents;
        }

        /**
         * Runs instead of onPostExecute after cancel(), as when there is nothing to track; it
         * closes the dialog and stops the swipe spinner.
         */
        @Override
        protected void onCancelled(DocumentRelation[] documentModels) {
            super.onCancelled(documentModels);
            AppUtils.dismissDialog(progressDialog);
            if (swipeLayout != null) {
                swipeLayout.setRefreshing(false);
            }
        }

        /**
         * Runs off the main thread with a DAO of its own. The phone-filled clientDocuments list
         * serves only to find account declarations missing locally. The documents sent are the
         * ACTIVE ones plus those missing declarations, and with none at all the task cancels
         * itself. Each non-null relation returned is saved with a fresh summary carrying this
         * list's status ordinal and the task's phone.
         */
        @Override
        protected DocumentRelation[] doInBackground(String... params) {
            TrackStatus status = getTrackStatus();
            Context context = TorlaVanApplication.getAppContext();
            DatabaseHelper helper = DatabaseHelper.getInstance(context);
            DocumentDao trackDao = new DocumentDao(helper);
            List<ClientDocument> clientDocuments = trackDao.findAllPhones();
            // Documents stored without a phone get the current one
            Stream.of(clientDocuments).filter(clientDocument -> clientDocument.getPhone() == null).forEach(clientDocument -> {
                clientDocument.setPhone(phone);
            });
            List<ClientDocument> activeDocuments = trackDao.findPhonesByStatus(TrackStatus.ACTIVE);
            List<ClientDocument> recentDocuments = loadAccountDeclarations(clientDocuments);
            if (!recentDocuments.isEmpty()) {
                activeDocuments.addAll(recentDocuments);
            }
            if (activeDocuments.size() == 0) {
                cancel(true);
                return null;
            }
            NovaPoshtaClient client = new NovaPoshtaClient();
            String locale = AppUtils.getLocaleCode(getContext());
            ClientDocument[] array = activeDocuments.toArray(new ClientDocument[0]);
            // All documents go in one call together with the device locale code; a null result
            // skips saving, and onPostExecute then offers a retry.
            DocumentRelation[] relations = client.trackInBatches(locale, array);
            if (relations != null) {
                for (DocumentRelation relation : relations) {
                    if (relation != null && status != null) {
                        DocumentSummary summary = new DocumentSummary();
                        summary.setStatus(status.ordinal());
                        summary.setPhone(phone);
                        relation.setSummary(summary);
                        // Declarations imported from the account get the comment template
                        boolean autoLoaded = AppUtils.containsDocumentNumber(recentDocuments, relation.getOriginalDocument().getBarcode());
                        if (autoLoaded) {
                            String customComment = AppUtils.formatMessage(PreferencesHelper.getDescriptionTemplate(getContext()), relation);
                            relation.getSummary().setComment(customComment);
                        }
                        trackDao.saveDocument(relation);
                    }
                }
            }
            return relations;
        }

        /**
         * On success the list reloads and, if enabled in preferences, BackDeclarationTask runs on
         * the same relations. Its toast lists any added declarations joined with commas, only when
         * there are some and the fragment is attached. A null result shows the retry snackbar
         * instead. The dialog, widgets and spinner are updated in both cases.
         */
        @Override
        protected void onPostExecute(DocumentRelation[] result) {
            super.onPostExecute(result);
            if (result != null) {
                loadTracks(sortOrder);
                final boolean autoImport = PreferencesHelper.isUseAutoImportBackDeclaration(getContext());
                if (autoImport) {
                    new BackDeclarationTask() {
                        @Override
                        protected void onPostExecute(String[] declarations) {
                            super.onPostExecute(declarations);
                            if (declarations.length > 0 && getActivity() != null) {
                                String addedMessage = getString(R.string.add_back_declarations);
                                Toast.makeText(getActivity(), String.format(addedMessage, AppUtils.joinWithComma(declarations)), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                    }.execute(result);
                }
            } else if (getActivity() != null) {
                showRetrySnackbar();
            }
            AppUtils.dismissDialog(progressDialog);
            AppUtils.updateWidgets();
            if (swipeLayout != null) {
                swipeLayout.setRefreshing(false);
            }
        }

        /**
         * The blocking dialog appears only for the menu and retry paths. Any open selection ends
         * before the server call, because the list is rebuilt once the refresh completes.
         */
        @Override
        protected void onPreExecute() {
            if (showProgress) {
                progressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.loading_server_title));
            }
            if (actionMode != null) {
                actionMode.finish();
            }
        }
    }
}
