/*
 * Shared top-level values: a log tag and a one-second duration.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import kotlin.time.Duration.Companion.seconds

/**
 * Log tag is the data source class's simple name.
 */
val tag: String = UnifiedAnalyticsDataSourceImpl::class.java.simpleName

val oneSecond = 1.seconds
