/*
 * Receives SIP notifications and, on attach, gets a SipIdListener to report media ids to.
 */
package com.garlemex.sdk.internal.listener

import com.garlemex.sdk.internal.sip.SipNotification

import deezer.kustomexport.KustomExport

@KustomExport
interface SipObserver {
    fun onNotification(notification: SipNotification)
    fun onAttach(sipId: SipIdListener)
}
