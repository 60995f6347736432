/*
 * Inflates the podcast details header view binding by handing its parent and attach arguments
 * unchanged to the generated inflate method.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import de.elletec.plus.ui.mobile.podcasts.databinding.ItemPodcastDetailsHeaderBinding

object PodcastDetailsHeaderBindingFactory {
    
    fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemPodcastDetailsHeaderBinding {
        return ItemPodcastDetailsHeaderBinding.inflate(inflater, parent, attachToParent)
    }
}
