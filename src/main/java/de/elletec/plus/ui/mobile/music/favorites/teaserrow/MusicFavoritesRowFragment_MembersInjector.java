/*
 * Static helper that assigns the assisted view model factory onto a MusicFavoritesRowFragment
 * instance.
 */
package de.elletec.plus.ui.mobile.music.favorites.teaserrow;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.music.favorites.FavoritesMusicLibraryViewModelAssistedFactory;

@QualifierMetadata
@DaggerGenerated
public final class MusicFavoritesRowFragment_MembersInjector implements MembersInjector<MusicFavoritesRowFragment> {
  @Override
  public void injectMembers(MusicFavoritesRowFragment instance) {
    // Injection goes through the static injector method below.
  }

  /**
   * Sets the assistedFactory field directly, so it needs at least package visibility on the
   * fragment.
   */
  public static void injectViewModelFactory(MusicFavoritesRowFragment instance,
      FavoritesMusicLibraryViewModelAssistedFactory viewModelFactory) {
    instance.assistedFactory = viewModelFactory;
  }
}
