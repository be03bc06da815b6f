/*
 * Shows one tracked shipment, held as a DocumentRelation, as a vertical list of icon rows, and
 * lets the user refresh it, edit its comment and tracking phone, change its stored status, copy or
 * share it, and add back declarations. The track comes from the "data" intent extra or saved
 * state, and showTrack is the single place that renders it: it clears the container, writes the
 * track back into the intent and refreshes menu visibility. TrackFetchTask fetches a fresh copy in
 * the background, merges the local summary into it, saves it through DocumentDao and calls
 * showTrack again. The "from" value held in source switches modes: "self" renders the child
 * document and hides most actions, "AutoSend" asks to send an SMS after each render, and
 * "ArchivedTracks" hides the Archive action.
 */
package com.torlavan.app.activities;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.view.IconicsImageView;
import com.torlavan.app.MainActivity;
import com.torlavan.app.api.NovaPoshtaClient;
import com.torlavan.app.common.R;
import com.torlavan.app.db.DatabaseHelper;
import com.torlavan.app.db.DocumentDao;
import com.torlavan.app.model.DocumentRelation;
import com.torlavan.app.model.DocumentSummary;
import com.torlavan.app.model.ParcelDocument;
import com.torlavan.app.model.ParcelState;
import com.torlavan.app.model.TrackStatus;
import com.torlavan.app.task.BackDeclarationTask;
import com.torlavan.app.util.AppUtils;
import com.torlavan.app.util.LocaleHelper;
import com.torlavan.app.util.NetworkUtils;
import com.torlavan.app.util.PreferencesHelper;

import java.util.Date;
import java.util.List;

/**
 * Details screen for one DocumentRelation. The repository must be created in onCreate before the
 * first showTrack, because rendering and every edit path go through it or through track.
 */
public class TrackDetailsActivity extends AppCompatActivity {

    /**
     * Current relation on screen, replaced on every showTrack and cleared in onDestroy. Menu
     * handlers, dialogs and refreshTrack dereference it directly, so they rely on a track having
     * been loaded.
     */
    private DocumentRelation track;
    /**
     * Tint for row and dialog icons. It starts as this green and is overwritten in showTrack from
     * the document's status code before any row of that render is built.
     */
    public int statusColor = Color.parseColor("#258029");
    /**
     * Kept so that showTrack can recompute item visibility after the menu exists; it is null until
     * onCreateOptionsMenu runs and again after onDestroy.
     */
    private Menu optionsMenu;
    /**
     * Indefinite snackbar from the last failed fetch, held so that a later successful fetch can
     * dismiss it.
     */
    private Snackbar retrySnackbar;
    private Toolbar toolbar;
    /**
     * Value of the "from" extra; the code compares it with "self" (case-insensitive), "AutoSend"
     * and "ArchivedTracks".
     */
    private String source;
    /**
     * Last barcode image built for the barcode dialog; dropped in onDestroy.
     */
    private Bitmap barcodeBitmap;

    private DocumentDao trackRepository;

    /**
     * Fetches one document by tracking phone and barcode off the main thread. A progress dialog
     * covers the whole fetch. A non-null result is merged, saved and rendered, and a null result
     * only offers a retry snackbar.
     */
    private class TrackFetchTask extends AsyncTask<String, Void, DocumentRelation> {

        private ProgressDialog progressDialog;
        private String phone;
        private String barcode;

        /**
         * The phone and barcode are read from the summary when the task is created.
         * showTrackingPhoneDialog saves the new phone before calling refreshTrack, so the fetch
         * uses the edited phone.
         */
        public TrackFetchTask(String phone, String barcode) {
            this.phone = phone;
            this.barcode = barcode;
        }

        @Override
        protected DocumentRelation doInBackground(String... params) {
            // Runs on a background thread with the activity's locale code; onPostExecute treats a
            // null return as a failed fetch.
            return new NovaPoshtaClient().trackOne(AppUtils.getLocaleCode(TrackDetailsActivity.this), phone, barcode);
        }

        @Override
        protected void onCancelled(DocumentRelation result) {
            super.onCancelled(result);
            AppUtils.dismissDialog(progressDialog);
        }

        @Override
        protected void onPostExecute(final DocumentRelation result) {
            super.onPostExecute(result);
            AppUtils.dismissDialog(progressDialog);

            if (result != null) {
                // A network result has no local summary. Copying the current one keeps the user's
                // comment and tracking phone; a new empty DocumentSummary is used when no track is
                // loaded, or onDestroy has cleared it, and saveDocument then keeps the stored
                // comment and phone.
                result.setSummary(track != null ? track.getSummary() : new DocumentSummary());
                // A comment is generated from the description template only when the loaded
                // summary has none, so a comment the user typed is never replaced by a refresh.
                if (track != null && AppUtils.isBlank(result.getSummary().getComment())) {
                    String comment = AppUtils.formatMessage(PreferencesHelper.getDescriptionTemplate(TrackDetailsActivity.this), result);
                    result.getSummary().setComment(comment);
                }
                // The merged result is written to the database before it is shown, so the stored
                // copy and the screen agree.
                trackRepository.saveDocument(result);

                // With the auto-import preference on, back declarations are imported for the fresh
                // result in a second task; a toast listing the numbers appears only when at least
                // one number comes back.
                if (PreferencesHelper.isUseAutoImportBackDeclaration(getApplicationContext())) {
                    new BackDeclarationTask() {
                        @Override
                        protected void onPostExecute(String[] numbers) {
                            super.onPostExecute(numbers);
                            if (numbers.length > 0) {
                                String message = TrackDetailsActivity.this.getString(R.string.add_back_declarations);
                                Toast.makeText(TrackDetailsActivity.this, String.format(message, AppUtils.joinWithComma(numbers)), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }.execute(result);
                }
                // showTrack makes the result the new current track; widgets are then refreshed and
                // any earlier retry snackbar is removed.
                showTrack(result);
                AppUtils.updateWidgets();
                dismissRetrySnackbar();
            } else {
                // On failure the old rows stay on screen; the snackbar is shown only while toolbar
                // and track are still set.
                showRetrySnackbar();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the main thread before the background work starts, so the user cannot start
            // another action while the fetch runs.
            progressDialog = ProgressDialog.show(TrackDetailsActivity.this, null, getString(R.string.updating_title));
        }
    }

    /**
     * Positive-button handler for the delete, archive and make-active confirmations: it stores the
     * given status for the original barcode, updates widgets and closes this screen.
     */
    private class StateChangeListener implements DialogInterface.OnClickListener {

        private TrackStatus state;

        public StateChangeListener(TrackStatus state) {
            this.state = state;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The barcode is read on the main thread when execute is called and arrives as
            // params[0]; the status update, the widget refresh and finish all run inside the
            // background task.
            new AsyncTask<String, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(String... params) {
                    trackRepository.updateStatus(params[0], state);
                    AppUtils.updateWidgets();
                    finish();
                    return true;
                }
            }.execute(getOriginalBarcode());
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.applySavedLanguage(this);
        setContentView(R.layout.activity_track_details);

        trackRepository = new DocumentDao(DatabaseHelper.getInstance(getApplicationContext()));
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        toolbar.setNavigationOnClickListener(view -> goBack());

        // The intent extra wins over saved state. Because showTrack writes each rendered track
        // back into the intent, a recreated activity normally finds the latest track there.
        track = (DocumentRelation) getIntent().getSerializableExtra("data");
        if (savedInstanceState != null && track == null) {
            track = (DocumentRelation) savedInstanceState.getSerializable("data");
        }
        source = getIntent().getStringExtra("from");
        if (savedInstanceState != null && track == null) {
            source = savedInstanceState.getString("from");
        }

        // Opening the details screen cancels every notification this app has posted.
        cancelNotifications();

        // Without a track, only a single network-error row is drawn, and updateMenuIcons hides
        // every item that needs a track.
        if (track != null) {
            showTrack(track);
        } else {
            showNetworkError();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_track_result_activity, menu);
        optionsMenu = menu;
        updateMenuIcons(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        track = null;
        toolbar = null;
        barcodeBitmap = null;
        optionsMenu = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menuCopy) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

            // Copy uses the summary barcode, while status, comment and phone updates are keyed by
            // the original document's barcode.
            String barcode = track.getSummary().getBarcode();
            ClipData clip = ClipData.newPlainText("barcode", barcode);
            clipboard.setPrimaryClip(clip);

            Toast.makeText(this, String.format(getString(R.string.copy_clip_notification), barcode), Toast.LENGTH_SHORT).show();
            return false;
        } else if (id == R.id.menuSend) {

            // The SMS template is filled from the current track; when the share option is off, the
            // text goes straight to the SMS app without a chooser.
            String text = AppUtils.fillTemplateForSummary(PreferencesHelper.getSmsTemplate(getApplicationContext()), track);

            if (!PreferencesHelper.isShareOptionEnabled(getBaseContext())) {
                sendSms(text, null);
                return false;
            }

            // Generic text share through a chooser. The recipient phone is passed as both the
            // e-mail address and the subject, and the filled template is the body.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setType("text/plain");

            String phone = getRecipientPhone();
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{phone});
            i.putExtra(Intent.EXTRA_SUBJECT, phone);
            i.putExtra(Intent.EXTRA_TEXT, text);

            startActivity(Intent.createChooser(i, null));

            // A non-blank recipient phone is also put on the clipboard, with a toast naming it.
            if (!AppUtils.isBlank(phone)) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("recipient", phone);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, String.format(getString(R.string.copy_clip_any), phone), Toast.LENGTH_SHORT).show();
            }

            return false;
        } else if (id == R.id.menuAdd) {
            // Imports back declarations for the current track; when the task ends the screen
            // closes, and a toast lists the numbers returned.
            new BackDeclarationTask() {
                @Override
                protected void onPostExecute(String[] numbers) {
                    super.onPostExecute(numbers);
                    finish();
                    String message = TrackDetailsActivity.this.getString(R.string.add_back_declarations);
                    Toast.makeText(TrackDetailsActivity.this, String.format(message, AppUtils.joinWithComma(numbers)), Toast.LENGTH_SHORT).show();
                }
            }.execute(track);
            return false;
        } else if (id == R.id.menuBack) {
            // Opens a new instance of this screen in "self" mode for the same relation, which
            // renders the child document instead of the original.
            openTrackActivity(track, "self");
            return false;
        } else if (id == R.id.menuRefresh) {
            refreshTrack();
            return false;
        } else if (id == R.id.menuDelete) {
            // Delete, make-active and archive each ask for confirmation first; only the yes button
            // does anything, through StateChangeListener with the matching status.
            new AlertDialog.Builder(TrackDetailsActivity.this, R.style.LightThemeDialog)
                    .setTitle(R.string.delete)
                    .setMessage(R.string.delete_confirmation_message)
                    .setPositiveButton(R.string.yes, new StateChangeListener(TrackStatus.DELETED))
                    .setNegativeButton(R.string.no, (dialog, which) -> {

                    }).create().show();

            return false;
        } else if (id == R.id.menuActive) {
            new AlertDialog.Builder(TrackDetailsActivity.this, R.style.LightThemeDialog)
                    .setTitle(R.string.drawer_item_home)
                    .setMessage(R.string.active_confirmation_message)
                    .setPositiveButton(R.string.yes, new StateChangeListener(TrackStatus.ACTIVE))
                    .setNegativeButton(R.string.no, (dialog, which) -> {
                    }).create().show();
            return false;
        } else if (id == R.id.menuArchive) {
            new AlertDialog.Builder(TrackDetailsActivity.this, R.style.LightThemeDialog)
                    .setTitle(R.string.archive)
                    .setMessage(R.string.archive_confirmation_message)
                    .setPositiveButton(R.string.yes, new StateChangeListener(TrackStatus.ARCHIVED))
                    .setNegativeButton(R.string.no, (dialog, which) -> {

                    }).create().show();

            return false;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("data", track);
        outState.putString("from", source);
    }

    private void cancelNotifications() {
        // Uses NotificationManager.cancelAll, which removes every notification this app has shown,
        // not only those for this track.
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    /**
     * Inflates one unattached row with a header string resource, a description and an icon. A
     * clickable row only gets an underlined label and an external-link icon tinted with the
     * current statusColor; the caller attaches the click listener.
     */
    private View createInfoRow(IconicsDrawable icon, int header, String description, boolean clickable) {
        View rowView = getLayoutInflater().inflate(R.layout.track_result_item, null);
        TextView label = rowView.findViewById(R.id.label);
        label.setText(header);

        if (clickable) {
            label.setPaintFlags(label.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            IconicsImageView external = rowView.findViewById(R.id.external);
            final IconicsDrawable externalIcon = new IconicsDrawable(this, FontAwesome.Icon.faw_external_link_square_alt);
            externalIcon.color(statusColor);
            externalIcon.sizeDp(13);
            external.setIcon(externalIcon);
        }
        TextView desc = rowView.findViewById(R.id.description);
        desc.setText(description);
        IconicsImageView imgIcon = rowView.findViewById(R.id.icon);
        imgIcon.setIcon(icon);
        return rowView;
    }

    private String formatMoney(String value) {
        // Returns an empty string for null or "0"; any other value is put into the
        // money_description resource, so "150" becomes that text with 150 filled in.
        if (value != null && !value.equals("0")) {
            return getString(R.string.money_description, value);
        }
        return "";
    }

    /**
     * The bitmap is built from the raw code, while the label shows AppUtils.formatBarcode's
     * version; if no bitmap can be built, the image view stays empty and only the text appears.
     */
    private void showBarcodeDialog(final String code) {

        String barcodePrn = AppUtils.formatBarcode(code);

        barcodeBitmap = AppUtils.createBarcodeBitmap(code);
        View view = getLayoutInflater().inflate(R.layout.dialog_barcode, null);
        ImageView image = view.findViewById(R.id.imageView);

        if (barcodeBitmap != null) {
            image.setImageBitmap(barcodeBitmap);
        }

        Dialog dialog = new AlertDialog.Builder(TrackDetailsActivity.this, R.style.LightThemeDialog)
                .setTitle(R.string.track_id_title)
                .setView(view)
                .setCancelable(true).create();
        TextView label = view.findViewById(R.id.barcode);
        label.setText(barcodePrn);

        dialog.show();
        wrapDialogContent(dialog);
    }

    /**
     * Copies the dialog window's current attributes and sets both sizes to wrap content; every
     * caller runs it after show().
     */
    private static void wrapDialogContent(Dialog dialog) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Contact dialog for the declaration warning. SMS opens with msg as the body and the phone
     * from getRecipientPhone; Call dials that phone with one leading plus.
     */
    private void showDeclarationDialog(final String msg) {

        View view = getLayoutInflater().inflate(R.layout.dialog_sender_phone, null);
        final AlertDialog dialog = new AlertDialog.Builder(TrackDetailsActivity.this, R.style.LightThemeDialog)
                .setTitle(R.string.client_communication)
                .setView(view)
                .setCancelable(true).create();

        LinearLayout sendSmsButton = view.findViewById(R.id.smsButton);
        sendSmsButton.setOnClickListener(v -> {
            dialog.dismiss();
            TrackDetailsActivity.this.sendSms(msg, null);
        });

        LinearLayout callButton = view.findViewById(R.id.callButton);
        callButton.setOnClickListener(v -> {
            dialog.dismiss();
            String phone = TrackDetailsActivity.this.getRecipientPhone();
            // Formatting with "+%s" and then collapsing "++" gives exactly one leading plus
            // whether or not the stored phone already has one: "123" and "+123" both become
            // "+123".
            TrackDetailsActivity.this.dialPhone(String.format("+%s", phone).replace("++", "+"));
        });

        dialog.show();
        wrapDialogContent(dialog);
    }

    /**
     * Contact dialog for a phone that is already formatted: SMS opens with an empty body addressed
     * to it, and Call opens the dialer with it.
     */
    private void showPhoneDialog(final String phone) {

        View view = getLayoutInflater().inflate(R.layout.dialog_sender_phone, null);
        final AlertDialog dialog = new AlertDialog.Builder(TrackDetailsActivity.this, R.style.LightThemeDialog)
                .setTitle(R.string.sender_communication)
                .setView(view)
                .setCancelable(true).create();

        LinearLayout sendSmsButton = view.findViewById(R.id.smsButton);
        sendSmsButton.setOnClickListener(v -> {
            dialog.dismiss();
            TrackDetailsActivity.this.sendSms("", phone);
        });

        LinearLayout callButton = view.findViewById(R.id.callButton);
        callButton.setOnClickListener(v -> {
            dialog.dismiss();
            TrackDetailsActivity.this.dialPhone(phone);
        });

        dialog.show();
        wrapDialogContent(dialog);
    }

    /**
     * Edits the tracking phone. With no stored phone the field starts as "380", and the cursor is
     * placed at the end of the text.
     */
    private void showTrackingPhoneDialog(final String phoneNumber) {
        View view = getLayoutInflater().inflate(R.layout.dialog_tracking_phone, null);

        final EditText editText = view.findViewById(R.id.editText);

        String currentValue = phoneNumber != null ? phoneNumber : "380";
        editText.setText(currentValue);
        editText.setSelection(currentValue.length());

        AlertDialog dialog = new AlertDialog.Builder(this, R.style.LightThemeDialog)
                .setTitle(R.string.tracking_phone)
                .setIcon(buildIcon(FontAwesome.Icon.faw_comment, statusColor))
                .setView(view)
                .setPositiveButton(R.string.ok, (dialog1, which) -> {
                    // The phone is saved to the track and the database first. The refresh then
                    // fetches with it, and showTrack redraws at once from the local copy before
                    // the fetch result redraws again.
                    saveTrackingPhone(editText.getText().toString());
                    refreshTrack();
                    showTrack(track);
                })
                .setCancelable(true)
                .create();

        dialog.show();
    }

    /**
     * Offline, no task is started and the retry snackbar is offered instead; online, the fetch
     * uses the summary's current phone and barcode.
     */
    private void refreshTrack() {
        if (NetworkUtils.isOnline(getApplicationContext())) {
            DocumentSummary doc = track.getSummary();
            new TrackFetchTask(doc.getPhone(), doc.getBarcode()).execute();
        } else {
            showRetrySnackbar();
        }
    }

    /**
     * Edits the free-text comment; the cursor goes to the end of the text, or to 0 when there is
     * no comment.
     */
    private void editComment(String message) {
        View view = getLayoutInflater().inflate(R.layout.dialog_comment, null);

        final EditText editText = view.findViewById(R.id.editText);

        editText.setText(message);
        editText.setSelection(message != null ? message.length() : 0);

        AlertDialog dialog = new AlertDialog.Builder(this, R.style.LightThemeDialog)
                .setTitle(R.string.comment_title)
                .setIcon(buildIcon(FontAwesome.Icon.faw_comment, statusColor))
                .setView(view)
                .setPositiveButton(R.string.ok, (dialog1, which) -> {
                    // The local copy is updated first, so the re-render shows the new comment
                    // without any fetch.
                    saveComment(editText.getText().toString());
                    showTrack(track);
                })
                .setCancelable(true)
                .create();

        dialog.show();
    }

    private void saveComment(final String comment) {
        // Updates the in-memory summary and the stored row, keyed by the original barcode, so the
        // screen and the database stay in step.
        track.getSummary().setComment(comment);
        trackRepository.updateComment(getOriginalBarcode(), comment);
    }

    private void saveTrackingPhone(String phone) {
        track.getSummary().setPhone(phone);
        trackRepository.updatePhone(getOriginalBarcode(), phone);

    }

    private String getCommentText() {
        // A null or empty comment shows the comment_message placeholder instead of a blank row.
        String comment = track.getSummary() != null ? track.getSummary().getComment() : null;
        return comment == null || comment.isEmpty() ? getString(R.string.comment_message) : comment;
    }

    /**
     * Opens the SMS app with a prefilled body. A null phone is replaced by getRecipientPhone; if
     * that is also null, the URI is a bare "sms:" with no address. "123" gives "sms:+123", and
     * "+123" becomes "sms:++123" and is then collapsed to "sms:+123".
     */
    private void sendSms(String smsbody, String phone) {
        Intent i = new Intent(Intent.ACTION_VIEW);

        phone = phone == null ? getRecipientPhone() : phone;
        Uri uri = Uri.parse(phone != null ? String.format("sms:+%s", phone).replace("++", "+") : "sms:");

        i.setData(uri);
        i.putExtra("sms_body", smsbody);

        try {
            // Without an app that handles the sms: URI, the user gets an sms_issue toast instead
            // of an exception.
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.sms_issue), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Always finishes this instance. In self mode, the same relation is reopened in "child" mode,
     * which is not "self" and so renders the original document again; otherwise the main screen is
     * opened.
     */
    private void goBack() {
        finish();
        if (isSelfMode()) {
            openTrackActivity(track, "child");
        } else {
            openMainActivity();
        }
    }

    /**
     * Keeps the "data" extra equal to what is on screen, so an activity recreated from this intent
     * starts from the latest track.
     */
    private void storeTrackInIntent(DocumentRelation relation) {
        if (getIntent() != null) {
            getIntent().putExtra("data", relation);
        }
    }

    /**
     * Starts another instance of this screen with NEW_TASK and CLEAR_TOP, passing the relation and
     * the mode through the same extras onCreate reads, with a slide-in from the right.
     */
    private void openTrackActivity(DocumentRelation relation, String from) {
        Intent i = new Intent(TrackDetailsActivity.this, TrackDetailsActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("data", relation);
        i.putExtra("from", from);
        startActivity(i);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    private void openMainActivity() {
        Intent parentIntent = new Intent(this, MainActivity.class);
        startActivity(parentIntent);
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Key used for every database update from this screen: status, comment and tracking phone.
     */
    private String getOriginalBarcode() {
        return track.getOriginalDocument().getBarcode();
    }

    /**
     * Chooses whom to contact. The recipient phone is used unless it is null or
     * AppUtils.isSameTrackingNumber matches it to the tracking phone; in those cases the sender
     * phone is used. When the send-to-tracking-number preference is on, the tracking phone is
     * returned regardless.
     */
    private String getRecipientPhone() {
        String recipientPhone = track.getOriginalDocument().getPhoneRecipient();
        if (recipientPhone == null || AppUtils.isSameTrackingNumber(recipientPhone,track.getSummary().getPhone())) {
            recipientPhone = track.getOriginalDocument().getPhoneSender();
        }
        return PreferencesHelper.isSendSmsToTrackNo(getApplicationContext()) ? track.getSummary().getPhone() : recipientPhone;
    }

    private void dialPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(i);
    }

    /**
     * Case-insensitive, so "Self" and "SELF" also select the child-document view.
     */
    private boolean isSelfMode() {
        return "self".equalsIgnoreCase(source);
    }

    /**
     * Lists stored status changes for the barcode. With no stored history, it builds one entry
     * from the summary's current state, dated by the delivery date or, if that is null, the update
     * date.
     */
    private void showStatusHistory(final String barcode) {
        final List<ParcelState> history = trackRepository.findHistory(barcode);

        if (history.isEmpty()) {
            ParcelState item = new ParcelState();
            item.setBarcode(barcode);
            item.setStateName(track.getSummary().getStateName());
            item.setStateId(track.getSummary().getStateId());

            Date updatedDate = track.getSummary().getDeliveryDate();
            item.setUpdatedDate(updatedDate == null ? track.getSummary().getUpdatedDate() : updatedDate);
            history.add(item);
        }

        LinearLayout dialogView = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_status, null);
        LinearLayout statusTable = dialogView.findViewById(R.id.container);

        // Each entry becomes a row with a 28dp status icon, its date formatted as "dd MMM yyyy
        // HH:mm" and the state name, in the order the list holds them.
        for (ParcelState item : history) {
            View historyItem = getLayoutInflater().inflate(R.layout.status_history_item, null);
            ImageView image = historyItem.findViewById(R.id.icon);

            IconicsDrawable statusIcon = AppUtils.getStatusIcon(item.getStateId());
            statusIcon.sizeDp(28);

            image.setImageDrawable(statusIcon);

            TextView label = historyItem.findViewById(R.id.label);
            label.setText(AppUtils.formatDate(item.getUpdatedDate(), "dd MMM yyyy HH:mm"));

            TextView description = historyItem.findViewById(R.id.description);
            description.setText(item.getStateName());

            statusTable.addView(historyItem);
        }

        AlertDialog dialog = new AlertDialog.Builder(this, R.style.LightThemeDialog)
                .setTitle(R.string.status_history_title)
                .setView(dialogView)
                .setCancelable(true).create();

        dialog.show();
        wrapDialogContent(dialog);
    }

    /**
     * Standard 35dp row or dialog icon in the given tint.
     */
    private IconicsDrawable buildIcon(IIcon icon, int tint) {
        IconicsDrawable img = new IconicsDrawable(this, icon);
        img.color(tint);
        img.sizeDp(35);
        return img;
    }

    /**
     * Gives each action item a white action-bar icon and sets its visibility. In self mode only
     * Add can be visible, and only when the child document's barcode passes
     * AppUtils.containsTrackingNumber; every other item needs a track and a mode other than self.
     */
    private void updateMenuIcons(Menu menu) {
        MenuItem refreshItem = menu.findItem(R.id.menuRefresh);

        IconicsDrawable refresh = new IconicsDrawable(this, FontAwesome.Icon.faw_sync);
        refresh.color(Color.parseColor("#ffffff"));
        refresh.actionBar();
        refreshItem.setIcon(refresh);
        refreshItem.setVisible(!isSelfMode() && track != null);

        MenuItem send = menu.findItem(R.id.menuSend);
        // The send icon shows which path menuSend will take: share when the share option is on,
        // otherwise a direct SMS.
        FontAwesome.Icon sendIcon = PreferencesHelper.isShareOptionEnabled(getBaseContext()) ? FontAwesome.Icon.faw_share_alt : FontAwesome.Icon.faw_paper_plane;

        IconicsDrawable sendDrawable = new IconicsDrawable(this, sendIcon);
        sendDrawable.color(Color.parseColor("#ffffff"));
        sendDrawable.actionBar();
        send.setIcon(sendDrawable);
        send.setVisible(!isSelfMode() && track != null);

        MenuItem copyItem = menu.findItem(R.id.menuCopy);

        IconicsDrawable copy = new IconicsDrawable(this, FontAwesome.Icon.faw_clone);
        copy.color(Color.parseColor("#ffffff"));
        copy.actionBar();
        copyItem.setIcon(copy);
        copyItem.setVisible(!isSelfMode() && track != null);

        MenuItem deleteItem = menu.findItem(R.id.menuDelete);

        IconicsDrawable delete = new IconicsDrawable(this, FontAwesome.Icon.faw_trash);
        delete.color(Color.parseColor("#ffffff"));
        delete.actionBar();
        deleteItem.setIcon(delete);
        deleteItem.setVisible(!isSelfMode() && track != null);

        MenuItem archiveItem = menu.findItem(R.id.menuArchive);

        IconicsDrawable archive = new IconicsDrawable(this, FontAwesome.Icon.faw_archive);
        archive.color(Color.parseColor("#ffffff"));
        archive.actionBar();
        archiveItem.setIcon(archive);
        // Status is compared by enum ordinal, so the order of the TrackStatus constants must
        // match the stored integer status; reordering the enum would swap which of Archive and
        // Active is shown.
        archiveItem.setVisible(!isSelfMode() && track != null && track.getSummary() != null && track.getSummary().getStatus() != TrackStatus.ARCHIVED.ordinal());

        MenuItem activeItem = menu.findItem(R.id.menuActive);

        IconicsDrawable home = new IconicsDrawable(this, FontAwesome.Icon.faw_home);
        home.color(Color.parseColor("#ffffff"));
        home.actionBar();
        activeItem.setIcon(home);
        activeItem.setVisible(!isSelfMode() && track != null && track.getSummary() != null && track.getSummary().getStatus() == TrackStatus.ARCHIVED.ordinal());

        MenuItem addItem = menu.findItem(R.id.menuAdd);

        IconicsDrawable cart = new IconicsDrawable(this, FontAwesome.Icon.faw_cart_plus);
        cart.color(Color.parseColor("#ffffff"));
        cart.actionBar();
        addItem.setIcon(cart);
        addItem.setVisible(isSelfMode() && track != null && track.getChildDocument() != null && AppUtils.containsTrackingNumber(track.getChildDocument().getBarcode()));

        // Opened from the archived list, Archive stays hidden even when the stored status is not
        // ARCHIVED.
        if ("ArchivedTracks".equals(source) || isSelfMode()) {
            archiveItem.setVisible(false);
        }

        MenuItem linkItem = menu.findItem(R.id.menuBack);

        IconicsDrawable link = new IconicsDrawable(this, FontAwesome.Icon.faw_link);
        link.color(Color.parseColor("#ffffff"));
        link.actionBar();
        linkItem.setIcon(link);
        // The link to the child document is offered only when the relation has one, and never from
        // inside self mode.
        linkItem.setVisible(!isSelfMode() && track != null && track.getChildDocument() != null);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void showTrack(DocumentRelation root) {
        track = root;
        storeTrackInIntent(track);

        // Outside self mode the original document is shown; in self mode the child document is,
        // while the summary-based rows still use the relation's summary.
        ParcelDocument doc = !isSelfMode() ? track.getOriginalDocument() : track.getChildDocument();

        String statusCode = doc.getStatusCode();

        String payedDateKeep = doc.getDatePayedKeeping();
        statusColor = AppUtils.getStatusColor(statusCode);
        LinearLayout container = findViewById(R.id.container);
        container.removeAllViewsInLayout();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(isSelfMode() ? getString(R.string.back_title) : "");
        }

        String statusString = AppUtils.formatStatusText(doc, getResources().getStringArray(R.array.statuses));
        // Status code "-1" replaces the formatted status with the network-issue text;
        // showNetworkError uses the same "-1" for its icon.
        statusString = "-1".equals(statusCode) ? getString(R.string.network_issue) : statusString;
        IconicsDrawable statusIcon = AppUtils.getStatusIcon(statusCode);
        statusIcon.sizeDp(35);

        // The status row opens the history dialog only outside self mode; in self mode it has no
        // underline and no listener.
        boolean clickable = !isSelfMode();
        View rowView = createInfoRow(statusIcon, R.string.status, statusString, clickable);
        container.addView(rowView);
        if (clickable) {
            rowView.setOnClickListener(v -> showStatusHistory(doc.getBarcode()));
        }

        // The paid-storage date is parsed with either of two patterns. The warning row appears
        // only for a positive day count from AppUtils.countDaysSinceDelivery.
        Date payedDateTime = AppUtils.parseDate(payedDateKeep, "dd.MM.yyyy HH:mm", "yyyy-MM-dd HH:mm:ss");
        String payedDate = AppUtils.formatDate(payedDateTime, "dd.MM.yyyy");
        int days = AppUtils.countDaysSinceDelivery(track.getSummary());

        if (days > 0) {
            // days selects the plural form and is also the first format argument, with the paid
            // date as the second, so days = 3 uses the form for 3 and fills in 3 and that date.
            String msg = TrackDetailsActivity.this.getResources().getQuantityString(R.plurals.declaration_additional_info, days, days, payedDate);
            View declaration = createInfoRow(buildIcon(FontAwesome.Icon.faw_exclamation_circle, statusColor), R.string.declaration_warning, msg, true);
            declaration.setOnClickListener(v -> showDeclarationDialog(msg));
            container.addView(declaration);

        }

        View barcode = createInfoRow(buildIcon(FontAwesome.Icon.faw_barcode, statusColor), R.string.code, AppUtils.formatBarcode(doc.getBarcode()), true);
        barcode.setBackgroundResource(R.drawable.background_item);
        barcode.setOnClickListener(v -> showBarcodeDialog(doc.getBarcode()));
        container.addView(barcode);

        // Tracking phone and comment rows exist only outside self mode. A blank phone shows the
        // tracking_phone_info hint in parentheses.
        if (!isSelfMode()) {

            String trackingPhone = track.getSummary().getPhone();

            rowView = createInfoRow(buildIcon(FontAwesome.Icon.faw_mobile, statusColor), R.string.tracking_phone,
                    AppUtils.isBlank(trackingPhone) ? String.format("(%s)",getString(R.string.tracking_phone_info)) : trackingPhone, true);

            rowView.setBackgroundResource(R.drawable.background_item);
            // The listener reads root's phone at click time, so a phone saved since this render is
            // the one prefilled.
            rowView.setOnClickListener(v -> showTrackingPhoneDialog(root.getSummary().getPhone()));
            container.addView(rowView);

            String comment = getCommentText();

            rowView = createInfoRow(buildIcon(FontAwesome.Icon.faw_comment, statusColor), R.string.comment, comment, true);
            // The comment editor starts from the stored comment, not the placeholder text shown in
            // the row.
            rowView.setOnClickListener(v -> editComment(track.getSummary() != null ? track.getSummary().getComment() : null));
            rowView.setBackgroundResource(R.drawable.background_item);
            container.addView(rowView);
        }

        String routeString = AppUtils.getRouteString(doc);

        if (!AppUtils.isBlank(routeString)) {
            container.addView(createInfoRow(buildIcon(FontAwesome.Icon.faw_truck, statusColor), R.string.route, routeString, false));
        }

        // When the recipient's full name is blank, the EW variant is used instead; the row is
        // skipped when both are blank.
        String recipientName = doc.getRecipientFullName();
        if (AppUtils.isBlank(recipientName)) {
            recipientName = doc.getRecipientFullNameEW();
        }

        if (!AppUtils.isBlank(recipientName)) {
            container.addView(createInfoRow(buildIcon(FontAwesome.Icon.faw_user, statusColor), R.string.recipient, recipientName, false));
        }

        String warehouseAddress = doc.getWarehouseRecipient();

        if (!AppUtils.isBlank(warehouseAddress)) {
            container.addView(createInfoRow(buildIcon(FontAwesome.Icon.faw_map_marker, statusColor), R.string.receiver_location, warehouseAddress, false));
        }

        // Each phone row is added only when its raw value is not blank, and shows the value with
        // exactly one leading plus; the same formatted string goes to showPhoneDialog.
        String sendPhone = String.format("+%s", doc.getPhoneSender()).replace("++", "+");

        if (!AppUtils.isBlank(doc.getPhoneSender())) {
            View senderPhone = createInfoRow(buildIcon(FontAwesome.Icon.faw_mobile_alt, statusColor), R.string.sender_phone, sendPhone, true);
            senderPhone.setOnClickListener(v -> showPhoneDialog(sendPhone));
            container.addView(senderPhone);
        }

        String receivePhone = String.format("+%s", doc.getPhoneRecipient()).replace("++", "+");

        if (!AppUtils.isBlank(doc.getPhoneRecipient())) {
            View recipientPhone = createInfoRow(buildIcon(FontAwesome.Icon.faw_phone_square, statusColor), R.string.recipient_phone, receivePhone, true);
            recipientPhone.setOnClickListener(v -> showPhoneDialog(receivePhone));
            container.addView(recipientPhone);
        }

        String senderName = doc.getSenderFullNameEW();
        if (!AppUtils.isBlank(senderName)) {
            container.addView(createInfoRow(buildIcon(FontAwesome.Icon.faw_user, statusColor), R.string.sender, senderName, false));
        }

        String senderAddress = doc.getSenderAddress();
        if (!AppUtils.isBlank(senderAddress)) {
            container.addView(createInfoRow(buildIcon(FontAwesome.Icon.faw_map_marker, statusColor), R.string.sender_location, senderAddress, false));
        }

        // The delivery date is parsed from the recipient date-time with either pattern, falling
        // back to the summary's delivery date.
        Date deliveryDate = AppUtils.parseDate(doc.getRecipientDateTime(), "dd.MM.yyyy HH:mm:ss", "yyyy MM dd HH:mm:ss");

        if (deliveryDate == null) {
            deliveryDate = track.getSummary().getDeliveryDate();
        }

        if (isSelfMode()) {

            // In self mode this replaces the delivery date even with null, and a null date drops
            // the date row.
            deliveryDate = AppUtils.parseDate(doc.getLastCreatedOnTheBasisDateTime(), "dd.MM.yyyy HH:mm:ss", "yyyy MM dd HH:mm:ss");

            // The redelivery payer row in self mode is read from the original document, not from
            // the child document being shown.
            String payer = track.getOriginalDocument().getRedeliveryPayer();
            int stringResPayer = AppUtils.getPayerStringRes(payer);

            if (isSelfMode() && !AppUtils.isBlank(track.getOriginalDocument().getRedeliveryPayer())) {
                container.addView(createInfoRow(buildIcon(FontAwesome.Icon.faw_credit_card, statusColor), R.string.payer_type, getString(stringResPayer), false));
            }

        }

        if (deliveryDate != null) {
            // Removing "00:00" hides a midnight time, so such a date shows only the day part
            // followed by a trailing space.
            CharSequence date = AppUtils.formatDate(deliveryDate, "dd.MM.yyyy HH:mm").replace("00:00", "");
            container.addView(createInfoRow(buildIcon(FontAwesome.Icon.faw_calendar_check, statusColor), R.string.date, date.toString(), false));
        }

        if (payedDateTime != null) {
            container.addView(createInfoRow(buildIcon(FontAwesome.Icon.faw_calendar_check, statusColor), R.string.payed_date_keep, payedDate, false));
        }

        String payerType = doc.getPayerType();

        int stringRes = AppUtils.getPayerStringRes(payerType);
        if (!AppUtils.isBlank(doc.getPayerType())) {
            container.addView(createInfoRow(buildIcon(FontAwesome.Icon.faw_credit_card, statusColor), R.string.payer_type, getString(stringRes), false));
        }

        // The cost row is skipped when the formatted cost is blank or exactly "0".
        String cost = AppUtils.formatCost(doc.getDocumentCost());
        if (!AppUtils.isBlank(cost) && !cost.equals("0")) {
            container.addView(createInfoRow(buildIcon(FontAwesome.Icon.faw_money_bill_alt, statusColor), R.string.money, formatMoney(cost), false));
        }

        // When the redelivery sum is 0, the after-payment amount is used; the back-money row
        // appears only for a non-zero result.
        int redeliverySum = doc.getRedeliverySum();

        if (redeliverySum == 0) {
            redeliverySum = doc.getAfterpaymentOnGoodsCost();
        }

        if (redeliverySum != 0) {
            container.addView(createInfoRow(buildIcon(FontAwesome.Icon.faw_credit_card, statusColor), R.string.back_money,
                    formatMoney(AppUtils.formatMoney(redeliverySum)), false));
        }

        ParcelDocument childDoc = track.getChildDocument();

        // total: shipping cost when the recipient pays, cash on delivery and the return shipment paid by the sender
        float sum = "Recipient".equalsIgnoreCase(doc.getPayerType()) ? AppUtils.parseFloatOrZero(doc.getDocumentCost()) : 0f;
        sum += redeliverySum;

        if (!isSelfMode() && childDoc != null) {
            if ("Sender".equals(childDoc.getPayerType())) {
                sum += AppUtils.parseFloatOrZero(childDoc.getDocumentCost());

                container.addView(createInfoRow(buildIcon(FontAwesome.Icon.faw_paypal, statusColor), R.string.back_commission_money,
                        formatMoney(AppUtils.formatCost(childDoc.getDocumentCost())), false));
            }
        }

        // The total row appears only when it adds information. A recipient-paid cost of 60 plus a
        // redelivery of 500 gives 560 and shows a total; a cost of 60 alone gives 60, which equals
        // the cost, so no total is shown; a sender-paid cost with nothing else gives 0, also
        // hidden.
        if (sum != 0 && sum != AppUtils.parseFloatOrZero(doc.getDocumentCost())) {
            container.addView(createInfoRow(buildIcon(FontAwesome.Icon.faw_calculator, statusColor), R.string.summary, formatMoney(AppUtils.formatMoney(sum)), false));
        }

        // A non-zero checked weight is shown first, with the declared weight in parentheses and
        // the weight_changed header: checked 3 and declared 2 give the weight_description text for
        // 3, then that text for 2 in parentheses.
        String weight = AppUtils.formatCost(doc.getDocumentWeight());
        int weightChanged = doc.getCheckWeight();

        if (!AppUtils.isBlank(weight)) {

            String message = String.format(getString(R.string.weight_description), weight);
            int messageRes = R.string.weight;

            if (weightChanged != 0) {
                String changedWeight = String.format(getString(R.string.weight_description), "" + weightChanged);
                message = String.format("%s (%s)", changedWeight, message);
                messageRes = R.string.weight_changed;
            }

            container.addView(createInfoRow(buildIcon(FontAwesome.Icon.faw_balance_scale, statusColor), messageRes, message, false));

        }

        if (!AppUtils.isBlank(doc.getServiceType())) {
            // The service type row is passed through AppUtils.localizeDoors before display.
            container.addView(createInfoRow(buildIcon(FontAwesome.Icon.faw_cube, statusColor), R.string.type, AppUtils.localizeDoors(doc.getServiceType()), false));
        }

        // The last update time comes from the summary, so it reflects the last fetch saved
        // locally.
        Date updatedDate = track.getSummary().getUpdatedDate();
        if (updatedDate != null) {
            container.addView(createInfoRow(buildIcon(FontAwesome.Icon.faw_calendar, statusColor), R.string.update_date, AppUtils.formatDate(updatedDate, "dd.MM.yy HH:mm"), false));
        }

        // The new document may change the status or child link, so the menu is recomputed whenever
        // it already exists.
        if (optionsMenu != null) {
            updateMenuIcons(optionsMenu);
        }

        // The SMS prompt appears after every render while source is "AutoSend", including renders
        // that follow a refresh or an edit.
        if ("AutoSend".equals(source)) {
            new AlertDialog.Builder(this, R.style.LightThemeDialog)
                    .setTitle(R.string.send_sms)
                    .setMessage(R.string.send_sms_confirmation_message)
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                        String text = AppUtils.fillTemplateForSummary(PreferencesHelper.getSmsTemplate(getApplicationContext()), track);
                        sendSms(text, null);
                    })
                    .setNegativeButton(R.string.no, (dialog, which) -> {
                    }).create().show();
        }
    }

    /**
     * Needs both toolbar (as the snackbar anchor) and track; after onDestroy nothing is shown.
     * Retry starts a new fetch from the summary's current phone and barcode.
     */
    private void showRetrySnackbar() {
        if (toolbar != null && track != null) {
            Snackbar snackbar = Snackbar.make(toolbar, getString(R.string.network_issue_retry), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.retry_action, view -> {
                DocumentSummary doc = track.getSummary();
                new TrackFetchTask(doc.getPhone(), doc.getBarcode()).execute();
            });
            retrySnackbar = snackbar;
            retrySnackbar.show();
        }
    }

    private void dismissRetrySnackbar() {
        // Dismissing and clearing the reference makes a second call do nothing.
        if (retrySnackbar != null) {
            retrySnackbar.dismiss();
            retrySnackbar = null;
        }
    }

    /**
     * Fallback when onCreate finds no track: adds one non-clickable status row with the
     * network-issue text and the "-1" status icon, without clearing the container.
     */
    private void showNetworkError() {
        LinearLayout container = findViewById(R.id.container);
        String statusString = getString(R.string.network_issue);
        IconicsDrawable statusIcon = AppUtils.getStatusIcon("-1");
        statusIcon.sizeDp(35);
        View rowView = createInfoRow(statusIcon, R.string.status, statusString, false);
        container.addView(rowView);
    }

}
