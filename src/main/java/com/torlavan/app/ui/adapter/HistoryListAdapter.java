/*
 * Renders a paged list of parcel state records, one row per ParcelState held in the inherited
 * items list. getView reuses a recycled row when one is passed in and reads its HistoryViewHolder
 * from the view tag. Otherwise it inflates the row layout and caches the child views in a new
 * holder. It then fills the label, state name, date, time and status icon for that position.
 */
package com.torlavan.app.ui.adapter;

import com.mikepenz.iconics.IconicsDrawable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.paging.listview.PagingBaseAdapter;
import com.torlavan.app.common.R;
import com.torlavan.app.model.ParcelState;
import com.torlavan.app.util.AppUtils;

import java.util.Date;

public class HistoryListAdapter extends PagingBaseAdapter<ParcelState> {

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw ParcelState, which getView casts back, so items must hold only
        // ParcelState entries.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id shifts when items before it are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryViewHolder holder;
        // Holder setup runs only for freshly inflated rows; recycled rows carry the holder in
        // their tag, which avoids repeated view lookups.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_history_tracks, parent, false);
            holder = new HistoryViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }

        ParcelState track = (ParcelState) getItem(position);

        // A comment that AppUtils.isBlank reports as not blank replaces the barcode as the row
        // label; for example, comment "gift" shows "gift", while a blank comment shows the
        // barcode.
        String barcode = AppUtils.isBlank(track.getComment()) ? track.getBarcode() : track.getComment();
        holder.barcodeView.setText(barcode);
        holder.statusView.setText(track.getStateName());

        Date updatedDate = track.getUpdatedDate();
        // Both date and time views are toggled together in each branch, so a recycled row that
        // last showed a dated item does not keep stale text visible.
        if (updatedDate != null) {
            holder.dateView.setText(AppUtils.formatDate(updatedDate, "dd.MM.yyyy"));
            holder.timeView.setText(AppUtils.formatDate(updatedDate, "HH:mm"));
            holder.timeView.setVisibility(View.VISIBLE);
            holder.dateView.setVisibility(View.VISIBLE);
        } else {
            holder.timeView.setVisibility(View.GONE);
            holder.dateView.setVisibility(View.GONE);
        }

        IconicsDrawable statusIcon = AppUtils.getStatusIcon(track.getStateId());
        statusIcon.sizeDp(35);

        holder.statusIcon.setIcon(statusIcon);
        return convertView;
    }

    /**
     * Caches the five child views of one row so that getView binds them through fields.
     */
    static class HistoryViewHolder {
        private IconicsImageView statusIcon;
        private TextView statusView;
        private TextView barcodeView;
        private TextView timeView;
        private TextView dateView;

        public HistoryViewHolder(View convertView) {
            this.barcodeView = convertView.findViewById(R.id.track);
            this.statusView = convertView.findViewById(R.id.description);
            this.dateView = convertView.findViewById(R.id.date);
            this.timeView = convertView.findViewById(R.id.time);
            this.statusIcon = convertView.findViewById(R.id.iconicsImage);
        }
    }
}
