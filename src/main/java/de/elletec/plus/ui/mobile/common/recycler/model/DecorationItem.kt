/*
 * Carries one adapter position, whether that position is first or last, and optional current and
 * next items.
 */
package de.elletec.plus.ui.mobile.common.recycler.model

data class DecorationItem(
    private val adapterPosition: Int,
    val isFirstItem: Boolean,
    val isLastItem: Boolean,
    private var currentItem: Any? = null,
    private var nextItem: Any? = null,
)
