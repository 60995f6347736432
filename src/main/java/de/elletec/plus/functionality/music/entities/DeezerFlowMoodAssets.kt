/*
 * Image URL lists for one flow mood, one list per display size.
 */
package de.elletec.plus.functionality.music.entities

data class DeezerFlowMoodAssets(
    val icon: List<String>,
    val small: List<String>,
    val medium: List<String>,
    val large: List<String>,
    val extraLarge: List<String>,
)
