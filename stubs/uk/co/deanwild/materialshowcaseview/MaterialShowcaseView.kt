// Stand-in for the MaterialShowcaseView library (uk.co.deanwild.materialshowcaseview, not served): a one-time
// introduction overlay over a target view. show() lays a mask in the mask colour with the content text and a
// dismiss button over the activity; a singleUse id is remembered, so that overlay is shown once per install.
package uk.co.deanwild.materialshowcaseview

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

class MaterialShowcaseView private constructor(context: Context) : FrameLayout(context) {
    var target: View? = null
        private set

    class Builder(private val activity: Activity) {
        private var target: View? = null
        private var dismissText: CharSequence = ""
        private var maskColour = Color.argb(200, 0, 0, 0)
        private var contentText: CharSequence = ""
        private var contentTextColor = Color.WHITE
        private var singleUseId: String? = null

        fun setTarget(target: View) = apply { this.target = target }

        fun setDismissText(text: CharSequence) = apply { dismissText = text }

        fun setMaskColour(colour: Int) = apply { maskColour = colour }

        fun setContentText(textRes: Int) = apply { contentText = activity.getText(textRes) }

        fun setContentTextColor(colour: Int) = apply { contentTextColor = colour }

        fun singleUse(showcaseId: String) = apply { singleUseId = showcaseId }

        fun show(): MaterialShowcaseView? {
            val prefs = activity.getSharedPreferences("material_showcaseview_prefs", Context.MODE_PRIVATE)
            val id = singleUseId
            if (id != null && prefs.getBoolean(id, false)) return null
            id?.let { prefs.edit().putBoolean(it, true).apply() }
            val view = MaterialShowcaseView(activity).apply {
                target = this@Builder.target
                // The mask here is a plain full-screen colour and the target is only stored, while
                // the MaterialShowcaseView library cuts a shape, a circle by default, out of the
                // mask around the target view.
                setBackgroundColor(maskColour)
                isClickable = true
            }
            val column = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER }
            column.addView(TextView(activity).apply { text = contentText; setTextColor(contentTextColor) })
            column.addView(Button(activity).apply {
                text = dismissText
                setOnClickListener { (view.parent as? ViewGroup)?.removeView(view) }
            })
            view.addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            (activity.window.decorView as ViewGroup).addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            return view
        }
    }
}
