/*
 * Maps a position to transform applied to the item there; positions outside items throw.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

internal class ItemAtLambda(
  private val transform: (Any?) -> Any?,
  private val items: List<Any?>,
) : (Int) -> Any? {
  override fun invoke(position: Int): Any? = transform(items[position])
}
