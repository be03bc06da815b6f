/*
 * Lists SMS messages for selection with a checkbox on each row, and adds a per-message enabled
 * flag. Binding disables the checkbox for messages that are not enabled. onClick toggles selection
 * only for enabled messages, so disabled ones keep whatever selected value they already had. The
 * adapter shares the caller's list by reference, so selection changes are read back through
 * getItems. Address and body are shown in EditText fields of the send layout.
 */
package com.torlavan.app.ui.adapter;

import com.mikepenz.iconics.IconicsDrawable;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.view.IconicsImageView;
import com.torlavan.app.common.R;
import com.torlavan.app.model.SmsMessage;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class SmsSelectAdapter extends RecyclerView.Adapter<SmsSelectAdapter.SmsSelectViewHolder> implements View.OnClickListener {

    private List<SmsMessage> items;

    public SmsSelectAdapter(List<SmsMessage> dataSet) {
        // The list is kept by reference, not copied.
        this.items = dataSet;
    }

    public List<SmsMessage> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(SmsSelectViewHolder holder, int position) {
        SmsMessage sms = items.get(position);
        holder.addressView.setText(sms.getAddress());
        holder.bodyView.setText(sms.getBody());
        // The checkbox tag carries the message bound to this recycled row; onClick reads it back
        // to find what to toggle.
        holder.checkBox.setTag(sms);
        holder.checkBox.setChecked(sms.isSelected());
        // A disabled checkbox ignores direct taps on itself; taps on the rest of the row are
        // blocked separately in onClick.
        holder.checkBox.setEnabled(sms.isEnabled());

        Date date = sms.getDate();
        if (date != null) {
            // Shows the short time for today's messages and the short date for older ones.
            holder.dateView.setText(DateUtils.formatSameDayTime(date.getTime(), new Date().getTime(), DateFormat.SHORT, DateFormat.SHORT).toString());
            holder.dateView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row layout aligned when the date is missing.
            holder.dateView.setVisibility(View.INVISIBLE);
        }

        FontAwesome.Icon typeIcon = FontAwesome.Icon.faw_inbox;
        // Only a type equal to "sent", ignoring case, gets the paper-plane icon; anything else,
        // null included, gets the inbox icon.
        if ("sent".equalsIgnoreCase(sms.getType())) {
            typeIcon = FontAwesome.Icon.faw_paper_plane;
        }
        IconicsDrawable drawable = new IconicsDrawable(holder.titleIcon.getContext(), typeIcon);
        drawable.color(ContextCompat.getColor(holder.titleIcon.getContext(), R.color.theme_color));
        drawable.sizeDp(28);
        holder.titleIcon.setIcon(drawable);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View renderedView) {
        // The root view's tag holds the holder, set in its constructor; the checkbox tag holds the
        // message, set in onBindViewHolder.
        SmsSelectViewHolder holder = (SmsSelectViewHolder) renderedView.getTag();
        SmsMessage sms = (SmsMessage) holder.checkBox.getTag();
        // For example, a message with isEnabled false and isSelected true stays selected no matter
        // how often its row is tapped.
        if (sms.isEnabled()) {
            sms.setSelected(!sms.isSelected());
            holder.checkBox.setChecked(sms.isSelected());
        }
    }

    @Override
    public SmsSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_send_sms, parent, false);
        SmsSelectViewHolder viewHolder = new SmsSelectViewHolder(itemView);
        // Set after the holder is constructed, so it replaces the empty listener installed there.
        itemView.setOnClickListener(this);
        return viewHolder;
    }

    /**
     * Holds one row's views and puts itself in the root view's tag so that onClick can reach the
     * checkbox.
     */
    class SmsSelectViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        /**
         * Address and body are EditText fields in this layout but are filled with setText, as
         * plain text views would be.
         */
        private EditText addressView;
        private EditText bodyView;
        private TextView dateView;
        private CheckBox checkBox;
        private IconicsImageView titleIcon;

        public SmsSelectViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            this.addressView = itemView.findViewById(R.id.address);
            this.bodyView = itemView.findViewById(R.id.body);
            this.dateView = itemView.findViewById(R.id.date);
            this.titleIcon = itemView.findViewById(R.id.titleImage);
            this.checkBox = itemView.findViewById(R.id.checkbox);

            this.rootView.setTag(this);
            this.rootView.setOnClickListener(v -> {
            });
        }
    }
}
