package de.elletec.plus.ui.common.tracking

/** Listener for clicks on a teaser. */
interface OnTeaserClickListener
