/*
 * Declares defaultPair, a Pair of -1 and null visible within the module.
 */
package de.elletec.plus.ui.mobile.favorites.magazine.library

internal val defaultPair = Pair(-1, null)
