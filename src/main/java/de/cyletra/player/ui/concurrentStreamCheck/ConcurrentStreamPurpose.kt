/*
 * Purposes for concurrent-stream checks, each with its wire string.
 */
package de.cyletra.player.ui.concurrentStreamCheck

enum class ConcurrentStreamPurpose(val value: String) {
    WATCH("watch"),
    AUDIOBOOKS("audiobooks")
}
