package de.elletec.plus.functionality.player.deezerauth

import kotlin.time.Duration.Companion.milliseconds

/**
 * Both timeouts are 5,000 ms, five seconds, and are set independently.
 */
private val authTimeout = 5_000.milliseconds

private val refreshTimeout = 5_000.milliseconds
