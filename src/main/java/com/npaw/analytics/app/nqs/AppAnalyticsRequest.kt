/*
 * Describes one analytics call; both callbacks default to doing nothing.
 */
package com.npaw.analytics.app.nqs

import com.npaw.core.sessions.AppSession

data class AppAnalyticsRequest (
    val service: String,
    val params: Map<String, String>,
    val appSession: AppSession,
    val onSuccessCallback: () -> Unit = {},
    val onFailCallback: () -> Unit = {}
)
