/*
 * Lets a type expose a publisher string, which may be null.
 */
package de.elletec.plus.functionality.shared.teaser.entities

interface PublisherProvider {
    val publisher: String?
}
