/*
 * Holds no navigation actions, and the private constructor blocks instances.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.error

class AudiobookErrorDialogFragmentDirections private constructor() {
  companion object {
  }
}
