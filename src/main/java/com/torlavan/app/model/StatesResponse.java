/*
 * A response whose data holds a ParcelSummary array; JSON fields with no matching property are
 * ignored.
 */
package com.torlavan.app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StatesResponse extends ApiResponse {

    private ParcelSummary[] data;

    public ParcelSummary[] getData() {
        return data;
    }

    public void setData(ParcelSummary[] data) {
        this.data = data;
    }
}
