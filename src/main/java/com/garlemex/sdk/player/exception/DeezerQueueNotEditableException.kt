package com.garlemex.sdk.player.exception

/** Exception thrown when the current queue is not editable. */
public class DeezerQueueNotEditableException : DeezerQueueException() {
    /**
     * Fixed text that replaces the null message Exception() would otherwise give.
     */
    override val message: String = "The current queue is not editable"
}
