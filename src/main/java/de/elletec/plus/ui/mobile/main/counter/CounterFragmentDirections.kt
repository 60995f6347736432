/*
 * Declares an empty class with only an empty companion object.
 */
package de.elletec.plus.ui.mobile.main.counter

class CounterFragmentDirections {
    companion object
}
