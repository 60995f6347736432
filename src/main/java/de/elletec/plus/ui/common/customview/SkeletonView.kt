package de.elletec.plus.ui.common.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import de.elletec.plus.ui.common.R

/**
 * Plain placeholder block of skeleton layouts; it draws the low-contrast skeleton colour and gets no
 * skeleton overlay of its own.
 */
class SkeletonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    init {
        if (background == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.uiLowContrast))
        }
    }
}
