package com.garlemex.sdk.player.exception

/**
 * Describes why a download failed. It is carried as DeezerOfflineException.type.
 */
public enum class DeezerOfflineExceptionType {
    /**
     * Deezer player could not write some data to disk during an offline download.
     */
    IO_ERROR,

    /**
     * Not enough disk space during an offline download.
     */
    NOT_ENOUGH_SPACE_DISK_ERROR,

    /**
     * General error
     */
    UNEXPECTED_ERROR,

}
