/*
 * A search view in the toolbar menu sends each typed and submitted query to the view model, and
 * the view model's searchResults fill the recycler view. Picking an artist posts the artist as a
 * fragment result and navigates back, so the screen that opened this search receives it through
 * its result listener. The search menu is attached only while the view is resumed.
 */
package de.elletec.plus.ui.mobile.music.selectartist.search

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.music.selectartist.R
import de.elletec.plus.ui.mobile.music.selectartist.databinding.FragmentSelectArtistSearchBinding

/**
 * The artist search the selection screen's search field opens (written from Hilt_SelectArtistSearchFragment, its
 * binding and the selection screen's result listener; the decompile lost it): the toolbar's search view takes the
 * query, the list shows the artists found, and a tap hands the artist back to the selection screen.
 */
@AndroidEntryPoint
class SelectArtistSearchFragment : Hilt_SelectArtistSearchFragment<FragmentSelectArtistSearchBinding>() {

    private val viewModel: SelectArtistSearchViewModel by viewModels()

    /**
     * Built together with the fragment, before any view exists. It holds only the click reference;
     * the list arrives later through submitList.
     */
    private val searchAdapter = SelectArtistSearchAdapter(::onArtistClick)

    override fun createBinding(): FragmentSelectArtistSearchBinding =
        FragmentSelectArtistSearchBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvSearchResult.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSearchResult.adapter = searchAdapter
        // Tied to the view lifecycle at RESUMED: the menu is added when the view is resumed,
        // removed when it drops below resumed, and dropped when the view is destroyed.
        requireActivity().addMenuProvider(searchMenuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
        observeWithFragment(viewModel.searchResults) { searchAdapter.submitList(it) }
    }

    private fun onArtistClick(artist: Artist) {
        // The request key and the bundle key are the same string. A listener must register with
        // that key and read the same key from the bundle to receive the converted artist.
        setFragmentResult(
            requestKey = "result_listener_key_search_result",
            result = bundleOf("result_listener_key_search_result" to artist.toArtistSearchResult()),
        )
        // The result is set before navigating back, so it is already posted when this screen
        // leaves.
        navigationHandler.onNavigate(NavigationTarget.Back)
    }

    private val searchMenuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_search, menu)
            val searchView = menu.findItem(R.id.menuItemSearch).actionView as SearchView
            // Shows the text field expanded instead of as an icon.
            searchView.setIconifiedByDefault(false)
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // A submit sends the same query again and then drops focus from the field.
                // Returning true marks the submit as handled, so SearchView does not run its own
                // default action.
                override fun onQueryTextSubmit(query: String): Boolean {
                    viewModel.onQueryChanged(query)
                    searchView.clearFocus()
                    return true
                }

                // Every edit is sent to the view model, including clearing the field to empty.
                override fun onQueryTextChange(newText: String): Boolean {
                    viewModel.onQueryChanged(newText)
                    return true
                }
            })
        }

        // No menu item selection is handled here; false leaves it to other handlers.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
    }
}
