/*
 * Fills the injected field of FavoritesMusicLibraryFragment. injectMembers takes a view model
 * factory from the stored provider and writes it through injectViewModelFactory, which can also be
 * called directly when a factory is already in hand.
 */
package de.elletec.plus.ui.mobile.music.favorites.library;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import de.elletec.plus.ui.common.music.favorites.FavoritesMusicLibraryViewModelAssistedFactory;

@QualifierMetadata
@DaggerGenerated
public final class FavoritesMusicLibraryFragment_MembersInjector implements MembersInjector<FavoritesMusicLibraryFragment> {
  private final Provider<FavoritesMusicLibraryViewModelAssistedFactory> viewModelFactoryProvider;

  public FavoritesMusicLibraryFragment_MembersInjector(
      Provider<FavoritesMusicLibraryViewModelAssistedFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(FavoritesMusicLibraryFragment instance) {
    // The provider is asked again on every call, so each injected fragment gets whatever the
    // provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
  public static void injectViewModelFactory(FavoritesMusicLibraryFragment instance,
      FavoritesMusicLibraryViewModelAssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
