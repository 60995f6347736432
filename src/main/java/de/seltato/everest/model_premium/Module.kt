/*
 * Plain immutable holder for one page module; every field defaults empty.
 */
package de.seltato.everest.model_premium

data class Module(
    val id: String = "",
    val label: String = "",
    val type: String = "",
    val moduleLayout: String = "",
    val moduleUrl: String = ""
)
