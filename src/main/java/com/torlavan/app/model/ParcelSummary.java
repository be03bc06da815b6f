/*
 * Jackson-bound summary of one parcel where every value, including costs, weight and dates, is
 * kept as text, so numbers read the same whether they arrive quoted or bare and parsing is left to
 * callers. Keys not listed are skipped on read, and absent keys leave null. The getters and
 * setters only copy values.
 */
package com.torlavan.app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so adding, removing or retyping a field
 * changes the derived id and breaks reading older serialized copies.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParcelSummary implements Serializable {

    /**
     * The same AfterpaymentOnGoodsCost key is an int in ParcelDocument but a String here, so a
     * value such as 150 comes back from this class as the text "150".
     */
    @JsonProperty("AfterpaymentOnGoodsCost")
    private String afterpaymentOnGoodsCost;
    @JsonProperty("CityRecipient")
    private String cityRecipient;
    @JsonProperty("CitySender")
    private String citySender;
    @JsonProperty("CostOnSite")
    private String costOnSite;
    /**
     * DateTime is stored exactly as received; no format or time zone is applied.
     */
    @JsonProperty("DateTime")
    private String dateTime;
    /**
     * IntDocNumber is a separate key from Ref below, so the two identifiers are set independently
     * and nothing here keeps them in step.
     */
    @JsonProperty("IntDocNumber")
    private String intDocNumber;
    @JsonProperty("PayerType")
    private String payerType;
    //PaymentMethod - Способ расчета
    @JsonProperty("PaymentMethod")
    private String paymentMethod;
    // Дата предпочтительной доставки
    @JsonProperty("PreferredDeliveryDate")
    private String preferredDeliveryDate;
    @JsonProperty("RecipientAddress")
    private String recipientAddress;
    // Ref посылки
    @JsonProperty("Ref")
    private String ref;
    @JsonProperty("SenderAddress")
    private String senderAddress;
    // StateId - ID статуса
    @JsonProperty("StateId")
    private String stateId;
    //StateName - Название статуса
    @JsonProperty("StateName")
    private String stateName;
    // Вес посылки
    @JsonProperty("Weight")
    private String weight;

    public String getAfterpaymentOnGoodsCost() {
        return afterpaymentOnGoodsCost;
    }

    public String getCityRecipient() {
        return cityRecipient;
    }

    public String getCitySender() {
        return citySender;
    }

    public String getCostOnSite() {
        return costOnSite;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getIntDocNumber() {
        return intDocNumber;
    }

    public String getPayerType() {
        return payerType;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPreferredDeliveryDate() {
        return preferredDeliveryDate;
    }

    public String getRecipientAddress() {
        return recipientAddress;
    }

    public String getRef() {
        return ref;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    /**
     * Returns the status id as text; a caller needing a DocumentStatus can pass it to
     * getStatus(String), where codes outside the enum give UNKNOWN.
     */
    public String getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    /**
     * Weight comes back as text, so arithmetic needs a parse that may meet null, empty or decimal
     * values.
     */
    public String getWeight() {
        return weight;
    }

    public void setAfterpaymentOnGoodsCost(String afterpaymentOnGoodsCost) {
        this.afterpaymentOnGoodsCost = afterpaymentOnGoodsCost;
    }

    public void setCityRecipient(String cityRecipient) {
        this.cityRecipient = cityRecipient;
    }

    public void setCitySender(String citySender) {
        this.citySender = citySender;
    }

    public void setCostOnSite(String costOnSite) {
        this.costOnSite = costOnSite;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setIntDocNumber(String intDocNumber) {
        this.intDocNumber = intDocNumber;
    }

    public void setPayerType(String payerType) {
        this.payerType = payerType;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPreferredDeliveryDate(String preferredDeliveryDate) {
        this.preferredDeliveryDate = preferredDeliveryDate;
    }

    public void setRecipientAddress(String recipientAddress) {
        this.recipientAddress = recipientAddress;
    }

    /**
     * Setters store the value as given, with no trimming or null check.
     */
    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
