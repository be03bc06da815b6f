package com.torlavan.app.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One SMS of the import and send lists: the tracking numbers found in (or sent with) its body,
 * and whether it is selected and may be selected. type is "inbox" or "sent". Activities keep the
 * list across a restart as JSON (JsonUtils) or serialized.
 */
public class SmsMessage implements Serializable {

    private String address;
    private String body;
    private Date date;
    private String type;
    private String[] barcodes;
    private boolean selected;
    private boolean enabled;

    public String getAddress() {
        return address;
    }

    public String[] getBarcodes() {
        return barcodes;
    }

    public String getBody() {
        return body;
    }

    public Date getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBarcodes(String[] barcodes) {
        this.barcodes = barcodes;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }
}
