/*
 * Declares a memberless class whose companion object can carry extension functions.
 */
package de.elletec.plus.ui.mobile.magazine.sections.brandlist.view

class MagazineBrandListFragmentDirections {
  companion object
}
