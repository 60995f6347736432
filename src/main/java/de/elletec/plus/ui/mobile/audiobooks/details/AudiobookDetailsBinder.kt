/*
 * Turns the audiobook details screen's view-model output into changes on a fragment's view
 * binding, and routes the screen's user input back to callbacks. A caller builds a Params bundle
 * of views, callbacks and resources. It calls setupViews once to attach listeners, adapters and
 * layout managers, then calls render for every State, onSharedEvent for events from the shared
 * audiobooks view model, and onRestoreState after the fragment is recreated. render picks one of
 * five screen modes. Only the Content mode goes on to bind dialogs, account balance, download
 * state, favorite state and each metadata field. The only stored field is the injected
 * environment, and everything about a particular screen arrives through Params on each call.
 */
package de.elletec.plus.ui.mobile.audiobooks.details

import javax.inject.Inject

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.util.CoilUtils
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.audiobooks.entities.AudiobookAccountBalance
import de.elletec.plus.functionality.audiobooks.player.model.Audiobook
import de.elletec.plus.functionality.audiobooks.player.model.DeezerAudiobook
import de.elletec.plus.functionality.audiobooks.player.model.PrhAudiobook
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.mediapermissions.AudiobooksProfilePermissions
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.adapter.BindableItemAdapter
import de.elletec.plus.ui.common.extensions.clearTitle
import de.elletec.plus.ui.common.extensions.joinNonBlank
import de.elletec.plus.ui.common.extensions.setBindingVisible
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.setSpannableText
import de.elletec.plus.ui.common.utils.LayoutManagerHelper
import de.elletec.plus.ui.mobile.audiobooks.R
import de.elletec.plus.ui.mobile.audiobooks.common.AudiobooksSharedViewModel
import de.elletec.plus.ui.mobile.audiobooks.common.TextValueItem.Companion.fromStrings
import de.elletec.plus.ui.mobile.audiobooks.databinding.FragmentAudiobookDetailsBinding
import de.elletec.plus.ui.mobile.common.BaseFragment
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.mobile.common.recycler.SimpleSpacingDecoration
import de.elletec.plus.ui.mobile.common.snackbar.RtlSnackbar
import de.elletec.plus.ui.mobile.common.utils.ExpandTextViewWrapper
import de.elletec.plus.ui.mobile.common.utils.LottieAnimationConfig
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.audiobooks.common.extensions.showUpsellDialog
import javax.inject.Singleton
import kotlinx.coroutines.launch

/**
 * The single stored field is the injected environment, read only for the credit overview URL.
 * Views, callbacks and resources are passed in with every call rather than kept, so one
 * application-wide instance can serve whichever fragment hands it its Params.
 */
@Singleton
class AudiobookDetailsBinder @Inject constructor(private val environment: Environment) {
    companion object

    /**
     * Groups what every binding call needs. The private helpers are extension functions on Params,
     * so they reach views, actions and resources without extra arguments.
     */
    data class Params(
        val views: Views,
        val actions: Actions,
        val resources: Resources
    )

    /**
     * isTablet switches several paths: the favorite text label, how download delete and cancel are
     * handled, whether the tablet download button is bound, and whether the description goes
     * through descriptionWrapper. That wrapper is only used when isTablet is false.
     */
    data class Views(
        val fragment: BaseFragment<*>,
        val descriptionWrapper: ExpandTextViewWrapper,
        val genresAdapter: BindableItemAdapter,
        val languagesAdapter: BindableItemAdapter,
        val speakersAdapter: BindableItemAdapter,
        val authorsAdapter: BindableItemAdapter,
        val binding: FragmentAudiobookDetailsBinding,
        val isTablet: Boolean
    )

    /**
     * Callbacks back into the screen's owner. onSwipeToRefresh is also the reload path for error
     * retry, restored state and redeemed credits. confirmDialogShown is invoked at the end of
     * every DialogContent branch in handleDialog except None.
     */
    data class Actions(
        val onResume: () -> Unit,
        val onSwipeToRefresh: () -> Unit,
        val confirmDialogShown: () -> Unit,
        val onDownloadButtonClick: () -> Unit,
        val onDownloadCancelOrRemove: () -> Unit,
        val startAudiobook: () -> Unit,
        val onAccountBalanceClick: () -> Unit,
        val onFavoriteButtonClick: () -> Unit,
        val onFavoriteUpdatedHere: (String, Boolean) -> Unit,
        val onFavoriteUpdatedElsewhere: (String, Boolean) -> Unit,
        val setFavoritesFromDeepLink: () -> Unit
    )

    /**
     * Call once per created view and before render, because render relies on the adapters and
     * layout managers attached here. Calling it again on the same views adds another spacing
     * decoration to each list.
     */
    fun setupViews(params: Params) = with(params) {
        views.fragment.apply {
            lifecycleScope.launch {
                // repeatOnLifecycle on the view lifecycle re-runs its block each time the view
                // reaches RESUMED, so onResume fires on every resume, not only the first. The
                // enclosing coroutine belongs to the fragment's lifecycleScope.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    actions.onResume()
                }
            }
            clearTitle()
        }

        views.binding.apply {
            // Authors and speakers get their context from bindingContext, while languages and
            // genres use their own RecyclerView's context. All four get the helper's vertical
            // layout manager, the small-margin spacing and their adapter.
            setupRecyclerView(rvAuthors, bindingContext, views.authorsAdapter)
            setupRecyclerView(rvSpeakers, bindingContext, views.speakersAdapter)
            viewLanguages.recyclerView.apply {
                setupRecyclerView(this, context, views.languagesAdapter)
                // The language and genre lists are display-only: clicks and focus are switched off
                // on the list view itself.
                isClickable = false
                isFocusable = false
            }
            viewGenres.recyclerView.apply {
                setupRecyclerView(this, context, views.genresAdapter)
                isClickable = false
                isFocusable = false
            }
            swipeRefreshLayout.setOnRefreshListener {
                actions.onSwipeToRefresh()
            }
            tvAccountBalance.setOnClickListener {
                actions.onAccountBalanceClick()
            }
            // btnDownload, and the other download views bound below, do not exist in every
            // layout variant. The safe calls skip them where they are absent.
            btnDownload?.setOnClickListener {
                actions.onDownloadButtonClick()
            }
            btnFavorite.setOnClickListener {
                actions.onFavoriteButtonClick()
            }
        }
    }

    /**
     * Reloads only when a saved bundle exists, which means the fragment was recreated. A first
     * creation passes null, and nothing happens.
     */
    fun onRestoreState(actions: Actions, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            actions.onSwipeToRefresh()
        }
    }

    /**
     * Each branch sets the visibility of the content, error, geoblock and skeleton views itself.
     * Whatever mode the previous call left behind, one call is enough to switch the screen to the
     * new mode.
     */
    fun render(
        params: Params,
        state: AudiobookDetailsViewModel.State
    ) = with(params) {
        when (state) {
            AudiobookDetailsViewModel.State.FeatureDisabled -> showFeatureDisabled()
            AudiobookDetailsViewModel.State.Loading -> showLoadingState()
            is AudiobookDetailsViewModel.State.Error -> showError(state.fullScreenErrorState)
            AudiobookDetailsViewModel.State.Geoblocked -> showGeoblockedState()
            is AudiobookDetailsViewModel.State.Content -> renderContent(state)
        }
    }

    /**
     * A redeemed credit reloads the whole screen. A favorite change made elsewhere forwards the
     * item's rrn value and its new flag to onFavoriteUpdatedElsewhere.
     */
    fun onSharedEvent(actions: Actions, event: AudiobooksSharedViewModel.Event) {
        when (event) {
            is AudiobooksSharedViewModel.Event.CreditRedeemed -> {
                actions.onSwipeToRefresh()
            }
            is AudiobooksSharedViewModel.Event.FavoriteUpdated -> {
                actions.onFavoriteUpdatedElsewhere(event.rrn.value, event.isFavorite)
            }
        }
    }

    /**
     * The content pane is revealed and the refresh spinner stopped before anything is bound. The
     * pending dialog is handled next, then balance, download and favorite state, and finally the
     * audiobook fields.
     */
    private fun Params.renderContent(state: AudiobookDetailsViewModel.State.Content) {
        views.binding.apply {
            nsvContent.visibility = View.VISIBLE
            efvError.visibility = View.GONE
            efvGeoBlocked.visibility = View.GONE
            vSkeletons.setBindingVisible(false)
            swipeRefreshLayout.isRefreshing = false
        }
        handleDialog(state.dialogContent, state.audiobook)
        bindAccountBalance(state.balance)
        bindDownloadButton(state.downloadButtonState)
        // The layout has one variant: the tablet's compose download button is drawn on tablets only.
        if (views.isTablet) bindTabletDownloadButton(state.audiobook.id, state.downloadButtonState)
        bindFavoriteButton(state.favoriteButtonState)
        bindAudiobook(
            state.audiobook,
            state.profilePermissions,
            state.audioButtonState,
            state.accessBadgeState
        )
    }

    private fun Params.bindFavoriteButton(favoriteButtonState: AudiobookDetailsViewModel.FavoriteButtonState) {
        views.binding.apply {
            // In the Loading state both the icon and the text are cleared, so only the circular
            // progress indicator is visible on the button.
            if (favoriteButtonState == AudiobookDetailsViewModel.FavoriteButtonState.Loading) {
                cpiFavoriteProgress.visibility = View.VISIBLE
                btnFavorite.icon = null
                btnFavorite.text = null
            } else {
                when (favoriteButtonState) {
                    is AudiobookDetailsViewModel.FavoriteButtonState.Favorited -> {
                        cpiFavoriteProgress.visibility = View.GONE
                        btnFavorite.setIconResource(R.drawable.ic_star_filled)
                        showFavoriteLabel(R.string.remove_favorite)
                    }
                    AudiobookDetailsViewModel.FavoriteButtonState.Loading -> {
                        // NOP: already handled above
                    }
                    is AudiobookDetailsViewModel.FavoriteButtonState.Upsell,
                    is AudiobookDetailsViewModel.FavoriteButtonState.NotFavorited -> {
                        // Upsell is drawn exactly like NotFavorited: outline star and the save
                        // label.
                        cpiFavoriteProgress.visibility = View.GONE
                        btnFavorite.setIconResource(R.drawable.ic_star)
                        showFavoriteLabel(R.string.save_favorite)
                    }
                }
            }
        }
    }

    /**
     * Phones get a text label. On tablets the button's text is not touched here, so after a
     * Loading state, which set it to null, the button stays icon-only.
     */
    private fun Params.showFavoriteLabel(resId: Int) = with(views) {
        if (!isTablet) {
            binding.btnFavorite.text = resources.getText(resId)
        }
    }

    /**
     * Hides every pane and stops refreshing. It then issues two navigations in order: Back first,
     * then the audiobooks tab of the discovery page.
     */
    private fun Params.showFeatureDisabled() {
        views.apply {
            binding.apply {
                nsvContent.visibility = View.GONE
                efvError.visibility = View.GONE
                efvGeoBlocked.visibility = View.GONE
                vSkeletons.setBindingVisible(false)
                swipeRefreshLayout.isRefreshing = false
            }

            fragment.navigationHandler.apply {
                onNavigate(NavigationTarget.Back)
                onNavigate(
                    NavigationTarget.Mobile.DiscoveryPage(
                        NavigationTarget.Mobile.DiscoveryPage.DiscoverTab.AUDIOBOOKS
                    )
                )
            }
        }
    }

    private fun Params.showGeoblockedState() {
        views.binding.apply {
            vSkeletons.setBindingVisible(false)
            nsvContent.visibility = View.GONE
            efvError.visibility = View.GONE
            efvGeoBlocked.visibility = View.VISIBLE
            swipeRefreshLayout.isRefreshing = false

            // Only the title and subtitle are filled; the primary text is explicitly set to null.
            efvGeoBlocked.apply {
                titleOrGone = resources.getText(R.string.audiobooks_geoblocked_title)
                subTitleOrGone = resources.getText(R.string.audiobooks_geoblocked_message)
                primaryTextOrGone = null
            }
        }
    }

    /**
     * Retrying from the error screen is the same reload as a swipe to refresh.
     */
    private fun onErrorRetry(params: Params) = params.actions.onSwipeToRefresh()

    /**
     * The error view gets a fixed title, subtitle, image and retry button. The possibly null
     * fullScreenErrorState is passed through to it unchanged.
     */
    private fun Params.showError(fullScreenErrorState: FullScreenErrorState?) {
        views.binding.apply {
            vSkeletons.setBindingVisible(false)
            nsvContent.visibility = View.GONE
            efvError.visibility = View.VISIBLE
            efvGeoBlocked.visibility = View.GONE
            swipeRefreshLayout.isRefreshing = false
            efvError.show(
                title = resources.getString(R.string.audiobooks_detail_error_title),
                subTitle = resources.getString(R.string.audiobooks_detail_error_message),
                fullScreenErrorState = fullScreenErrorState,
                image = R.drawable.ic_img_empty_state,
                btnPrimary = ButtonTextAndAction(text = resources.getString(R.string.error_page_load_btn)) {
                    // Inside binding.apply the implicit receiver is the binding, so the Params
                    // receiver must be named explicitly to reach the retry callback.
                    onErrorRetry(this@showError)
                }
            )
        }
    }

    /**
     * This is the only mode that turns the refresh spinner on, together with the skeleton
     * placeholders. Every other mode sets isRefreshing to false.
     */
    private fun Params.showLoadingState() {
        views.binding.apply {
            nsvContent.visibility = View.GONE
            efvError.visibility = View.GONE
            efvGeoBlocked.visibility = View.GONE
            vSkeletons.setBindingVisible(true)
            swipeRefreshLayout.isRefreshing = true
        }
    }

    /**
     * A non-null balance, for example 3, is formatted into the credits string, and an
     * UnderlineSpan covers it from index 0 to its full length. A null balance sets an empty
     * string, which clears the text.
     */
    private fun Params.bindAccountBalance(balance: AudiobookAccountBalance?) {
        views.binding.tvAccountBalance.setSpannableText(
            balance?.let {
                val text = resources.getString(
                    R.string.audiobooks_credits_available,
                    it.balance
                )
                SpannableString(text).apply {
                    setSpan(UnderlineSpan(), 0, length, 0)
                }
            } ?: ""
        )
    }

    /**
     * Acts on one pending dialog request per render. Every branch except None ends with
     * confirmDialogShown. Download delete and cancel depend on the device: tablets run
     * onDownloadCancelOrRemove at once and show a snackbar, while phones navigate to a dialog that
     * receives the audiobook id and this fragment's root view id.
     */
    private fun Params.handleDialog(dialogContent: AudiobookDetailsViewModel.DialogContent, audiobook: Audiobook) {
        when (dialogContent) {
            is AudiobookDetailsViewModel.DialogContent.Upsell -> {
                // Opens the upsell dialog through the fragment's navigation handler, passing
                // whether sign-in should be shown and which permission is missing.
                showUpsellDialog(
                    views.fragment.navigationHandler,
                    dialogContent.showSignIn,
                    dialogContent.missingPermission
                )
                actions.confirmDialogShown()
            }
            AudiobookDetailsViewModel.DialogContent.DownloadDelete -> {
                if (views.isTablet) {
                    actions.onDownloadCancelOrRemove()
                    RtlSnackbar.makeWithMessage(
                        view = views.binding.root,
                        message = resources.getString(R.string.audiobooks_download_delete_message)
                    ).show()
                } else {
                    navigateDownloadDelete(audiobook.id)
                }
                actions.confirmDialogShown()
            }
            AudiobookDetailsViewModel.DialogContent.DownloadCancel -> {
                if (views.isTablet) {
                    actions.onDownloadCancelOrRemove()
                    RtlSnackbar.makeWithMessage(
                        view = views.binding.root,
                        message = resources.getString(R.string.audiobooks_download_cancel_message)
                    ).show()
                } else {
                    navigateDownloadCancel(audiobook.id)
                }
                actions.confirmDialogShown()
            }
            AudiobookDetailsViewModel.DialogContent.DownloadStart -> {
                RtlSnackbar.makeWithMessage(
                    view = views.binding.root,
                    message = resources.getString(R.string.audiobooks_download_added_message)
                ).show()
                actions.confirmDialogShown()
            }
            AudiobookDetailsViewModel.DialogContent.TooManyRegisteredDevices -> {
                navigateDeviceRestriction()
                actions.confirmDialogShown()
            }
            AudiobookDetailsViewModel.DialogContent.DeviceRestrictionFailed -> {
                views.fragment.navigationHandler.onNavigate(
                    NavigationTarget.Mobile.AudiobookErrorDialog(
                        headline = resources.getString(R.string.device_registration_failed_headline),
                        copyText = resources.getString(R.string.device_registration_failed_message)
                    )
                )
                actions.confirmDialogShown()
            }
            is AudiobookDetailsViewModel.DialogContent.AudiobookDownloadNotPossible -> {
                views.fragment.navigationHandler.onNavigate(
                    NavigationTarget.Mobile.AudiobookErrorDialog(
                        headline = resources.getString(R.string.audiobooks_message_download_error_offline_headline),
                        copyText = resources.getString(
                            if (dialogContent.tryLater) {
                                R.string.audiobooks_message_download_error_offline_copytext_try_later
                            } else {
                                R.string.audiobooks_message_download_error_offline_copytext
                            }
                        )
                    )
                )
                actions.confirmDialogShown()
            }
            is AudiobookDetailsViewModel.DialogContent.CreditRedeem -> {
                navigateCreditRedeem(dialogContent.prhAudiobook, dialogContent.balance)
                actions.confirmDialogShown()
            }
            is AudiobookDetailsViewModel.DialogContent.CreditRedeemDisabled -> {
                navigateCreditRedeemDisabled()
                actions.confirmDialogShown()
            }
            AudiobookDetailsViewModel.DialogContent.InsufficientCredits -> {
                views.fragment.navigationHandler.onNavigate(NavigationTarget.Mobile.InsufficientCreditsDialog)
                actions.confirmDialogShown()
            }
            AudiobookDetailsViewModel.DialogContent.NavigateToCreditOverview -> {
                views.fragment.navigationHandler.onNavigate(
                    NavigationTarget.Mobile.AudiobookCredits(environment.creditOverviewUrl)
                )
                actions.confirmDialogShown()
            }
            is AudiobookDetailsViewModel.DialogContent.SaveFavoriteSucceeded -> {
                // The snackbar text comes from the operation's own message resource, so add and
                // remove each show their own message.
                RtlSnackbar.makeWithMessage(
                    view = views.binding.root,
                    message = resources.getString(dialogContent.operation.messageId)
                ).show()
                actions.confirmDialogShown()
                // Runs after confirmDialogShown and reports the audiobook id and the favorite flag
                // that results from the operation.
                actions.onFavoriteUpdatedHere(dialogContent.audiobookId, dialogContent.operation.isFavorite)
            }
            AudiobookDetailsViewModel.DialogContent.None -> Unit
            AudiobookDetailsViewModel.DialogContent.SaveFavoriteFailed -> {
                views.fragment.navigationHandler.onNavigate(
                    NavigationTarget.Mobile.AudiobookErrorDialog(
                        headline = resources.getString(R.string.audiobooks_content_not_favorited_headline),
                        copyText = resources.getString(R.string.audiobooks_content_not_favorited_copytext)
                    )
                )
                actions.confirmDialogShown()
            }
        }
    }

    private fun Params.navigateDeviceRestriction() {
        views.fragment.navigationHandler.onNavigate(
            NavigationTarget.Mobile.DownloadDeviceRestrictionDialog
        )
    }

    /**
     * The rrn passed here is the audiobook's id. The root view id goes with it into the navigation
     * target.
     */
    private fun Params.navigateDownloadDelete(rrn: String) {
        views.fragment.navigationHandler.onNavigate(
            NavigationTarget.Mobile.AudiobookDownloadDeleteDialog(
                rrn = rrn,
                fragmentRootViewId = views.binding.root.id
            )
        )
    }

    private fun Params.navigateDownloadCancel(rrn: String) {
        views.fragment.navigationHandler.onNavigate(
            NavigationTarget.Mobile.AudiobookDownloadCancelDialog(
                rrn = rrn,
                fragmentRootViewId = views.binding.root.id
            )
        )
    }

    /**
     * Authors are joined with a comma and a space, so [A, B] becomes "A, B". The cover is the
     * "fullscreenPlayer" image URL, or an empty string when that key or its URL is missing. The
     * balance becomes 0 when none is known.
     */
    private fun Params.navigateCreditRedeem(
        audiobook: PrhAudiobook,
        balance: AudiobookAccountBalance?
    ) {
        views.fragment.navigationHandler.onNavigate(
            NavigationTarget.Mobile.CreditRedeemDialog(
                title = audiobook.title,
                author = audiobook.authorNames.joinToString(", "),
                coverImageUrl = audiobook.coverImages["fullscreenPlayer"]?.url.orEmpty(),
                balance = balance?.balance ?: 0,
                rrn = audiobook.id
            )
        )
    }

    private fun Params.navigateCreditRedeemDisabled() {
        views.fragment.navigationHandler.onNavigate(
            NavigationTarget.Mobile.CreditRedeemDisabledDialog(
                headline = resources.getString(R.string.audiobooks_credit_redeem_disabled_dialog_title)
            )
        )
    }

    /**
     * Each field binder sets its own views' visibility from whether its data is present. Binding a
     * different audiobook therefore hides sections the previous one showed.
     * setFavoritesFromDeepLink runs last, after every field and button is bound.
     */
    private fun Params.bindAudiobook(
        audiobook: Audiobook,
        profilePermissions: AudiobooksProfilePermissions,
        audioButtonState: AudiobookDetailsViewModel.AudioButtonState,
        accessBadgeState: AudiobookDetailsViewModel.AccessBadgeState
    ) {
        bindBannerAndTitle(audiobook)
        bindAuthors(audiobook)
        bindDescription(audiobook)
        bindSeries(audiobook)
        bindSpeakers(audiobook)
        bindLanguages(audiobook)
        bindGenres(audiobook)
        bindTotalPlayingTime(audiobook)
        bindReleaseDate(audiobook)
        bindAccessBadge(accessBadgeState)
        bindActionButtons(audiobook, profilePermissions, audioButtonState)
        actions.setFavoritesFromDeepLink()
    }

    private fun Params.bindBannerAndTitle(audiobook: Audiobook) {
        views.binding.apply {
            val url = audiobook.coverImages["detail"]?.url
            // Only reload when the banner does not already show this image
            val loadedData = CoilUtils.result(ivBanner)?.request?.data
            // CoilUtils.result gives the last request made on the banner view. A load starts when
            // nothing has been loaded yet or when that request's data differs from the new URL.
            // Re-rendering the same audiobook leaves the current image alone, while a null URL
            // replacing a previous image leads to load(null).
            if (loadedData == null || loadedData != url) {
                ivBanner.load(url)
            }

            tvTitle.text = audiobook.title
        }
    }

    private fun Params.bindAuthors(audiobook: Audiobook) {
        views.binding.apply {
            val authorNames = audiobook.authorNames
            // One emptiness check hides or shows the line below the title, the label and the list
            // together.
            tvAuthorNameBelowTitle.visibility = if (authorNames.isNotEmpty()) View.VISIBLE else View.GONE
            tvAuthorNameLabel.visibility = if (authorNames.isNotEmpty()) View.VISIBLE else View.GONE
            rvAuthors.visibility = if (authorNames.isNotEmpty()) View.VISIBLE else View.GONE

            // With no authors the text below the title becomes null. Otherwise it is whatever
            // joinNonBlank builds from the names using the fragment's context. The adapter gets
            // the list in both cases, even when it is empty.
            tvAuthorNameBelowTitle.text = authorNames
                .takeIf { it.isNotEmpty() }
                ?.joinNonBlank(context = views.fragment.requireContext())
            views.authorsAdapter.submitList(authorNames.fromStrings())
        }
    }

    /**
     * Every download view is reached through a safe call, as in setupViews. Each state sets the
     * progress text and the offline animation state. For Downloading with progress 0.42, the text
     * uses 42 (0.42 times 100, truncated by toInt), and the animation receives 0.42 unchanged.
     */
    private fun Params.bindDownloadButton(downloadButtonState: AudiobookDetailsViewModel.DownloadButtonState) = views.binding.apply {
        when (downloadButtonState) {
            is AudiobookDetailsViewModel.DownloadButtonState.Gone -> {
                tvDownloadProgress?.isVisible = false
                btnDownload?.isVisible = false
                lavOfflineState?.isVisible = false
            }

            is AudiobookDetailsViewModel.DownloadButtonState.Downloadable,
            is AudiobookDetailsViewModel.DownloadButtonState.Unredeemed,
            is AudiobookDetailsViewModel.DownloadButtonState.Upsell -> {
                // Downloadable, Unredeemed and Upsell are drawn identically: a visible button with
                // no text, an empty progress text and the NotDownloaded animation.
                btnDownload?.isVisible = true
                btnDownload?.text = null

                tvDownloadProgress?.isVisible = true
                tvDownloadProgress?.text = ""
                lavOfflineState?.apply {
                    isVisible = true
                    setState(LottieAnimationConfig.OfflineState.NotDownloaded)
                }
            }

            is AudiobookDetailsViewModel.DownloadButtonState.PendingDownload -> {
                tvDownloadProgress?.isVisible = true
                // A pending download shows the same downloading string as an active one, with 0 as
                // the percentage.
                tvDownloadProgress?.setSpannableText(
                    resources.getString(
                        R.string.audiobooks_downloading,
                        0
                    )
                )

                btnDownload?.isVisible = true

                lavOfflineState?.apply {
                    isVisible = true
                    setState(LottieAnimationConfig.OfflineState.PendingDownload)
                }
            }

            is AudiobookDetailsViewModel.DownloadButtonState.Offline -> {
                // Offline clears the progress text without changing its visibility and shows the
                // PendingDownload animation, the same one as a queued download.
                tvDownloadProgress?.setSpannableText("")
                btnDownload?.isVisible = true

                lavOfflineState?.apply {
                    isVisible = true
                    setState(LottieAnimationConfig.OfflineState.PendingDownload)
                }
            }

            is AudiobookDetailsViewModel.DownloadButtonState.Downloading -> {
                tvDownloadProgress?.isVisible = true
                tvDownloadProgress?.setSpannableText(
                    resources.getString(
                        R.string.audiobooks_downloading,
                        (downloadButtonState.progress * 100).toInt()
                    )
                )

                btnDownload?.isVisible = true

                lavOfflineState?.apply {
                    isVisible = true
                    setState(LottieAnimationConfig.OfflineState.Downloading(downloadButtonState.progress))
                }
            }
            is AudiobookDetailsViewModel.DownloadButtonState.Finished -> {
                // Finished also clears the progress text without changing its visibility, then
                // switches the animation to Downloaded.
                tvDownloadProgress?.setSpannableText("")
                btnDownload?.isVisible = true

                lavOfflineState?.apply {
                    isVisible = true
                    setState(LottieAnimationConfig.OfflineState.Downloaded)
                }
            }
        }
    }

    private fun Params.bindSpeakers(audiobook: Audiobook) {
        views.binding.apply {
            // The label and the list are hidden together when there are no speakers. The adapter
            // is updated either way.
            if (audiobook.speakerNames.isEmpty()) {
                tvSpeakerNameLabel.visibility = View.GONE
                rvSpeakers.visibility = View.GONE
            } else {
                tvSpeakerNameLabel.visibility = View.VISIBLE
                rvSpeakers.visibility = View.VISIBLE
            }
            views.speakersAdapter.submitList(audiobook.speakerNames.fromStrings())
        }
    }

    private fun Params.bindSeries(audiobook: Audiobook) {
        // Any non-null series shows both label and value, an empty string included. Null hides
        // both.
        audiobook.series?.let {
            views.binding.tvAudiobookSeriesValue.apply {
                visibility = View.VISIBLE
                text = it
            }
            views.binding.tvAudiobookSeriesLabel.visibility = View.VISIBLE
        } ?: kotlin.run {
            views.binding.tvAudiobookSeriesLabel.visibility = View.GONE
            views.binding.tvAudiobookSeriesValue.visibility = View.GONE
        }
    }

    private fun Params.bindLanguages(audiobook: Audiobook) {
        views.binding.apply {
            // With an empty list the section is only hidden and the adapter is not resubmitted, so
            // it keeps its previous items. Otherwise the label text and the list are set on every
            // render.
            if (audiobook.languages.isEmpty()) {
                viewLanguages.setBindingVisible(false)
            } else {
                viewLanguages.apply {
                    setBindingVisible(true)
                    labelText.text = resources.getString(R.string.audiobooks_languages_label)
                    views.languagesAdapter.submitList(audiobook.languages.fromStrings())
                }
            }
        }
    }

    private fun Params.bindGenres(audiobook: Audiobook) = views.binding.apply {
        // Follows the same rule as languages: an empty list only hides the section, and the
        // adapter keeps its previous items.
        if (audiobook.genres.isEmpty()) {
            viewGenres.setBindingVisible(false)
        } else {
            viewGenres.apply {
                setBindingVisible(true)
                labelText.text = resources.getString(R.string.audiobooks_genre_label)
                views.genresAdapter.submitList(audiobook.genres.fromStrings())
            }
        }
    }

    private fun Params.bindDescription(audiobook: Audiobook) {
        views.binding.apply {
            // Null, empty and whitespace-only descriptions hide the view. Tablets get the full
            // text directly. Phones go through the expand wrapper, whose underlined show-more and
            // show-less suffixes each start on a new line.
            if (audiobook.description.isNullOrBlank().not()) {
                tvDescription.isVisible = true
                if (views.isTablet) {
                    tvDescription.text = audiobook.description
                } else {
                    views.descriptionWrapper.configure {
                        withText(audiobook.description)
                        withSuffixes(
                            expand = "\n" + resources.getString(R.string.show_more),
                            shrink = "\n" + resources.getString(R.string.show_less)
                        )
                        withUnderline(true)
                    }
                }
            } else {
                tvDescription.isVisible = false
            }
        }
    }

    private fun Params.bindReleaseDate(audiobook: Audiobook) {
        views.binding.apply {
            val date = audiobook.releaseDate
            // A null release date hides the whole row. Otherwise the value is shown as month and
            // year through DateTimeUtils.
            if (date != null) {
                viewReleaseDate.apply {
                    setBindingVisible(true)
                    labelText.text = resources.getString(R.string.audiobooks_release_date_label)
                    valueText.text = DateTimeUtils.formatMonthYear(date)
                }
            } else {
                viewReleaseDate.setBindingVisible(false)
            }
        }
    }

    private fun Params.bindTotalPlayingTime(audiobook: Audiobook) {
        views.binding.apply {
            val duration = audiobook.duration
            if (duration != null) {
                viewTotalPlayingTime.apply {
                    setBindingVisible(true)
                    labelText.text = resources.getString(R.string.audiobooks_total_playing_time_label)
                    // The duration is truncated to whole seconds and narrowed to Int before
                    // formatting. For example, 1 h 2 min 3.9 s becomes 3723 seconds.
                    valueText.text = DateTimeUtils.formatDurationHms(duration.inWholeSeconds.toInt())
                }
            } else {
                viewTotalPlayingTime.setBindingVisible(false)
            }
        }
    }

    private fun Params.bindAccessBadge(accessBadgeState: AudiobookDetailsViewModel.AccessBadgeState) {
        views.binding.apply {
            // In every branch at most one badge is visible: the credit label for redeemed and
            // unredeemed, the upgrade label when an upsell is required, and neither for NONE.
            when (accessBadgeState) {
                AudiobookDetailsViewModel.AccessBadgeState.NONE -> {
                    viewCreditLabel.setBindingVisible(false)
                    viewLabelUpgrade.setBindingVisible(false)
                }
                AudiobookDetailsViewModel.AccessBadgeState.REDEEMED -> {
                    viewCreditLabel.setBindingVisible(true)
                    viewLabelUpgrade.setBindingVisible(false)
                    viewCreditLabel.text.text = resources.getText(R.string.audiobooks_redeemed)
                }
                AudiobookDetailsViewModel.AccessBadgeState.UNREDEEMED -> {
                    viewCreditLabel.setBindingVisible(true)
                    viewLabelUpgrade.setBindingVisible(false)
                    viewCreditLabel.text.text = resources.getText(R.string.audiobooks_one_price)
                }
                AudiobookDetailsViewModel.AccessBadgeState.UPSELL_REQUIRED -> {
                    viewCreditLabel.setBindingVisible(false)
                    viewLabelUpgrade.setBindingVisible(true)
                    viewLabelUpgrade.text.text = resources.getText(R.string.audiobooks_upgrade_only)
                }
            }
        }
    }

    private fun Params.bindActionButtons(
        audiobook: Audiobook,
        profilePermissions: AudiobooksProfilePermissions,
        audioButtonState: AudiobookDetailsViewModel.AudioButtonState
    ) {
        // Picks a branch by the audiobook's concrete type. Both branches wire play to
        // startAudiobook and bind the audio button. They differ only in whether the account
        // balance or the Deezer logo is shown.
        when (audiobook) {
            is PrhAudiobook ->
                bindPrhActions(profilePermissions, audioButtonState)
            is DeezerAudiobook -> bindDeezerActions(audioButtonState)
        }
    }

    private fun Params.bindPrhActions(
        profilePermissions: AudiobooksProfilePermissions,
        audioButtonState: AudiobookDetailsViewModel.AudioButtonState
    ) = views.binding.apply {
        // The click listener is assigned again on every render; each assignment replaces the
        // previous listener.
        btnPlayPause.setOnClickListener { actions.startAudiobook() }
        bindAudioButton(audioButtonState)

        // The balance line is shown only when the profile's permission to access bought audiobooks
        // is granted. The Deezer logo is always hidden in this branch.
        tvAccountBalance.isVisible = profilePermissions.accessBoughtPrhAudiobooks.isGranted
        cvDeezerLogo.isVisible = false
    }

    private fun Params.bindDeezerActions(audioButtonState: AudiobookDetailsViewModel.AudioButtonState) = views.binding.apply {
        btnPlayPause.setOnClickListener { actions.startAudiobook() }
        bindAudioButton(audioButtonState)

        // For Deezer titles the balance line is always hidden and the logo is shown.
        tvAccountBalance.isVisible = false
        cvDeezerLogo.isVisible = true
    }

    private fun Params.bindAudioButton(audioButtonState: AudiobookDetailsViewModel.AudioButtonState) = views.binding.btnPlayPause.apply {
        // The loading flag comes from the state's type alone. A null textId passes null as the
        // button text instead of looking up a string.
        val isLoading = audioButtonState is AudiobookDetailsViewModel.AudioButtonState.Loading
        setLoading(isLoading)
        setIcon(audioButtonState.iconId)
        setText(audioButtonState.textId?.let { resources.getString(it) })
    }

    /**
     * This is not a Params extension, so inside recyclerView.apply the name resources means the
     * RecyclerView's own resources, which supply the spacing size. Each call adds another
     * decoration, so call it once per list.
     */
    private fun setupRecyclerView(
        recyclerView: RecyclerView,
        context: Context,
        sourceAdapter: BindableItemAdapter
    ) {
        recyclerView.apply {
            layoutManager =
                LayoutManagerHelper.getNonScrollingVerticalLinearLayoutManager(context)
            addItemDecoration(SimpleSpacingDecoration(resources.getDimensionPixelSize(R.dimen.margin_small)))
            adapter = sourceAdapter
        }
    }
}
