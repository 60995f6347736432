/*
 * Flow mood with its title, optional asset sets, and optional dark and light images.
 */
package de.elletec.plus.functionality.music.entities

data class DeezerFlowMood(
    val id: String,
    val title: String,
    val assets: List<DeezerFlowMoodAssets>?,
    val darkImage: String? = null,
    val lightImage: String? = null,
)
