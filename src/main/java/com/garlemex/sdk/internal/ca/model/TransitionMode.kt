/*
 * Enumerates the transition modes: gapless, crossfade or custom.
 */
package com.garlemex.sdk.internal.ca.model

import deezer.kustomexport.KustomExport

@KustomExport
enum class TransitionMode {
    GAPLESS,
    CROSSFADE,
    CUSTOM,
}
