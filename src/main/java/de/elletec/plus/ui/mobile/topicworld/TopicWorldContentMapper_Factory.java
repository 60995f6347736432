/*
 * Builds TopicWorldContentMapper instances from three providers: a media-tier access check, a
 * highlight banner content mapper and a highlight banner link mapper. get requests a value from
 * each provider on every call and passes them to newInstance. newInstance can also be called
 * directly with ready-made dependencies. No instance is cached here, so whether two mappers share
 * a dependency depends on that provider's scope.
 */
package de.elletec.plus.ui.mobile.topicworld;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase;
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContentMapper;
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerNavigationLinkMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopicWorldContentMapper_Factory implements Factory<TopicWorldContentMapper> {
  // The fields are raw Provider types, so get casts each value back to its type. Each field must
  // therefore hold a provider of the matching type, or get throws ClassCastException.
  private Provider hasAccessToMediaTierProvider;

  private Provider highlightContentMapperProvider;

  private Provider highlightNavigationLinkMapperProvider;

  private TopicWorldContentMapper_Factory(
      Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierProvider,
      Provider<HighlightBannerContentMapper> highlightContentMapperProvider,
      Provider<HighlightBannerNavigationLinkMapper> highlightNavigationLinkMapperProvider) {
    this.hasAccessToMediaTierProvider = hasAccessToMediaTierProvider;
    this.highlightContentMapperProvider = highlightContentMapperProvider;
    this.highlightNavigationLinkMapperProvider = highlightNavigationLinkMapperProvider;
  }

  // This is the only way to build the factory. The providers are stored in the same order they are
  // given, and get relies on that order.
  public static TopicWorldContentMapper_Factory create(
      Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierProvider,
      Provider<HighlightBannerContentMapper> highlightContentMapperProvider,
      Provider<HighlightBannerNavigationLinkMapper> highlightNavigationLinkMapperProvider) {
    return new TopicWorldContentMapper_Factory(hasAccessToMediaTierProvider, highlightContentMapperProvider, highlightNavigationLinkMapperProvider);
  }

  @Override
  public TopicWorldContentMapper get() {
    // Values are fetched in constructor-parameter order: access check, content mapper, link
    // mapper.
    return newInstance((HasAccessToMediaTierUseCase) hasAccessToMediaTierProvider.get(), (HighlightBannerContentMapper) highlightContentMapperProvider.get(), (HighlightBannerNavigationLinkMapper) highlightNavigationLinkMapperProvider.get());
  }

  public static TopicWorldContentMapper newInstance(
      HasAccessToMediaTierUseCase hasAccessToMediaTier,
      HighlightBannerContentMapper highlightContentMapper,
      HighlightBannerNavigationLinkMapper highlightNavigationLinkMapper) {
    return new TopicWorldContentMapper(hasAccessToMediaTier, highlightContentMapper, highlightNavigationLinkMapper);
  }
}
