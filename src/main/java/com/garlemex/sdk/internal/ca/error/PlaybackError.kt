/*
 * Media error for a playback failure, with no fields of its own.
 */
package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
class PlaybackError : MediaError2()
