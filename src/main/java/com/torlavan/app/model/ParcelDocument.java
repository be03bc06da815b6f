/*
 * Jackson-bound snapshot of one shipment document as the payload reports it: each field is tied by
 * @JsonProperty to a capitalised JSON key, and the getters and setters only copy values in and
 * out. A handful of amounts and numbers are ints, while dates, statuses, codes and most other
 * values stay raw text, so parsing and meaning are left to callers. Keys outside this list are
 * dropped on read, and keys absent from a payload leave strings null and ints 0.
 */
package com.torlavan.app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Unknown JSON keys are ignored rather than failing the whole read, so new fields in a response do
 * not break parsing, but they are also lost. The class is Serializable with no declared
 * serialVersionUID, so changing the field set changes the derived id and older serialized copies
 * stop loading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParcelDocument implements Serializable {
    
    /**
     * Primitive int: a missing key leaves 0, which reads the same as an explicit 0 in the payload;
     * switch to Integer if the two must be told apart.
     */
    @JsonProperty("AfterpaymentOnGoodsCost")
    private int afterpaymentOnGoodsCost;
    /**
     * The JSON key Number feeds the field called barcode; because the getter and setter share the
     * field's implicit name, Jackson applies the same rename to them and writes this value back
     * out under Number, not barcode.
     */
    @JsonProperty("Number")
    private String barcode;
    @JsonProperty("CargoDescriptionString")
    private String cargoDescriptionString;
    @JsonProperty("CargoType")
    private String cargoType;
    /**
     * CheckWeight and SumBeforeCheckWeight are ints while DocumentWeight and DocumentCost further
     * down are strings, so similar-looking quantities come back in two different types from one
     * object.
     */
    @JsonProperty("CheckWeight")
    private int checkWeight;
    @JsonProperty("CityRecipient")
    private String cityRecipient;
    @JsonProperty("CitySender")
    private String CitySender;
    @JsonProperty("ClientBarcode")
    private String clientBarcode;
    @JsonProperty("CounterpartySenderDescription")
    private String counterpartySenderDescription;
    @JsonProperty("CounterpartyType")
    private String CounterpartyType;
    /**
     * Dates and times, here and in the other date fields, are stored exactly as sent, with no
     * parsing or time-zone handling; callers that compare or sort them must parse first.
     */
    @JsonProperty("DateCreated")
    private String dateCreated;
    @JsonProperty("DatePayedKeeping")
    private String datePayedKeeping;
    @JsonProperty("DateScan")
    private String dateScan;
    /**
     * Cost and weight arrive as text here, so any numeric use needs a parse that can fail on empty
     * or malformed values.
     */
    @JsonProperty("DocumentCost")
    private String documentCost;
    @JsonProperty("DocumentWeight")
    private String documentWeight;
    /**
     * The four LastCreatedOnTheBasis fields are independent strings; nothing here keeps them
     * consistent with one another.
     */
    @JsonProperty("LastCreatedOnTheBasisDateTime")
    private String lastCreatedOnTheBasisDateTime;
    @JsonProperty("LastCreatedOnTheBasisDocumentType")
    private String lastCreatedOnTheBasisDocumentType;
    @JsonProperty("LastCreatedOnTheBasisNumber")
    private String lastCreatedOnTheBasisNumber;
    @JsonProperty("LastCreatedOnTheBasisPayerType")
    private String lastCreatedOnTheBasisPayerType;
    @JsonProperty("LastTransactionDateTimeGM")
    private String lastTransactionDateTimeGM;
    @JsonProperty("LastTransactionStatusGM")
    private String lastTransactionStatusGM;
    @JsonProperty("OwnerDocumentType")
    private String ownerDocumentType;
    @JsonProperty("PayerType")
    private String payerType;
    @JsonProperty("PaymentMethod")
    private String paymentMethod;
    /**
     * Phone numbers and full names are free text with no format check, and stay null when the key
     * is absent.
     */
    @JsonProperty("PhoneRecipient")
    private String phoneRecipient;
    @JsonProperty("PhoneSender")
    private String phoneSender;
    @JsonProperty("RecipientDateTime")
    private String recipientDateTime;
    @JsonProperty("RecipientFullName")
    private String recipientFullName;
    @JsonProperty("RecipientFullNameEW")
    private String recipientFullNameEW;
    /**
     * Redelivery is an int while RedeliveryNum and RedeliveryPayer are strings; a missing
     * Redelivery key reads as 0.
     */
    @JsonProperty("Redelivery")
    private int redelivery;
    @JsonProperty("RedeliveryNum")
    private String redeliveryNum;
    @JsonProperty("RedeliveryPayer")
    private String redeliveryPayer;
    /**
     * RedeliverySum is an int, so a fractional amount cannot be held exactly; with Jackson's
     * default settings a value such as 12.5 is truncated to 12.
     */
    @JsonProperty("RedeliverySum")
    private int RedeliverySum;
    @JsonProperty("ScheduledDeliveryDate")
    private String scheduledDeliveryDate;
    @JsonProperty("SenderAddress")
    private String senderAddress;
    @JsonProperty("SenderFullNameEW")
    private String senderFullNameEW;
    @JsonProperty("ServiceType")
    private String serviceType;
    /**
     * Status and StatusCode are both kept as text; a caller turning StatusCode into a
     * DocumentStatus would go through getStatus(String), where anything outside the enum's codes
     * becomes UNKNOWN.
     */
    @JsonProperty("Status")
    private String status;
    @JsonProperty("StatusCode")
    private String statusCode;
    @JsonProperty("SumBeforeCheckWeight")
    private int sumBeforeCheckWeight;
    /**
     * UndeliveryReasons is plain text; no list or code parsing happens on read.
     */
    @JsonProperty("UndeliveryReasons")
    private String undeliveryReasons;
    @JsonProperty("UndeliveryReasonsSubtypeDescription")
    private String UndeliveryReasonsSubtypeDescription;
    // Bound to the same JSON key as UndeliveryReasonsSubtypeDescription; has no accessors
    @JsonProperty("UndeliveryReasonsSubtypeDescription")
    private String undeliveryReasonsSubtypeDescription;
    @JsonProperty("WarehouseRecipient")
    private String WarehouseRecipient;
    /**
     * A missing WarehouseRecipientNumber key yields 0, the same as a real 0.
     */
    @JsonProperty("WarehouseRecipientNumber")
    private int warehouseRecipientNumber;
    @JsonProperty("WarehouseRecipientRef")
    private String warehouseRecipientRef;

    public int getAfterpaymentOnGoodsCost() {
        return afterpaymentOnGoodsCost;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getCargoDescriptionString() {
        return cargoDescriptionString;
    }

    public String getCargoType() {
        return cargoType;
    }

    public int getCheckWeight() {
        return checkWeight;
    }

    public String getCityRecipient() {
        return cityRecipient;
    }

    /**
     * Reads the capitalised CitySender field; the getter and setter keep the usual lower-case
     * property form even though the field does not.
     */
    public String getCitySender() {
        return CitySender;
    }

    public String getClientBarcode() {
        return clientBarcode;
    }

    public String getCounterpartySenderDescription() {
        return counterpartySenderDescription;
    }

    public String getCounterpartyType() {
        return CounterpartyType;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getDatePayedKeeping() {
        return datePayedKeeping;
    }

    public String getDateScan() {
        return dateScan;
    }

    public String getDocumentCost() {
        return documentCost;
    }

    public String getDocumentWeight() {
        return documentWeight;
    }

    public String getLastCreatedOnTheBasisDateTime() {
        return lastCreatedOnTheBasisDateTime;
    }

    public String getLastCreatedOnTheBasisDocumentType() {
        return lastCreatedOnTheBasisDocumentType;
    }

    public String getLastCreatedOnTheBasisNumber() {
        return lastCreatedOnTheBasisNumber;
    }

    public String getLastCreatedOnTheBasisPayerType() {
        return lastCreatedOnTheBasisPayerType;
    }

    public String getLastTransactionDateTimeGM() {
        return lastTransactionDateTimeGM;
    }

    public String getLastTransactionStatusGM() {
        return lastTransactionStatusGM;
    }

    public String getOwnerDocumentType() {
        return ownerDocumentType;
    }

    public String getPayerType() {
        return payerType;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPhoneRecipient() {
        return phoneRecipient;
    }

    public String getPhoneSender() {
        return phoneSender;
    }

    public String getRecipientDateTime() {
        return recipientDateTime;
    }

    public String getRecipientFullName() {
        return recipientFullName;
    }

    public String getRecipientFullNameEW() {
        return recipientFullNameEW;
    }

    public int getRedelivery() {
        return redelivery;
    }

    public String getRedeliveryNum() {
        return redeliveryNum;
    }

    public String getRedeliveryPayer() {
        return redeliveryPayer;
    }

    public int getRedeliverySum() {
        return RedeliverySum;
    }

    public String getScheduledDeliveryDate() {
        return scheduledDeliveryDate;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public String getSenderFullNameEW() {
        return senderFullNameEW;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the code as text; a null or empty value is passed through unchanged, so callers must
     * handle it before converting.
     */
    public String getStatusCode() {
        return statusCode;
    }

    public int getSumBeforeCheckWeight() {
        return sumBeforeCheckWeight;
    }

    public String getUndeliveryReasons() {
        return undeliveryReasons;
    }

    public String getUndeliveryReasonsSubtypeDescription() {
        return UndeliveryReasonsSubtypeDescription;
    }

    public String getWarehouseRecipient() {
        return WarehouseRecipient;
    }

    /**
     * Returns 0 when the payload had no WarehouseRecipientNumber, indistinguishable from a real 0.
     */
    public int getWarehouseRecipientNumber() {
        return warehouseRecipientNumber;
    }

    public String getWarehouseRecipientRef() {
        return warehouseRecipientRef;
    }

    /**
     * Setters take values as given, with no range or null checks, so negative amounts or null
     * strings are stored unchanged.
     */
    public void setAfterpaymentOnGoodsCost(int afterpaymentOnGoodsCost) {
        this.afterpaymentOnGoodsCost = afterpaymentOnGoodsCost;
    }

    /**
     * Setting barcode also changes what is written back under the Number key on serialization.
     */
    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setCargoDescriptionString(String cargoDescriptionString) {
        this.cargoDescriptionString = cargoDescriptionString;
    }

    public void setCargoType(String cargoType) {
        this.cargoType = cargoType;
    }

    public void setCheckWeight(int checkWeight) {
        this.checkWeight = checkWeight;
    }

    public void setCityRecipient(String cityRecipient) {
        this.cityRecipient = cityRecipient;
    }

    /**
     * The parameter citySender differs from the field CitySender only in case, so the bare
     * assignment reaches the field; renaming the parameter to match the field would shadow it and
     * turn this into a self-assignment.
     */
    public void setCitySender(String citySender) {
        CitySender = citySender;
    }

    public void setClientBarcode(String clientBarcode) {
        this.clientBarcode = clientBarcode;
    }

    public void setCounterpartySenderDescription(String counterpartySenderDescription) {
        this.counterpartySenderDescription = counterpartySenderDescription;
    }

    /**
     * Same case-only difference as setCitySender: the bare name here is the field.
     */
    public void setCounterpartyType(String counterpartyType) {
        CounterpartyType = counterpartyType;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDatePayedKeeping(String datePayedKeeping) {
        this.datePayedKeeping = datePayedKeeping;
    }

    public void setDateScan(String dateScan) {
        this.dateScan = dateScan;
    }

    public void setDocumentCost(String documentCost) {
        this.documentCost = documentCost;
    }

    public void setDocumentWeight(String documentWeight) {
        this.documentWeight = documentWeight;
    }

    public void setLastCreatedOnTheBasisDateTime(String lastCreatedOnTheBasisDateTime) {
        this.lastCreatedOnTheBasisDateTime = lastCreatedOnTheBasisDateTime;
    }

    public void setLastCreatedOnTheBasisDocumentType(String lastCreatedOnTheBasisDocumentType) {
        this.lastCreatedOnTheBasisDocumentType = lastCreatedOnTheBasisDocumentType;
    }

    public void setLastCreatedOnTheBasisNumber(String lastCreatedOnTheBasisNumber) {
        this.lastCreatedOnTheBasisNumber = lastCreatedOnTheBasisNumber;
    }

    public void setLastCreatedOnTheBasisPayerType(String lastCreatedOnTheBasisPayerType) {
        this.lastCreatedOnTheBasisPayerType = lastCreatedOnTheBasisPayerType;
    }

    public void setLastTransactionDateTimeGM(String lastTransactionDateTimeGM) {
        this.lastTransactionDateTimeGM = lastTransactionDateTimeGM;
    }

    public void setLastTransactionStatusGM(String lastTransactionStatusGM) {
        this.lastTransactionStatusGM = lastTransactionStatusGM;
    }

    public void setOwnerDocumentType(String ownerDocumentType) {
        this.ownerDocumentType = ownerDocumentType;
    }

    public void setPayerType(String payerType) {
        this.payerType = payerType;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPhoneRecipient(String phoneRecipient) {
        this.phoneRecipient = phoneRecipient;
    }

    public void setPhoneSender(String phoneSender) {
        this.phoneSender = phoneSender;
    }

    public void setRecipientDateTime(String recipientDateTime) {
        this.recipientDateTime = recipientDateTime;
    }

    public void setRecipientFullName(String recipientFullName) {
        this.recipientFullName = recipientFullName;
    }

    public void setRecipientFullNameEW(String recipientFullNameEW) {
        this.recipientFullNameEW = recipientFullNameEW;
    }

    public void setRedelivery(int redelivery) {
        this.redelivery = redelivery;
    }

    public void setRedeliveryNum(String redeliveryNum) {
        this.redeliveryNum = redeliveryNum;
    }

    public void setRedeliveryPayer(String redeliveryPayer) {
        this.redeliveryPayer = redeliveryPayer;
    }

    /**
     * Same case-only difference as setCitySender: the bare name here is the field.
     */
    public void setRedeliverySum(int redeliverySum) {
        RedeliverySum = redeliverySum;
    }

    public void setScheduledDeliveryDate(String scheduledDeliveryDate) {
        this.scheduledDeliveryDate = scheduledDeliveryDate;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public void setSenderFullNameEW(String senderFullNameEW) {
        this.senderFullNameEW = senderFullNameEW;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setSumBeforeCheckWeight(int sumBeforeCheckWeight) {
        this.sumBeforeCheckWeight = sumBeforeCheckWeight;
    }

    public void setUndeliveryReasons(String undeliveryReasons) {
        this.undeliveryReasons = undeliveryReasons;
    }

    public void setUndeliveryReasonsSubtypeDescription(String undeliveryReasonsSubtypeDescription) {
        UndeliveryReasonsSubtypeDescription = undeliveryReasonsSubtypeDescription;
    }

    /**
     * Same case-only difference as setCitySender: the bare name here is the field.
     */
    public void setWarehouseRecipient(String warehouseRecipient) {
        WarehouseRecipient = warehouseRecipient;
    }

    public void setWarehouseRecipientNumber(int warehouseRecipientNumber) {
        this.warehouseRecipientNumber = warehouseRecipientNumber;
    }

    public void setWarehouseRecipientRef(String warehouseRecipientRef) {
        this.warehouseRecipientRef = warehouseRecipientRef;
    }
}
