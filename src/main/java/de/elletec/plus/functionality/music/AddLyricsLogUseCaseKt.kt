/*
 * Holds the pause AddLyricsLogUseCase takes after each unsuccessful lyrics-log fetch.
 */
package de.elletec.plus.functionality.music

import kotlin.time.Duration.Companion.seconds

internal val retryDelay = 3.seconds
