package com.torlavan.app.task;

import android.content.Context;
import android.os.AsyncTask;

import com.torlavan.app.activities.TorlaVanApplication;
import com.torlavan.app.api.NovaPoshtaClient;
import com.torlavan.app.common.R;
import com.torlavan.app.db.DatabaseHelper;
import com.torlavan.app.db.DocumentDao;
import com.torlavan.app.model.DocumentRelation;
import com.torlavan.app.model.ParcelDocument;
import com.torlavan.app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the back declarations of the given relations to the stored parcels. A back declaration is
 * the document named by LastCreatedOnTheBasisNumber; one already stored is left alone, so a second
 * run adds nothing. Each is looked up with the phone of the parcel that names it and saved with the
 * back_declaration_comment. The result is the numbers added, never null; callers override
 * onPostExecute to report them.
 */
public class BackDeclarationTask extends AsyncTask<DocumentRelation, Void, String[]> {

    public BackDeclarationTask() {
    }

    @Override
    protected String[] doInBackground(DocumentRelation... relations) {
        List<String> added = new ArrayList<>();
        if (relations == null || relations.length == 0) {
            return new String[0];
        }

        Context context = TorlaVanApplication.getAppContext();
        DocumentDao documentDao = new DocumentDao(DatabaseHelper.getInstance(context));
        NovaPoshtaClient client = new NovaPoshtaClient();
        String language = AppUtils.getLocaleCode(context);

        for (DocumentRelation relation : relations) {
            if (relation == null || relation.getOriginalDocument() == null) {
                continue;
            }

            ParcelDocument parent = relation.getOriginalDocument();
            String backNumber = parent.getLastCreatedOnTheBasisNumber();
            if (!AppUtils.containsTrackingNumber(backNumber) || documentDao.findByBarcode(backNumber) != null) {
                continue;
            }

            String phone = relation.getSummary() != null ? relation.getSummary().getPhone() : null;
            DocumentRelation backDeclaration = client.trackOne(language, phone, backNumber);
            // Not reachable now, or a number the server doesn't know: nothing to add.
            if (backDeclaration == null || backDeclaration.getOriginalDocument() == null
                    || "3".equals(backDeclaration.getOriginalDocument().getStatusCode())) {
                continue;
            }

            backDeclaration.getSummary().setComment(context.getString(R.string.back_declaration_comment, parent.getBarcode()));
            documentDao.saveDocument(backDeclaration);

            added.add(backNumber);
        }

        return added.toArray(new String[added.size()]);
    }
}
