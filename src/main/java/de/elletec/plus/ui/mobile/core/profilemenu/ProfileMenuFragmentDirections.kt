/*
 * An empty class with an empty companion object; it declares nothing.
 */
package de.elletec.plus.ui.mobile.core.profilemenu

class ProfileMenuFragmentDirections {
  companion object {
  }
}
