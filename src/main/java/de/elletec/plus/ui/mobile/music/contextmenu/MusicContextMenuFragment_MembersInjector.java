/*
 * Fills a MusicContextMenuFragment's two injected fields from providers held since construction,
 * setting the view-model factory first and then the environment.
 */
package de.elletec.plus.ui.mobile.music.contextmenu;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.environment.Environment;

@QualifierMetadata
@DaggerGenerated
public final class MusicContextMenuFragment_MembersInjector implements MembersInjector<MusicContextMenuFragment> {
  @Override
  public void injectMembers(MusicContextMenuFragment instance) {
    // Each call asks both providers again, so two injected fragments get the same or different
    // objects depending on how the providers were bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectEnvironment(instance, environmentProvider.get());
  }

  /**
   * The only way to build an instance, because the constructor is private.
   */
  public static MembersInjector<MusicContextMenuFragment> create(
      Provider<MusicContextMenuViewModelAssistedFactory> viewModelFactoryProvider,
      Provider<Environment> environmentProvider) {
    return new MusicContextMenuFragment_MembersInjector(viewModelFactoryProvider, environmentProvider);
  }

  /**
   * Static so the field can be set without a provider, writing straight into the fragment's
   * assistedFactory field. injectEnvironment follows the same pattern.
   */
  public static void injectViewModelFactory(
      MusicContextMenuFragment instance,
      MusicContextMenuViewModelAssistedFactory viewModelFactory) {
    instance.assistedFactory = viewModelFactory;
  }

  public static void injectEnvironment(MusicContextMenuFragment instance,
      Environment environment) {
    instance.environment = environment;
  }

  private final Provider<MusicContextMenuViewModelAssistedFactory> viewModelFactoryProvider;

  private final Provider<Environment> environmentProvider;

  private MusicContextMenuFragment_MembersInjector(
      Provider<MusicContextMenuViewModelAssistedFactory> viewModelFactoryProvider,
      Provider<Environment> environmentProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.environmentProvider = environmentProvider;
  }
}
