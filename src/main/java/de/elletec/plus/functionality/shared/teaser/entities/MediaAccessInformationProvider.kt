/*
 * Lets a type report whether access to its media is granted.
 */
package de.elletec.plus.functionality.shared.teaser.entities

interface MediaAccessInformationProvider {
    val hasAccessToMedia: Boolean
}
