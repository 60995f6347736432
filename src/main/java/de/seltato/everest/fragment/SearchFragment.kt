/*
 * Runs a live search over formats and genres, shows both kinds of hits in one alphabetically
 * sorted list, and opens a detail or A–Z screen when a hit is tapped. Each edit of the search
 * field goes to the text watcher, which queries DbManager, merges and sorts the hits into results,
 * and hands them to the adapter. A tap comes back as a position into that same list. The
 * itemClicked and query fields tie a tap to the report of a cancelled search in onPause, and
 * EventBus registration is held between onStart and onStop.
 */
package de.seltato.everest.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import de.seltato.everest.EverestApp
import de.seltato.everest.activity.MainActivity
import de.seltato.everest.adapter.SearchFormatAdapter
import de.seltato.everest.db.DbManager
import de.seltato.everest.db.gen.Format
import de.seltato.everest.extension.hideKeyboard
import de.seltato.everest.interfaces.OnItemClickWithPositionListener
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.everest.util.AppEvents
import de.seltato.everest.util.ReportingUtils
import de.seltato.everest.util.isSectionVisible
import de.seltato.tvnow.R
import kotlinx.android.synthetic.main.fragment_search.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import java.util.Collections

class SearchFragment : BaseFragment(), MainActivity.OnReselectedDelegate, OnItemClickWithPositionListener {
    /**
     * Set to true after a hit is tapped and back to false on each non-empty edit, so onPause
     * reports a cancel only when nothing was tapped for the current text.
     */
    private var itemClicked = false

    /**
     * Mixed list of genre Strings and Format rows in display order; tapped positions are read
     * against it.
     */
    private val results = ArrayList<Any>()
    private var formats: List<Format> = listOf()
    private var stringResults: List<String> = listOf()

    /**
     * Last non-empty search text; cleared after a tap or reset, so no later cancel report is sent
     * for it.
     */
    private var query = ""

    /**
     * Built on first access, which happens in setupViews, using the fragment's context.
     */
    private val searchFormatAdapter: SearchFormatAdapter by lazy { SearchFormatAdapter(context!!, this) }

    companion object {
        @JvmField
        val TAG = SearchFragment::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isSectionVisible()) {
            setupActionBar(searchToolbar, getString(R.string.navigation_search), true)
            setupViews()
        }
    }

    override fun onStart() {
        super.onStart()
        if (isSectionVisible()) {
            ReportingUtils.reportSearchPage()
        }
        // onStart can run again after onStop, so registration is guarded; onStop unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        searchEditText.hideKeyboard()
        // report a cancelled search when no result was clicked for the current query
        if (!itemClicked && query.isNotEmpty()) {
            ReportingUtils.reportSearchEvent("suche_abgebrochen", query, "")
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        searchEditText.removeTextChangedListener(textWatcher)
    }

    /**
     * Added in setupViews and removed in onStop.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            Timber.d("afterTextChanged: ${editable.length} | input: " + editable.toString())
            if (editable.isNotEmpty()) {
                itemClicked = false
                query = editable.toString()
                searchHintTextView.visibility = View.GONE

                // Both lookups run again on every edit of a non-empty field.
                formats = DbManager.searchFormats(query)
                stringResults = DbManager.filterGenres(query)

                results.clear()
                results.addAll(stringResults)
                results.addAll(formats)
                // Genres and formats are merged into a single order by compareItems rather than
                // grouped by kind.
                Collections.sort(results) { lhs: Any, rhs: Any ->
                    compareItems(lhs, rhs)
                }

                if (results.isEmpty()) {
                    noResultTextView.setText(R.string.search_no_results_text)
                    noResultTextView.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                } else {
                    // The adapter receives results, so the positions it reports back match the
                    // sorted order.
                    searchFormatAdapter.items = results
                    noResultTextView.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                }
            } else {
                // An empty field hides both lists but leaves query as it was, so onPause can still
                // report the last non-empty text.
                searchHintTextView.visibility = View.VISIBLE
                noResultTextView.visibility = View.GONE
                recyclerView.visibility = View.GONE
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    }

    override fun onItemClickWithPosition(position: Int) {
        val isResultEmpty = results.isNullOrEmpty() || results.size < position || position == -1

        // Entries that are neither Format nor String are ignored, and itemClicked stays false.
        if (isResultEmpty || (results[position] !is Format && results[position] !is String)) {
            return
        } else if (results[position] is Format) {
            val format = results[position] as Format
            // The detail screen gets the format id as a string plus a teaser type of "format".
            val bundle = Bundle().apply { putString("extra_format_id", format.formatId.toString()) }
            bundle.putString("extra_teaser_type", "format")
            (activity as MainActivity).navigateInSearch(de.seltato.everest.R.id.detailFragmentSearch, bundle)

            ReportingUtils.reportSearchEvent("klick_format", query, format.title)
        } else {
            // The chosen genre is passed through a preference rather than the Bundle, which is
            // empty for the A–Z screen.
            PrefsHelper.saveString("spinner_genre_selected", results[position] as String)
            (activity as MainActivity).navigateInSearch(de.seltato.everest.R.id.broadcastsAZFragmentSearch, Bundle())

            ReportingUtils.reportSearchEvent("klick_genre", query, results[position] as String)
        }
        itemClicked = true
        query = ""
    }

    override fun onReselected() {
        if (isSectionVisible()) {
            //do nothing
        }
    }

    /**
     * These are delivered only while the fragment is registered, from onStart to onStop.
     */
    @Subscribe
    fun onEventMainThread(event: AppEvents.CastSessionStartedEvent) {
        ReportingUtils.reportChromecastEvent(ReportingUtils.getAppPathPrefix() + "/suche", "on")
    }

    @Subscribe
    fun onEventMainThread(event: AppEvents.CastSessionEndedEvent) {
        ReportingUtils.reportChromecastEvent(ReportingUtils.getAppPathPrefix() + "/suche", "off")
    }

    /**
     * setText("") fires afterTextChanged with empty text, which shows the hint again; query is
     * then cleared so onPause does not send a second cancel report.
     */
    private fun resetSearch() {
        searchEditText.setText("")
        ReportingUtils.reportSearchEvent("suche_abgebrochen", query, "")
        query = ""
    }

    private fun setupViews() {
        // The empty click listener keeps taps on the layout from reaching views underneath.
        searchMainLayout.setOnClickListener { Timber.d("setupViews: Prevent clicks") }


        recyclerView.layoutManager = GridLayoutManager(context, 1)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = searchFormatAdapter

        val greyColor = ContextCompat.getColor(EverestApp.getAppContext(), R.color.grey_middle)
        searchIcon.setColorFilter(greyColor)
        searchTextDeleteButton.setOnClickListener { resetSearch() }

        searchEditText.addTextChangedListener(textWatcher)
    }

    /**
     * Formats compare by title and Strings by themselves, while other types count as "".
     * String.compareTo is case-sensitive, so "Zoo" sorts before "apple", and the genre "Krimi"
     * sorts before a format titled "Krimis".
     */
    private fun compareItems(lhs: Any, rhs: Any): Int {
        val compareString =
            if (lhs is Format) (lhs as Format).title else if (lhs is String) lhs else ""
        val compareAfter =
            if (rhs is Format) (rhs as Format).title else if (rhs is String) rhs else ""
        return compareString.compareTo(compareAfter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
