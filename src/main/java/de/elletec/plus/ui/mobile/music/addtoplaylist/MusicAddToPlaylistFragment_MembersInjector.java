package de.elletec.plus.ui.mobile.music.addtoplaylist;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MusicAddToPlaylistFragment_MembersInjector implements MembersInjector<MusicAddToPlaylistFragment> {
  /**
   * Assigns the field directly, so assistedFactory must stay visible to this package and not
   * private.
   */
  public static void injectViewModelAssistedFactory(MusicAddToPlaylistFragment instance,
      MusicAddToPlaylistViewModelAssistedFactory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }
}
