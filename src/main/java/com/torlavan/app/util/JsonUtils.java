package com.torlavan.app.util;

import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.torlavan.app.model.DocumentRelation;
import com.torlavan.app.model.SmsMessage;

/**
 * JSON form of the stored parcels (DocumentDao's Payload column) and of the SMS list an activity
 * keeps across a restart. Properties a class doesn't know are skipped, and Dates are written as
 * epoch milliseconds, so they read back unchanged.
 */
public class JsonUtils {

    private static final String TAG = "JsonUtils";

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * Null when the object can't be written.
     */
    public static String toJson(Object value) {
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            Log.e(TAG, "Failed to write JSON", e);
            return null;
        }
    }

    /**
     * Null when the text is blank or can't be read.
     */
    public static DocumentRelation fromJson(String json) {
        return read(json, DocumentRelation.class);
    }

    /**
     * Null when the text is blank or can't be read.
     */
    public static SmsMessage[] parseSmsMessages(String json) {
        return read(json, SmsMessage[].class);
    }

    private static <T> T read(String json, Class<T> type) {
        if (AppUtils.isBlank(json)) {
            return null;
        }
        try {
            return MAPPER.readValue(json, type);
        } catch (Exception e) {
            Log.e(TAG, "Failed to read JSON as " + type.getSimpleName(), e);
            return null;
        }
    }
}
