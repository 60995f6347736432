/*
 * A key function that ignores its argument and always returns null.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

internal object GenreChipsNullKey : (Any?) -> Nothing? {
  override fun invoke(item: Any?): Nothing? = null
}
