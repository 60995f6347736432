package com.garlemex.sdk.internal.ca.model

import deezer.kustomexport.KustomExport

/**
 * Sealed, so implementations live in this module and package, and a when over it can be
 * exhaustive.
 */
@KustomExport
sealed interface MediaValue
