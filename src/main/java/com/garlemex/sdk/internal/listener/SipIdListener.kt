/*
 * Callback through which a media id string is reported.
 */
package com.garlemex.sdk.internal.listener

import deezer.kustomexport.KustomExport

@KustomExport
interface SipIdListener {

    fun onMediaId(id: String)

}
