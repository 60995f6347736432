/*
 * Joins the publishing and subscribing roles for add-to-favorites events into one type.
 */
package de.elletec.plus.functionality.shared.favorites

interface AddToFavoritesEventHandling : AddToFavoritesEventPublishing, AddToFavoritesEventSubscribing
