package com.garlemex.sdk.player.model

/**
 * Repeat mode
 *
 * - [REPEAT_MODE_NONE] Repeat disabled
 * - [REPEAT_MODE_ONE] Repeat the current song only
 * - [REPEAT_MODE_ALL] Repeat all songs of the track list
 */
enum class DeezerRepeatMode {
    /**
     * Declaration order fixes the ordinals: NONE 0, ONE 1, ALL 2.
     */
    REPEAT_MODE_NONE,
    REPEAT_MODE_ONE,
    REPEAT_MODE_ALL
}
