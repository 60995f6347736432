package com.garlemex.sdk.internal.storage.disk

import java.io.File

/**
 * Measures the storage that holds a path: the total size, in bytes, of its file system.
 */
internal class StorageMeter {
    fun measure(file: File): Long = file.totalSpace
}
