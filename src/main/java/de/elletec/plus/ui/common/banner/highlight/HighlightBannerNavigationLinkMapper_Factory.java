/*
 * Builds HighlightBannerNavigationLinkMapper instances, which take no dependencies, so get() only
 * delegates to newInstance() and returns a new mapper on every call.
 */
package de.elletec.plus.ui.common.banner.highlight;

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
public final class HighlightBannerNavigationLinkMapper_Factory implements Factory<HighlightBannerNavigationLinkMapper> {
  @Override
  public HighlightBannerNavigationLinkMapper get() {
    return newInstance();
  }

  public static HighlightBannerNavigationLinkMapper newInstance() {
    return new HighlightBannerNavigationLinkMapper();
  }

  // Holds one factory instance, which the JVM creates only when INSTANCE is first read, because
  // this nested class is initialized lazily.
  private static final class InstanceHolder {
    static final HighlightBannerNavigationLinkMapper_Factory INSTANCE = new HighlightBannerNavigationLinkMapper_Factory();
  }
}
