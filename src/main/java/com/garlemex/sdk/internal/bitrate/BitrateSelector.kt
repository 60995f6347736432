/*
 * Chooses a bitrate id for a requested quality: the quality's fixed target id if its entry has a
 * positive version or a label, else the authorized id with the lowest BitrateTable value, else 1.
 */
package com.garlemex.sdk.internal.bitrate

import com.garlemex.sdk.internal.common.audio.BitrateTable
import com.garlemex.sdk.internal.c.media.KeyedId

internal object BitrateSelector {
  fun selectBitrate(
          requested: Int,
          idsForAllBitrates: Map<Int, KeyedId>
  ): Int {

    // Map the requested quality to a bitrate id
    val targetBitrate = when (requested) {
      1 -> 10
      4 -> 3
      8 -> 9
      else -> 1
    }

    BitrateTable.checkBitrate(targetBitrate)
    val onlyAuthorized = idsForAllBitrates.filter {
      it.key != -1 && it.value.version > 0
    }
    // Example: a request of 4 targets id 3, and an entry for 3 with version 0 and no label falls
    // through to the authorized ids.
    val forcedBitrateIfAvailable = idsForAllBitrates[targetBitrate]
    if (forcedBitrateIfAvailable != null &&
            (forcedBitrateIfAvailable.version > 0 || !forcedBitrateIfAvailable.label.isNullOrEmpty())) {
      return targetBitrate
    }

    val allBitrates = onlyAuthorized
      .keys
      .sortedWith(compareBy {
        BitrateTable.bitrates.getOrNull(it)
      })

    return if (allBitrates.isNotEmpty()) allBitrates[0] else 1
  }
}
