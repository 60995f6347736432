/*
 * Base for music detail screens whose view model offers permissions, upsell events and an options
 * sheet. onViewCreated adds an options toolbar item, and the item's reference arrives through the
 * onItemSelected callback. When setCommonObservers is called, it shows that item only if
 * showMenuOption and the streaming permission both allow. It also routes upsell events to the
 * upsell dialog and handles add-to-favorites events when the view model supports them. Skeleton
 * disposables that subclasses add to the shared list are disposed and cleared on every view
 * destruction.
 */
package de.elletec.plus.ui.mobile.music.common

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.viewbinding.ViewBinding
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.favorites.AddToFavoritesEventHandling
import de.elletec.plus.ui.common.animation.skeletons.SkeletonDrawableDisposable
import de.elletec.plus.ui.common.extensions.addMenuItem
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.music.common.MusicPlayableDetailsViewModel
import de.elletec.plus.ui.mobile.common.BaseFragment
import de.elletec.plus.ui.mobile.common.dialogs.upsell.UpsellDialogParamsHelperMusic
import de.elletec.plus.ui.mobile.common.utils.showSnackbarResource

abstract class MusicPlayableDetailsFragment<B : ViewBinding> : BaseFragment<B>() {

    /**
     * Lazy, so requireContext runs only on the first read of isTablet; that read must happen while
     * the fragment is attached, or requireContext throws.
     */
    private val tabletLazy = lazy {
        DeviceUtils.isTabletDevice(requireContext())
    }
    protected val isTablet: Boolean by tabletLazy

    abstract val viewModel: MusicPlayableDetailsViewModel

    protected val disposables = mutableListOf<SkeletonDrawableDisposable>()

    /**
     * Stays null until addMenuItem hands over the item, so earlier visibility updates do nothing.
     */
    private var menuItem: MenuItem? = null
    /**
     * Starts false, so the options item stays hidden until a permissions emission reports
     * canStream.
     */
    private var hasPermission = false

    /**
     * Changing this does not update the item by itself; the new value applies at the next
     * permissions emission or item callback.
     */
    open var showMenuOption = true
        internal set

    private fun updateMenuItemVisibility() {
        menuItem?.isVisible = showMenuOption && hasPermission
    }

    protected fun disposeSkeletons() {
        // make sure all disposables are freed
        disposables.iterator().apply {
            // Removing through the iterator disposes each entry exactly once and leaves the list
            // empty for the next view.
            while (hasNext()) {
                next().dispose()
                remove()
            }
        }
    }

    fun setCommonObservers() = with(binding) {
        observeWithFragment(viewModel.permissions) { permissions ->
            hasPermission = permissions.canStream
            updateMenuItemVisibility()
        }
        // A null missingPermission is passed on as a null name to the upsell dialog.
        observeWithFragment(viewModel.upsellEvents) { missingPermission ->
            navigationHandler.onNavigate(
                navigationTarget = NavigationTarget.Mobile.UpsellDialog(
                    upsellParams = UpsellDialogParamsHelperMusic.createMusicParams(),
                    missingPermission = missingPermission?.name,
                ),
            )
        }
        (viewModel as? AddToFavoritesEventHandling)?.let { handling ->
            observeWithFragment(handling.observeAddToFavoritesEvents()) { event ->
                handling.handleAddToFavoritesEvent(event)
            }
        }
    }

    protected fun showFavoriteSnackbar(isFavorite: Boolean) {
        val favoriteToInAppMessageStringRes = if (isFavorite) {
            R.string.added_to_favorites
        } else {
            R.string.removed_from_favorites
        }
        binding.root.showSnackbarResource(favoriteToInAppMessageStringRes)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, so skeletons never outlive the view they were created for.
        disposeSkeletons()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The initial visibility reflects showMenuOption only; the permission check is applied
        // once the item reference arrives.
        addMenuItem(
            menuId = R.menu.toolbar_menu,
            itemId = R.id.menuItemOptions,
            isVisible = showMenuOption,
            onItemSelected = {
                this.menuItem = it
                updateMenuItemVisibility()
            },
            callback = {
                when (it) {
                    // Returning true marks the options item as handled; any other id returns false
                    // and is left to other handlers.
                    R.id.menuItemOptions -> {
                        viewModel.showSheet()
                        true
                    }
                    else -> false
                }
            },
        )
    }
}
