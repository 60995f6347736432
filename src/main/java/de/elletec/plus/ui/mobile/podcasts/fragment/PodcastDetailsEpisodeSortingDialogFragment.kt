/*
 * A bottom sheet in which the user picks whether podcast episodes sort oldest-first or
 * newest-first, and which returns that choice to the caller. The navigation argument seeds the
 * view model with the starting order. The view model's observed sortOrder decides which radio
 * button is checked, and taps on the radio buttons go back into the view model. Apply posts the
 * view model's current value as a fragment result and closes the sheet.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.common.checkradio.CheckGroupSelectionChangedListener
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.podcasts.model.SortPodcastEpisodesFilter.SortOrder
import de.elletec.plus.ui.common.podcasts.viewmodel.PodcastDetailsEpisodeSortingViewModel
import de.elletec.plus.ui.common.podcasts.viewmodel.PodcastDetailsEpisodeSortingViewModelAssistedFactory
import de.elletec.plus.ui.mobile.podcasts.R
import de.elletec.plus.ui.mobile.podcasts.databinding.BottomSheetPodcastsSortingBinding
import javax.inject.Inject

@AndroidEntryPoint
class PodcastDetailsEpisodeSortingDialogFragment : Hilt_PodcastDetailsEpisodeSortingDialogFragment<BottomSheetPodcastsSortingBinding>() {
    @Inject
    lateinit var viewModelAssistedFactory: PodcastDetailsEpisodeSortingViewModelAssistedFactory
    private val args: PodcastDetailsEpisodeSortingDialogFragmentArgs by navArgs()
    /**
     * SortOrder.valueOf needs the exact constant name: "NEW_TO_OLD" works, but "newest" throws
     * IllegalArgumentException. The lambda runs only when viewModel is first accessed.
     */
    private val viewModel: PodcastDetailsEpisodeSortingViewModel by viewModels {
        PodcastDetailsEpisodeSortingViewModel.Factory(
            viewModelAssistedFactory,
            SortOrder.valueOf(args.initialSortOrder),
        )
    }

    override fun createBinding(): BottomSheetPodcastsSortingBinding = BottomSheetPodcastsSortingBinding.inflate(
        LayoutInflater.from(requireContext()),
    )

    override fun onStart() {
        super.onStart()
        expandSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        with(binding) {
            sortOrderGroup.addSelectionChangedListener(
                CheckGroupSelectionChangedListener(::onElementSelected),
            )
            btnApplyFilter.setOnClickListener {
                applySelection()
            }
            // The view model, not the radio group, holds the selection, so the order from the
            // argument is the one shown as checked when the sheet opens.
            observeWithFragment(viewModel.sortOrder) { sortOrder ->
                sortOrderGroup.setSelectedElement(sortOrder.radioButtonIdFor())
            }
        }
    }

    private fun applySelection() {
        // The view model's current value is sent, so the initial order is returned if the user
        // never taps a radio button. bundleOf stores the SortOrder enum as a Serializable.
        setFragmentResult(
            requestKey = SELECT_SORT_ORDER_REQUEST_KEY,
            result = bundleOf(SELECT_SORT_ORDER_RESULT_KEY to viewModel.sortOrder.value),
        )
        // Dismissing only after the result is set means the listener gets the value before the
        // sheet goes away.
        dismiss()
    }

    /**
     * Any radio button ID other than the two sort buttons throws, which keeps the group limited to
     * these two options.
     */
    private fun onElementSelected(radioButtonId: Int) {
        viewModel.onSortOrderSelected(
            when (radioButtonId) {
                R.id.rbSortOldest -> SortOrder.OLD_TO_NEW
                R.id.rbSortNewest -> SortOrder.NEW_TO_OLD
                else -> throw IllegalArgumentException()
            },
        )
    }

    /**
     * This is the inverse of the mapping in onElementSelected. The when is exhaustive, so adding a
     * SortOrder constant will not compile until it has a button here.
     */
    private fun SortOrder.radioButtonIdFor(): Int = when (this) {
        SortOrder.OLD_TO_NEW -> R.id.rbSortOldest
        SortOrder.NEW_TO_OLD -> R.id.rbSortNewest
    }

    companion object {
        /**
         * The caller must listen with this request key and read the SortOrder from the result key.
         */
        const val SELECT_SORT_ORDER_REQUEST_KEY = "SELECT_SORT_ORDER_REQUEST_KEY"
        const val SELECT_SORT_ORDER_RESULT_KEY = "SELECT_SORT_ORDER_RESULT_KEY"
    }
}
