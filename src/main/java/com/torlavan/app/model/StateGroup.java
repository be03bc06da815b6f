/*
 * Binds the JSON keys GroupId, StateId and StateName to string fields through Jackson, with plain
 * accessors and no checks. Unlike the response classes here, it has no ignoreUnknown annotation.
 */
package com.torlavan.app.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class StateGroup {

    @JsonProperty("GroupId")
    private String groupId;

    @JsonProperty("StateId")
    private String stateId;

    @JsonProperty("StateName")
    private String stateName;

    public String getGroupId() {
        return groupId;
    }

    public String getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
