/*
 * On every scroll, checks whether the title view inside the first adapter item is still visible
 * and toggles the fragment's title: while it shows, the title is cleared, otherwise the given
 * title is set if blank.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import de.elletec.plus.ui.common.extensions.clearTitleIfPresent
import de.elletec.plus.ui.common.extensions.setTitleIfBlank

class ScrollToggleActionbarTitleListener(
    private val itemTitleId: Int,
    private val fragment: PodcastDetailsFragment,
    private val title: String,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val scrollBounds = Rect()
        recyclerView.getHitRect(scrollBounds)
        // Null when item 0 is not laid out, for example after scrolling far down; the null check
        // then fails and the title is set.
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(0)
        val itemTitle = viewHolder?.itemView?.findViewById<MaterialTextView>(itemTitleId)
        if (itemTitle?.getLocalVisibleRect(scrollBounds) == true) {
            fragment.clearTitleIfPresent()
        } else {
            fragment.setTitleIfBlank(title)
        }
    }
}
