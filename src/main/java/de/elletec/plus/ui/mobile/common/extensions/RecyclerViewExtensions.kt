package de.elletec.plus.ui.mobile.common.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.attachScrollDirectionEnforcer() {
    // One instance is registered as touch and as scroll listener so the touch deltas it records reach its
    // scroll-state checks.
    val enforcer = CheckScrollDirectionEnforcer()

    addOnItemTouchListener(enforcer)
    addOnScrollListener(enforcer)
}
