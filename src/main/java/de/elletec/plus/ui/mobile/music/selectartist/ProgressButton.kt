/*
 * Wraps a MaterialButton and a circular progress indicator in one ConstraintLayout that acts as a
 * single button. The init block inflates the layout, looks up both children and forwards inner
 * clicks to this view's performClick, so click listeners set on the ProgressButton itself fire. It
 * then applies the XML text, loading and enabled attributes. Afterwards setEnabled, setLoading and
 * setText keep the inner button in step with the outer view.
 */
package de.elletec.plus.ui.mobile.music.selectartist

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator

class ProgressButton
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        private val button: MaterialButton
        private val progressIndicator: CircularProgressIndicator

        init {
            // Inflate custom view layout
            val view = LayoutInflater.from(context).inflate(R.layout.progress_button_layout, this, true)

            button = view.requireViewById(R.id.btnText)
            progressIndicator = view.requireViewById(R.id.cipProgress)

            // Set up the button's click listener
            button.setOnClickListener { performClick() }

            // Apply attributes from XML
            initAttributes(attrs, defStyleAttr)
        }

        private fun initAttributes(
            attrs: AttributeSet?,
            defStyleAttr: Int,
        ) {
            // Reads the ProgressButton styleable with defStyleAttr as the default style; absent
            // attributes fall back to no text, not loading and enabled.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton, defStyleAttr, 0)

            // Get values from the attributes
            val text = typedArray.getString(R.styleable.ProgressButton_text)
            val isLoading = typedArray.getBoolean(R.styleable.ProgressButton_loading, false)
            val isEnabled = typedArray.getBoolean(R.styleable.ProgressButton_enabled, true)
            // Recycled before the values are applied, since they are already copied into locals.
            typedArray.recycle()

            // Apply the values
            this.isEnabled = isEnabled
            button.isEnabled = isEnabled
            setText(text)
            setLoading(isLoading)
        }

        override fun dispatchKeyEvent(event: KeyEvent): Boolean {
            return super.dispatchKeyEvent(event)
        }

        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            return super.dispatchTouchEvent(event)
        }

        // Mirrors the enabled flag onto the inner button, which receives the actual touches and
        // shows the enabled state.
        override fun setEnabled(enabled: Boolean) {
            super.setEnabled(enabled)
            button.isEnabled = enabled
        }

        // While loading, both the outer view and the inner button stop taking clicks and the
        // spinner is shown. The label is collapsed horizontally with textScaleX 0 rather than
        // cleared, so the text from setText survives and reappears when loading ends.
        fun setLoading(loading: Boolean) {
            isClickable = !loading
            button.isClickable = !loading
            button.textScaleX = if (loading) 0.0f else 1.0f
            progressIndicator.visibility =
                if (loading) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        fun setText(text: String?) {
            button.text = text
        }
    }
