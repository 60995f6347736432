/*
 * Turns abstract navigation targets into concrete Android navigation: Jetpack Navigation actions
 * on the activity's nav host, started activities, external intents, share sheets and web views.
 * The entry point sorts a target into four kinds: Mobile targets, pops to a destination, deep-link
 * lists, and anything else, which is logged. Mobile targets go through one large branch, and
 * targets it does not match are passed to the flavor-specific handler. Every navigation call goes
 * through one NavController that is found on first use, so the first target must arrive after the
 * activity's nav host fragment exists. After each dispatch the artist-selection onboarding
 * observer is told which target was handled.
 */
package de.elletec.plus.ui.mobile.main.navigation
import javax.inject.Inject
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.AnimBuilder
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import dagger.hilt.android.scopes.ActivityScoped
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.ui.common.MusicVideoPlayerActivity
import de.elletec.plus.ui.common.PlayerActivity
import de.elletec.plus.ui.common.extensions.shareUrl
import de.elletec.plus.ui.common.upselldialog.UpsellPopupParamsParcel
import de.elletec.plus.ui.common.videoplayer.VideoPlayerParamsParcel
import de.elletec.plus.ui.common.webview.StaticPageType
import de.elletec.plus.ui.common.webview.model.WebViewConfig
import de.elletec.plus.ui.mobile.audiobooks.NavAudiobooksGraphDirections
import de.elletec.plus.ui.mobile.audiobooks.details.AudiobookDetailsFragmentDirections
import de.elletec.plus.ui.mobile.common.webview.WebViewActivity
import de.elletec.plus.ui.mobile.core.profile.NavProfileDeleteGraphDirections
import de.elletec.plus.ui.mobile.discover.DiscoverFragmentArgs
import de.elletec.plus.ui.mobile.main.NavMainGraphDirections
import de.elletec.plus.ui.mobile.main.R
import de.elletec.plus.ui.mobile.music.selectartist.SelectArtistFragmentDirections
import de.elletec.plus.ui.mobile.podcasts.fragment.PodcastDetailsFragmentDirections

/**
 * One instance per activity component under Hilt's activity scope, so the injected Activity and
 * the lazily found NavController both belong to the activity that owns this handler.
 */
@ActivityScoped
class GeneralNavigationHandlerMobile @Inject constructor(
    private val activity: Activity,
    private val environment: Environment,
    private val logger: Logger,
    private val flavorNavigationHandlerMobile: FlavorNavigationHandlerMobile,
    private val navigationObserver: NavigationObserverForArtistSelectionOnboarding,
) : NavigationHandler {

    /**
     * The observer gets this handler while it is still being constructed; no controller is needed
     * yet because navController is resolved lazily.
     */
    init {
        navigationObserver.attach(this)
    }

    /**
     * Resolved on first access rather than in the constructor, because the nav host view it is
     * looked up by may not exist when the handler is created; an access before the view exists
     * fails inside findNavController.
     */
    private val navController: NavController by lazy { findNavController() }

    /**
     * Dispatches on the target's broad kind; this method is also called from inside
     * handleMobileTarget to redirect one target to another, so those paths pass through the
     * observer once per call.
     */
    override fun onNavigate(navigationTarget: NavigationTarget) {
        when (navigationTarget) {
            is NavigationTarget.Mobile -> {
                handleMobileTarget(navigationTarget)
            }
            is NavigationTarget.PopUntil -> {
                // Pops entries above the given destination and keeps that destination itself; see
                // popBackStackTo.
                popBackStackTo(navigationTarget.destinationId)
            }
            is NavigationTarget.Deeplink -> {
                // Only String elements of the target's URI list are kept, in order; the Boolean
                // result of handleDeepLinks is not used here.
                handleDeepLinks(navigationTarget.uris.filterIsInstance<String>(), navigationTarget.keepHistory)
            }
            else -> {
                // Unknown kinds are only logged; nothing is navigated and nothing is thrown.
                logger.e(msg = "NavigationTarget $navigationTarget not supported")
            }
        }
        // Runs for every target, including unsupported ones and those whose navigation did
        // nothing; a redirected target such as AudiobookCredits reports both the inner ExternalUrl
        // and the outer target, inner first.
        navigationObserver.onTargetNavigated(navigationTarget)
    }

    /**
     * Maps each Mobile target to one concrete action: a Safe Args direction, a raw destination id,
     * a started activity or an external intent. Targets not matched here go to the flavor handler
     * in the final else branch.
     */
    private fun handleMobileTarget(navigationTarget: NavigationTarget) {
        when (navigationTarget) {
            is NavigationTarget.Mobile.Login -> {
                navigateToDestination(R.id.loginFragment)
            }
            is NavigationTarget.Mobile.StartPage -> {
                navigateWithDirections(NavMainGraphDirections.backToMain())
            }
            is NavigationTarget.Mobile.StartPageAndClearTabs -> {
                // Returns to main first; the two clearBackStack calls then discard any saved
                // back-stack state of the two tab graphs, so opening those tabs later starts from
                // their start destinations instead of restoring earlier screens.
                navigateWithDirections(NavMainGraphDirections.backToMain())
                navController.clearBackStack(R.id.navForYouFeedGraph)
                navController.clearBackStack(R.id.navFavoritesGraph)
            }
            is NavigationTarget.Mobile.DiscoveryPage -> {
                // Navigates to the Discover graph by id with the selected tab as its argument. The
                // pop-up is not inclusive and the launch is single-top, so anything above an
                // existing Discover graph is removed instead of a second copy being stacked.
                navController.navigate(
                    resId = R.id.navDiscoverGraph,
                    args = DiscoverFragmentArgs(navigationTarget.selectedTab).toBundle(),
                    navOptions = NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(R.id.navDiscoverGraph, false)
                        .build(),
                )
            }
            is NavigationTarget.Mobile.Magazine.FullscreenImage -> {
                navigateWithDirections(
                    NavMainGraphDirections.actionToMagazineFullscreenImageFragment(
                        imageUrl = navigationTarget.imageUrl,
                        caption = navigationTarget.caption,
                        credit = navigationTarget.credit,
                    ),
                )
            }
            is NavigationTarget.Mobile.Magazine.Issue -> {
                navigateWithDirections(NavMainGraphDirections.actionToMagazineIssueDetailsFragment(navigationTarget.rrn))
            }
            is NavigationTarget.Mobile.Magazine.Brand -> {
                navigateWithDirections(NavMainGraphDirections.actionToMagazineBrandDetailsFragment(navigationTarget.rrn))
            }
            is NavigationTarget.Mobile.Magazine.Article -> {
                navigateWithDirections(NavMainGraphDirections.actionToMagazineArticleFragment(navigationTarget.articleRrn))
            }
            is NavigationTarget.Mobile.Magazine.BrandList -> {
                navigateWithDirections(NavMainGraphDirections.actionToMagazineBrandListFragment())
            }
            is NavigationTarget.Mobile.LoginToProfiles -> {
                navigateWithDirections(NavMainGraphDirections.actionLoginFragmentToProfileFragment())
            }
            is NavigationTarget.Mobile.Profile -> {
                navigateWithDirections(NavMainGraphDirections.actionToProfileFragment())
            }
            is NavigationTarget.Mobile.ProfileSelection -> {
                navigateWithDirections(NavMainGraphDirections.actionToProfileSelectionFragment(navigationTarget.followUpCommand))
            }
            is NavigationTarget.Mobile.UniversalLink -> {
                // Opened as an ACTION_VIEW intent in the current task, with the universal-link
                // extra set to true.
                activity.openUrl(navigationTarget.url, newTask = false, isUniversalLink = true)
            }
            is NavigationTarget.Mobile.MusicDiscover -> {
                val directions = NavMainGraphDirections.actionToMusicDiscoverFragment(navigationTarget.universalLink)
                // The directions are built before the optional pop; the pop removes the current
                // top entry so that the new screen replaces it rather than stacking on it.
                if (navigationTarget.popBeforeNavigating) {
                    navController.popBackStack()
                }
                navigateWithDirections(directions)
            }
            is NavigationTarget.Mobile.MusicPlaylistDetails -> {
                navigateWithDirections(NavMainGraphDirections.actionToPlaylistDetailsFragment(navigationTarget.playlistId))
            }
            is NavigationTarget.Mobile.MusicPlaylistCreate -> {
                navigateWithDirections(
                    NavMainGraphDirections.actionToMusicPlaylistCreateUpdate(
                        defaultTitle = navigationTarget.defaultTitle,
                        trackIds = navigationTarget.trackIds.toTypedArray(),
                        playlistId = null,
                    ),
                )
            }
            is NavigationTarget.Mobile.MusicPlaylistUpdate -> {
                navigateWithDirections(
                    NavMainGraphDirections.actionToMusicPlaylistCreateUpdate(
                        defaultTitle = navigationTarget.title,
                        trackIds = null,
                        playlistId = navigationTarget.playlistId,
                    ),
                )
            }
            is NavigationTarget.Mobile.ProfileToLogin -> {
                navigateWithDirections(NavMainGraphDirections.actionProfileFragmentToLoginFragment())
            }
            is NavigationTarget.Mobile.EditProfile -> {
                navigateWithDirections(
                    NavMainGraphDirections.actionToProfileEditFragment(
                        profileId = navigationTarget.profileId,
                        calledFromProfileSelection = navigationTarget.calledFromProfileSelection,
                        followUpCommand = navigationTarget.followUpCommand,
                    ),
                )
            }
            is NavigationTarget.Mobile.AddProfile -> {
                navigateWithDirections(NavMainGraphDirections.actionToProfileAddFragment())
            }
            is NavigationTarget.Mobile.DeleteProfile -> {
                navigateWithDirections(
                    NavMainGraphDirections.actionToProfileDeleteFragment(
                        profileId = navigationTarget.profileId,
                        calledFromProfileSelection = navigationTarget.calledFromProfileSelection,
                        followUpCommand = navigationTarget.followUpCommand,
                    ),
                )
            }
            is NavigationTarget.Mobile.DeleteProfileToProfiles -> {
                navigateWithDirections(
                    NavProfileDeleteGraphDirections.actionToProfiles(startInEditMode = navigationTarget.startInEditMode),
                )
            }
            is NavigationTarget.Mobile.DeleteProfileToSelectProfile -> {
                navigateWithDirections(
                    NavProfileDeleteGraphDirections.actionToSelectProfile(
                        followUpCommand = navigationTarget.followUpCommand,
                        startInEditMode = navigationTarget.startInEditMode,
                    ),
                )
            }
            // Matched by equality rather than by type, unlike most branches.
            NavigationTarget.Mobile.AccountDeletion -> {
                val params = WebViewConfig.ForWebPage(
                    url = activity.getString(R.string.account_deletion_url),
                    isJavaScriptEnabled = true,
                )

                val intent = WebViewActivity.createIntent(activity, params)

                // The web view is only launched when the activity implements
                // ResultLauncherActivity and returns a launcher; otherwise this branch does
                // nothing and logs nothing.
                val resultLauncher = (activity as? ResultLauncherActivity)?.getResultLauncher()
                resultLauncher?.launch(intent)
            }
            is NavigationTarget.Mobile.MusicAlbumDetails -> {
                navigateWithDirections(NavMainGraphDirections.actionToAlbumDetailsFragment(navigationTarget.albumId))
            }
            is NavigationTarget.Mobile.MusicArtistDetails -> {
                navigateWithDirections(NavMainGraphDirections.actionToArtistDetailsFragment(navigationTarget.artistId))
            }
            is NavigationTarget.Mobile.MusicArtistDiscography -> {
                navigateWithDirections(NavMainGraphDirections.actionToArtistDiscographyFragment(navigationTarget.artistId))
            }
            is NavigationTarget.Mobile.MusicQueue -> {
                navigateWithDirections(NavMainGraphDirections.actionMusicPlayerFragmentToQueueFragment())
            }
            is NavigationTarget.Mobile.MusicTrackLyrics -> {
                navigateWithDirections(
                    NavMainGraphDirections.actionMusicPlayerFragmentToMusicPlayerLyricsFragment(navigationTarget.trackTitle, navigationTarget.artists),
                )
            }
            is NavigationTarget.Mobile.MusicContextMenu -> {
                navigateWithDirections(NavMainGraphDirections.actionToContextMenuFragment(navigationTarget.params.toContextMenuParams()))
            }
            is NavigationTarget.Mobile.MusicAddToPlaylist -> {
                navigateWithDirections(
                    NavMainGraphDirections.actionToAddToPlaylistFragment(
                        defaultTitle = navigationTarget.defaultTitle,
                        trackIds = navigationTarget.trackIds.toTypedArray(),
                    ),
                )
            }
            is NavigationTarget.Mobile.MusicSmartTrackPlaylistDetails -> {
                navigateWithDirections(NavMainGraphDirections.actionToSmartTrackPlaylistDetailsFragment(navigationTarget.playlistId))
            }
            is NavigationTarget.Mobile.MusicDeviceRegistrationFailedError -> {
                navigateToDestination(R.id.deviceRegistrationFailedErrorDialog)
            }
            is NavigationTarget.Mobile.SleepTimer -> {
                navigateWithDirections(NavMainGraphDirections.actionToSleepTimerFragment())
            }
            is NavigationTarget.Mobile.PlaybackSpeed -> {
                navigateWithDirections(NavMainGraphDirections.actionToPlaybackSpeedFragment())
            }
            is NavigationTarget.Mobile.VideoPlayer -> {
                // The params entity is wrapped in a Parcel type so it can travel as an intent
                // extra under the VIDEO_PLAYER_PARAMS key.
                val intent = Intent(activity, PlayerActivity::class.java).apply {
                    putExtra(
                        "VIDEO_PLAYER_PARAMS",
                        VideoPlayerParamsParcel.fromEntity(navigationTarget.videoPlayerParams),
                    )
                    // With CLEAR_TOP and SINGLE_TOP, a PlayerActivity already in the task is
                    // brought forward, activities above it are finished, and it receives the new
                    // intent instead of a second instance being created.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                activity.startActivity(intent)
            }
            is NavigationTarget.Mobile.MusicVideoPlayer -> {
                activity.startActivity(
                    Intent(activity, MusicVideoPlayerActivity::class.java).apply {
                        // Only the radio id is passed; the player activity reads it back under the
                        // same extra key.
                        putExtra("RADIO_STATION_ID", navigationTarget.radioId)
                    },
                )
            }
            is NavigationTarget.Mobile.AudioPlayer -> {
                navigateWithDirections(
                    NavMainGraphDirections.actionToAudioPlayerFragment(),
                )
            }
            is NavigationTarget.Mobile.PodcastDetails -> {
                // Pops back to the audio player graph if it is on the back stack, so the details
                // screen opens directly above it; if that graph is absent, the pop changes nothing
                // and the navigation still happens.
                popBackStackTo(R.id.navAudioPlayerGraph)
                navigateWithDirections(NavMainGraphDirections.actionToPodcastDetailsFragment(navigationTarget.podcastId))
            }

            is NavigationTarget.Mobile.PodcastCategory -> {
                navigateWithDirections(
                    NavMainGraphDirections.actionToCategoryPodcasts(navigationTarget.categoryId, navigationTarget.categoryTitle),
                )
            }
            is NavigationTarget.Mobile.PodcastContextMenu -> {
                navigateWithDirections(
                    NavMainGraphDirections.actionToPodcastContextMenuFragment(navigationTarget.params.toPodcastContextMenuParams()),
                )
            }
            is NavigationTarget.Mobile.EpisodeList -> {
                navigateWithDirections(
                    NavMainGraphDirections.actionToEpisodeListFragment(
                        navigationTarget.podcastId,
                        navigationTarget.podcastTitle,
                    ),
                )
            }
            is NavigationTarget.Mobile.AudiobookDetails -> {
                navigateWithDirections(NavMainGraphDirections.actionToAudiobookDetailFragment(navigationTarget.audiobookId))
            }
            is NavigationTarget.Mobile.TopicWorld -> {
                if (navigationTarget.popBeforeNavigating) navController.popBackStack()
                navigateWithDirections(NavMainGraphDirections.actionToTopicWorldFragment(navigationTarget.path))
            }
            is NavigationTarget.Mobile.AudiobookChapterList -> {
                navigateWithDirections(NavMainGraphDirections.actionToAudiobookChapterFragment(navigationTarget.audiobookId))
            }
            is NavigationTarget.Mobile.PodcastEpisodeDetails -> {
                navigateWithDirections(
                    NavMainGraphDirections.actionToPodcastEpisodeDetailsFragment(
                        navigationTarget.podcastId,
                        navigationTarget.episodeId,
                    ),
                )
            }
            is NavigationTarget.Mobile.SendFeedback -> {
                val sendFeedbackUrl = activity.getString(R.string.send_feedback_url)
                activity.openUrl(sendFeedbackUrl, false)
            }
            is NavigationTarget.Mobile.WebUrlShareSheet -> {
                // Plain string concatenation with no separator added, so the path must carry its
                // own leading slash if the base lacks a trailing one; for example base B and path
                // /p give B/p.
                val content = environment.webShareUrl + navigationTarget.urlPath
                activity.shareUrl(content)
            }
            is NavigationTarget.Mobile.PodcastDetailsSortOrderDialog -> {
                navigateWithDirections(
                    PodcastDetailsFragmentDirections.actionToPodcastDetailsSortOrderDialog(navigationTarget.initialSortOrder),
                )
            }
            is NavigationTarget.Mobile.UpsellDialog -> {
                val navDirections = NavMainGraphDirections.actionToUpsellDialogFragment(
                    upsellParams = UpsellPopupParamsParcel.fromEntity(navigationTarget.upsellParams),
                    upsellUrl = navigationTarget.upsellUrl,
                    missingPermission = navigationTarget.missingPermission,
                )

                // One-shot listener: removed as soon as the dialog reports a close action
                (activity as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
                    fragmentManager.setFragmentResultListener(
                        "REQUEST_KEY_DISMISSED_WITH_CLOSE_ACTION",
                        activity as LifecycleOwner,
                    ) { _, _ ->
                        fragmentManager.clearFragmentResultListener("REQUEST_KEY_DISMISSED_WITH_CLOSE_ACTION")
                        // The callback is optional and is invoked only after the listener has
                        // removed itself, so one close result triggers it at most once.
                        val dismissedWithAction = navigationTarget.onDismissedWithCloseAction
                        dismissedWithAction?.invoke()
                    }
                }

                // Single-top, so a second request while the upsell dialog is already on top does
                // not stack a second copy; the result listener above is registered before this
                // call so no close result can arrive first.
                navigateWithOptions(navDirections, navOptions { launchSingleTop = true })
            }
            is NavigationTarget.Mobile.CreditRedeemDialog -> {
                navigateWithDirections(
                    AudiobookDetailsFragmentDirections.actionToCreditRedeemDialog(
                        title = navigationTarget.title,
                        author = navigationTarget.author,
                        coverImageUrl = navigationTarget.coverImageUrl,
                        balance = navigationTarget.balance,
                        rrn = navigationTarget.rrn,
                    ),
                )
            }
            is NavigationTarget.Mobile.AudiobookCredits -> {
                // Redirects through onNavigate as an ExternalUrl, so the URL gets the same
                // in-app-or-external routing as every other external URL.
                onNavigate(
                    NavigationTarget.Mobile.ExternalUrl(navigationTarget.url),
                )
            }
            is NavigationTarget.Mobile.CreditRedeemDisabledDialog ->
                navigateWithDirections(
                    NavAudiobooksGraphDirections.actionToAudiobookCreditRedeemDisabledDialogFragment(
                        headline = navigationTarget.headline,
                    ),
                )

            is NavigationTarget.Mobile.AudiobookDownloadDeleteDialog -> {
                navigateWithDirections(
                    AudiobookDetailsFragmentDirections.actionToCancelOrDeleteDownload(
                        isCancelDownload = false,
                        rrn = navigationTarget.rrn,
                        fragmentRootViewId = navigationTarget.fragmentRootViewId,
                    ),
                )
            }

            is NavigationTarget.Mobile.AudiobookDownloadCancelDialog -> {
                navigateWithDirections(
                    AudiobookDetailsFragmentDirections.actionToCancelOrDeleteDownload(
                        isCancelDownload = true,
                        rrn = navigationTarget.rrn,
                        fragmentRootViewId = navigationTarget.fragmentRootViewId,
                    ),
                )
            }

            is NavigationTarget.Mobile.DownloadDeviceRestrictionDialog ->
                navigateWithDirections(NavMainGraphDirections.actionToDownloadDeviceRestrictionDialogFragment())

            is NavigationTarget.Mobile.AudiobookErrorDialog -> {
                navigateWithDirections(
                    NavAudiobooksGraphDirections.actionToAudiobookErrorDialogFragment(
                        headline = navigationTarget.headline,
                        copyText = navigationTarget.copyText,
                    ),
                )
            }

            is NavigationTarget.Mobile.InsufficientCreditsDialog -> {
                navigateWithDirections(NavAudiobooksGraphDirections.actionToInsufficientCreditsDialogFragment())
            }

            is NavigationTarget.Mobile.MagazineSignInDialog -> navigateWithDirections(
                NavMainGraphDirections.actionToMagazineSignInDialogFragment(),
            )

            is NavigationTarget.Mobile.MagazineLimitedDialog -> navigateWithDirections(
                NavMainGraphDirections.actionToMagazineLimitedBookmarkDialogFragment(navigationTarget.isIssue),
            )

            is NavigationTarget.Mobile.WebView -> {
                val webViewConfig = WebViewConfig.ForWebPage(
                    url = navigationTarget.url,
                    isJavaScriptEnabled = navigationTarget.isJavaScriptEnabled,
                )
                // The same config either starts a separate WebViewActivity or opens the web view
                // destination inside the current nav graph.
                if (navigationTarget.openAsActivity) {
                    WebViewActivity.start(activity, webViewConfig)
                } else {
                    navigateWithDirections(NavMainGraphDirections.actionToWebView(webViewConfig))
                }
            }
            is NavigationTarget.LegalPage -> {
                // Each legal page becomes a static-page config with a localized title; the choice
                // of activity or in-graph destination below works the same way as for WebView.
                val linkToDisplay = when (navigationTarget) {
                    is NavigationTarget.LegalPage.Imprint -> {
                        WebViewConfig.ForStaticPage(
                            staticPageType = StaticPageType.IMPRINT,
                            title = activity.getString(R.string.imprint),
                        )
                    }
                    is NavigationTarget.LegalPage.Privacy -> {
                        WebViewConfig.ForStaticPage(
                            staticPageType = StaticPageType.PRIVACY,
                            title = activity.getString(R.string.privacy),
                        )
                    }
                    is NavigationTarget.LegalPage.TermsAndConditions -> {
                        WebViewConfig.ForStaticPage(
                            staticPageType = StaticPageType.TERMS_AND_CONDITIONS,
                            title = activity.getString(R.string.terms_and_conditions),
                        )
                    }
                }
                if (navigationTarget.openAsActivity) {
                    WebViewActivity.start(activity, linkToDisplay)
                } else {
                    navigateWithDirections(NavMainGraphDirections.actionToWebView(linkToDisplay))
                }
            }
            is NavigationTarget.Mobile.ExternalApp -> {
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher entry, and then nothing is started.
                val pm: PackageManager = activity.packageManager
                val launchIntent: Intent? = pm.getLaunchIntentForPackage(navigationTarget.packageName)
                val intent: Intent? = launchIntent?.also {
                    activity.startActivity(it)
                }

                // The also block runs only for a non-null launch intent, so a null intent here
                // means nothing was started and only a warning is logged.
                if (intent == null) {
                    logger.w(
                        logTag(),
                        "No launch intent for package T${navigationTarget.packageName}",
                    )
                }
            }
            is NavigationTarget.Mobile.ExternalUrl -> {
                // URLs under the configured web share base stay inside the app in a
                // JavaScript-enabled web view; every other URL leaves the app.
                if (navigationTarget.universalLink.startsWith(environment.webShareUrl)) {
                    val webViewConfig = WebViewConfig.ForWebPage(
                        url = navigationTarget.universalLink,
                        isJavaScriptEnabled = true,
                    )
                    navigateWithDirections(NavMainGraphDirections.actionToWebView(webViewConfig))
                } else {
                    // External URLs open in a new task; a missing handler is logged inside openUrl
                    // rather than thrown.
                    activity.openUrl(url = navigationTarget.universalLink, newTask = true)
                }
            }
            is NavigationTarget.Mobile.TextDialog -> {
                navigateWithDirections(
                    NavMainGraphDirections.actionToTextDialogFragment(
                        titleId = navigationTarget.titleId,
                        messageId = navigationTarget.messageId,
                        buttonLabelId = navigationTarget.buttonLabelId,
                    ),
                )
            }
            is NavigationTarget.Mobile.PrefilledTextDialog -> {
                navigateWithDirections(
                    NavMainGraphDirections.actionToPrefilledTextDialogFragment(
                        title = navigationTarget.titleText,
                        message = navigationTarget.messageText,
                        buttonLabel = navigationTarget.buttonLabelText,
                        titleId = navigationTarget.fallbackTitleId,
                        messageId = navigationTarget.fallbackMessageId,
                        buttonLabelId = navigationTarget.fallbackButtonLabelId,
                    ),
                )
            }
            is NavigationTarget.Back -> {
                navController.popBackStack()
            }
            is NavigationTarget.Mobile.ForceUpdateDialog -> {
                navigateWithDirections(NavMainGraphDirections.actionToForceUpdateDialogFragment())
            }
            is NavigationTarget.Mobile.MigrateToMpaDialog -> {
                navigateWithDirections(NavMainGraphDirections.actionToMigrateToMpaFragment())
            }
            is NavigationTarget.Mobile.ProfileMenu -> {
                when (navigationTarget) {
                    is NavigationTarget.Mobile.ProfileMenu.Popup -> {
                        navigateWithDirections(NavMainGraphDirections.actionToProfileMenuPopupDialogFragment())
                    }
                    is NavigationTarget.Mobile.ProfileMenu.BottomSheet -> {
                        navigateWithDirections(NavMainGraphDirections.actionToProfileMenuFragment())
                    }
                    is NavigationTarget.Mobile.ProfileMenu.BottomDialogProfileToNotifications -> {
                        navigateWithDirections(NavMainGraphDirections.actionToContentCardsFragmentBottomDialog())
                    }
                    is NavigationTarget.Mobile.ProfileMenu.PopupDialogProfileToNotifications -> {
                        navigateWithDirections(NavMainGraphDirections.actionToContentCardsFragmentPopupDialog())
                    }
                    is NavigationTarget.Mobile.ProfileMenu.ProfileToHelp -> {
                        val helpCenterUrl = activity.getString(R.string.help_center_url)
                        val webViewConfig = WebViewConfig.ForWebPage(
                            url = helpCenterUrl,
                            isJavaScriptEnabled = true,
                        )
                        navigateWithDirections(NavMainGraphDirections.actionToWebView(webViewConfig))
                    }
                    is NavigationTarget.Mobile.ProfileMenu.ProfileToYouthProtection -> {
                        onNavigate(
                            NavigationTarget.Mobile.ExternalUrl(environment.youthProtectionPinUrl),
                        )
                    }
                }
            }
            is NavigationTarget.Mobile.Favorites -> {
                // Pops to the graph's start destination without removing it and saves the popped
                // state, then launches Favorites single-top, so switching to Favorites does not
                // pile up copies and the left screens can later be restored.
                val navOptionsBuilder = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(navController.graph.findStartDestination().id, false, true)
                    .build()
                navController.navigate(NavMainGraphDirections.actionToFavorites(), navOptionsBuilder)
            }
            is NavigationTarget.Mobile.FavoritesWatch -> {
                // Same Favorites switch as above, followed by a second plain navigation into the
                // watch section; the order matters because the second action is taken from the
                // Favorites entry just placed on top.
                val navOptionsBuilder = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(navController.graph.findStartDestination().id, false, true)
                    .build()
                navController.navigate(NavMainGraphDirections.actionToFavorites(), navOptionsBuilder)
                navController.navigate(
                    NavMainGraphDirections.actionToFavoritesWatch(
                        navigationTarget.openDownloads,
                    ),
                )
            }
            is NavigationTarget.Mobile.FavoritesAudiobooks -> {
                navigateWithDirections(NavMainGraphDirections.actionToFavoriteAudiobooks())
            }
            is NavigationTarget.Mobile.FavoritesMagazine -> {
                navigateWithDirections(NavMainGraphDirections.actionToFavoriteMagazines())
            }
            is NavigationTarget.Mobile.FavoritesPodcast -> {
                // Unlike the Favorites and FavoritesWatch branches, this pop uses the two-argument
                // setPopUpTo, which does not save the state of the popped entries.
                val navOptionsBuilder = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(navController.graph.findStartDestination().id, false)
                    .build()
                navController.navigate(NavMainGraphDirections.actionToFavorites(), navOptionsBuilder)
                navController.navigate(NavMainGraphDirections.actionToFavoritesPodcast(navigationTarget.openDownloads))
            }
            is NavigationTarget.Mobile.FavoritesMusic -> {
                navigateWithDirections(NavMainGraphDirections.actionToFavoritesMusic())
            }
            is NavigationTarget.Mobile.DownloadMenu -> {
                navigateWithDirections(NavMainGraphDirections.actionToDownloadMenuFragment(navigationTarget.id))
            }
            is NavigationTarget.Mobile.FavoriteBottomSheetDialog -> {
                navigateWithDirections(
                    NavMainGraphDirections.actionToFavoriteFragment(
                        navigationTarget.rrn,
                        navigationTarget.imageUrl,
                        navigationTarget.title,
                        navigationTarget.resultKeySuffix,
                    ),
                )
            }
            is NavigationTarget.Mobile.SelectArtist -> {
                navigateWithDirections(NavMainGraphDirections.actionToSelectArtistFragment())
            }
            is NavigationTarget.Mobile.SelectArtistOnboarding -> {
                navigateToDestination(R.id.navSelectArtistOnboardingGraph)
            }
            is NavigationTarget.Mobile.SelectArtistSuccess -> {
                navigateWithDirections(SelectArtistFragmentDirections.actionToSuccessFragment())
            }
            is NavigationTarget.Mobile.SelectArtistSearch -> {
                navigateWithDirections(SelectArtistFragmentDirections.actionToSearchFragment())
            }
            is NavigationTarget.Mobile.SelectArtistErrorDialog -> {
                navigateWithDirections(SelectArtistFragmentDirections.actionToErrorDialog())
            }
            is NavigationTarget.Mobile.YouthProtectionNoteDialog -> {
                navigateWithDirections(NavMainGraphDirections.actionToYouthProtectionNoteDialogFragment())
            }
            is NavigationTarget.Mobile.AutoLogoutYouthProtectionDialog -> {
                navigateWithDirections(NavMainGraphDirections.actionToAutoLogoutYouthProtectionNote())
            }
            is NavigationTarget.Mobile.BackFromLogin -> {
                // The when covers every follow-up command; NONE leaves the back stack as it is.
                when (navigationTarget.followUpCommand) {
                    NavigationTarget.Mobile.BackFromLogin.FollowUpCommand.TO_MAIN -> {
                        navigateWithDirections(
                            NavMainGraphDirections.backToMain(),
                        )
                    }
                    NavigationTarget.Mobile.BackFromLogin.FollowUpCommand.POP_UPSELL -> {
                        navigateWithDirections(
                            NavMainGraphDirections.popUpsell(),
                        )
                    }
                    NavigationTarget.Mobile.BackFromLogin.FollowUpCommand.NONE -> Unit
                }
            }
            is NavigationTarget.Mobile.CastWatchPlayback -> {
                val navDirections = NavMainGraphDirections.actionToCastLoadingDialog(
                    videoParams = VideoPlayerParamsParcel.fromEntity(navigationTarget.videoPlayerParams),
                )

                // Dialogs and bottom sheets implement FloatingWindow; one on top is popped first
                // so the cast loading dialog replaces it instead of opening over it.
                val currentDestination = navController.currentDestination
                val isDestinationFloating = currentDestination is FloatingWindow
                if (isDestinationFloating) {
                    navController.popBackStack()
                }
                navigateWithDirections(navDirections)
            }
            is NavigationTarget.Mobile.CastAudioNotAvailable -> {
                navigateWithDirections(NavMainGraphDirections.actionToCastAudioNotAvailableDialog(navigationTarget.playableError))
            }
            is NavigationTarget.Mobile.DeviceIsOfflineDialog -> {
                navigateWithDirections(
                    NavMainGraphDirections.actionToDeviceIsOfflineDialogFragment(
                        showOpenDownloadsButton = navigationTarget.showOpenDownloadsButton,
                    ),
                )
            }
            else -> flavorNavigationHandlerMobile.handleFlavorTarget(navigationTarget)
        }
    }

    /**
     * Every Safe Args navigation without explicit options goes through the navigateSafely
     * extension on the controller.
     */
    private fun navigateWithDirections(directions: NavDirections) {
        navController.navigateSafely(directions)
    }

    /**
     * Same path as navigateWithDirections, but passes the given NavOptions along, as the upsell
     * dialog needs.
     */
    private fun navigateWithOptions(directions: NavDirections, navOptions: NavOptions) {
        navController.navigateSafelyWithOptions(directions, navOptions)
    }

    /**
     * Navigates by raw destination or graph id with no arguments and no options, using
     * NavController.navigate directly.
     */
    private fun navigateToDestination(destinationId: Int) {
        navController.navigate(destinationId)
    }

    /**
     * Looks up the controller of the NavHostFragment whose view id is nav_host_fragment in the
     * activity's layout.
     */
    private fun findNavController(): NavController {
        return activity.findNavController(R.id.nav_host_fragment)
    }

    /**
     * True only if some destination in the current graph declares a deep link matching the
     * request; used to skip URIs the graph cannot handle.
     */
    private fun hasDeepLink(deepLinkRequest: NavDeepLinkRequest): Boolean {
        return navController.graph.hasDeepLink(deepLinkRequest)
    }

    /**
     * Non-inclusive: the destination stays on top. If it is not on the back stack, popBackStack
     * returns false and the stack stays unchanged.
     */
    private fun popBackStackTo(destinationId: Int) {
        navController.popBackStack(destinationId, false)
    }

    /**
     * Opens a URL with ACTION_VIEW; the extension receiver is the activity used to start it.
     */
    private fun Activity.openUrl(url: String, newTask: Boolean = false, isUniversalLink: Boolean = false) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // The extra is always present, holding false unless the caller asked for true, so a
        // receiver can read it without a presence check.
        intent.putExtra("EXTRA_IS_UNIVERSAL_LINK", isUniversalLink)
        // Only ActivityNotFoundException is caught: when no installed app handles the URL, the
        // error is logged and the call returns normally.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logger.e(logTag(), "Couldn't open url", e)
        }
    }

    /**
     * Replays a list of deep-link URIs onto the back stack in order, each matching URI adding one
     * entry. Returns false only for an empty list, and true otherwise even if no URI matched.
     */
    private fun handleDeepLinks(uris: List<String>, keepHistory: Boolean): Boolean {
        // The early return also makes the later uris.last() calls valid, since the list has at
        // least one element from here on.
        if (uris.isEmpty()) {
            return false
        }
        // The last URI decides the layout: if it contains this resource string, the sequence is
        // treated as ending on Discover and no Discover base is added first.
        val discoverLink = activity.getString(R.string.deeplink_discover)
        // Without keepHistory, and when the chain does not end on Discover, the stack is reset
        // first to the Discover graph above main, so that Back from the replayed screens lands on
        // Discover. Example: URIs A then B, with B not containing the discover link, give main,
        // Discover, A, B.
        if (!keepHistory && !uris.last().contains(discoverLink)) {
            navController.navigate(
                resId = R.id.navDiscoverGraph,
                args = null,
                navOptions = navOptions {
                    clearBackToMainGraph()
                },
            )
        }
        // Each URI is turned into a deep-link request; URIs with no matching deep link in the
        // graph are skipped silently and do not stop the loop.
        uris.forEachIndexed { index, uri ->
            val deepLinkRequest = NavDeepLinkRequest.Builder
                .fromUri(Uri.parse(uri))
                .build()
            if (hasDeepLink(deepLinkRequest)) {
                when {
                    // Only the first URI, and only without keepHistory, gets special options; with
                    // keepHistory every matching URI is simply pushed without animation on top of
                    // the existing stack.
                    index == 0 && !keepHistory ->
                        navController.navigate(
                            deepLinkRequest,
                            when {
                                // When the chain ends on Discover, no reset was done above, so the
                                // first URI itself pops back to main, saving the popped state.
                                // Otherwise the reset already happened and the first URI is only
                                // pushed without animation.
                                uris.last().contains(discoverLink) -> navOptions { popUpToMainGraph() }
                                else -> navOptions { noAnimationOptions() }
                            },
                        )
                    else ->
                        navController.navigate(
                            deepLinkRequest,
                            navOptions {
                                noAnimationOptionsForDeepLink()
                            },
                        )
                }
            }
        }
        // Reached for any non-empty list, whether or not a URI actually matched a deep link.
        return true
    }

    /**
     * Turns off the enter and exit animations of a navigation; the pop animations are left at the
     * builder's defaults.
     */
    private fun NavOptionsBuilder.noAnimationOptions() {
        anim {
            setNoAnimation()
        }
    }

    /**
     * Same effect as noAnimationOptions, used for the deep links after the first, so each replayed
     * screen appears without a transition.
     */
    private fun NavOptionsBuilder.noAnimationOptionsForDeepLink() {
        anim {
            setNoAnimationForDeepLink()
        }
    }

    /**
     * Zero in enter and exit means no animation resource, so the transition runs without
     * animation.
     */
    private fun AnimBuilder.setNoAnimation() {
        enter = 0
        exit = 0
    }

    /**
     * Sets the same zero values as setNoAnimation.
     */
    private fun AnimBuilder.setNoAnimationForDeepLink() {
        enter = 0
        exit = 0
    }

    /**
     * Pops down to the main graph, keeping it and saving the state of what is popped; single-top
     * avoids a duplicate top entry, and restoreState is false so no saved state is brought back
     * for the new destination.
     */
    private fun NavOptionsBuilder.popUpToMainGraph() {
        this.popUpTo(R.id.navMainGraph) { configurePopUpToMainGraph() }
        launchSingleTop = true
        restoreState = false
    }

    /**
     * Not inclusive, so the main graph itself stays on the back stack; saveState keeps the popped
     * entries' state so it can be restored later.
     */
    private fun PopUpToBuilder.configurePopUpToMainGraph() {
        inclusive = false
        saveState = true
    }

    /**
     * Has the same settings as popUpToMainGraph; it is used for the Discover reset before a
     * deep-link chain is replayed.
     */
    private fun NavOptionsBuilder.clearBackToMainGraph() {
        this.popUpTo(R.id.navMainGraph) { configurePopUpTo() }
        launchSingleTop = true
        restoreState = false
    }

    /**
     * Not inclusive and state-saving, as in configurePopUpToMainGraph.
     */
    private fun PopUpToBuilder.configurePopUpTo() {
        inclusive = false
        saveState = true
    }
}
