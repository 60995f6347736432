/*
 * Writes a DiscoverViewModelAssistedFactory into DiscoverFragment's assistedFactory field. The
 * static injectAssistedFactory also lets a caller set the field directly with an instance it
 * already has.
 */
package de.elletec.plus.ui.mobile.discover;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  private Provider<DiscoverViewModelAssistedFactory> fragmentViewModelFactoryProvider;

  @Override
  public void injectMembers(DiscoverFragment instance) {
    // Reads the provider on every call, so injecting the same fragment twice stores whatever the
    // provider returns the second time.
    injectAssistedFactory(instance, fragmentViewModelFactoryProvider.get());
  }

  public static void injectAssistedFactory(DiscoverFragment instance,
      DiscoverViewModelAssistedFactory viewModelFactory) {
    instance.assistedFactory = viewModelFactory;
  }
}
