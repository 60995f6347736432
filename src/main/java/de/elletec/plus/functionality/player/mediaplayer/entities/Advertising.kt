/*
 * Groups nullable ad slots with nullable ad call parameters.
 */
package de.elletec.plus.functionality.player.mediaplayer.entities

data class Advertising(
    val slots: List<AdvertisingSlot?>,
    val ssaiAdCallParameter: List<AdCallParameter?>,
)
