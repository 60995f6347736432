// Stand-in for the custom floating action button library (com.robertlevonyan.views.customfloatingactionbutton, not
// served): the floating action layout, a frame that holds its child (the older program's cast button) and shows
// or hides with it.
package com.robertlevonyan.views.customfloatingactionbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FloatingActionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
