/*
 * A compound button view that inflates an inner button and a circular progress indicator. It
 * forwards the enabled state, click listener, text, icon and loading state to that inner button.
 * The text, loading and enabled XML attributes are applied once, during construction.
 */
package de.elletec.plus.ui.mobile.audiobooks.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.DrawableRes

import de.elletec.plus.ui.mobile.audiobooks.R
import de.elletec.plus.ui.mobile.audiobooks.databinding.ViewAudioButtonBinding

class AudioButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated in the property initializer, which runs before the init block, so it
     * is ready when the XML attributes are applied.
     */
    private val binding = ViewAudioButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AudioButtonView)
            setText(typedArray.getString(R.styleable.AudioButtonView_text))
            setLoading(typedArray.getBoolean(R.styleable.AudioButtonView_loading, false))
            setEnabled(typedArray.getBoolean(R.styleable.AudioButtonView_enabled, true))
            // The typed array is recycled only after all three attributes have been read from it.
            typedArray.recycle()
        }
    }

    /**
     * The frame and its inner button are enabled together.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.button.isEnabled = enabled
    }

    fun setIcon(@DrawableRes iconId: Int?) {
        // A null id leaves the current icon in place rather than clearing it.
        iconId?.let { binding.button.setIconResource(it) }
    }

    fun setLoading(loading: Boolean) {
        binding.apply {
            button.isClickable = !loading
            // Ending loading does not bring the icon back, so setIcon has to be called again to
            // show one.
            if (loading) button.icon = null
            // The text is hidden by squeezing its horizontal scale to zero instead of clearing it,
            // so the label returns unchanged when loading ends.
            button.textScaleX = if (loading) 0F else 1F
            cipProgress.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The listener goes to the inner button, so clicks are handled there and not on the frame.
        binding.button.setOnClickListener(listener)
    }

    fun setText(text: CharSequence?) {
        // Null text keeps the existing label.
        text?.let { binding.button.text = it }
    }
}
