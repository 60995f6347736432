/*
 * A click callback that does nothing when invoked.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

internal object HighlightRowOnClick : () -> Unit {

    override fun invoke() = Unit
}
