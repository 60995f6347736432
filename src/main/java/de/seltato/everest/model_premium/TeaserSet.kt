/*
 * Groups one module's teaser items with its label, layout and URL, plus an optional single teaser,
 * navigation, cast and description.
 */
package de.seltato.everest.model_premium

data class TeaserSet(
    val id: String = "",
    val label: String = "",
    val type: String = "",
    var moduleLayout: String = "",
    val moduleUrl: String = "",
    val items: List<Teaser> = emptyList(),
    val teaser: Teaser? = null,
    val navigation: Navigation? = null,
    val cast: Cast? = null,
    val description: Description? = null
)
