/*
 * Dagger factory for SearchTopicWorldTeaserViewedDelegateImpl, whose only dependency is the
 * analytics event-tracking use case. create builds the factory with the no-argument constructor
 * and then sets the provider field, so get should only be called on instances obtained from
 * create.
 */
package de.elletec.plus.ui.mobile.search.topicworlds;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SearchTopicWorldTeaserViewedDelegateImpl_Factory implements Factory<SearchTopicWorldTeaserViewedDelegateImpl> {
  private Provider trackEventUseCaseProvider;

  public static SearchTopicWorldTeaserViewedDelegateImpl_Factory create(
      Provider<TrackAnalyticsEventUseCase> trackEventUseCaseProvider) {
    SearchTopicWorldTeaserViewedDelegateImpl_Factory factory = new SearchTopicWorldTeaserViewedDelegateImpl_Factory();
    factory.trackEventUseCaseProvider = trackEventUseCaseProvider;
    return factory;
  }

  @Override
  public SearchTopicWorldTeaserViewedDelegateImpl get() {
    // A use case is requested from the provider on every call, and the raw result is cast to its
    // type.
    return newInstance(((TrackAnalyticsEventUseCase) trackEventUseCaseProvider.get()));
  }

  public static SearchTopicWorldTeaserViewedDelegateImpl newInstance(
      TrackAnalyticsEventUseCase trackEventUseCase) {
    return new SearchTopicWorldTeaserViewedDelegateImpl(trackEventUseCase);
  }
}
