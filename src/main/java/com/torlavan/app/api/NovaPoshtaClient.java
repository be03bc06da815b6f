package com.torlavan.app.api;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.torlavan.app.model.ApiRequest;
import com.torlavan.app.model.ApiResponse;
import com.torlavan.app.model.ClientDocument;
import com.torlavan.app.model.DocumentFilter;
import com.torlavan.app.model.DocumentFilterMethodCall;
import com.torlavan.app.model.DocumentRelation;
import com.torlavan.app.model.DocumentSummary;
import com.torlavan.app.model.DocumentsMethodCall;
import com.torlavan.app.model.DocumentsRequest;
import com.torlavan.app.model.DocumentsResponse;
import com.torlavan.app.model.ParcelDocument;
import com.torlavan.app.model.ParcelSummary;
import com.torlavan.app.model.StatesResponse;
import com.torlavan.app.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Client of the carrier's JSON API: every call is one POST of an ApiRequest (apiKey, modelName,
 * calledMethod, methodProperties) as JSON to one endpoint. The endpoint is read from the system
 * property "torlavan.api.url" on construction, so tests and the start command can point it at the
 * stand-in server of stubs/; by default it is the carrier's public endpoint. All calls block, so
 * they belong in a background task.
 */
public class NovaPoshtaClient {

    private static final String TAG = "NovaPoshtaClient";

    public static final String API_URL_PROPERTY = "torlavan.api.url";
    private static final String DEFAULT_API_URL = "https://api.novaposhta.ua/v2.0/json/";

    /**
     * The API refuses a tracking request with more documents than this.
     */
    private static final int BATCH_SIZE = 100;

    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 30000;

    private final String apiUrl;
    private final ObjectMapper mapper;

    public NovaPoshtaClient() {
        apiUrl = System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL);
        mapper = new ObjectMapper();
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    }

    /**
     * One relation per document the server answers for, in its order. Never null: any failure,
     * including a server that can't be reached, gives an empty list.
     */
    public List<DocumentRelation> trackDocuments(String language, ClientDocument... docs) {
        try {
            return track(language, docs);
        } catch (Exception e) {
            Log.w(TAG, "Tracking failed: " + e);
            return new ArrayList<>();
        }
    }

    /**
     * Same as trackDocuments, but null on any failure, so callers can tell a failed request from
     * an empty answer. The array holds no null entries.
     */
    public DocumentRelation[] trackInBatches(String language, ClientDocument[] docs) {
        try {
            List<DocumentRelation> relations = track(language, docs);
            return relations.toArray(new DocumentRelation[relations.size()]);
        } catch (Exception e) {
            Log.w(TAG, "Tracking failed: " + e);
            return null;
        }
    }

    /**
     * The relation of one number looked up with the given phone, or null on failure.
     */
    public DocumentRelation trackOne(String language, String phone, String barcode) {
        try {
            List<DocumentRelation> relations = track(language, new ClientDocument[]{new ClientDocument(phone, barcode)});
            return relations.isEmpty() ? null : relations.get(0);
        } catch (Exception e) {
            Log.w(TAG, "Tracking " + barcode + " failed: " + e);
            return null;
        }
    }

    /**
     * The documents of the account with this API key created from the day of since up to today.
     * Throws when the server can't be reached or refuses the request (for instance an unknown key).
     * The data of a returned response is never null.
     */
    public StatesResponse fetchDocumentList(String apiKey, Date since) throws IOException {
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.US);

        DocumentFilter filter = new DocumentFilter();
        filter.setDateTimeFrom(format.format(since));
        filter.setDateTimeTo(format.format(new Date()));
        filter.setGetFullList(1);
        filter.setPage(1);

        DocumentFilterMethodCall call = new DocumentFilterMethodCall();
        call.setApiKey(apiKey);
        call.setModelName("InternetDocument");
        call.setCalledMethod("getDocumentList");
        call.setMethodProperties(filter);

        StatesResponse response = post(call, StatesResponse.class);
        if (response.getData() == null) {
            response.setData(new ParcelSummary[0]);
        }
        return response;
    }

    /**
     * Looks the documents up, then looks up in one more round the back declarations they name
     * (LastCreatedOnTheBasisNumber), each with the phone of the document that names it. Each
     * relation gets its document, its back declaration as child and a summary holding the phone it
     * was looked up with, filled by AppUtils.updateSummary.
     */
    private List<DocumentRelation> track(String language, ClientDocument[] docs) throws IOException {
        List<DocumentRelation> relations = new ArrayList<>();
        if (docs == null || docs.length == 0) {
            return relations;
        }

        Map<String, String> phones = new HashMap<>();
        for (ClientDocument doc : docs) {
            if (doc.getDocumentNumber() != null && !phones.containsKey(doc.getDocumentNumber())) {
                phones.put(doc.getDocumentNumber(), doc.getPhone());
            }
        }

        List<ParcelDocument> documents = requestStatuses(language, Arrays.asList(docs));

        Map<String, ParcelDocument> known = new HashMap<>();
        for (ParcelDocument document : documents) {
            known.put(document.getBarcode(), document);
        }

        // A back declaration that was asked for anyway is not asked for twice.
        List<ClientDocument> backRequests = new ArrayList<>();
        for (ParcelDocument document : documents) {
            String backNumber = document.getLastCreatedOnTheBasisNumber();
            if (AppUtils.containsTrackingNumber(backNumber) && !known.containsKey(backNumber)
                    && !AppUtils.containsDocumentNumber(backRequests, backNumber)) {
                backRequests.add(new ClientDocument(phones.get(document.getBarcode()), backNumber));
            }
        }
        if (!backRequests.isEmpty()) {
            for (ParcelDocument backDocument : requestStatuses(language, backRequests)) {
                if (!known.containsKey(backDocument.getBarcode())) {
                    known.put(backDocument.getBarcode(), backDocument);
                }
            }
        }

        for (ParcelDocument document : documents) {
            DocumentRelation relation = new DocumentRelation();
            relation.setOriginalDocument(document);

            String backNumber = document.getLastCreatedOnTheBasisNumber();
            if (AppUtils.containsTrackingNumber(backNumber)) {
                relation.setChildDocument(known.get(backNumber));
            }

            relation.setSummary(new DocumentSummary(document.getBarcode(), phones.get(document.getBarcode()), null));
            AppUtils.updateSummary(relation);

            relations.add(relation);
        }

        return relations;
    }

    /**
     * TrackingDocument/getStatusDocuments in requests of at most BATCH_SIZE documents. Throws when
     * any of them fails.
     */
    private List<ParcelDocument> requestStatuses(String language, List<ClientDocument> docs) throws IOException {
        List<ParcelDocument> result = new ArrayList<>();

        for (int start = 0; start < docs.size(); start += BATCH_SIZE) {
            List<ClientDocument> batch = docs.subList(start, Math.min(docs.size(), start + BATCH_SIZE));

            DocumentsMethodCall call = new DocumentsMethodCall(
                    new DocumentsRequest(language, batch.toArray(new ClientDocument[batch.size()])));
            call.setApiKey("");
            call.setModelName("TrackingDocument");
            call.setCalledMethod("getStatusDocuments");

            DocumentsResponse response = post(call, DocumentsResponse.class);
            if (response.getData() != null) {
                for (ParcelDocument document : response.getData()) {
                    if (document != null) {
                        result.add(document);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Sends the request and reads the answer as the given type. An HTTP error, an answer that
     * does not parse or one whose success is not "true" throws, with the server's errors in the
     * message.
     */
    private <T extends ApiResponse> T post(ApiRequest request, Class<T> responseType) throws IOException {
        byte[] body = mapper.writeValueAsBytes(request);

        HttpURLConnection connection = (HttpURLConnection) new URL(apiUrl).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("Accept", "application/json");

            OutputStream out = connection.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }

            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException(request.getModelName() + "/" + request.getCalledMethod() + ": HTTP " + code);
            }

            T response;
            InputStream in = connection.getInputStream();
            try {
                response = mapper.readValue(in, responseType);
            } finally {
                in.close();
            }

            if (response == null || !"true".equalsIgnoreCase(response.getSuccess())) {
                throw new IOException(request.getModelName() + "/" + request.getCalledMethod() + " failed: "
                        + (response == null ? "empty answer" : describeErrors(response)));
            }
            return response;
        } finally {
            connection.disconnect();
        }
    }

    private static String describeErrors(ApiResponse response) {
        StringBuilder text = new StringBuilder();
        if (response.getErrors() != null) {
            for (Map<String, String> error : response.getErrors()) {
                if (error == null) {
                    continue;
                }
                for (Map.Entry<String, String> entry : error.entrySet()) {
                    if (text.length() > 0) {
                        text.append("; ");
                    }
                    text.append(entry.getKey()).append(": ").append(entry.getValue());
                }
            }
        }
        return text.length() > 0 ? text.toString() : "no errors given";
    }
}
