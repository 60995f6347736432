@file:JvmName("NavigationLinkKt")

package de.elletec.plus.functionality.core.navigation.entities

import de.elletec.plus.functionality.music.entities.MusicRrnParser

/**
 * All Music links derive musicId through this. Input without the "rrn:" prefix, including an empty
 * string, is returned unchanged.
 */
internal fun normalizeRrn(rrn: String): String = parseRrnOrId(rrn)

// Values in "rrn:" form are parsed to their music id; anything else is used as it is.
private fun parseRrnOrId(id: String): String =
    if (id.startsWith("rrn:")) MusicRrnParser(id).contentId else id
