/*
 * Base contract for every teaser widget, each exposing a string id.
 */
package de.elletec.plus.functionality.shared.teaser.entities

interface TeaserWidget {
    val id: String
}
