/*
 * Implements the assisted factory for the movie details view model: create takes a movie id at
 * call time and passes it to the wrapped MovieDetailsViewModel_Factory, which supplies the view
 * model.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.viewmodel.MovieDetailsViewModel;
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.viewmodel.MovieDetailsViewModel_Factory;

@DaggerGenerated
public final class MovieDetailsViewModelAssistedFactory_Impl implements MovieDetailsViewModelAssistedFactory {
  private MovieDetailsViewModel_Factory viewModelFactory;

  public MovieDetailsViewModelAssistedFactory_Impl(MovieDetailsViewModel_Factory viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  @Override
  public MovieDetailsViewModel create(String movieId) {
    // The movie id is passed on unchanged, and no check for null or empty is made here.
    return viewModelFactory.get(movieId);
  }
}
