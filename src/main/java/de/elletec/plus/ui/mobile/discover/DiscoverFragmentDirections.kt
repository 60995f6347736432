/*
 * Defines no navigation actions, and its private constructor prevents instances.
 */
package de.elletec.plus.ui.mobile.discover

class DiscoverFragmentDirections private constructor() {
    companion object {
    }
}
