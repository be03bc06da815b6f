/*
 * Mutable holder for a response envelope: a success value kept as text plus six arrays of error,
 * warning, info and message entries, each entry a string-to-string map. Nothing here reads or
 * checks these values, so any array may be null or empty and the text of success is never
 * interpreted.
 */
package com.torlavan.app.model;

import java.io.Serializable;
import java.util.Map;

/**
 * Serializable without a declared serialVersionUID, so the runtime derives one from the class
 * shape; adding, removing or renaming a field makes older serialized copies unreadable.
 */
public class ApiResponse implements Serializable {

    private Map<String, String>[] errorCodes;
    private Map<String, String>[] errors;
    private Map<String, String>[] infoCodes;
    private Map<String, String>[] messageCodes;
    private String success;
    private Map<String, String>[] warningCodes;
    private Map<String, String>[] warnings;

    public Map<String, String>[] getErrorCodes() {
        return errorCodes;
    }

    public Map<String, String>[] getErrors() {
        return errors;
    }

    public Map<String, String>[] getInfoCodes() {
        return infoCodes;
    }

    public Map<String, String>[] getMessageCodes() {
        return messageCodes;
    }

    public String getSuccess() {
        return success;
    }

    public Map<String, String>[] getWarningCodes() {
        return warningCodes;
    }

    public Map<String, String>[] getWarnings() {
        return warnings;
    }

    public void setErrorCodes(Map<String, String>[] errorCodes) {
        this.errorCodes = errorCodes;
    }

    public void setErrors(Map<String, String>[] errors) {
        this.errors = errors;
    }

    public void setInfoCodes(Map<String, String>[] infoCodes) {
        this.infoCodes = infoCodes;
    }

    public void setMessageCodes(Map<String, String>[] messageCodes) {
        this.messageCodes = messageCodes;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setWarningCodes(Map<String, String>[] warningCodes) {
        this.warningCodes = warningCodes;
    }

    public void setWarnings(Map<String, String>[] warnings) {
        this.warnings = warnings;
    }
}
