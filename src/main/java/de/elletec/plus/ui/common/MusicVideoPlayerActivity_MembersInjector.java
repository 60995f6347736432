/*
 * Sets two fields on an existing MusicVideoPlayerActivity: an assisted view-model factory and a
 * media player registration delegate. injectMembers() reads one value from each stored provider
 * and passes it to the matching static setter, which assigns the field. The setters can also be
 * called on their own with values the caller already holds.
 */
package de.elletec.plus.ui.common;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import de.elletec.plus.functionality.player.mediaplayer.data.MediaPlayerRegistrationDelegate;
import de.elletec.plus.ui.common.videoplayer.MusicVideoPlayerViewModelAssistedFactory;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MusicVideoPlayerActivity_MembersInjector implements MembersInjector<MusicVideoPlayerActivity> {
  private final Provider<MusicVideoPlayerViewModelAssistedFactory> assistedFactoryProvider;

  private final Provider<MediaPlayerRegistrationDelegate> registrationDelegateProvider;

  public MusicVideoPlayerActivity_MembersInjector(
      Provider<MusicVideoPlayerViewModelAssistedFactory> assistedFactoryProvider,
      Provider<MediaPlayerRegistrationDelegate> registrationDelegateProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
    this.registrationDelegateProvider = registrationDelegateProvider;
  }

  @Override
  public void injectMembers(MusicVideoPlayerActivity instance) {
    // The factory is injected before the delegate, and each provider is read once per
    // injectMembers call.
    injectViewModelFactory(instance, assistedFactoryProvider.get());
    injectRegistrationDelegate(instance, registrationDelegateProvider.get());
  }
  /**
   * Injects the {@code assistedFactory} argument.
   *
   */
  public static void injectViewModelFactory(MusicVideoPlayerActivity instance,
      MusicVideoPlayerViewModelAssistedFactory assistedFactory) {
    // Stores the argument as given, null included.
    instance.assistedFactory = assistedFactory;
  }

  /**
   * Injects the {@code registrationDelegate} argument.
   *
   */
  public static void injectRegistrationDelegate(MusicVideoPlayerActivity instance,
      MediaPlayerRegistrationDelegate registrationDelegate) {
    // The parameter is stored in a field with a different name, mediaPlayerRegistrationDelegate.
    instance.mediaPlayerRegistrationDelegate = registrationDelegate;
  }
}
