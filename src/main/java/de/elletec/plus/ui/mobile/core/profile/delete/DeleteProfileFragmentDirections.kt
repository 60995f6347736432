/*
 * Defines no navigation actions; the private constructor leaves only the empty companion.
 */
package de.elletec.plus.ui.mobile.core.profile.delete

public class DeleteProfileFragmentDirections private constructor() {
  public companion object
}
