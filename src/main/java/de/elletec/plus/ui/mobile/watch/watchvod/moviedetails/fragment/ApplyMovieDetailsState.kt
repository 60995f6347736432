/*
 * Renders a movie's description with a read-more label and toggles the cast and production-country
 * sections from an expanded flag.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment

import androidx.core.view.isVisible
import de.elletec.plus.functionality.watch.watchvod.entities.moviedetails.MovieDetails
import de.elletec.plus.ui.mobile.common.utils.TextViewHelper
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.databinding.FragmentMovieDetailsBinding

internal fun applyMovieDetailsState(
    binding: FragmentMovieDetailsBinding,
    fragment: MovieDetailsFragment,
    pair: Pair<MovieDetails, Boolean>,
) {
    val (movieDetails, expanded) = pair
    TextViewHelper.applyReadMoreLabel(
        textView = binding.tvDescription,
        text = movieDetails.description,
        expanded = expanded,
    ) {
        // The callback handed to the read-more helper reloads the details through the view model
        // instead of changing the flag here.
        fragment.viewModel.reloadDetails()
    }

    binding.showLess?.isVisible = expanded

    // Each section shows only when it is collapsed and its list is non-empty. For example,
    // expanded = false with an empty cast hides both cast views, while expanded = true hides them
    // whatever the cast holds.
    binding.tvCastTitle.isVisible = !expanded && movieDetails.cast.isNotEmpty()
    binding.rvCast.isVisible = !expanded && movieDetails.cast.isNotEmpty()

    binding.tvProductionCountryTitle.isVisible = !expanded && movieDetails.productionCountries.isNotEmpty()
    binding.tvProductionCountry.isVisible = !expanded && movieDetails.productionCountries.isNotEmpty()
}
