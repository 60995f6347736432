/*
 * Holds the pause the progress poller waits between sends: three seconds.
 */
@file:JvmName("MediaPlayerProgressServiceImplKt")

package de.elletec.plus.functionality.player.mediaprogress

import kotlin.time.Duration.Companion.milliseconds

internal val pollInterval = 3000.milliseconds
