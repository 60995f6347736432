/*
 * Classifies teaser rows as offline by headline suffix.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic

fun TeaserRowMusic.isOfflineRow(): Boolean {
    // A null headline yields false.
    return headline?.endsWith("_OFFLINE", ignoreCase = true) == true
}
