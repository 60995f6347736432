/*
 * Broad groups an SdkError may carry; in this code only UnexpectedError sets one.
 */
package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
enum class ErrorCategory {
    MEDIA_PROVIDER_ERROR,
    UNEXPECTED_ERROR,
    AUDIO_PLAYBACK_ERROR,
}
