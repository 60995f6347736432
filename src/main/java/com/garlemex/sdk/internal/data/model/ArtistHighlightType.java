/*
 * Enumerates the four artist highlight kinds, pairing each with a model class and the lowercase
 * string used for it in JSON.
 */
package com.garlemex.sdk.internal.data.model;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonValue;

public enum ArtistHighlightType {
    ARTIST_HIGHLIGHT_ALBUM(Album.class, "album"),
    ARTIST_HIGHLIGHT_PLAYLIST(Playlist.class, "playlist"),
    ARTIST_HIGHLIGHT_PODCAST(Podcast.class, "podcast"),
    ARTIST_HIGHLIGHT_EPISODE(Episode.class, "episode");

    private final Class<?> type;

    @NonNull
    private final String value;

    private ArtistHighlightType(final Class<?> type, @NonNull final String value) {
        this.type = type;
        this.value = value;
    }

    public final Class<?> getType() {
        return type;
    }

    @JsonValue
    @NonNull
    public final String getValue() {
        return value;
    }
}
