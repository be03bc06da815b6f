/*
 * Row source for the active-tracks widget list. The list starts empty in onCreate and is reloaded
 * with ACTIVE tracks in onDataSetChanged, which the widget host calls after
 * ActiveTracksWidgetProvider marks the data changed. getCount and getViewAt then read that list.
 * Each row shows the route or state, a description, a date and status icons, and carries a fill-in
 * intent holding its summary for the provider's click template.
 */
package com.torlavan.app.widgets;

import com.mikepenz.iconics.IconicsDrawable;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.torlavan.app.common.R;
import com.torlavan.app.db.DatabaseHelper;
import com.torlavan.app.db.DocumentDao;
import com.torlavan.app.model.DocumentSummary;
import com.torlavan.app.model.SortOrder;
import com.torlavan.app.model.TrackStatus;
import com.torlavan.app.util.AppUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    private final Context context;
    /**
     * Replaced as a whole on each reload; getViewAt indexes into it by position.
     */
    private List<DocumentSummary> tracks;

    public WidgetViewsFactory(Context ctxt, Intent intent) {
        this.context = ctxt;
        intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    @Override
    public void onCreate() {
        tracks = new ArrayList<>();
    }

    @Override
    public void onDataSetChanged() {
        final DatabaseHelper sqlHelper = DatabaseHelper.getInstance(context);
        final DocumentDao repository = new DocumentDao(sqlHelper);
        // Lists only ACTIVE tracks, in the default order; PENDING ones are left out.
        tracks = repository.findByStatus(TrackStatus.ACTIVE, SortOrder.DEFAULT);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public int getCount() {
        return tracks.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.widget_list_active_tracks);
        final DocumentSummary track = tracks.get(position);

        String mainText = track.getStateName();
        String descriptionText = track.getComment();

        // When a route is present, the route becomes the main line and the state name moves to the
        // description if the comment is blank. Without a route, the state name is shown above the
        // comment.
        if(track.getRoute() != null && !track.getRoute().isEmpty()) {
            if(AppUtils.isBlank(descriptionText)) {
                descriptionText = track.getStateName();
            }

            mainText = track.getRoute();
        }

        row.setTextViewText(R.id.route, mainText);
        row.setTextViewText(R.id.description, descriptionText);

        // Shows the delivery date, or the saved date when there is none, so the saved date must
        // then be non-null. A date on the same day renders as a time; any other renders as a short
        // date.
        final Date deliveryDate = track.getDeliveryDate();
        if (deliveryDate != null) {
            row.setTextViewText(R.id.date,
                    DateUtils.formatSameDayTime(deliveryDate.getTime(), new Date().getTime(), DateFormat.SHORT, DateFormat.SHORT).toString()
            );
        } else {
            row.setTextViewText(R.id.date,
                    DateUtils.formatSameDayTime(track.getSavedDate().getTime(), new Date().getTime(), DateFormat.SHORT, DateFormat.SHORT).toString()
            );
        }

        final IconicsDrawable icon = AppUtils.getStatusIcon(track.getStateId());
        icon.sizeDp(30);
        final Bitmap iconBitmap = icon.toBitmap();
        row.setImageViewBitmap(R.id.iconicsImage, iconBitmap);

        // The small back-status icon is shown only for a non-blank back status and is set to GONE
        // otherwise.
        if(!AppUtils.isBlank(track.getBackStatus())) {
            final IconicsDrawable backIcon = AppUtils.getStatusIcon(track.getBackStatus());
            backIcon.sizeDp(18);
            final Bitmap backIconBitmap = backIcon.toBitmap();
            row.setImageViewBitmap(R.id.backStatus, backIconBitmap);
            row.setViewVisibility(R.id.backStatus, View.VISIBLE);
        } else {
            row.setViewVisibility(R.id.backStatus, View.GONE);
        }

        // The summary goes under item_position, the key ActiveTracksWidgetProvider reads when the
        // click template fires.
        Bundle extras = new Bundle();
        extras.putSerializable("item_position", tracks.get(position));
        Intent fillInIntent = new Intent();
        fillInIntent.putExtras(extras);
        row.setOnClickFillInIntent(R.id.widget_item_parent, fillInIntent);

        return row;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host use its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so the third row has id 2.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
