/*
 * Describes an episode bookmark: an episode id, an optional offset and bookmark time as strings,
 * and a heard flag. Jackson builds it through create, which returns a new EpisodeBookmark holding
 * those values.
 */
package com.garlemex.sdk.internal.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

/**
 * Episode bookmark object
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@AutoValue
public abstract class EpisodeBookmark2 {

    private static final String episodeIdKey = "EPISODE_ID";
    private static final String offsetKey = "OFFSET";
    private static final String bookmarkTimeKey = "BOOKMARK_TIME";
    private static final String isHeardKey = "IS_HEARD";

    /**
     * heard is a primitive boolean and can never be null; under Jackson's default settings an
     * absent IS_HEARD key yields false.
     */
    @JsonCreator
    @NonNull
    public static EpisodeBookmark2 create(
            @NonNull @JsonProperty(episodeIdKey) String episodeId,
            @Nullable @JsonProperty(offsetKey) String offset,
            @Nullable @JsonProperty(bookmarkTimeKey) String bookmarkTime,
            @JsonProperty(isHeardKey) boolean heard
    ) {
        return new EpisodeBookmark(episodeId, offset, bookmarkTime, heard);
    }

    @NonNull
    public abstract String getEpisodeId();

    @Nullable
    public abstract String getOffset();

    @Nullable
    public abstract String getBookmarkTime();

    public abstract boolean isHeard();
}
