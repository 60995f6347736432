/*
 * Enumerates the storage kinds recorded on TrackDownload and DownloadedItem values.
 */
package com.garlemex.sdk.internal.ca.model

import deezer.kustomexport.KustomExport

@KustomExport
enum class StorageType { PERMANENT, TEMPORARY }
