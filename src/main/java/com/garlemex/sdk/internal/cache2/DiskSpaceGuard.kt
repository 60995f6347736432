/*
 * Decides whether a download fits by checking that the free space left after it stays at or above
 * a minimum, which defaults to 150 MiB.
 */
package com.garlemex.sdk.internal.cache2

import java.io.File

class DiskSpaceGuard(private val checker: FreeSpaceChecker = FreeSpaceChecker(),
                     private val minimumFreeBytes: Long = defaultSize) {
    fun hasEnoughSpace(file: File, requiredBytes: Long): Boolean {
        require(requiredBytes >= 0)
        val available = checker.getAvailableBytes(file)
        // With the default minimum, 200 MiB available and 40 MiB required leaves 160 MiB and
        // passes, while an unavailable reading of -1 always fails.
        return (available - requiredBytes) >= minimumFreeBytes
    }
}
