/*
 * Describes a smart track list through abstract getters and builds instances from JSON via the
 * Jackson factory create, which returns a SmartTrackList. create rejects a missing ID or METHOD
 * and turns the PICTURES node into one picture string through StringUtils2. It also derives a key
 * from id and method. keyExtractor returns SmartTrackList's shared mapper as a Callback2 from a
 * SmartTrackList2 to a String.
 */
package com.garlemex.sdk.internal.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlemex.sdk.internal.data.repository.Repository;
import com.garlemex.sdk.internal.data.util.StringUtils2;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

public abstract class SmartTrackList2 {
    public static final String FLOW_TYPE = "flow";

    @NonNull
    public abstract String getId();

    @NonNull
    public abstract String getKey();

    @NonNull
    public abstract String getMethod();

    @Nullable
    public abstract String getClusterNumber();

    @Nullable
    public abstract String getConfigVersion();

    @Nullable
    public abstract String getContextVersion();

    @Nullable
    public abstract String getLabel();

    @Nullable
    public abstract String getPicture();

    @Nullable
    public abstract String getSubtitle();

    @Nullable
    public abstract String getTitle();

    public static Repository.Callback2<SmartTrackList2, String> keyExtractor() {
        return SmartTrackList.mapper;
    }

    @JsonCreator
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static SmartTrackList2 create(@JsonProperty("ID") @NonNull String id, @JsonProperty("METHOD") @NonNull String method, @JsonProperty("TITLE") @Nullable String title, @JsonProperty("SUBTITLE") @Nullable String subtitle, @JsonProperty("PICTURES") @Nullable JsonNode pictureNode, @JsonProperty("CLUSTER_NUMBER") @Nullable String clusterNumber, @JsonProperty("CONTEXT_VERSION") @Nullable String contextVersion, @JsonProperty("CONFIG_VERSION") @Nullable String configVersion, @JsonProperty("LABEL") @Nullable String label) {
        // Errors are collected before throwing, so both can be reported at once. With id and
        // method both null, the message ends "id is null, method is null, " including the trailing
        // comma.
        String error = "";
        if (id == null) {
            error = error + "id is null, ";
        }
        if (method == null) {
            error = error + "method is null, ";
        }
        // Reached with a non-empty message only when at least one check appended text. An empty id
        // or method string passes, since only null is tested. For id "7" and method "flow" the key
        // built below is "7_flow".
        if (!error.isEmpty()) {
            throw new IllegalArgumentException("Found errors while creating SmartTrackList: " + error);
        }
        String pictureUrl = StringUtils2.extractPicture(pictureNode, null);
        // The key combines id and method
        return new SmartTrackList(id + "_" + method, id, method, title, subtitle, pictureUrl, clusterNumber, contextVersion, configVersion, label);
    }
}
