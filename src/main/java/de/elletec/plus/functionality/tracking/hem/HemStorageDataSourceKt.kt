package de.elletec.plus.functionality.tracking.hem

import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours

/**
 * Expiration period in milliseconds for Hashed Email (HEM) data when running in any
 * **non-production environment** (e.g., staging, QA, or development).
 */
internal val oneHourDuration = (1).hours.inWholeMilliseconds

/**
 * Expiration period in milliseconds for Hashed Email (HEM) data when running in the
 * **production environment**.
 */
internal val fourteenDayDuration = (14).days.inWholeMilliseconds
