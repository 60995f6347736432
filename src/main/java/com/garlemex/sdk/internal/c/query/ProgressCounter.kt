package com.garlemex.sdk.internal.c.query

class ProgressCounter {
    var max: Int = 0
        private set
    var count: Int = 0
        private set

    @Synchronized
    fun advance(max: Int) {
        // A finished batch resets both values to zero. Otherwise the new max is added to the batch
        // still running.
        if (this.max == this.count) {
            this.max = 0
            this.count = 0
        }

        this.max += max
    }

    // A track counts ten units, any other item one; the count never passes max.
    @Synchronized
    fun incrementFor(itemType: String) {
        count = if (itemType == "track") {
            count + 10
        } else {
            count + 1
        }
        if (count > this.max) {
            count = this.max
        }
    }

    /**
     * This is also true before any advance, since both values start at zero.
     */
    fun isComplete(): Boolean = synchronized(this) { count >= max }
}
