/*
 * Plain mutable bean holding an API key, a called-method name and a model name; it has no logic or
 * validation, so every field stays null until its setter runs.
 */
package com.torlavan.app.model;

public class ApiRequest {

    private String apiKey;
    private String calledMethod;
    private String modelName;

    public String getApiKey() {
        return apiKey;
    }

    public String getCalledMethod() {
        return calledMethod;
    }

    public String getModelName() {
        return modelName;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setCalledMethod(String calledMethod) {
        this.calledMethod = calledMethod;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
}
