/*
 * Field-less singleton event; as a data object its toString is its name.
 */
package de.cyletra.vp2gen

data object ContentFinished : Event
