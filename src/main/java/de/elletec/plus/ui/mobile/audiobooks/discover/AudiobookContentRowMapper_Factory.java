/*
 * Builds AudiobookContentRowMapper from three mappers. create wraps three providers in a factory,
 * and get reads one value from each, casts them and passes them to newInstance, which calls the
 * constructor. The Singleton scope is only recorded in the annotation; get itself makes a new
 * mapper on each call, so any single-instance caching happens outside this class.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContentMapper;
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerNavigationLinkMapper;
import de.elletec.plus.ui.mobile.audiobooks.teaser.TeaserWidgetLockStateMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AudiobookContentRowMapper_Factory implements Factory<AudiobookContentRowMapper> {
    private Provider teaserWidgetLockStateMapperProvider;

    private Provider highlightBannerContentMapperProvider;

    private Provider highlightBannerNavigationLinkMapperProvider;

    /**
     * Private; instances come only from create, which passes the three providers in the same
     * order.
     */
    private AudiobookContentRowMapper_Factory(Provider teaserWidgetLockStateMapperProvider,
            Provider highlightBannerContentMapperProvider, Provider highlightBannerNavigationLinkMapperProvider) {
        this.teaserWidgetLockStateMapperProvider = teaserWidgetLockStateMapperProvider;
        this.highlightBannerContentMapperProvider = highlightBannerContentMapperProvider;
        this.highlightBannerNavigationLinkMapperProvider = highlightBannerNavigationLinkMapperProvider;
    }

    /**
     * All three parameters are raw Provider, so swapping two still compiles; get would then throw
     * ClassCastException, for example when a banner content mapper is cast to
     * TeaserWidgetLockStateMapper.
     */
    public static AudiobookContentRowMapper_Factory create(Provider teaserWidgetLockStateMapperProvider,
            Provider highlightBannerContentMapperProvider, Provider highlightBannerNavigationLinkMapperProvider) {
        return new AudiobookContentRowMapper_Factory(teaserWidgetLockStateMapperProvider, highlightBannerContentMapperProvider, highlightBannerNavigationLinkMapperProvider);
    }

    @Override
    public AudiobookContentRowMapper get() {
        // Arguments are evaluated left to right, so the providers are queried in declaration
        // order; if one throws, the later ones are not called.
        return newInstance((TeaserWidgetLockStateMapper) teaserWidgetLockStateMapperProvider.get(), (HighlightBannerContentMapper) highlightBannerContentMapperProvider.get(), (HighlightBannerNavigationLinkMapper) highlightBannerNavigationLinkMapperProvider.get());
    }

    public static AudiobookContentRowMapper newInstance(TeaserWidgetLockStateMapper teaserWidgetLockStateMapper,
            HighlightBannerContentMapper highlightBannerContentMapper, HighlightBannerNavigationLinkMapper highlightBannerNavigationLinkMapper) {
        return new AudiobookContentRowMapper(teaserWidgetLockStateMapper, highlightBannerContentMapper, highlightBannerNavigationLinkMapper);
    }
}
