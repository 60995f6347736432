package com.garlemex.sdk.player.exception

/** Enumeration of possible sub types playback errors. */
public enum class DeezerPlayerExceptionSubType {
    /**
     * NONE is first, so it has ordinal zero and sorts before every error. Reordering entries
     * changes ordinals and compareTo results.
     */
    NONE,

    /** Network error. */
    NETWORK_ERROR,

    /** Data error. */
    DATA_ERROR,

    /** Server error. */
    SERVER_ERROR,

    /** Parsing error. */
    PARSING_ERROR,

    /** Response error. */
    RESPONSE_ERROR,

    /** Invalid response error. */
    INVALID_RESPONSE_ERROR,

    /** Media error. */
    MEDIA_ERROR,

    /** Token error. */
    TOKEN_ERROR,

    /** Decryption error. */
    DECRYPTION_ERROR,

    /** The stream is blank. */
    STREAM_BLANK_ERROR,


    /** Authentication error. */
    AUTH_ERROR,

    /** Storage error. */
    STORAGE_ERROR,

    /** Unknown error. */
    UNKNOWN_ERROR,
}
