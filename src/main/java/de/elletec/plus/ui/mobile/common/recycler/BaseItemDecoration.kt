/*
 * Base for decorations that describe a child view as a DecorationItem and let subclasses choose,
 * through shouldDecorate, which items to decorate.
 */
package de.elletec.plus.ui.mobile.common.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.ui.mobile.common.recycler.model.DecorationItem

abstract class BaseItemDecoration : RecyclerView.ItemDecoration() {

    protected fun createDecorationItem(
        parent: RecyclerView,
        state: RecyclerView.State,
        view: View,
    ) = parent.getChildAdapterPosition(view).let {
        DecorationItem(
            adapterPosition = it,
            isFirstItem = it == 0,
            isLastItem = it == state.itemCount - 1
        )
    }

    protected abstract fun shouldDecorate(decorationItem: DecorationItem): Boolean
}
