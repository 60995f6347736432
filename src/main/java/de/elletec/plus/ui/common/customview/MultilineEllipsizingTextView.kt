package de.elletec.plus.ui.common.customview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view whose text, when it needs more lines than the view shows, ends with an ellipsis on
 * its last visible line: the line count follows the height the layout gives it.
 */
class MultilineEllipsizingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val lineHeight = lineHeight
        if (h != oldh && lineHeight > 0 && layoutParams?.height != android.view.ViewGroup.LayoutParams.WRAP_CONTENT) {
            val lines = ((h - compoundPaddingTop - compoundPaddingBottom) / lineHeight).coerceAtLeast(1)
            if (lines != maxLines) post { maxLines = lines }
        }
    }
}
