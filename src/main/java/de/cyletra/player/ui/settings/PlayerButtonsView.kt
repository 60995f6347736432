/*
 * Lays out a generic item list as a horizontal RecyclerView of buttons, one of which is marked as
 * selected. bindItems stores the items and callbacks in ButtonAdapter and rebinds all rows. Each
 * bound button reports focus through lastFocus and lets the caller style it through bindContent. A
 * selected button requests focus when focus use is on. Clicking a button moves the selection to
 * it, calls onItemClick and rebinds every row so the styling follows the new selection.
 */
package de.cyletra.player.ui.settings

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cbc.player.ui.R

class PlayerButtonsView<T : Any?>
constructor(
    context: Context,
    attrs: AttributeSet?,
) : RecyclerView(context, attrs) {

    private val adapter: ButtonAdapter<T> = ButtonAdapter()

    private var useFocus: Boolean = true

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        setAdapter(adapter)
    }

    @Suppress("LongParameterList")
    fun bindItems(
        languages: List<T>,
        selectedIndex: Int,
        onClick: (T) -> Unit,
        bindContent: (T, Boolean, AppCompatButton) -> Unit,
        lastFocus: (View) -> Unit,
    ) {
        adapter.items = languages
        adapter.selectedIndex = selectedIndex
        adapter.onItemClick = onClick
        adapter.bindContent = bindContent
        adapter.lastFocus = lastFocus
        // useFocus is copied only here, so setUseFocus takes effect at the next bindItems call.
        adapter.useFocus = useFocus
        adapter.notifyDataSetChanged()
    }

    /**
     * Sets whether the selected button requests focus when bound
     */
    fun setUseFocus(setFocus: Boolean) {
        useFocus = setFocus
    }

    /**
     * Scrolls to the button at [position] and gives it focus once it is laid out.
     */
    fun focusPosition(position: Int) {
        scrollToPosition(position)
        // Posted so the lookup runs after the scroll has been laid out and the holder for position
        // exists; if there is still none, nothing gets focus.
        post { findViewHolderForAdapterPosition(position)?.itemView?.requestFocus() }
    }

    class ButtonAdapter<T> :
        RecyclerView.Adapter<ButtonAdapter.ButtonViewHolder<T>>() {
        var items: List<T> = emptyList()
        /**
         * Null, or an index outside items, leaves every button unselected.
         */
        var selectedIndex: Int? = null
        var onItemClick: ((T) -> Unit)? = null
        var bindContent: (T, Boolean, AppCompatButton) -> Unit = { _, _, _ -> }
        var lastFocus: (View) -> Unit = {}
        private var lastBoundButton: AppCompatButton? = null
        var useFocus: Boolean = true

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder<T> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.btn_settings, parent, false)

            return ButtonViewHolder(view)
        }

        @Suppress("LongParameterList")
        class ButtonViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val button: AppCompatButton = itemView.findViewById<AppCompatButton>(R.id.button)!!
            var canFocus: Boolean = true

            fun bind(
                item: T, isSelected: Boolean,
                bindContent: (T, Boolean, AppCompatButton) -> Unit,
                lastFocus: (View) -> Unit,
                ignoreLeftKey: Boolean,
            ) {
                // Listeners are set again on every bind because a recycled holder may now show a
                // different item and position.
                button.setOnFocusChangeListener { view, hasFocus ->
                    if (hasFocus) {
                        // Each gain of focus is reported to lastFocus so the owner can restore
                        // focus to this button later.
                        button.setTextColor(Color.parseColor("#020203"))
                        lastFocus.invoke(view)
                    } else {
                        button.setTextColor(Color.parseColor("#F7F8F9"))
                    }
                }
                // Consume the left key on the first button
                button.setOnKeyListener { _, keyCode, _ ->
                    keyCode == KeyEvent.KEYCODE_DPAD_LEFT && ignoreLeftKey
                }
                // Focus is requested before bindContent applies the caller's text and background.
                if (isSelected && canFocus) {
                    button.requestFocus()
                }
                bindContent(item, isSelected, button)
            }
        }

        override fun onBindViewHolder(holder: ButtonViewHolder<T>, position: Int) {
            val item = items[position]
            // Set on every bind from the adapter's flag, so a recycled holder follows the current
            // setting.
            holder.canFocus = useFocus
            // Only position 0 gets ignoreLeftKey, so left-key presses there are consumed and focus
            // cannot move left past the first button.
            holder.bind(
                item,
                isSelected = position == selectedIndex,
                bindContent,
                lastFocus = lastFocus,
                ignoreLeftKey = position == 0
            )

            holder.button.setOnClickListener {
                // E.g. clicking position 2 sets selectedIndex to 2, reports that item, then
                // rebinds all rows so only that button gets the selected styling and, with
                // useFocus on, focus.
                selectedIndex = position
                onItemClick?.invoke(item)
                notifyDataSetChanged()
            }

            lastBoundButton = holder.button
        }

        override fun getItemCount(): Int = items.size
    }
}
