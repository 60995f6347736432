/*
 * Shows one category's podcasts. The navigation arguments supply the category id and title. An
 * injected assisted factory builds the view model together with a teaser image size in pixels, and
 * a Compose screen is hosted in the view. The view model is created lazily when it is first
 * touched in onCreate, and it observes the fragment lifecycle until onDestroy.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.entities.imagesize.ImageDimenRatioWithBase
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.framework.utils.toImageSizePx
import de.elletec.plus.ui.common.extensions.setActionBarTitle
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.podcasts.R
import de.elletec.plus.ui.mobile.podcasts.databinding.FragmentCategoryPodcastsBinding
import javax.inject.Inject

@AndroidEntryPoint
class CategoryPodcastsFragment :
    Hilt_CategoryPodcastsFragment<FragmentCategoryPodcastsBinding>() {

    /**
     * Injected by Hilt and read only by createViewModelFactory.
     */
    @Inject
    lateinit var assistedFactory: CategoryPodcastsViewModel.CategoryPodcastsViewModelAssistedFactory

    private val navArgs by navArgs<CategoryPodcastsFragmentArgs>()
    override fun createBinding() = FragmentCategoryPodcastsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching viewModel here creates it through createViewModelFactory, so the injected
        // factory and the arguments must already be set at this point.
        lifecycle.addObserver(viewModel)
    }


    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }

    private val viewModel: CategoryPodcastsViewModel by viewModels { createViewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitle(navArgs.categoryTitle)
        binding.categoryPodcastsScreen.apply {
            // Ties the composition to the view's lifecycle rather than the fragment's, so it is
            // disposed whenever the view is destroyed, even if the fragment itself survives.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RtlTheme {
                    // Makes the breakpoint resolved from the current context available to the
                    // screen through localBreakpoint.
                    CompositionLocalProvider(
                        localBreakpoint provides resolveBreakpoint(LocalContext.current)
                    ) {
                        CategoryPodcastsScreen(navigationHandler, navArgs.categoryTitle, model = viewModel)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Combines the category id with an image size computed from the ratio string and the width
         * dimension, using the width as the base. It reads the fragment's resources, so it needs
         * the fragment attached to a context.
         */
        private fun createViewModelFactory(fragment: CategoryPodcastsFragment): ViewModelProvider.Factory =
            CategoryPodcastsViewModel.Factory(
                fragment.assistedFactory,
                fragment.navArgs.categoryId,
                ImageDimenRatioWithBase(
                    R.string.search_watch_teaser_dimen_ratio,
                    R.dimen.teaser_item_image_width,
                    RatioBase.Width
                ).toImageSizePx(fragment.resources)
            )
    }
}
