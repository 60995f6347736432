/*
 * Builds a clickable text view that acts as a checkable: when checked it draws a theme-tinted
 * checkmark as its end compound drawable, and when unchecked it draws nothing there. Every click
 * toggles the state. `setChecked` is the single path for changes; it redraws and notifies
 * listeners with the view's id. The checked flag survives instance-state save and restore through
 * `SavedState`.
 */
package de.elletec.plus.ui.mobile.common.checkradio

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.Checkable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.textview.MaterialTextView
import de.elletec.plus.ui.common.checkradio.CheckedStateChangedListener
import de.elletec.plus.ui.mobile.common.R
import kotlinx.parcelize.Parcelize

class CheckRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MaterialTextView(context, attrs, defStyle), Checkable {
    /**
     * A set, so registering the same listener twice keeps one entry.
     */
    private val checkedStateListeners = mutableSetOf<CheckedStateChangedListener>()

    private var checked = false

    init {
        isSaveEnabled = true
        isClickable = true

        val outValue = TypedValue()
        // Uses the theme's `selectableItemBackground` so the view shows standard touch feedback.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)

        // The XML value goes straight into the field, not through `setChecked`, so no listener
        // runs. `updateCompoundDrawable` below draws the initial state.
        context.obtainStyledAttributes(attrs, R.styleable.CheckRadioButton).also { ta ->
            checked = ta.getBoolean(R.styleable.CheckRadioButton_isRadioChecked, false)
            ta.recycle()
        }

        updateCompoundDrawable()

        setOnClickListener { toggle() }
    }

    override fun isChecked() = checked

    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            // Only a `SavedState` carries the flag. In that case the parent state is restored
            // first; then `setChecked` redraws and notifies listeners if the value differs.
            !is SavedState -> super.onRestoreInstanceState(state)
            else -> {
                super.onRestoreInstanceState(state.parentState)
                isChecked = state.checked
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(
            checked = isChecked,
            parentState = super.onSaveInstanceState(),
        )
    }

    override fun setChecked(checked: Boolean) {
        when {
            // Setting the current value is a no-op. This guard stops endless recursion when the
            // group reacts to a change by calling `setChecked` on every button again.
            this.checked != checked -> {
                this.checked = checked
                updateCompoundDrawable()
                checkedStateListeners.forEach { it(id, this.checked) }
            }
        }
    }

    override fun toggle() {
        isChecked = !isChecked
    }

    fun addCheckedStateChangedListener(listener: CheckedStateChangedListener) {
        checkedStateListeners += listener
    }

    private fun updateCompoundDrawable() {
        when {
            checked -> {
                // `mutate()` keeps the tint from spreading to other users of the same checkmark
                // drawable.
                val drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.ic_checkmark)).mutate()
                val typedValue = TypedValue()
                // The attribute's `resourceId` is passed to `getColor`, so `colorControlNormal`
                // must point at a color resource rather than hold a raw color.
                context.theme.resolveAttribute(R.attr.colorControlNormal, typedValue, true)

                DrawableCompat.setTint(drawable, ContextCompat.getColor(context, typedValue.resourceId))
                setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            }

            else -> setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    @Parcelize
    private data class SavedState(
        val checked: Boolean,
        val parentState: Parcelable?,
    ) : BaseSavedState(parentState)
}
