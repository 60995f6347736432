/*
 * Builds MusicArtistDiscographyViewModel instances by combining a caller-supplied artistId with
 * four dependencies pulled from providers at call time. get queries every provider on each call
 * and casts the results to the constructor's types, so a provider yielding another type fails with
 * ClassCastException. newInstance takes the dependencies directly, for callers that already hold
 * them.
 */
package de.elletec.plus.ui.mobile.music.artistdiscography;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.GetAlbumsByArtistUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.ui.common.music.delegate.auth.MusicAuthDelegate;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MusicArtistDiscographyViewModel_Factory {
    /**
     * These are raw providers; their element types are known only through the casts in get.
     */
    private Provider userCaseProvider;
    private Provider authDelegateProvider;
    private Provider listenerProvider;
    private Provider analyticsUseCaseProvider;

    public MusicArtistDiscographyViewModel_Factory(Provider userCaseProvider, Provider authDelegateProvider,
        Provider listenerProvider, Provider analyticsUseCaseProvider) {
        this.userCaseProvider = userCaseProvider;
        this.authDelegateProvider = authDelegateProvider;
        this.listenerProvider = listenerProvider;
        this.analyticsUseCaseProvider = analyticsUseCaseProvider;
    }

    public static MusicArtistDiscographyViewModel newInstance(String artistId, GetAlbumsByArtistUseCase model,
        MusicAuthDelegate authDelegate, OnTrackableTeaserEventListener listener,
        TrackAnalyticsEventUseCase analyticsUseCase) {
        return new MusicArtistDiscographyViewModel( artistId,  model,
         authDelegate,  listener,  analyticsUseCase);
    }

    /**
     * Example: two get calls with the same artistId return two separate view models. Whether they
     * share dependencies depends on what each provider returns.
     */
    public MusicArtistDiscographyViewModel get(String artistId) {
        return newInstance( artistId, (GetAlbumsByArtistUseCase) userCaseProvider.get(), (MusicAuthDelegate) authDelegateProvider.get(), (OnTrackableTeaserEventListener) listenerProvider.get(), (TrackAnalyticsEventUseCase) analyticsUseCaseProvider.get());
    }
}
