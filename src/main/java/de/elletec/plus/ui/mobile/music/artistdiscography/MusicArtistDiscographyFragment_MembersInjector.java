/*
 * Assigns the fragment's viewModelFactory field directly, so that field must be reachable from
 * this package. The static method does the assignment and needs no instance of this class.
 */
package de.elletec.plus.ui.mobile.music.artistdiscography;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MusicArtistDiscographyFragment_MembersInjector implements MembersInjector<MusicArtistDiscographyFragment> {
  @Override
  public void injectMembers(MusicArtistDiscographyFragment instance) {
    // Fields are injected through the static methods below.
  }

  public static void injectViewModelFactory(MusicArtistDiscographyFragment instance,
      MusicArtistDiscographyViewModelAssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
