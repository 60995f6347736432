/*
 * Fills the fragment's view-model assisted factory field from a Dagger provider. create wraps the
 * provider, and injectMembers takes a factory from it and passes it to the static setter, which
 * writes the field directly.
 */
package de.elletec.plus.ui.mobile.foryoufeed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.mobile.foryoufeed.di.ForYouFeedViewModelAssistedFactory;

@QualifierMetadata
@DaggerGenerated
public final class ForYouFeedFragment_MembersInjector implements MembersInjector<ForYouFeedFragment> {
  private Provider<ForYouFeedViewModelAssistedFactory> viewModelAssistedFactoryProvider;

  public ForYouFeedFragment_MembersInjector(
      Provider<ForYouFeedViewModelAssistedFactory> viewModelAssistedFactoryProvider) {
    this.viewModelAssistedFactoryProvider = viewModelAssistedFactoryProvider;
  }

  public static MembersInjector<ForYouFeedFragment> create(
      Provider<ForYouFeedViewModelAssistedFactory> viewModelAssistedFactoryProvider) {
    return new ForYouFeedFragment_MembersInjector(viewModelAssistedFactoryProvider);
  }

  @Override
  public void injectMembers(ForYouFeedFragment instance) {
    // Asks the provider on each call rather than caching a factory in this object.
    injectViewModelAssistedFactory(instance, viewModelAssistedFactoryProvider.get());
  }

  public static void injectViewModelAssistedFactory(ForYouFeedFragment instance,
      ForYouFeedViewModelAssistedFactory viewModelAssistedFactory) {
    // Writes the field directly, so that field in ForYouFeedFragment must stay visible within this
    // package.
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
