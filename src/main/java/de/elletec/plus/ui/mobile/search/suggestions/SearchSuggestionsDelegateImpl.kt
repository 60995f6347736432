/*
 * Builds the search-suggestion streams for a view model. initialize turns the caller's input text
 * and selected filter into a stream of SearchQuery values, hands that stream to a Refreshable2
 * loader, and combines the loaded list with the query text into SuggestionsData. Every stream runs
 * in the scope passed to initialize, and all the lateinit properties stay unset until initialize
 * runs, so searchSuggestions and suggestionQuery must not be read before that call. The
 * intermediate stages start under SharingStarted.LazyResettable with the shared reset trigger.
 * Visibility is a separate state that only setVisible changes.
 */
package de.elletec.plus.ui.mobile.search.suggestions
import javax.inject.Inject
import de.elletec.plus.entities.common.LazyResettable
import de.elletec.plus.functionality.search.GetSearchFeatureToggleUseCase
import de.elletec.plus.functionality.search.GetSearchSuggestionUseCase
import de.elletec.plus.functionality.search.entities.SearchImageSizeWrapper
import de.elletec.plus.functionality.search.entities.SearchQuery
import de.elletec.plus.functionality.search.entities.SearchSuggestion
import de.elletec.plus.functionality.search.entities.SearchType
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.Refreshable2
import de.elletec.plus.ui.common.general.loading.refresh.ViewModelDelegate
import de.elletec.plus.ui.common.general.loading.refresh.dataFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

class SearchSuggestionsDelegateImpl @Inject constructor(
    private val getSearchSuggestionUseCase: GetSearchSuggestionUseCase,
    private val getSearchFeatureToggleUseCase:  GetSearchFeatureToggleUseCase,
) : SearchSuggestionsDelegate,
    ViewModelDelegate {

    /**
     * Set from initialize. Every stateIn and shareIn below runs in this scope.
     */
    private lateinit var viewModelScope: CoroutineScope
    private lateinit var searchResetTrigger: MutableSharedFlow<Unit>
    private lateinit var latestPressedFilter: MutableStateFlow<SearchType>
    private lateinit var searchInputQuery: MutableStateFlow<String>
    private lateinit var searchTermS: Flow<String>

    private lateinit var searchSuggestionsRefreshable: Refreshable2<List<SearchSuggestion>>
    private lateinit var searchSuggestionEvent: StateFlow<RefreshLoadingState<List<SearchSuggestion>>>

    override lateinit var searchSuggestions: Flow<SuggestionsData>
    override lateinit var suggestionQuery: Flow<SearchQuery>
    /**
     * Used as the list in the loading state's initial value, which is shown before the loader
     * produces anything.
     */
    private val initialSuggestions = emptyList<SearchSuggestion>()

    private val visibleState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val visible: StateFlow<Boolean> = visibleState.asStateFlow()

    override fun initialize(
        scope: CoroutineScope,
        searchResetTrigger: MutableSharedFlow<Unit>,
        latestPressedFilter: MutableStateFlow<SearchType>,
        searchInputQuery: MutableStateFlow<String>,
    ) {
        // These fields must be assigned first, because the builders below read viewModelScope.
        this.viewModelScope = scope
        this.searchResetTrigger = searchResetTrigger
        this.latestPressedFilter = latestPressedFilter
        this.searchInputQuery = searchInputQuery

        searchTermS = searchInputQuery.stateIn(
            scope = this.viewModelScope,
            started = SharingStarted.LazyResettable(searchResetTrigger),
            initialValue = ""
        )

        // combine emits only after both flows have a value, then again whenever either one
        // changes. The feature toggle use case is called on each emission, so typing a letter and
        // then switching the filter produces two queries.
        val searchQueryFlow = combine(
            searchTermS, latestPressedFilter
        ) { searchTerm, filter ->
            val imageTypes = getSearchFeatureToggleUseCase()
            // Each query gets a new default wrapper and no sizes come from the inputs.
            val sizes = SearchImageSizeWrapper()

            SearchQuery(
                text = searchTerm,
                type = filter,
                types = imageTypes,
                imageSizes = sizes,
            )
        }
        // replay = 1 lets a late subscriber, such as the loader or the combine below, get the
        // latest query straight away.
        suggestionQuery =
            searchQueryFlow.shareIn(
                scope = this.viewModelScope,
                started = SharingStarted.LazyResettable(searchResetTrigger),
                replay = 1,
            )

        // The loader receives the whole shared query flow, not a single query.
        searchSuggestionsRefreshable = Refreshable2(
            scope = this.viewModelScope,
            loader = { getSearchSuggestionUseCase.getSearchSuggestions(suggestionQuery) },
        )

        searchSuggestionEvent = searchSuggestionsRefreshable.getFlow()
            .stateIn(
                scope = this.viewModelScope,
                started = SharingStarted.LazyResettable(searchResetTrigger),
                initialValue = RefreshLoadingState.Data(
                    initialSuggestions,
                    null,
                    false,
                ),
            )

        // Only the first five suggestions are kept: eight loaded items give five, three give
        // three. The text comes from the latest query. Unlike the stages above, this one starts
        // with SharingStarted.Lazily and not with the reset trigger.
        searchSuggestions =
            searchSuggestionEvent.dataFlow()
                .combine(suggestionQuery) { result, query ->
                    @Suppress("UNCHECKED_CAST")
                    SuggestionsData((result as List<SearchSuggestion>).take(5), query.text)
                }.shareIn(
                    scope = this.viewModelScope,
                    started = SharingStarted.Lazily,
                    replay = 1,
                )
    }

    override fun setVisible(isVisible: Boolean) {
        // Assignment happens only when the value actually changes.
        if (isVisible != visible.value) {
            visibleState.value = isVisible
        }
    }
}
