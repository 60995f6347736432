/*
 * Accepts an add-to-favorites event for a given item id.
 */
package de.elletec.plus.functionality.shared.favorites

interface AddToFavoritesEventSubscribing {
    fun handleAddToFavoritesEvent(itemId: String)
}
