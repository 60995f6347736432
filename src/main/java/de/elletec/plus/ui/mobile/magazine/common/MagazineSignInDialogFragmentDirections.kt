/*
 * Defines no navigation actions, and the private constructor prevents any instance.
 */
package de.elletec.plus.ui.mobile.magazine.common

class MagazineSignInDialogFragmentDirections private constructor() {
    companion object
}
