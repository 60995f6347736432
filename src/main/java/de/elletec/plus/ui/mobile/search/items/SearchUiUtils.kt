/*
 * Re-anchors an image in a ConstraintLayout so that its bottom edge lines up with the bottom of a
 * filler view. It copies the layout's constraints, edits them and applies them back to the layout.
 */
package de.elletec.plus.ui.mobile.search.items

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import de.elletec.plus.ui.mobile.search.databinding.MultiPurposeHeightFillerBinding

object SearchUiUtils {
    fun alignImageToPortraitBaseline(
        portraitBaseline: MultiPurposeHeightFillerBinding?,
        rootLayout: ConstraintLayout,
        image: ImageView,
    ) {
        // With no filler binding, nothing changes. The filler is made invisible rather than gone,
        // so it keeps its size and still has a bottom edge to align to.
        val portraitBaselineView = portraitBaseline?.root ?: return
        portraitBaselineView.isInvisible = true
        val constraintSet = ConstraintSet().apply { clone(rootLayout) }

        constraintSet.connect(image.id, ConstraintSet.BOTTOM, portraitBaselineView.id, ConstraintSet.BOTTOM, 0)
        // The top constraint is cleared so the image hangs only from the bottom link.
        constraintSet.clear(image.id, ConstraintSet.TOP)
        constraintSet.applyTo(rootLayout)
    }
}
