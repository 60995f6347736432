/*
 * Creates PodcastImageSizeResolverImpl from a single Logger provider.
 */
package de.elletec.plus.functionality.shared.podcast.image.size.resolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PodcastImageSizeResolverImpl_Factory implements Factory<PodcastImageSizeResolverImpl> {
  private Provider<Logger> loggerProvider;

  // The constructor is private, so other code gets this factory only through create, which wraps
  // the given provider.
  private PodcastImageSizeResolverImpl_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PodcastImageSizeResolverImpl get() {
    // Each call fetches the logger anew and constructs a new resolver, since nothing is cached.
    return newInstance(loggerProvider.get());
  }

  public static PodcastImageSizeResolverImpl_Factory create(Provider<Logger> loggerProvider) {
    return new PodcastImageSizeResolverImpl_Factory(loggerProvider);
  }

  // Used by get, and open to any caller that already holds a Logger and wants to skip the
  // provider.
  public static PodcastImageSizeResolverImpl newInstance(Logger logger) {
    return new PodcastImageSizeResolverImpl(logger);
  }
}
