package de.elletec.plus.ui.common.customview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

/**
 * A text view that cuts its text with an ellipsis at the end of its last line, also when it spans
 * several lines (item_teaser_video's subtitle).
 */
class MultilineEllipsizingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : MaterialTextView(context, attrs, defStyleAttr) {
    init {
        ellipsize = TextUtils.TruncateAt.END
    }
}
