/*
 * Sealed root for season information variants; subtypes must sit in this package and module.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

sealed interface SeasonInformation
