/*
 * Creates GetPodcastEpisodePremiumLabelStateUseCaseImpl objects, which take no dependencies, so
 * get() delegates to the no-argument newInstance and returns a new object each time.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel.usecase.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPodcastEpisodePremiumLabelStateUseCaseImpl_Factory implements Factory<GetPodcastEpisodePremiumLabelStateUseCaseImpl> {
  @Override
  public GetPodcastEpisodePremiumLabelStateUseCaseImpl get() {
    return newInstance();
  }

  public static GetPodcastEpisodePremiumLabelStateUseCaseImpl newInstance() {
    return new GetPodcastEpisodePremiumLabelStateUseCaseImpl();
  }

  // Holds one shared factory object in a nested class, so under class initialization rules it is
  // created only when INSTANCE is first read.
  private static final class InstanceHolder {
    static final GetPodcastEpisodePremiumLabelStateUseCaseImpl_Factory INSTANCE = new GetPodcastEpisodePremiumLabelStateUseCaseImpl_Factory();
  }
}
