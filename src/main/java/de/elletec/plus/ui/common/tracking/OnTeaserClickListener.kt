package de.elletec.plus.ui.common.tracking

/** Listener for clicks on a teaser. */
interface OnTeaserClickListener {
    /** The teaser at [position] of the row was clicked. */
    fun onTeaserClick(position: Int)
}
