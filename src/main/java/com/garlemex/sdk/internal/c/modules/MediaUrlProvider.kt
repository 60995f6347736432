package com.garlemex.sdk.internal.c.modules

internal object MediaUrlProvider : () -> String {

    /**
     * Supplies the base URL of the media service.
     */
    override fun invoke(): String {
        // Returns the same constant on every call. Nothing is computed per call.
        return "https://media.example"
    }
}
