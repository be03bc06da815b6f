/*
 * Home-screen widget that lists active tracks. updateWidget builds the layout for one widget id:
 * the header, refresh and add buttons send broadcasts back to this provider, and WidgetService
 * fills the list behind a shared click template. onReceive turns those broadcasts into actions. An
 * item click opens details for the stored track, add opens the add screen, refresh reloads list
 * data for every widget of this provider, and the header opens the main activity.
 */
package com.torlavan.app.widgets;

import com.mikepenz.iconics.IconicsDrawable;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.torlavan.app.MainActivity;
import com.torlavan.app.activities.AddTrackActivity;
import com.torlavan.app.activities.TrackDetailsActivity;
import com.torlavan.app.common.R;
import com.torlavan.app.db.DatabaseHelper;
import com.torlavan.app.db.DocumentDao;
import com.torlavan.app.model.DocumentRelation;
import com.torlavan.app.model.DocumentSummary;

public class ActiveTracksWidgetProvider  extends AppWidgetProvider {

    /**
     * Re-reads the full relation by barcode from the database, because a clicked row carries only
     * a summary.
     */
    private DocumentRelation findTrack(Context context, DocumentSummary item) {
        final DatabaseHelper sqlHelper = DatabaseHelper.getInstance(context);
        final DocumentDao repository = new DocumentDao(sqlHelper);

        return repository.findByBarcode(item.getBarcode());
    }

    /**
     * The buttons and list are set on one RemoteViews before it is pushed, and then the list data
     * is marked stale so the factory reloads it.
     */
    public void updateWidget(Context context, AppWidgetManager manager, int widgetId) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_layout_active_tracks);

        setRefreshButton(rv, context, widgetId);
        setHeaderClick(rv, context, widgetId);
        setAddButton(rv, context, widgetId);
        setListView(rv, context, widgetId);
        setListClickTemplate(rv, context, widgetId);

        manager.updateAppWidget(widgetId, rv);
        manager.notifyAppWidgetViewDataChanged(widgetId, R.id.listView);
    }

    public void setAddButton(RemoteViews rv, Context context, int widgetId) {
        final IconicsDrawable icon = new IconicsDrawable(context);
        icon.icon(FontAwesome.Icon.faw_plus);
        icon.color(Color.WHITE);
        icon.sizeDp(22);
        final Bitmap bitmap = icon.toBitmap();
        rv.setImageViewBitmap(R.id.addButton, bitmap);

        Intent intent = new Intent(context, ActiveTracksWidgetProvider.class);
        intent.setAction("add");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId});
        // Request code widgetId keeps each widget's add PendingIntent separate, since equal
        // intents with the same code share one PendingIntent.
        PendingIntent pending = PendingIntent.getBroadcast(context, widgetId, intent, 0);
        rv.setOnClickPendingIntent(R.id.addButton, pending);
    }

    public void setListView(RemoteViews rv, Context context, int widgetId) {
        final IconicsDrawable icon = new IconicsDrawable(context);
        icon.icon(FontAwesome.Icon.faw_home);
        icon.color(Color.parseColor("#ff848484"));
        icon.sizeDp(40);
        final Bitmap bitmap = icon.toBitmap();
        rv.setImageViewBitmap(R.id.image, bitmap);

        Intent intent = new Intent(context, WidgetService.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // Storing the intent as its own data URI makes intents for different widget ids compare
        // unequal, because extras are ignored when intents are matched. Each widget therefore gets
        // its own list adapter.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

        // The empty container is shown when the factory reports no rows.
        rv.setEmptyView(R.id.listView, R.id.emptyShowsContainer);
        rv.setRemoteAdapter(R.id.listView, intent);
    }

    public void setListClickTemplate(RemoteViews rv, Context context, int widgetId) {
        Intent itemIntent = new Intent(context, ActiveTracksWidgetProvider.class);
        itemIntent.setAction("com.post.tracker.onclick");
        // All widgets share a single template with request code 0, and each row's fill-in intent
        // adds the clicked summary under item_position.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, itemIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setPendingIntentTemplate(R.id.listView, pendingIntent);

        Log.d("widget", "setListClick");
    }

    public void setHeaderClick(RemoteViews rv, Context context, int widgetId) {
        Intent itemIntent = new Intent(context, ActiveTracksWidgetProvider.class);
        itemIntent.setAction("cc");
        itemIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId});
        PendingIntent pending = PendingIntent.getBroadcast(context, widgetId, itemIntent, 0);
        // Both the icon and the title send the cc action, which opens the main activity.
        rv.setOnClickPendingIntent(R.id.headerImage, pending);
        rv.setOnClickPendingIntent(R.id.headerTitle, pending);
    }

    public void setRefreshButton(RemoteViews rv, Context context, int widgetId) {
        Intent itemIntent = new Intent(context, ActiveTracksWidgetProvider.class);
        itemIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        itemIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId});
        PendingIntent pending = PendingIntent.getBroadcast(context, widgetId, itemIntent, 0);
        rv.setOnClickPendingIntent(R.id.refreshButton, pending);

        final IconicsDrawable icon = new IconicsDrawable(context);
        icon.icon(FontAwesome.Icon.faw_sync);
        icon.color(Color.WHITE);
        icon.sizeDp(22);
        final Bitmap bitmap = icon.toBitmap();

        final IconicsDrawable homeIcon = new IconicsDrawable(context);
        homeIcon.icon(FontAwesome.Icon.faw_home);
        homeIcon.color(Color.WHITE);
        homeIcon.sizeDp(22);
        final Bitmap homeBitmap = homeIcon.toBitmap();

        rv.setImageViewBitmap(R.id.refreshButton, bitmap);
        rv.setImageViewBitmap(R.id.headerImage, homeBitmap);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass first dispatches standard widget actions. For a refresh click, it calls
        // onUpdate for the widget id in the extras before the branch below notifies every widget.
        super.onReceive(context, intent);
        if (intent.getAction().equalsIgnoreCase("com.post.tracker.onclick")) {
            DocumentSummary summary = (DocumentSummary) intent.getSerializableExtra("item_position");

            if (summary != null) {
                // The lookup result is passed as is to the details screen under "data", with
                // "from" set to "Widget".
                DocumentRelation item = findTrack(context, summary);
                final Intent i = new Intent(context, TrackDetailsActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("data", item);
                i.putExtra("from", "Widget");
                context.startActivity(i);
            }
        } else if (intent.getAction().equalsIgnoreCase("add")) {
            final Intent i = new Intent(context, AddTrackActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } else if (intent.getAction().equalsIgnoreCase(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            Log.d("widget", "got update widget event");
            // Applies to every widget of this provider, not only the one whose button was pressed.
            ComponentName widgetComponent = new ComponentName(context.getPackageName(), ActiveTracksWidgetProvider.class.getName());
            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            mgr.notifyAppWidgetViewDataChanged(mgr.getAppWidgetIds(widgetComponent), R.id.listView);
        } else if (intent.getAction().equalsIgnoreCase("cc")) {

            Log.d("widget", "logo click widget event");
            Intent i = new Intent(context, MainActivity.class);
            i.setAction("ComeFromMyWidgetAction");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        }
        // Logged for every broadcast, whichever branch ran.
        Log.d("widget","clicked list item");
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Each id is rebuilt separately, so each widget gets its own PendingIntents and adapter
        // intent.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

}
