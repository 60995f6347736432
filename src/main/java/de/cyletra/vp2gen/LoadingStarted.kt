/*
 * Field-less singleton event; any reference equals any other.
 */
package de.cyletra.vp2gen

data object LoadingStarted : Event
