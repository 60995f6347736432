/*
 * Wraps one string as a bindable list row that inflates the text-value metadata layout and shows
 * the string in its valueText view. The base class gets the binding class, the inflate function
 * and the view holder constructor, and fromStrings turns a list of strings into one item each, in
 * order.
 */
package de.elletec.plus.ui.mobile.audiobooks.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import de.elletec.plus.ui.common.adapter.content.AbsBindableItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.mobile.audiobooks.R
import de.elletec.plus.ui.mobile.audiobooks.databinding.ItemAudiobookMetadataTextValueBinding
import kotlin.reflect.KFunction1

class TextValueItem(private val value: String) :
    AbsBindableItem<BindingViewHolder, ItemAudiobookMetadataTextValueBinding>(
        ItemAudiobookMetadataTextValueBinding::class,
    ) {

    companion object {
        /**
         * Order and duplicates are kept, so ["a", "a"] yields two items that compare equal.
         */
        fun List<String>.fromStrings(): List<TextValueItem> = map { TextValueItem(it) }
    }

    /**
     * Every instance reports the same layoutId, whatever its text.
     */
    override val layoutId: Int = R.id.audiobook_discover_item

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemAudiobookMetadataTextValueBinding =
        ItemAudiobookMetadataTextValueBinding::inflate

    override val viewHolderFactory: KFunction1<ViewBinding, BindingViewHolder> = ::BindingViewHolder

    /**
     * Equality and hash rest on the text alone, so two items holding the same string count as the
     * same content.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is TextValueItem -> value == other.value
            else -> false
        }
    }

    override fun hashCode(): Int = value.hashCode()

    override fun bind(viewBinding: ItemAudiobookMetadataTextValueBinding, position: Int) {
        viewBinding.valueText.setText(value)
    }
}
