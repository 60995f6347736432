/*
 * Shows a RecyclerView list that mixes profile entries with an add-profile entry. getItemViewType
 * uses the layout resource id as the view type, and onCreateViewHolder maps that id back to the
 * matching binding and holder. DiffCallback matches profiles by profileId and add entries by type.
 * For a changed profile it hands the new item over as the change payload, which the payload
 * overload of onBindViewHolder binds directly. Taps go to the three callbacks passed to the
 * constructor. What a profile tap does depends on the item's edit mode.
 */
package de.elletec.plus.ui.mobile.core.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.profiles.ProfileImage
import de.elletec.plus.ui.mobile.core.profile.databinding.ItemProfileAddBinding
import de.elletec.plus.ui.mobile.core.profile.databinding.ItemProfileBinding

private typealias OnEditProfileClickedFn = (profileId: String) -> Unit

private typealias OnProfileSelectedFn = (profileId: String) -> Unit

private typealias OnAddProfileClickedFn = () -> Unit

/**
 * A Class that adapts [ProfileItemBase]s to [RecyclerView.ViewHolder]s.
 */
internal class ProfilesAdapter(
    private val onProfileSelected: OnProfileSelectedFn,
    private val onEditProfileClicked: OnEditProfileClickedFn,
    private val onAddProfileClicked: OnAddProfileClickedFn
) : ListAdapter<ProfileItemBase, ProfilesAdapter.ViewHolder>(DiffCallback) {

    /**
     * The when has no else branch, so it compiles only while ProfileItemAdd and
     * ProfileItemViewModel cover every ProfileItemBase. Returning the layout id lets
     * onCreateViewHolder inflate by that same value.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is ProfileItemAdd -> R.layout.item_profile_add
            is ProfileItemViewModel -> R.layout.item_profile
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder.ProfileItemViewHolder -> {
                // The cast holds because ProfileItemViewHolder is only created for the
                // item_profile view type, which getItemViewType returns only for
                // ProfileItemViewModel.
                holder.bind(getItem(position) as ProfileItemViewModel, onProfileSelected, onEditProfileClicked)
            }
            is ViewHolder.AddProfileViewHolder -> {
                holder.bindAddClick(onAddProfileClick = onAddProfileClicked)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any?>) {
        // Only the first payload is read. A full rebind (empty payloads) or a non-profile payload
        // falls back to super, which routes to the two-argument onBindViewHolder.
        val delta = payloads.firstOrNull() as? ProfileItemViewModel
        if (delta == null) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Add entries never carry a payload, because getChangePayload returns null for them. Add
        // holders are therefore left untouched here.
        when (holder) {
            is ViewHolder.ProfileItemViewHolder -> {
                holder.bind(delta, onProfileSelected, onEditProfileClicked)
            }
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.item_profile -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemProfileBinding.inflate(inflater, parent, false)
                ViewHolder.ProfileItemViewHolder(binding)
            }
            R.layout.item_profile_add -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemProfileAddBinding.inflate(inflater, parent, false)
                ViewHolder.AddProfileViewHolder(binding)
            }
            else -> error("Cannot bind unknown view type $viewType")
        }
    }

    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        data class AddProfileViewHolder(private val binding: ItemProfileAddBinding) : ViewHolder(binding.root) {
            fun bindAddClick(onAddProfileClick: OnAddProfileClickedFn) {
                binding.root.setOnClickListener {
                    onAddProfileClick()
                }
            }
        }

        data class ProfileItemViewHolder(private val binding: ItemProfileBinding) : ViewHolder(binding.root) {
            fun bind(
                item: ProfileItemViewModel,
                onProfileSelected: OnProfileSelectedFn,
                onEditProfileClicked: OnEditProfileClickedFn
            ) {
                // Sets the root view's selected state so its drawables can react to the selected
                // profile.
                binding.root.isSelected = item.isSelectedProfile

                // The selected profile gets the large image and shows the edit caption only in
                // edit mode. Every other profile gets the small image and never shows the caption.
                when (item.isSelectedProfile) {
                    true -> {
                        binding.applyImageSize(R.dimen.profile_image_size)
                        binding.tvEditCaption.isVisible = item.isEditMode
                    }
                    false -> {
                        binding.applyImageSize(R.dimen.profile_image_size_small)
                        binding.tvEditCaption.isVisible = false
                    }
                }

                // The edit icon and the overlay depend only on edit mode, so all profiles show
                // them together.
                binding.ivEdit.isVisible = item.isEditMode

                // Looks up imageId in the id-to-drawable map and uses the fallback drawable when
                // the id has no entry.
                val res = ProfileImage.getDrawableByProfileId()[item.imageId] ?: R.drawable.profile_fallback
                binding.ivProfile.load(res)

                binding.tvProfileName.text = item.profileName

                binding.ivOverlay.isVisible = item.isEditMode

                // The listener is replaced on every bind and captures this item. After a payload
                // rebind it therefore acts on the new edit mode. For example, with isEditMode
                // true, a tap calls onEditProfileClicked(profileId) instead of selecting the
                // profile.
                binding.root.setOnClickListener {
                    when (item.isEditMode) {
                        true -> onEditProfileClicked.invoke(item.profileId)
                        false -> onProfileSelected.invoke(item.profileId)
                    }
                }
            }

            /**
             * Converts the dimension resource to whole pixels and applies it to both width and
             * height, so the profile image is always square.
             */
            private fun ItemProfileBinding.applyImageSize(@DimenRes dimenSize: Int) {
                val sizePx = bindingContext.resources.getDimensionPixelSize(dimenSize)
                val requestedSize = sizePx
                ivProfile.updateLayoutParams {
                    width = requestedSize
                    height = requestedSize
                }
            }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<ProfileItemBase>() {
        /**
         * A profile and an add entry are never the same item. Two profiles are the same item only
         * when their profileId values match, so a renamed profile is updated in place rather than
         * removed and re-inserted.
         */
        override fun areItemsTheSame(oldItem: ProfileItemBase, newItem: ProfileItemBase): Boolean {
            return when (oldItem) {
                is ProfileItemAdd -> {
                    // Same type = same item
                    newItem is ProfileItemAdd
                }
                is ProfileItemViewModel -> {
                    when (newItem) {
                        is ProfileItemAdd -> false
                        is ProfileItemViewModel -> oldItem.profileId == newItem.profileId
                    }
                }
            }
        }

        /**
         * Relies on the items' own equals. Any property change that equals detects leads to a
         * rebind.
         */
        override fun areContentsTheSame(oldItem: ProfileItemBase, newItem: ProfileItemBase): Boolean {
            return oldItem == newItem
        }

        /**
         * DiffUtil asks for a payload only when areItemsTheSame is true and areContentsTheSame is
         * false. Returning the new profile lets the adapter rebind from it. The add entry yields
         * null, which leads to a full bind.
         */
        override fun getChangePayload(oldItem: ProfileItemBase, newItem: ProfileItemBase): ProfileItemViewModel? {
            return newItem as? ProfileItemViewModel
        }
    }
}
