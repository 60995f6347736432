/*
 * Computes the free bytes on the data partition as available blocks times block size, using the
 * Long getters.
 */
package de.cyletra.vp2gen.util

import android.os.Environment
import android.os.StatFs

object OfflineUtils {

  fun getFreeSpace(): Long {
    val path = Environment.getDataDirectory()
    val stat = StatFs(path.path)
    val blockSize = stat.blockSizeLong
    val availableBlocks = stat.availableBlocksLong
    return availableBlocks * blockSize
  }
}
