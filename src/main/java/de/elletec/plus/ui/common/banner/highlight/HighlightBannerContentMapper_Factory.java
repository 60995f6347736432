/*
 * Creates HighlightBannerContentMapper instances from three providers: a media-tier access use
 * case, an Android Context and a LiveEventHelper. The constructor is private, so create() is the
 * only way to obtain the factory, and it stores the providers without resolving them. Each get()
 * resolves all three and hands the values to newInstance(), which also accepts ready-made
 * dependencies when no providers are involved.
 */
package de.elletec.plus.ui.common.banner.highlight;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase;
import de.elletec.plus.ui.common.utils.LiveEventHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HighlightBannerContentMapper_Factory implements Factory<HighlightBannerContentMapper> {
  private Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider;

  private Provider<Context> contextProvider;

  private Provider<LiveEventHelper> liveEventHelperProvider;

  private HighlightBannerContentMapper_Factory(
      Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider,
      Provider<Context> contextProvider, Provider<LiveEventHelper> liveEventHelperProvider) {
    this.hasAccessToMediaTierUseCaseProvider = hasAccessToMediaTierUseCaseProvider;
    this.contextProvider = contextProvider;
    this.liveEventHelperProvider = liveEventHelperProvider;
  }

  public static HighlightBannerContentMapper_Factory create(
      Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider,
      Provider<Context> contextProvider, Provider<LiveEventHelper> liveEventHelperProvider) {
    return new HighlightBannerContentMapper_Factory(hasAccessToMediaTierUseCaseProvider, contextProvider, liveEventHelperProvider);
  }

  @Override
  public HighlightBannerContentMapper get() {
    // Dependencies are looked up afresh on every call, and a new mapper is built each time rather
    // than one being reused; the arguments follow the mapper constructor's parameter order.
    return newInstance(hasAccessToMediaTierUseCaseProvider.get(), contextProvider.get(), liveEventHelperProvider.get());
  }

  public static HighlightBannerContentMapper newInstance(
      HasAccessToMediaTierUseCase hasAccessToMediaTierUseCase, Context context,
      LiveEventHelper liveEventHelper) {
    return new HighlightBannerContentMapper(hasAccessToMediaTierUseCase, context, liveEventHelper);
  }
}
