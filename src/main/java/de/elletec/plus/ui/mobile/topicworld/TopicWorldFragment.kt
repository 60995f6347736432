/*
 * Hosts the topic-world Compose screen inside a view-binding fragment, backed by a view model
 * built from the navigation path and a computed magazine image size. onViewCreated sets the
 * Compose content under the theme and a resolved breakpoint, passes the click, tracking and
 * highlight-banner callbacks, and connects the view model's navigation channel. A format-episode
 * teaser click first registers a fragment result listener and then asks the view model to play. A
 * later pin result can then launch the player with the returned config. Every resume tracks a page
 * view and refreshes the content.
 */
package de.elletec.plus.ui.mobile.topicworld

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import de.elletec.plus.entities.imagesize.ImageDimenRatioWithBase
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.framework.utils.toImageSizePx
import de.elletec.plus.functionality.core.navigation.entities.PinOkAction
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisode
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerTrackableTeaserBuilder
import de.elletec.plus.ui.common.connectNavigationChannelToFragment
import de.elletec.plus.ui.common.extensions.clearTitleIfPresent
import de.elletec.plus.ui.common.videoplayer.PlayerConfigParcel
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.multipurpose.MPTeaserTrackInfoSender
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.multipurpose.TeaserTrackInfo
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.teaser.FormatEpisodeTeaserData
import de.elletec.plus.ui.mobile.common.teaser.TeaserData
import de.elletec.plus.ui.mobile.topicworld.databinding.FragmentTopicWorldBinding

import javax.inject.Inject

@AndroidEntryPoint
class TopicWorldFragment : Hilt_TopicWorldFragment<FragmentTopicWorldBinding>() {
    /**
     * Created lazily on first access through the factory from createViewModelFactory, which reads
     * the navigation args and resources, so the first access needs an attached fragment.
     */
    private val viewModel: TopicWorldViewModel by viewModels { createViewModelFactory() }

    @Inject
    lateinit var mpTeaserTrackInfoSender: MPTeaserTrackInfoSender

    override fun createBinding() = FragmentTopicWorldBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // Both calls run on every resume, including a return from the pin or player screens, not
        // only on first display.
        viewModel.trackPageView()
        viewModel.onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clearTitleIfPresent()
        binding.composeView.setContent {
            RtlTheme {
                // The breakpoint comes from the composition's context and is provided through
                // localBreakpoint, so nested composables read it without a parameter.
                val breakpoint = resolveBreakpoint(LocalContext.current)
                CompositionLocalProvider(localBreakpoint provides breakpoint) {
                    TopicWorldScreen(
                        viewModel = viewModel,
                        onMPTeaserClick = ::onMPTeaserClick,
                        onMPTeaserTrack = ::trackTeaserInfo,
                        onCreateHighlightBannerTrackableTeaser = ::buildHighlightTrackable,
                    )
                }
            }
        }
        connectNavigationChannelToFragment(viewModel.navigationChannel, navigationHandler)
    }

    private fun onMPTeaserClick(data: TeaserData) {
        // Format-episode teasers go through the pin flow; every other teaser type is handed to
        // viewModel.onTeaserClicked.
        when (data) {
            is FormatEpisodeTeaserData -> startPinVerification(data.teaserWidget)
            else -> viewModel.onTeaserClicked(data)
        }
    }

    private fun trackTeaserInfo(data: TeaserTrackInfo) {
        // When the fragment is detached, context is null and the tracking info is dropped without
        // sending.
        context?.let { mpTeaserTrackInfoSender.sendTeaserTrackInfo(it, data) }
    }

    private fun buildHighlightTrackable(data: TopicContent.Item.HighlightBanner): TrackableTeaser =
        HighlightBannerTrackableTeaserBuilder.createTrackableTeaser(
            requireContext(),
            data.trackingPosition,
            data.highlightBannerContent,
            data.highlightBannerElement,
        )

    /**
     * Start pin verification if needed [TeaserWidgetFormatEpisode] and set [FragmentResultListener]
     */
    private fun startPinVerification(episode: TeaserWidgetFormatEpisode) {
        // Registering again under the same key replaces the earlier listener, so only the most
        // recently clicked episode receives the pin result.
        setFragmentResultListener(
            requestKey = "result_listener_key_pin_code_valid",
            listener = { requestKey, bundle -> onPinResult(episode, requestKey, bundle) },
        )
        viewModel.onPlayEpisodeClicked(
            teaserWidgetFormatEpisode = episode,
            isTablet = isTablet,
        )
    }

    /**
     * Handles the pin code result for [episode]
     */
    private fun onPinResult(episode: TeaserWidgetFormatEpisode, requestKey: String, result: Bundle) {
        // The bundle holds an index into PinOkAction under the request key; a missing key yields
        // 0, the first entry.
        val resultKey = result.getInt(requestKey, 0)
        val action = PinOkAction.entries[resultKey]
        when (action) {
            PinOkAction.PLAY_MEDIA -> {
                // From API 33 the typed getParcelable is used; older versions use the untyped
                // overload with a safe cast, so a value of another type becomes null.
                val playerConfigParcel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    result.getParcelable("result_listener_key_pin_code_valid_player_config", PlayerConfigParcel::class.java)
                else
                    @Suppress("DEPRECATION")
                    result.getParcelable("result_listener_key_pin_code_valid_player_config") as? PlayerConfigParcel

                // Without a config in the result, no player is launched.
                playerConfigParcel?.let {
                    viewModel.launchPlayer(episode, it.toPlayerConfig())
                }
            }

            else -> Unit
        }
    }

    /**
     * Evaluated once on first read, which needs an attached context, then cached for the
     * fragment's lifetime.
     */
    private val tabletDevice by lazy { DeviceUtils.isTabletDevice(requireContext()) }

    /**
     * @return true when the device is seen as tablet device
     */
    private val isTablet get() = tabletDevice

    /**
     * The magazine image size combines a ratio string with the teaser width dimen as the base and
     * is converted to pixels with the current resources.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return TopicWorldViewModelFactory(
            assistedFactory = assistedFactory,
            path = navArgs<TopicWorldFragmentArgs>().value.topicWorldPath,
            magazineImageSizePx = ImageDimenRatioWithBase(
                R.string.search_magazine_general_teaser_dimen_ratio,
                R.dimen.teaser_item_image_width,
                RatioBase.Width,
            ).toImageSizePx(resources),
        )
    }

    /**
     * Supplied by Hilt injection and read only inside createViewModelFactory when the view model
     * is first created.
     */
    @Inject
    lateinit var assistedFactory: TopicWorldViewModelAssistedFactory
}
