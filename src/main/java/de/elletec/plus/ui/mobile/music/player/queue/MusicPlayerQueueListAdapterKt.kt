/*
 * Defines the 500 ms wait before QueueListAdapter allows dragging again.
 */
package de.elletec.plus.ui.mobile.music.player.queue

import kotlin.time.Duration.Companion.milliseconds

internal val debounceDelay = 500.milliseconds
