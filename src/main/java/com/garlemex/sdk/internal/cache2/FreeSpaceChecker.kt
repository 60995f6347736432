package com.garlemex.sdk.internal.cache2

import android.os.StatFs
import java.io.File

class FreeSpaceChecker {
    /**
     * @param path the dir to check
     * @return the available bytes, -1 if unavailable
     */
    fun getAvailableBytes(path: File): Long {
        // StatFs needs an existing path, so missing directories are created first.
        if (!path.exists()) {
            path.mkdirs()
        }
        // Any failure, including a StatFs error, is reported as -1.
        return runCatching {
            val stat = StatFs(path.absolutePath)
            // Available bytes are block size times available blocks, e.g. 4096 × 1000 = 4,096,000.
            stat.blockSizeLong * stat.availableBlocksLong
        }.getOrDefault(-1L)
    }
}
