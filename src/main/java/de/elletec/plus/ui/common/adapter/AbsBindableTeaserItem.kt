package de.elletec.plus.ui.common.adapter

import androidx.viewbinding.ViewBinding
import de.elletec.plus.ui.common.adapter.content.AbsBindableItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import kotlin.reflect.KClass

/**
 * A teaser in a row or grid: an item with the title and subtitle its tracking reports.
 */
abstract class AbsBindableTeaserItem<VH : BindingViewHolder, B : ViewBinding>(
    bindingClass: KClass<B>,
) : AbsBindableItem<VH, B>(bindingClass) {

    abstract val title: String

    open val subtitle: String?
        get() = null
}
