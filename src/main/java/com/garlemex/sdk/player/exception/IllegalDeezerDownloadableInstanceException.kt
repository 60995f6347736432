package com.garlemex.sdk.player.exception

/**
 * Exception thrown for an unknown implementation of [DeezerDownloadable].
 */
public class IllegalDeezerDownloadableInstanceException :
    IllegalArgumentException() {
    /**
     * Subclasses IllegalArgumentException, so handlers for invalid arguments also catch it.
     */
    override val message: String =
        "Unknown implementation of DeezerDownloadable. Please use only implementations provided by Deezer SDK"
}
