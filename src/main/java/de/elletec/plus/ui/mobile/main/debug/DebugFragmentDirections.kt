/*
 * Declares an empty class whose only member is an empty companion object.
 */
package de.elletec.plus.ui.mobile.main.debug

class DebugFragmentDirections {
    companion object
}
