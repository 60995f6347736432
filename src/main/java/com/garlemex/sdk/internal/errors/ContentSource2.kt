/*
 * Lists the five content source kinds as enum constants.
 */
package com.garlemex.sdk.internal.errors

internal enum class ContentSource2 {
    DEEZER,
    USER,
    AD,
    EPISODE,
    EXTERNAL,
}
