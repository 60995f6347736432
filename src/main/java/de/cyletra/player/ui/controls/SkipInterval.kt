/*
 * The entries are listed with thresholds in descending order, which lets SkipIntervalHelper return
 * the first one reached. For example, 5000 ms matches X8 and skips 40000 ms.
 */
package de.cyletra.player.ui.controls

import androidx.annotation.StringRes

import cbc.player.ui.R

enum class SkipInterval(
    val thresholdInMilliseconds: Long,
    val skipSizeInMilliseconds: Long,
    @StringRes val label: Int
) {
    X32(8000, 160000, R.string.player_seekinterval_label_x32),
    X16(6000, 80000, R.string.player_seekinterval_label_x16),
    X8(4000, 40000, R.string.player_seekinterval_label_x8),
    X4(2000, 20000, R.string.player_seekinterval_label_x4),
    X2(0, 10000, R.string.player_seekinterval_label_x2)
}
