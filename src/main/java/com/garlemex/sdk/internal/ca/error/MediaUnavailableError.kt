/*
 * Media error for unavailable media, with no fields of its own.
 */
package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
class MediaUnavailableError : MediaError2()
