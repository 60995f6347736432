/*
 * Sets the fragment's assistedFactory field, using a provider when called through injectMembers.
 */
package de.elletec.plus.ui.mobile.music.addtoplaylist;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MusicAddToPlaylistFragment_MembersInjector implements MembersInjector<MusicAddToPlaylistFragment> {
  private final Provider<MusicAddToPlaylistViewModelAssistedFactory> assistedFactoryProvider;

  public MusicAddToPlaylistFragment_MembersInjector(
      Provider<MusicAddToPlaylistViewModelAssistedFactory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  @Override
  public void injectMembers(MusicAddToPlaylistFragment instance) {
    // The provider is queried on every call, so how the provider scopes its result decides whether
    // fragments share one factory.
    injectViewModelAssistedFactory(instance, assistedFactoryProvider.get());
  }

  /**
   * Lets a caller that already holds a factory assign the field directly; calling it again
   * overwrites the field.
   */
  public static void injectViewModelAssistedFactory(MusicAddToPlaylistFragment instance,
      MusicAddToPlaylistViewModelAssistedFactory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }
}
