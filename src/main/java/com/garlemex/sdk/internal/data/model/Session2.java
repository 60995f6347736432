/*
 * Holds a session's status and arl. Jackson reads them from the keys status and arl and skips
 * unknown keys, and setStatusByName and setArl set them by hand.
 */
package com.garlemex.sdk.internal.data.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Session2 {
    @JsonProperty("status")
    private Status2 status;

    public enum Status2 {
        unknown,
        success,
        link,
        register
    }

    @JsonProperty("arl")
    private String arl;

    // Unrecognised names leave the status unchanged
    public void setStatusByName(String name) {
        // TextUtils.equals accepts null, so a null name matches nothing. The name "unknown" is not
        // matched either.
        if (TextUtils.equals(name, "success")) {
            this.status = Status2.success;
        } else if (TextUtils.equals(name, "link")) {
            this.status = Status2.link;
        } else if (TextUtils.equals(name, "register")) {
            this.status = Status2.register;
        }
    }

    public void setArl(String arl) {
        this.arl = arl;
    }

    public Status2 getStatus() {
        return this.status;
    }

    public String getArl() {
        return this.arl;
    }
}
