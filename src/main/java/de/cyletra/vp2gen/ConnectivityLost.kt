/*
 * Field-less singleton event; any two references to it compare equal.
 */
package de.cyletra.vp2gen

data object ConnectivityLost : Event
