/*
 * Turns the `CheckRadioButton`s referenced by this constraint helper into a single-choice group.
 * On attach it looks up the referenced ids in the parent, picks an initial selection, subscribes
 * to each button and forces only the selected one checked. Group listeners fire only when a button
 * becomes checked with an id different from the current selection. Programmatic selection reaches
 * the buttons but does not notify group listeners.
 */
package de.elletec.plus.ui.mobile.common.checkradio

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintHelper
import de.elletec.plus.ui.common.checkradio.CheckGroupSelectionChangedListener

class CheckRadioButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintHelper(context, attrs, defStyle) {
    private val selectionListeners = mutableSetOf<CheckGroupSelectionChangedListener>()
    /**
     * The list stays empty until attach, so `setSelectedElement` before that only stores the id.
     * On attach the stored id is kept and overrides any button checked in XML.
     */
    private var referencedButtons = emptyList<CheckRadioButton>()

    private var selectedId: Int? = null

    @get:IdRes
    val selectedElementId get() = selectedId


    fun setSelectedElement(@IdRes elementId: Int) {
        selectedId = elementId
        updateCheckedStates()
    }

    private fun findCheckRadioButtons(elementIds: IntArray): List<CheckRadioButton> {
        // Ids that are missing from the parent, or whose views are not `CheckRadioButton`s, are
        // skipped.
        val viewGroup = parent as ViewGroup

        return buildList {
            elementIds.forEach { id ->
                viewGroup.findViewById<View>(id)?.let { view ->
                    if (view is CheckRadioButton) {
                        add(view)
                    }
                }
            }
        }
    }

    /**
     * A selected button cannot be cleared. If A is selected and clicked, it turns unchecked;
     * nothing matches here, and `updateCheckedStates` re-checks A. Clicking B sets `selectedId` to
     * B, notifies listeners, then unchecks A.
     */
    private fun onCheckedChanged(elementId: Int, isChecked: Boolean) {
        when {
            isChecked && elementId != selectedId -> {
                selectedId = elementId
                selectionListeners.forEach { it(elementId) }
            }
        }

        updateCheckedStates()
    }

    private fun setupRadioGroup() {
        referencedButtons.forEach { radioButton ->
            radioButton.addCheckedStateChangedListener(::onCheckedChanged)
        }

        updateCheckedStates()
    }

    private fun updateCheckedStates() {
        referencedButtons.forEach { radioButton ->
            val buttonId = radioButton.id
            // A null selection, which happens only when no button was found, leaves every button
            // unchecked.
            radioButton.setChecked(selectedId != null && buttonId == selectedId)
        }
    }

    // The first checked button wins; otherwise the first button is selected.
    private fun findCheckedElementId(elements: List<CheckRadioButton>) =
        (elements.firstOrNull { it.isChecked } ?: elements.firstOrNull())?.id

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        referencedButtons = findCheckRadioButtons(referencedIds)
        if (selectedId == null) {
            selectedId = findCheckedElementId(referencedButtons)
        }

        setupRadioGroup()
    }

    fun addSelectionChangedListener(listener: CheckGroupSelectionChangedListener) {
        selectionListeners += listener
    }
}
