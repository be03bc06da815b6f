/*
 * Screen that reads device SMS from the inbox and sent folders, keeps messages that contain
 * tracking numbers and lets the user select some for import. SmsLoadTask loads on a background
 * thread, stores the result in smsList and calls showSms, which rebuilds the adapter. The search
 * box filters smsList in memory without replacing it. The done menu item hands the whole list to
 * SmsImportTask, which keeps only selected messages, builds one request per tracking number,
 * tracks them in batches, saves the returned documents and closes the screen. smsList survives
 * recreation as JSON in the saved state, and leaving the screen opens AddTrackActivity.
 */
package com.torlavan.app.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.view.IconicsImageView;
import com.torlavan.app.api.NovaPoshtaClient;
import com.torlavan.app.R$string;
import com.torlavan.app.common.R;
import com.torlavan.app.db.DatabaseHelper;
import com.torlavan.app.db.DocumentDao;
import com.torlavan.app.ui.adapter.SmsAdapter;
import com.torlavan.app.util.AppUtils;
import com.torlavan.app.util.JsonUtils;
import com.torlavan.app.util.LocaleHelper;
import com.torlavan.app.model.ClientDocument;
import com.torlavan.app.model.DocumentRelation;
import com.torlavan.app.model.DocumentSummary;
import com.torlavan.app.model.SmsMessage;
import com.mikepenz.iconics.IconicsDrawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ImportFromSmsActivity extends AppCompatActivity {
  /**
   * Full loaded list; null until it is loaded or restored. Filtering shows subsets but never
   * replaces it, and the import reads selection flags from these objects.
   */
  private ArrayList<SmsMessage> smsList;

  private RecyclerView recyclerView;
  private LinearLayout selectContainer;
  private TextView selectAllText;
  private LinearLayout emptyView;
  private CheckBox selectAllCheckBox;
  
  /**
   * Case-insensitive substring match on the body or the sender address, so an empty query matches
   * every message. The filtered list holds the same message objects, not copies.
   */
  private void filterSms(String query) {
    ArrayList<SmsMessage> filteredList = new ArrayList<SmsMessage>();
    String lowerQuery = query.toLowerCase();

    for (SmsMessage sms : smsList) {
      if (sms.getBody().toLowerCase().contains(lowerQuery) || sms.getAddress().toLowerCase().contains(lowerQuery)) {
        filteredList.add(sms);
      }
    }

    showSms(filteredList);
  }
  
  /**
   * A new adapter is built on each call, so the select-all box is reset to match the fresh list.
   * The label shows the select-all text followed by the count in parentheses. Null input leaves
   * the screen unchanged.
   */
  private void showSms(ArrayList<SmsMessage> smsMessages) {
    if (smsMessages != null) {
      selectAllCheckBox.setChecked(false);

      SmsAdapter smsAdapter = new SmsAdapter(smsMessages);
      recyclerView.setAdapter(smsAdapter);

      selectAllText.setText(String.format("%s (%d)", getString(R$string.select_all), smsMessages.size()));

      // An empty list hides the list and select-all row and shows the empty state instead; a
      // list with rows hides the empty state again.
      selectContainer.setVisibility(smsMessages.isEmpty() ? View.GONE : View.VISIBLE);
      recyclerView.setVisibility(smsMessages.isEmpty() ? View.GONE : View.VISIBLE);

      if (smsMessages.isEmpty()) {
        showEmptyState();
      } else {
        emptyView.setVisibility(View.GONE);
      }
    }
  }

  private void setActionBarTitle(String title) {
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(title);
    }
  }

  @Override
  public void onBackPressed() {
    goBack();
  }

  /**
   * Back and toolbar navigation both close this screen and open AddTrackActivity.
   */
  private void goBack() {
    finish();
    startActivity(new Intent(this, AddTrackActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LocaleHelper.applySavedLanguage(this);

    setContentView(R.layout.activity_sms_new);

    final Toolbar toolbar = findViewById(R.id.toolbar);

    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      setActionBarTitle(getString(R$string.sms_title));

      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    toolbar.setNavigationOnClickListener(v -> goBack());

    selectContainer = findViewById(R.id.selectContainer);
    emptyView = findViewById(R.id.empty);
    // The empty view stays hidden until a load result decides between the list and the empty or
    // error state.
    emptyView.setVisibility(View.GONE);

    DefaultItemAnimator animator = new DefaultItemAnimator();

    recyclerView = findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setItemAnimator(animator);

    selectAllText = findViewById(R.id.textSelectAll);
    selectAllCheckBox = findViewById(R.id.checkbox);
    // Applies the box's new checked state to every item the current adapter holds, then redraws
    // all rows.
    selectAllCheckBox.setOnClickListener(v -> {
      CheckBox checkBox = (CheckBox) v;
      SmsAdapter adapter = (SmsAdapter) recyclerView.getAdapter();
      for (SmsMessage smsMessage : adapter.getItems()) {
        smsMessage.setSelected(checkBox.isChecked());
      }
      adapter.notifyDataSetChanged();
    });

    // Restores only when the field is still null. The list is read from the "data" entry written
    // by onSaveInstanceState. Blank or unparsable JSON leaves it null, so the messages are read
    // again from the device.
    if (savedInstanceState != null && smsList == null) {
      String json = savedInstanceState.getString("data");

      if (!AppUtils.isBlank(json)) {
        SmsMessage[] data = JsonUtils.parseSmsMessages(json);

        if (data != null) {
          smsList = new ArrayList<SmsMessage>(Arrays.asList(data));
        }
      }
    }

    if (smsList == null) {
      // An empty query turns into the pattern "%%", which matches every address and body.
      new SmsLoadTask(true).execute("");
    } else {
      showSms(smsList);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_sms, menu);

    final MenuItem done = menu.findItem(R.id.menu_done);

    IconicsDrawable icon = new IconicsDrawable(this, FontAwesome.Icon.faw_check);
    icon.color(Color.parseColor("#ffffff"));
    icon.actionBar();

    done.setIcon(icon);
    // The whole loaded list is sent, selected or not; the import task skips unselected messages.
    // If nothing is loaded yet, the screen just closes.
    done.setOnMenuItemClickListener(item -> {
      if (smsList != null) {
        SmsMessage[] data = smsList.toArray(new SmsMessage[smsList.size()]);
        new SmsImportTask().execute(data);
      } else {
        finish();
      }
      return true;
    });

    final MenuItem searchItem = menu.findItem(R.id.menu_search);
    SearchView searchView = (SearchView) searchItem.getActionView();

    // Closing the search restores the default title and the full list. Returning false keeps
    // SearchView's own close handling.
    searchView.setOnCloseListener(() -> {
      setActionBarTitle(getString(R$string.sms_title));
      showSms(smsList);
      return false;
    });

    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextChange(String newText) {
        // Filters on every keystroke and does nothing until the list has loaded.
        if (smsList != null) {
          filterSms(newText);
        }
        return false;
      }

      @Override
      public boolean onQueryTextSubmit(String query) {
        if (smsList != null) {
          if (searchItem != null) {
            // The search view is collapsed and the title is replaced with the query. Collapsing
            // clears the query and so shows the full list; the filter below comes after it.
            searchItem.collapseActionView();
            invalidateOptionsMenu();

            String template = String.format(getString(R$string.search_template), query);
            setActionBarTitle(template);
          }

          filterSms(query);
        }
        return false;
      }
    });

    return true;
  }
  
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    if (smsList != null) {
      SmsMessage[] data = smsList.toArray(new SmsMessage[smsList.size()]);
      // Stored as a JSON string through putSerializable; onCreate reads it back with getString.
      outState.putSerializable("data", JsonUtils.toJson(data));
    }
  }

  /**
   * Queries the SMS provider folder named by type ("inbox" or "sent"), matching address or body
   * with SQL LIKE on the query wrapped in %, newest first. Only messages from which at least one
   * tracking number is extracted are kept. Returns a list, possibly empty, unless the query
   * throws.
   */
  public ArrayList<SmsMessage> loadMessages(String type, String query) {
    ArrayList<SmsMessage> listMessages = null;

    final String FILTER = "%" + query + "%";

    String where = "address like ? or body like ? or address like ?";
    String[] selectionArgs = new String[]{FILTER, FILTER, FILTER};

    Cursor cursor = null;
    try {
      cursor = getContentResolver().query(Uri.parse("content://sms/" + type),
          new String[]{"_id", "address", "date", "body"},
          where, selectionArgs, "date desc");

      listMessages = new ArrayList<SmsMessage>();

      boolean existData = cursor.moveToFirst();
      // Stops when the cursor is exhausted or once the list exceeds 200 entries. Because the check
      // is <= 200, the 201st match is still added, and only then does the size of 201 end the
      // loop.
      while (existData && listMessages.size() <= 200) {
        // Column indices follow the projection: 1 is address, 2 is date in milliseconds, 3 is
        // body.
        String body = cursor.getString(3);
        String[] barcodes = AppUtils.extractTrackingNumbers(body);

        if (barcodes.length != 0) {
          SmsMessage smsMessage = new SmsMessage();
          smsMessage.setAddress(cursor.getString(1));
          smsMessage.setType(type);
          smsMessage.setDate(new Date(cursor.getLong(2)));
          smsMessage.setBody(body);
          smsMessage.setBarcodes(barcodes);

          listMessages.add(smsMessage);
        }

        existData = cursor.moveToNext();
      }

    } finally {
      if (cursor != null) {
        // Closed in finally so the cursor is released even when reading throws.
        cursor.close();
      }
    }

    return listMessages;
  }

  /**
   * Background import: turns selected messages into tracking requests, saves each returned
   * document with a summary, and reports the saved count.
   */
  private class SmsImportTask extends AsyncTask<SmsMessage, Void, DocumentRelation[]> {
    private ProgressDialog progressDialog;

    @Override
    protected void onPreExecute() {
      super.onPreExecute();

      progressDialog = ProgressDialog.show(ImportFromSmsActivity.this, null, getString(R$string.waiting_title));
    }

    @Override
    protected DocumentRelation[] doInBackground(SmsMessage... messages) {
      try {
        ClientDocument[] clientDocuments = buildDocuments(messages);
        // No selected message with a tracking number gives an empty result, which is reported as
        // zero imported.
        if (clientDocuments.length == 0) {
          return new DocumentRelation[0];
        }

        List<DocumentRelation> out = new ArrayList<DocumentRelation>();

        NovaPoshtaClient client = new NovaPoshtaClient();
        DocumentRelation[] result = client.trackInBatches(AppUtils.getLocaleCode(ImportFromSmsActivity.this), clientDocuments);

        // A null tracking result skips saving and is returned as null, which shows the network
        // error toast.
        if (result != null) {
          DocumentDao dao = new DocumentDao(DatabaseHelper.getInstance(getApplicationContext()));
          for (DocumentRelation document : result) {
            // Relations with no original document are neither saved nor counted.
            if (document.getOriginalDocument() != null) {
              // documents with status code "3" are skipped
              if ("3".equals(document.getOriginalDocument().getStatusCode())) {
                continue;
              }

              String comment = document.getOriginalDocument().getCargoDescriptionString();
              DocumentSummary summary = new DocumentSummary();
              summary.setComment(comment);
              // The phone is recovered by matching the barcode to a request's document number. The
              // first match wins, and null is used when none matches.
              summary.setPhone(findPhone(clientDocuments, document.getOriginalDocument().getBarcode()));
              document.setSummary(summary);

              dao.saveDocument(document);

              out.add(document);
            }
          }

          // The returned array holds only the saved documents, so the toast count matches what was
          // stored.
          result = out.toArray(new DocumentRelation[out.size()]);
        }


        return result;
      } catch (Exception e) {
        // Any failure cancels the task and returns null. A cancelled AsyncTask calls onCancelled
        // instead of onPostExecute, which shows the network error toast without closing the
        // screen.
        cancel(true);
      }

      return null;
    }

    private String findPhone(ClientDocument[] clientDocuments, String barcode) {
      for (ClientDocument doc : clientDocuments) {
        if (barcode.equals(doc.getDocumentNumber())) {
          return doc.getPhone();
        }
      }
      return null;
    }

    private ClientDocument[] buildDocuments(SmsMessage[] messages) {
      ArrayList<ClientDocument> clientDocuments = new ArrayList<ClientDocument>();

      // Uses the first entry of the comma-separated phone number, for example "a,b" gives "a".
      // When that entry is blank, each message's sender address is used instead.
      String phone = AppUtils.getPhoneNumber().split(",")[0];

      for (SmsMessage item : messages) {
        if (!item.isSelected()) {
          continue;
        }

        String[] barcodes = item.getBarcodes();
        if (barcodes.length == 0) {
          continue;
        }

        // One request per tracking number, so a message with three numbers yields three requests.
        for (String barcode : barcodes) {
          String useNumber = AppUtils.isBlank(phone) ? item.getAddress() : phone;
          clientDocuments.add(new ClientDocument(useNumber, barcode));
        }
      }
      return clientDocuments.toArray(new ClientDocument[clientDocuments.size()]);
    }

    @Override
    protected void onPostExecute(DocumentRelation[] result) {
      super.onPostExecute(result);

      if (result == null) {
        Toast.makeText(ImportFromSmsActivity.this, getString(R$string.network_issue), Toast.LENGTH_SHORT).show();
      } else if (result.length >= 0) {
        // The plural form is chosen by the count, which is also inserted into the text.
        String msg = getResources().getQuantityString(R.plurals.sms_imported, result.length, result.length);
        Toast.makeText(ImportFromSmsActivity.this, msg, Toast.LENGTH_SHORT).show();
      }

      AppUtils.dismissDialog(progressDialog);

      // The screen closes after every completed import, including a null result.
      finish();
    }

    @Override
    protected void onCancelled() {
      super.onCancelled();

      AppUtils.dismissDialog(progressDialog);
      Toast.makeText(ImportFromSmsActivity.this, getString(R$string.network_issue), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Background load: reads both SMS folders with the given query and merges them into one list
   * sorted newest first.
   */
  private class SmsLoadTask extends AsyncTask<String, Void, ArrayList<SmsMessage>> {
    private boolean showProgress;
    private ProgressDialog progressDialog;

    public SmsLoadTask(boolean showProgress) {
      this.showProgress = showProgress;
    }

    @Override
    protected void onPreExecute() {
      if (showProgress) {
        progressDialog = ProgressDialog.show(ImportFromSmsActivity.this, null, getString(R$string.waiting_title));
      }

    }

    @Override
    protected ArrayList<SmsMessage> doInBackground(String... params) {
      try {
        // params[0] is the search text passed to execute; onCreate passes an empty string.
        ArrayList<SmsMessage> inbox = loadMessages("inbox", params[0]);
        ArrayList<SmsMessage> sent = loadMessages("sent", params[0]);

        ArrayList<SmsMessage> result = new ArrayList<SmsMessage>();
        if (!inbox.isEmpty()) {
          result.addAll(inbox);
        }

        if (!sent.isEmpty()) {
          result.addAll(sent);
        }

        // Comparing rhs to lhs sorts in descending date order. This is needed because each folder
        // was sorted on its own and the two were appended one after the other.
        Collections.sort(result, (lhs, rhs) -> rhs.getDate().compareTo(lhs.getDate()));

        return result;
      } catch (Exception e) {
        // Any failure cancels the task, so onCancelled shows the load error instead of the list.
        cancel(true);
      }

      return null;
    }

    @Override
    protected void onCancelled(ArrayList<SmsMessage> smsMessages) {
      super.onCancelled(smsMessages);

      AppUtils.dismissDialog(progressDialog);
      showLoadError();
    }

    @Override
    protected void onPostExecute(ArrayList<SmsMessage> smsMessages) {
      super.onPostExecute(smsMessages);

      AppUtils.dismissDialog(progressDialog);

      if (smsMessages != null) {
        // Besides state restore, this is the only place smsList is assigned.
        smsList = smsMessages;
        showSms(smsList);
      }
    }

    /**
     * Reuses the empty-state view with error text in place of the empty-list text.
     */
    private void showLoadError() {
      recyclerView.setVisibility(View.GONE);
      emptyView.setVisibility(View.VISIBLE);

      IconicsImageView imageView = emptyView.findViewById(R.id.image);
      TextView textView = findViewById(R.id.text);
      textView.setText(R$string.sms_loading_error);

      IconicsDrawable icDrawable = new IconicsDrawable(ImportFromSmsActivity.this, FontAwesome.Icon.faw_envelope);
      icDrawable.color(Color.parseColor("#ff848484"));
      icDrawable.sizeDp(70);
      imageView.setIcon(icDrawable);
    }
  }
  
  /**
   * Shows the empty-list text with a grey 70 dp envelope icon in place of the hidden list.
   */
  private void showEmptyState() {
    recyclerView.setVisibility(View.GONE);
    emptyView.setVisibility(View.VISIBLE);

    IconicsImageView imageView = emptyView.findViewById(R.id.image);
    TextView textView = findViewById(R.id.text);
    textView.setText(R$string.sms_empty_list);

    IconicsDrawable icDrawable = new IconicsDrawable(ImportFromSmsActivity.this, FontAwesome.Icon.faw_envelope);
    icDrawable.color(Color.parseColor("#ff848484"));
    icDrawable.sizeDp(70);
    imageView.setIcon(icDrawable);
  }
}
