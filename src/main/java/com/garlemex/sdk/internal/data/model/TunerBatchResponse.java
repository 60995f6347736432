/*
 * Receives a tuner batch from JSON, made of track data, an optional tuner and a clear flag. It
 * turns that batch into a BatchOfTracks, or into a flat list of tracks.
 */
package com.garlemex.sdk.internal.data.model;

import androidx.annotation.Nullable;

import com.garlemex.core.coredata.models.batch.BatchOfTracks;
import com.garlemex.core.coredata.models.batch.MutableBatchOfTracks;
import com.garlemex.core.coredata.models.batch.Tuner;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Data model class for tuner batches.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TunerBatchResponse {

    private MutableBatchOfTracks<Object> data;

    @Nullable
    @JsonProperty("tuner")
    private Tuner tuner;

    @JsonProperty("clearRemainingTracks")
    private Boolean clearRemainingTracks;

    public TunerBatchResponse() {
    }

    /**
     * Jackson fills data through this setter because the field itself carries no annotation.
     */
    @JsonProperty("data")
    public void setData(MutableBatchOfTracks<Object> data) {
        this.data = data;
    }

    public BatchOfTracks<Object> toBatch() {
        return new BatchOfTracks<>(data, tuner);
    }

    /**
     * Needs data to be set. If the JSON had no "data" key, data is null and this call throws
     * NullPointerException.
     */
    public List<Object> getItems() {
        return data.flattenTracks();
    }

    /**
     * Boxed, so it is null when the JSON has no clearRemainingTracks key, and unboxing it directly
     * would then throw.
     */
    public Boolean getClearRemainingTracks() {
        return clearRemainingTracks;
    }

}
