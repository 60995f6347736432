package com.npaw.analytics.video

import java.util.concurrent.ConcurrentSkipListSet

class ViewIdProvider {
    private val usedIds = ConcurrentSkipListSet<Long>()

    /**
     * This relies on the set iterating in ascending order. It stops at the first ID not older than
     * now, so newer IDs are kept.
     */
    private fun cleanUpOldIds() {
        val currentTime = System.currentTimeMillis()
        val iterator = usedIds.iterator()
        while (iterator.hasNext()) {
            val id = iterator.next()
            // remove all IDs that are lower than the most current one
            if (id < currentTime) {
                iterator.remove()
            } else {
                break
            }
        }
    }

    /**
     * Returns a view ID based on the current time. ConcurrentSkipListSet is a sorted storage,
     * so the IDs still at or after the current time are kept to avoid handing out the same ID twice.
     */
    @Synchronized
    fun nextViewId(): Long {
        // make sure to discard values that might be lower than the current time
        this.cleanUpOldIds()
        // IDs can run ahead of the clock. For example, three calls within millisecond 1000 return
        // 1000, 1001 and 1002, and a fourth call at 1001 returns 1003.
        var currentTime = System.currentTimeMillis()
        // prevent against case when the exact same value was provided as a latest one
        while (usedIds.contains(currentTime)) {
            currentTime += 1
        }
        usedIds.add(currentTime)
        return currentTime
    }
}
