/*
 * Immutable SIP message carrying its session id, source id and text.
 */
package com.garlemex.sdk.internal.sip

import deezer.kustomexport.KustomExport

@KustomExport
data class SipNotification(val sessionId: String, val sourceId: String, val message: String)
