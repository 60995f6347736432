package de.elletec.plus.functionality.player.mediaplayer.entities

/** The player config's ad slots are the advertising config's slots. */
typealias AdSlot = AdvertisingSlot
