/*
 * Sealed base for media errors; it passes a null category, type and cause to SdkError.
 */
package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
sealed class MediaError2 : SdkError(null, null, null)
