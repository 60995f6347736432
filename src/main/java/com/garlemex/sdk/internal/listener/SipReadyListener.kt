/*
 * Callback signalled once a SIP peer is ready.
 */
package com.garlemex.sdk.internal.listener

import deezer.kustomexport.KustomExport

@KustomExport
interface SipReadyListener {

    fun onReady()

}
