// Stand-in for the NPAW analytics SDK com.npaw (not served; the tree holds only its ExoPlayer adapter and a few internals):
// the analytics logger.
@file:JvmName("Log")

package com.npaw.analytics.utils

import com.npaw.shared.extensions.Log

private val analyticsLogger = Log.Logger("NpawAnalytics")

val Log.analytics: Log.Logger
    get() = analyticsLogger
