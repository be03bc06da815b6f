/*
 * Shows tracked documents as swipeable rows, each with a hidden strip of buttons to copy the
 * barcode, open an SMS, archive and delete. addActionViews builds the buttons once for each newly
 * inflated row. getView then tags every button with the DocumentSummary at that position, so the
 * shared click handlers read the current item from the clicked view's tag. Archive and delete,
 * after confirmation, and taps on the status area are passed to the TrackActionListener given to
 * the constructor. The SMS button loads the document's relations through a DocumentDao built over
 * the shared database helper.
 */
package com.torlavan.app.ui.adapter;

import com.mikepenz.iconics.IconicsDrawable;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.view.IconicsImageView;
import com.torlavan.app.common.R;
import com.torlavan.app.db.DocumentDao;
import com.torlavan.app.db.DatabaseHelper;
import com.torlavan.app.info.TrackActionListener;
import com.torlavan.app.util.AppUtils;
import com.torlavan.app.util.PreferencesHelper;
import com.torlavan.app.model.DocumentRelation;
import com.torlavan.app.model.DocumentSummary;
import com.torlavan.app.model.TrackStatus;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class TrackListAdapter extends com.daimajia.swipe.adapters.ArraySwipeAdapter<DocumentSummary> {

    /**
     * Built once in the constructor and used only by the SMS button to load relations by barcode.
     */
    private final DocumentDao repository;
    private TrackActionListener actionListener;

    public TrackListAdapter(Context context, int textViewResourceId, List<DocumentSummary> objects, TrackActionListener actionListener) {
        super(context, textViewResourceId, objects);
        this.actionListener = actionListener;
        this.repository = new DocumentDao(DatabaseHelper.getInstance(context));
    }

    /**
     * Inflates one button without attaching it to parent, colors its background, gives it a white
     * 23dp icon and wires its click handler; the caller decides whether to add it.
     */
    private View createActionView(FontAwesome.Icon icon, int backgroundColor, View.OnClickListener onClickListener, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View itemView = inflater.inflate(R.layout.swipe_action_item, parent, false);
        itemView.setBackgroundColor(backgroundColor);

        IconicsImageView imageView = itemView.findViewById(R.id.action);

        IconicsDrawable actionIcon = new IconicsDrawable(getContext(), icon);
        actionIcon.color(Color.parseColor("#ffffff"));
        actionIcon.sizeDp(23);

        imageView.setIcon(actionIcon);

        itemView.setOnClickListener(onClickListener);
        return itemView;
    }

    private void addActionViews(LinearLayout actionContainer) {
        // Clears old buttons so the container holds only the set built below.
        actionContainer.removeAllViewsInLayout();

        View deleteView = createActionView(FontAwesome.Icon.faw_trash, Color.parseColor("#2c3e50"), view -> {
            // The tag is the DocumentSummary that getView last bound to this row, so the dialog
            // acts on the item currently shown.
            DocumentSummary track = (DocumentSummary) view.getTag();
            new AlertDialog.Builder(getContext(), R.style.LightThemeDialog)
                    .setTitle(R.string.delete)
                    .setMessage(R.string.delete_confirmation_message)
                    .setPositiveButton(R.string.yes, (dialog, which) -> actionListener.onStatusChanged(track, TrackStatus.DELETED))
                    .setNegativeButton(R.string.no, (dialog, which) -> {
                    })
                    .create()
                    .show();
        }, actionContainer);

        View archiveView = createActionView(FontAwesome.Icon.faw_archive, Color.parseColor("#3b5999"), view -> {
            DocumentSummary track = (DocumentSummary) view.getTag();
            new AlertDialog.Builder(getContext(), R.style.LightThemeDialog)
                    .setTitle(R.string.archive)
                    .setMessage(R.string.archive_confirmation_message)
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                        // The status change is sent only on confirmation; the negative button just
                        // closes the dialog.
                        actionListener.onStatusChanged(track, TrackStatus.ARCHIVED);
                    })
                    .setNegativeButton(R.string.no, (dialog, which) -> {
                    })
                    .create()
                    .show();
        }, actionContainer);

        View copyView = createActionView(FontAwesome.Icon.faw_clone, Color.parseColor("#f1c40f"), view -> {
            DocumentSummary track = (DocumentSummary) view.getTag();

            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the raw barcode, not the formatted text shown in the row, under the label
            // "barcode".
            ClipData clip = ClipData.newPlainText("barcode", track.getBarcode());
            clipboard.setPrimaryClip(clip);

            String message = getContext().getString(R.string.copy_clip_notification);
            // The string resource serves as a format pattern with the barcode as its single
            // argument.
            Toast.makeText(getContext(), String.format(message, track.getBarcode()), Toast.LENGTH_SHORT).show();
        }, actionContainer);

        View smsView = createActionView(FontAwesome.Icon.faw_paper_plane, Color.parseColor("#d35400"), view -> {
            String smsTemplate = PreferencesHelper.getSmsTemplate(getContext());

            DocumentSummary track = (DocumentSummary) view.getTag();
            DocumentRelation relation = repository.findByBarcode(track.getBarcode());
            // The SMS text is the saved template filled from the document's relation data.
            String message = AppUtils.fillTemplateForSummary(smsTemplate, relation);

            DocumentRelation documentRelation = repository.findByBarcode(track.getBarcode());
            // The original document's recipient phone is preferred; the sender's phone is the
            // fallback.
            String recipient = documentRelation.getOriginalDocument().getPhoneRecipient();
            if (recipient == null || AppUtils.isSameTrackingNumber(recipient, documentRelation.getSummary().getPhone())) {
                // fall back to the sender's phone when the recipient's is missing or matches the summary phone
                recipient = documentRelation.getOriginalDocument().getPhoneSender();
            }
            Intent smsIntent = new Intent(Intent.ACTION_VIEW);
            // A plus is prefixed and a doubled plus collapsed, so "12345" and "+12345" both give
            // "sms:+12345"; with no phone, the bare "sms:" opens the messaging app without a
            // number.
            smsIntent.setData(Uri.parse(recipient != null ? String.format("sms:+%s", recipient).replace("++", "+") : "sms:"));
            // The "sms_body" extra pre-fills the message text.
            smsIntent.putExtra("sms_body", message);
            try {
                getContext().startActivity(smsIntent);
            } catch (ActivityNotFoundException ignored) {
                // No app can handle the SMS intent
                Toast.makeText(getContext(), getContext().getString(R.string.sms_issue), Toast.LENGTH_SHORT).show();
            }
        }, actionContainer);
        // The order of addView sets the button order: copy, then SMS when the device has
        // telephony, then archive, then delete.
        actionContainer.addView(copyView);

        if (hasTelephony()) {
            actionContainer.addView(smsView);
        }

        // The archive button is added when adapter item 0 is non-null and its status is not the
        // ARCHIVED ordinal; this check runs only when a row is first inflated.
        DocumentSummary item = (DocumentSummary) getItem(0);
        if (item != null && item.getStatus() != TrackStatus.ARCHIVED.ordinal()) {
            actionContainer.addView(archiveView);
        }

        actionContainer.addView(deleteView);
    }

    /**
     * Reports false when no context is available.
     */
    private boolean hasTelephony() {
        boolean hasTelephony;
        if (getContext() != null) {
            hasTelephony = getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        } else {
            hasTelephony = false;
        }
        return hasTelephony;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every position uses the same swipe layout id inside its row.
        return R.id.swipe;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TrackViewHolder holder;
        // The status-click listener and the button strip are set up only once per inflated row;
        // recycled rows reuse both and only receive new data.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_active_tracks_new, parent, false);

            holder = new TrackViewHolder(convertView);
            // The listener receives the status container, whose tag getView sets to the row
            // position.
            holder.statusContainer.setOnClickListener(v -> actionListener.onRowSelectionToggled(v));

            addActionViews(holder.actionsContainer);
            convertView.setTag(holder);
        } else {
            holder = (TrackViewHolder) convertView.getTag();
        }

        DocumentSummary summary = (DocumentSummary) getItem(position);
        // Retagging on every bind is needed because recycled rows keep buttons that were last
        // tagged with an earlier item.
        for (int i = 0; i < holder.actionsContainer.getChildCount(); i++) {
            View actionView = holder.actionsContainer.getChildAt(i);
            actionView.setTag(summary);
        }

        String translatedState = summary.getStateName();

        // A non-empty route takes the route slot; otherwise the state name fills it.
        if (summary.getRoute() != null && !summary.getRoute().isEmpty()) {
            holder.routeView.setText(summary.getRoute());
        } else {
            holder.routeView.setText(translatedState);
        }

        holder.barcodeView.setText(AppUtils.formatBarcode(summary.getBarcode()));

        holder.descriptionView.setText(summary.getComment());
        // The cost text is always filled with the formatted sum and a fixed suffix, but it is
        // shown only for a positive sum, so zero or negative sums hide it.
        holder.costView.setText(AppUtils.formatMoney(summary.getSum()) + " грн");

        if (summary.getSum() > 0) {
            holder.costView.setVisibility(View.VISIBLE);
        } else {
            holder.costView.setVisibility(View.GONE);
        }

        Date date = null;
        // The delivery date takes priority over the saved date; with neither, the date view is
        // hidden.
        if (summary.getDeliveryDate() != null) {
            date = summary.getDeliveryDate();
        } else if (summary.getSavedDate() != null) {
            date = summary.getSavedDate();
        }
        if (date != null) {
            long reference = new Date().getTime();
            // The midnight test reads the HH:mm:ss rendering; a date at exactly 00:00:00 today
            // would otherwise show just its time, but against the distant reference it shows the
            // short date.
            String timeText = AppUtils.formatDate(date, "HH:mm:ss");
            // a date without a time part is compared to a far-off day so that the date is shown
            if (timeText.contains("00:00:00")) {
                reference = java.sql.Date.valueOf("2045-05-05").getTime();
            }
            holder.dateView.setText(DateUtils.formatSameDayTime(date.getTime(), reference, DateFormat.SHORT, DateFormat.SHORT).toString());
            holder.dateView.setVisibility(View.VISIBLE);
        } else {
            holder.dateView.setVisibility(View.GONE);
        }

        // The position stored here is what the status-click listener receives through the view.
        holder.statusContainer.setTag(position);
        IconicsDrawable statusIcon = AppUtils.getStatusIcon(summary.getStateId());
        statusIcon.sizeDp(45);
        holder.statusIcon.setIcon(statusIcon);
        // The small back-status icon appears only for a non-blank back status and is hidden again
        // on recycled rows that lack one.
        if (!AppUtils.isBlank(summary.getBackStatus())) {
            IconicsDrawable backIcon = AppUtils.getStatusIcon(summary.getBackStatus());
            backIcon.sizeDp(21);
            holder.backStatusIcon.setIcon(backIcon);
            holder.backStatusIcon.setVisibility(View.VISIBLE);
        } else {
            holder.backStatusIcon.setVisibility(View.GONE);
        }


        // The warning is hidden first so a recycled row drops another item's count; it reappears
        // only for a positive day count.
        holder.warningView.setVisibility(View.GONE);
        int deliveryDaysAmount = AppUtils.countDaysSinceDelivery(summary);
        if (deliveryDaysAmount > 0) {
            holder.warningView.setText(String.valueOf(deliveryDaysAmount));
            holder.warningView.setVisibility(View.VISIBLE);
        }


        // The payer icon is shown unless the preference hides payer types or the pay type is
        // blank; the icon depends on both the pay type and the redelivery pay type.
        if (!PreferencesHelper.isHidePayerType(getContext()) && !AppUtils.isBlank(summary.getPayType())) {
            IconicsDrawable payerIcon = AppUtils.getPayerIcon(summary.getPayType(), summary.getRedeliveryPayType());
            payerIcon.sizeDp(21);
            holder.payTypeIcon.setIcon(payerIcon);
            holder.payTypeIcon.setVisibility(View.VISIBLE);
        } else {
            holder.payTypeIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the eleven child views of one track row, looked up once at inflation.
     */
    private static class TrackViewHolder {

        private LinearLayout statusContainer;
        private TextView dateView;
        private IconicsImageView statusIcon;
        private TextView descriptionView;
        private TextView barcodeView;
        private IconicsImageView backStatusIcon;
        private IconicsImageView payTypeIcon;
        private TextView warningView;
        private LinearLayout actionsContainer;
        private TextView routeView;
        private TextView costView;

        public TrackViewHolder(View convertView) {
            barcodeView = convertView.findViewById(R.id.track);
            this.costView = convertView.findViewById(R.id.cost);
            this.routeView = convertView.findViewById(R.id.route);
            this.descriptionView = convertView.findViewById(R.id.description);

            this.dateView = convertView.findViewById(R.id.date);

            this.statusContainer = convertView.findViewById(R.id.statusContainer);
            this.statusIcon = convertView.findViewById(R.id.iconicsImage);
            this.backStatusIcon = convertView.findViewById(R.id.backStatus);
            this.payTypeIcon = convertView.findViewById(R.id.backType);
            this.warningView = convertView.findViewById(R.id.warning);
            this.actionsContainer = convertView.findViewById(R.id.actions);
        }
    }
}
