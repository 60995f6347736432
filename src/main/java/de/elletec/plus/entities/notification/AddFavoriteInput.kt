/*
 * Carries the id to pass when adding a favorite.
 */
package de.elletec.plus.entities.notification

class AddFavoriteInput(val id: String)
