/*
 * Exposes a PodcastImageSizeResolverImpl as the PodcastImageSizeResolver interface. The get method
 * pulls the implementation from its provider and passes it to the module's provides method.
 */
package de.elletec.plus.functionality.shared.podcast.image.size.resolver.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.podcast.image.size.resolver.PodcastImageSizeResolver;
import de.elletec.plus.functionality.shared.podcast.image.size.resolver.PodcastImageSizeResolverImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PodcastGraphQlModule_ProvidePodcastImageSizeResolverFactory implements Factory<PodcastImageSizeResolver> {
  private Provider<PodcastImageSizeResolverImpl> implProvider;

  @Override
  public PodcastImageSizeResolver get() {
    return providePodcastImageSizeResolver(implProvider.get());
  }

  public static PodcastImageSizeResolver providePodcastImageSizeResolver(PodcastImageSizeResolverImpl impl) {
    // The module is reached through its static INSTANCE, so no module object is held.
    // checkNotNullFromProvides throws a NullPointerException if the provides method returns null,
    // which keeps a null resolver out of the graph.
    return Preconditions.checkNotNullFromProvides(PodcastGraphQlModule.INSTANCE.providePodcastImageSizeResolver(impl));
  }
}
