/*
 * Fills the fragment's two injected fields from providers. injectMembers asks each provider for a
 * value and passes it to a static inject method that writes the field directly. Those fields
 * therefore cannot be private to the fragment.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;
import de.elletec.plus.ui.common.music.playlistdetails.MusicPlaylistDetailsViewModelAssistedFactory;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MusicPlaylistDetailsFragment_MembersInjector implements MembersInjector<MusicPlaylistDetailsFragment> {
  @Override
  public void injectMembers(MusicPlaylistDetailsFragment instance) {
    // The view model assisted factory is set first, then the message handler. Each provider is
    // queried at injection time, not when this injector is built.
    injectViewModelAssistedFactory(instance, assistedFactoryProvider.get());
    injectBrazeInAppMessageHandler(instance, brazeInAppMessageHandlerProvider.get());
  }

  // Static, so component code can set this one field without holding a MembersInjector instance.
  public static void injectViewModelAssistedFactory(MusicPlaylistDetailsFragment instance,
      MusicPlaylistDetailsViewModelAssistedFactory assistedFactory) {
    instance.viewModelAssistedFactory = assistedFactory;
  }

  public static void injectBrazeInAppMessageHandler(MusicPlaylistDetailsFragment instance,
      BrazeInAppMessageHandler brazeInAppMessageHandler) {
    instance.brazeInAppMessageHandler = brazeInAppMessageHandler;
  }

  private final Provider<MusicPlaylistDetailsViewModelAssistedFactory> assistedFactoryProvider;

  private final Provider<BrazeInAppMessageHandler> brazeInAppMessageHandlerProvider;

  private MusicPlaylistDetailsFragment_MembersInjector(
      Provider<MusicPlaylistDetailsViewModelAssistedFactory> assistedFactoryProvider,
      Provider<BrazeInAppMessageHandler> brazeInAppMessageHandlerProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
    this.brazeInAppMessageHandlerProvider = brazeInAppMessageHandlerProvider;
  }
}
