/*
 * Fullscreen error panel with a title, subtitle, image and primary and secondary buttons, inflated
 * from ViewErrorFullscreenBinding into this ConstraintLayout. Content can come from XML attributes
 * read once in init, or from showContent at runtime. Both paths go through the same OrGone
 * properties, which pass values to the binding's views through the OrGone extension helpers. hide
 * and showContent toggle the whole view's visibility.
 */
package de.elletec.plus.ui.mobile.common.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import de.elletec.plus.ui.common.extensions.disableAllCaps
import de.elletec.plus.ui.common.extensions.getTextOrGone
import de.elletec.plus.ui.common.extensions.setImageDrawableOrGone
import de.elletec.plus.ui.common.extensions.setImageResOrGone
import de.elletec.plus.ui.common.extensions.setTextOrGone
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.ViewErrorFullscreenBinding

class ErrorFullscreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Attaches the inflated layout with this view as its parent, so the children exist before the
     * view fields below and the init block read them.
     */
    private val binding =
        ViewErrorFullscreenBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )

    private val titleView = binding.tvTitle
    private val subTitleView = binding.tvSubTitle
    private val primaryButton = binding.btnActionPrimary
    private val secondaryButton = binding.btnActionSecondary

    /**
     * Must stay below binding and the view fields: Kotlin runs initializers in declaration order,
     * and the property setters used here reach into those fields.
     */
    init {
        attrs?.let {
            val values = context.obtainStyledAttributes(
                it,
                R.styleable.ErrorFullscreenView,
            )
            titleOrGone = values.getText(R.styleable.ErrorFullscreenView_title)
            subTitleOrGone = values.getText(R.styleable.ErrorFullscreenView_subTitle)
            drawableOrGone = values.getDrawable(R.styleable.ErrorFullscreenView_imageSrc)
            primaryTextOrGone = values.getText(R.styleable.ErrorFullscreenView_primaryText)
            secondaryTextOrGone = values.getText(R.styleable.ErrorFullscreenView_secondaryText)
            // The TypedArray is returned to the pool once all five attributes are read; reading
            // from it afterwards is not allowed.
            values.recycle()
        }
        secondaryButton.disableAllCaps()
    }

    fun hide() {
        isVisible = false
    }

    /**
     * Each argument left null is passed on as null to its OrGone setter. Click listeners are
     * installed even without a button pair; their lambdas then do nothing because the pair is
     * null.
     */
    fun showContent(
        title: String? = null,
        subTitle: String? = null,
        image: Int? = null,
        btnPrimary: Pair<String, () -> Unit>? = null,
        btnSecondary: Pair<String, () -> Unit>? = null,
    ) {
        isVisible = true
        titleOrGone = title
        subTitleOrGone = subTitle
        setImageResourceOrGone(image)

        // Primary text
        primaryTextOrGone = btnPrimary?.first
        setPrimaryOnClickListener { _ ->
            btnPrimary?.second?.invoke()
        }

        // Secondary text
        secondaryTextOrGone = btnSecondary?.first
        setSecondaryOnClickListener { _ ->
            btnSecondary?.second?.invoke()
        }
    }

    /**
     * Reads the ImageView's drawable directly, while the setter goes through
     * setImageDrawableOrGone.
     */
    var drawableOrGone: Drawable?
        get() = binding.ivImage.drawable
        set(value) = binding.ivImage.setImageDrawableOrGone(value)

    var primaryTextOrGone: CharSequence?
        get() = primaryButton.getTextOrGone()
        set(value) = primaryButton.setTextOrGone(value)

    var secondaryTextOrGone: CharSequence?
        get() = secondaryButton.getTextOrGone()
        set(value) = secondaryButton.setTextOrGone(value)

    var subTitleOrGone: CharSequence?
        get() = subTitleView.getTextOrGone()
        set(value) = subTitleView.setTextOrGone(value)

    var titleOrGone: CharSequence?
        get() = titleView.getTextOrGone()
        set(value) = titleView.setTextOrGone(value)

    fun setImageResourceOrGone(@DrawableRes value: Int?) = binding.ivImage.setImageResOrGone(value)

    fun setPrimaryOnClickListener(listener: View.OnClickListener) {
        binding.btnActionPrimary.setOnClickListener(listener)
    }

    fun setSecondaryOnClickListener(listener: View.OnClickListener) {
        binding.btnActionSecondary.setOnClickListener(listener)
    }
}
