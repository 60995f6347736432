/*
 * Loads a legal text, exposes it and any load errors as flows, and tracks WebView URL changes and
 * page-view analytics for static pages. A refreshable fed by the legal-text use case feeds two
 * flows: legalText gets only loaded data, with anchor tags stripped when requested, and errors
 * gets only failures. onUrlChanged compares each URL with the previous one to detect a finished
 * account deletion. The nested Factory passes the assisted values to the injected assisted
 * factory.
 */
package de.elletec.plus.ui.common.webview.viewmodels

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.functionality.core.legal.text.GetLegalTextUseCase
import de.elletec.plus.functionality.core.legal.text.GetLocalLegalTextFallbackUrlUseCase
import de.elletec.plus.functionality.core.legal.text.entities.LegalText
import de.elletec.plus.functionality.core.legal.text.entities.LegalTextType
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.MultiPurposeTrackableContent
import de.elletec.plus.ui.common.NavigationChannel
import de.elletec.plus.ui.common.lazyNavigationChannel
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.webview.StaticPageType
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

class WebViewFragmentViewModel @AssistedInject constructor(
    getLegalTextUseCase: GetLegalTextUseCase,
    private val legalTextFallbackUrlUseCase: GetLocalLegalTextFallbackUrlUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    @Assisted private val legalTextType: LegalTextType?,
    @Assisted private val shouldReplaceLinks: Boolean,
    @Assisted("accountDeletionUrl") private val accountDeletionUrl: String,
    @Assisted("homeUrl") private val homeUrl: String
) : ViewModel() {

    /**
     * The lambda's argument is ignored; with no legal text type the source is an empty flow, so
     * nothing is loaded.
     */
    private val refreshable = createRefreshable { _ ->
        if (legalTextType == null) {
            emptyFlow()
        } else {
            getLegalTextUseCase.getLegalText(legalTextType)
        }
    }

    /**
     * Only Data states pass through, so loading and error states never reach legalText.
     */
    private val loadedLegalText = refreshable.state.transform { state ->
        if (state is RefreshLoadingState.Data) {
            emit(state.data)
        }
    }

    val legalText: Flow<LegalText> = loadedLegalText
        .map {
            // The regex drops opening and closing anchor tags but keeps their inner text, e.g. `<a
            // href="x">Imprint</a>` becomes `Imprint`; `<abbr>` is untouched because after "a" it
            // needs whitespace or ">".
            if (shouldReplaceLinks) {
                //remove anchor tags
                it.copy(
                    data = it.data.replace(Regex("</?a(\\s[^>]*)?>"), "")
                )
            } else it
        }

    /**
     * A Data state can carry an error next to its data, so the error is emitted here while the
     * data still reaches legalText.
     */
    val errors: Flow<AppError> = refreshable.state.transform { state ->
        when (state) {
            RefreshLoadingState.Initial.Loading -> Unit
            is RefreshLoadingState.Initial.Error -> emit(state.error)
            is RefreshLoadingState.Data -> state.error?.let { emit(it) }
        }
    }

    /**
     * Local fallback url for the legal text, or null if no legal text type is set.
     */
    val fallbackUrl: String?
        get() = legalTextType?.let { legalTextFallbackUrlUseCase.getFallbackUrl(it) }

    val navigationChannel: NavigationChannel by lazyNavigationChannel()

    private var lastUrl = ""

    fun onUrlChanged(url: String) {
        // trimEnd strips every trailing slash, so "…/home//" compares equal to a homeUrl ending in
        // "/home".
        val clearUrl = url.trimEnd('/')
        // if account is deleted user will be forwarded to homepage
        // and the following navigation target is triggered
        val accountDeletionRegex = Regex("$accountDeletionUrl.*")
        // Fires only on a transition from a page under the account-deletion URL to exactly the
        // home URL.
        if (clearUrl == homeUrl && accountDeletionRegex.matches(lastUrl)) {
            navigationChannel.send(NavigationTarget.Mobile.StartPage)
        }
        //keep track of current webview url for comparison with next one
        lastUrl = clearUrl
    }

    /**
     * A null uri yields false; both the host and the fragment must match exactly.
     */
    fun isPrivacyCenterUri(uri: Uri?): Boolean =
        uri?.host == "datenschutz" && uri.fragment == "showPrivacyCenter"

    fun trackPageView(staticPageType: StaticPageType) {
        // The when is exhaustive over the enum, so adding a StaticPageType fails compilation until
        // it is mapped here.
        val multiPurposeTrackableContent = when (staticPageType) {
            StaticPageType.PRIVACY -> MultiPurposeTrackableContent.Privacy
            StaticPageType.IMPRINT -> MultiPurposeTrackableContent.Imprint
            StaticPageType.TERMS_AND_CONDITIONS -> MultiPurposeTrackableContent.Terms
        }
        trackAnalyticsEventUseCase(
            AnalyticsEvent.PageView(multiPurposeTrackableContent)
        )
    }

    /**
     * modelClass is ignored and the result cast unchecked, so the Factory must only be asked for
     * this view model.
     */
    class Factory(
        private val assistedFactory: WebViewFragmentViewModelAssistedFactory,
        private val textType: LegalTextType?,
        private val shouldReplaceLinks: Boolean,
        private val accountDeletionUrl: String,
        private val homeUrl: String
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return assistedFactory.create(textType, shouldReplaceLinks, accountDeletionUrl, homeUrl) as T
        }
    }
}
