package de.elletec.plus.application;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import de.elletec.plus.RtlPlusLauncherActivity_GeneratedInjector;
import de.elletec.plus.RtlPlusWrongAppUsedActivity_GeneratedInjector;
import de.elletec.plus.bugsnag.di.HiltWrapper_BugsnagInitializerEntryPoint;
import de.elletec.plus.di.DownloadCleanupInitializerEntryPoint;
import de.elletec.plus.di.VerifyAuthStateInitializerEntryPoint;
import de.elletec.plus.functionality.core.auth.data.observer.AppAuthLocalBroadcastReceiver_GeneratedInjector;
import de.elletec.plus.functionality.player.mediaplayer.data.MediaPlayerService_GeneratedInjector;
import de.elletec.plus.functionality.tracking.consent.data.ConsentManagementActivity_GeneratedInjector;
import de.elletec.plus.ui.common.MusicVideoPlayerActivity_GeneratedInjector;
import de.elletec.plus.ui.common.PlayerActivity_GeneratedInjector;
import de.elletec.plus.ui.common.braze.BrazeInitializerEntryPoint;
import de.elletec.plus.ui.mobile.audiobooks.details.AudiobookDetailsFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem.CreditRedeemDialogFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.audiobooks.dialog.deletedownload.DeleteDownloadFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.audiobooks.dialog.error.AudiobookErrorDialogFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.audiobooks.dialog.insufficientcredits.InsufficientCreditsDialogFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.audiobooks.discover.AudiobookDiscoverFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksDownloadsRowFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksFavoritesRowFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.audiobooks.library.l1.AudiobooksLibraryFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.audiobooks.player.fragment.AudiobookChapterListFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.audiobooks.player.fragment.AudiobookPlayerFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.audioplayer.fragment.AudioPlayerCoordinatorFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.common.ForceUpdateDialogFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.common.MigrateToMpaFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.common.TextDialogFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.common.cast.CastAudioNotAvailableDialog_GeneratedInjector;
import de.elletec.plus.ui.mobile.common.cast.CastWatchLoadingDialog_GeneratedInjector;
import de.elletec.plus.ui.mobile.common.dialogs.FavoriteFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.common.dialogs.airtimerestricted.AirtimeRestrictedDialogFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.common.dialogs.download.WatchLibraryDownloadFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.common.dialogs.download.remove.DownloadMenuFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.common.dialogs.offline.DeviceIsOfflineDialogFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.common.dialogs.parentalcontrol.PinCodeDialogFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.common.dialogs.parentalcontrol.PinCodeServiceErrorDialogFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.common.dialogs.upsell.UpsellDialogFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.common.dialogs.youthprotection.AutoLogoutYouthProtectionNoteDialogFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.common.dialogs.youthprotection.YouthProtectionNoteDialogFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.common.webview.WebViewActivity_GeneratedInjector;
import de.elletec.plus.ui.mobile.common.webview.WebViewFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.core.profile.ProfilesFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.core.profile.add.AddProfileFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.core.profile.delete.DeleteProfileFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.core.profile.edit.EditProfileFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.core.profile.selection.SelectProfileFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.core.profilemenu.ProfileMenuDialogFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.core.profilemenu.ProfileMenuFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.discover.DiscoverFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.download.dialog.downloaddevicerestriction.DownloadDeviceRestrictionDialogFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.favorites.fragment.FavoritesFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.favorites.magazine.MagazineFavoritesRowFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.favorites.magazine.library.MagazineFavoritesLibraryFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.favorites.podcasts.PodcastDownloadRowFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.favorites.podcasts.PodcastFavoritesRowFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.favorites.podcasts.library.PodcastFavoritesLibraryFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.favorites.watch.WatchDownloadRowFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.favorites.watch.WatchFavoritesRowFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.favorites.watch.library.WatchDownloadEpisodesListFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.favorites.watch.library.WatchFavoritesLibraryFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.formatdetails.fragment.FormatDetailsFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.foryoufeed.ForYouFeedFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.login.LoginFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.login.LoginLoadingDialogFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.magazine.common.MagazineSignInDialogFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.magazine.sections.article.view.MagazineArticleFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.magazine.sections.article.view.MagazineFullscreenImageFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.magazine.sections.brand.view.BrandDetailFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.magazine.sections.brandlist.view.MagazineBrandListFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.magazine.sections.discover.view.MagazineDiscoverFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.magazine.sections.issue.view.IssueDetailsFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.main.MainActivity_GeneratedInjector;
import de.elletec.plus.ui.mobile.main.counter.CounterFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.main.debug.DebugFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.main.errorhandling.MiniPlayerErrorHandlerFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.music.addtoplaylist.MusicAddToPlaylistFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.music.albumdetails.MusicAlbumDetailsFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.music.artistdetails.MusicArtistDetailsFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.music.artistdiscography.MusicArtistDiscographyFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.music.common.offline.DeviceRegistrationFailedErrorDialog_GeneratedInjector;
import de.elletec.plus.ui.mobile.music.contextmenu.MusicContextMenuFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.music.discover.MusicDiscoverFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.music.discover.SpecialToTopicWorldForwardingFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.music.favorites.library.FavoritesMusicLibraryFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.music.favorites.teaserrow.MusicDownloadRowFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.music.favorites.teaserrow.MusicFavoritesRowFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.music.player.MusicPlayerFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.music.player.lyrics.MusicPlayerLyricsFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.music.player.queue.MusicPlayerQueueFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.music.playlistcreate.MusicPlaylistCreateUpdateFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.music.playlistdetails.MusicPlaylistDetailsFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.music.playlistdetails.smarttrackplaylist.MusicSmartTrackPlaylistDetailsFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.music.selectartist.SelectArtistErrorDialog_GeneratedInjector;
import de.elletec.plus.ui.mobile.music.selectartist.SelectArtistFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.music.selectartist.SelectArtistSuccessFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.music.selectartist.onboarding.SelectArtistOnboardingFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.music.selectartist.search.SelectArtistSearchFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.podcastepisodedetails.PodcastEpisodeDetailsFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.podcasts.fragment.CategoryPodcastsFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.podcasts.fragment.PodcastDetailsEpisodeSortingDialogFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.podcasts.fragment.PodcastDetailsFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.podcasts.fragment.PodcastsDiscoverFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.podcasts.player.fragment.EpisodeListFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.podcasts.player.fragment.PodcastPlayerFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.search.SearchFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.shared.podcast.contextmenu.PodcastContextMenuFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.shared.podcast.playbackspeed.PlaybackSpeedBottomSheetDialogFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.shared.podcast.sleeptimer.SleepTimerFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.telekom.ssi.TelekomSsiCompleteProfileDialogFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.telekom.ssi.TelekomSsiConsentDialogFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.topicworld.TopicWorldFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.watch.liveevent.details.fragment.LiveEventDetailsFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.watch.liveevent.overview.fragment.LiveEventsOverviewFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.watch.livetv.fastdetails.fragment.LiveTvFastDetailsFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.watch.livetv.fastoverview.fragment.LiveTvFastOverviewFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.watch.livetv.stationdetails.fragment.LiveTvDetailsFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.watch.watchvod.discover.WatchDiscoverFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment.MovieDetailsFragment_GeneratedInjector;
import de.elletec.plus.ui.mobile.watch.watchvod.overview.OverviewFragment_GeneratedInjector;

import javax.inject.Singleton;

public final class RtlApplication_HiltComponents {
  @dagger.Module
  @DisableInstallInCheck
  interface ViewWithFragmentCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  interface FragmentCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  interface ViewCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  interface ViewModelCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  interface ActivityCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  interface ActivityRetainedCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  interface ServiceCBuilderModule {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * The view component manager uses this builder, reached through FragmentC's
     * ViewWithFragmentComponentBuilderEntryPoint. It supplies the view instance before build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, AudiobookDetailsFragment_GeneratedInjector, CreditRedeemDialogFragment_GeneratedInjector, DeleteDownloadFragment_GeneratedInjector, AudiobookErrorDialogFragment_GeneratedInjector, InsufficientCreditsDialogFragment_GeneratedInjector, AudiobookDiscoverFragment_GeneratedInjector, AudiobooksDownloadsRowFragment_GeneratedInjector, AudiobooksFavoritesRowFragment_GeneratedInjector, AudiobooksLibraryFragment_GeneratedInjector, AudiobookChapterListFragment_GeneratedInjector, AudiobookPlayerFragment_GeneratedInjector, AudioPlayerCoordinatorFragment_GeneratedInjector, ForceUpdateDialogFragment_GeneratedInjector, MigrateToMpaFragment_GeneratedInjector, TextDialogFragment_GeneratedInjector, CastAudioNotAvailableDialog_GeneratedInjector, CastWatchLoadingDialog_GeneratedInjector, FavoriteFragment_GeneratedInjector, AirtimeRestrictedDialogFragment_GeneratedInjector, WatchLibraryDownloadFragment_GeneratedInjector, DownloadMenuFragment_GeneratedInjector, DeviceIsOfflineDialogFragment_GeneratedInjector, PinCodeDialogFragment_GeneratedInjector, PinCodeServiceErrorDialogFragment_GeneratedInjector, UpsellDialogFragment_GeneratedInjector, AutoLogoutYouthProtectionNoteDialogFragment_GeneratedInjector, YouthProtectionNoteDialogFragment_GeneratedInjector, WebViewFragment_GeneratedInjector, ProfilesFragment_GeneratedInjector, AddProfileFragment_GeneratedInjector, DeleteProfileFragment_GeneratedInjector, EditProfileFragment_GeneratedInjector, SelectProfileFragment_GeneratedInjector, ProfileMenuDialogFragment_GeneratedInjector, ProfileMenuFragment_GeneratedInjector, DiscoverFragment_GeneratedInjector, DownloadDeviceRestrictionDialogFragment_GeneratedInjector, FavoritesFragment_GeneratedInjector, MagazineFavoritesRowFragment_GeneratedInjector, MagazineFavoritesLibraryFragment_GeneratedInjector, PodcastDownloadRowFragment_GeneratedInjector, PodcastFavoritesRowFragment_GeneratedInjector, PodcastFavoritesLibraryFragment_GeneratedInjector, WatchDownloadRowFragment_GeneratedInjector, WatchFavoritesRowFragment_GeneratedInjector, WatchDownloadEpisodesListFragment_GeneratedInjector, WatchFavoritesLibraryFragment_GeneratedInjector, FormatDetailsFragment_GeneratedInjector, ForYouFeedFragment_GeneratedInjector, LoginFragment_GeneratedInjector, LoginLoadingDialogFragment_GeneratedInjector, MagazineSignInDialogFragment_GeneratedInjector, MagazineArticleFragment_GeneratedInjector, MagazineFullscreenImageFragment_GeneratedInjector, BrandDetailFragment_GeneratedInjector, MagazineBrandListFragment_GeneratedInjector, MagazineDiscoverFragment_GeneratedInjector, IssueDetailsFragment_GeneratedInjector, CounterFragment_GeneratedInjector, DebugFragment_GeneratedInjector, MiniPlayerErrorHandlerFragment_GeneratedInjector, MusicAddToPlaylistFragment_GeneratedInjector, MusicAlbumDetailsFragment_GeneratedInjector, MusicArtistDetailsFragment_GeneratedInjector, MusicArtistDiscographyFragment_GeneratedInjector, DeviceRegistrationFailedErrorDialog_GeneratedInjector, MusicContextMenuFragment_GeneratedInjector, MusicDiscoverFragment_GeneratedInjector, SpecialToTopicWorldForwardingFragment_GeneratedInjector, FavoritesMusicLibraryFragment_GeneratedInjector, MusicDownloadRowFragment_GeneratedInjector, MusicFavoritesRowFragment_GeneratedInjector, MusicPlayerFragment_GeneratedInjector, MusicPlayerLyricsFragment_GeneratedInjector, MusicPlayerQueueFragment_GeneratedInjector, MusicPlaylistCreateUpdateFragment_GeneratedInjector, MusicPlaylistDetailsFragment_GeneratedInjector, MusicSmartTrackPlaylistDetailsFragment_GeneratedInjector, SelectArtistErrorDialog_GeneratedInjector, SelectArtistFragment_GeneratedInjector, SelectArtistSuccessFragment_GeneratedInjector, SelectArtistOnboardingFragment_GeneratedInjector, SelectArtistSearchFragment_GeneratedInjector, PodcastEpisodeDetailsFragment_GeneratedInjector, CategoryPodcastsFragment_GeneratedInjector, PodcastDetailsEpisodeSortingDialogFragment_GeneratedInjector, PodcastDetailsFragment_GeneratedInjector, PodcastsDiscoverFragment_GeneratedInjector, EpisodeListFragment_GeneratedInjector, PodcastPlayerFragment_GeneratedInjector, SearchFragment_GeneratedInjector, PodcastContextMenuFragment_GeneratedInjector, PlaybackSpeedBottomSheetDialogFragment_GeneratedInjector, SleepTimerFragment_GeneratedInjector, TelekomSsiCompleteProfileDialogFragment_GeneratedInjector, TelekomSsiConsentDialogFragment_GeneratedInjector, TopicWorldFragment_GeneratedInjector, LiveEventDetailsFragment_GeneratedInjector, LiveEventsOverviewFragment_GeneratedInjector, LiveTvFastDetailsFragment_GeneratedInjector, LiveTvFastOverviewFragment_GeneratedInjector, LiveTvDetailsFragment_GeneratedInjector, WatchDiscoverFragment_GeneratedInjector, MovieDetailsFragment_GeneratedInjector, OverviewFragment_GeneratedInjector {
    // FragmentComponentManager obtains this builder from the parent ActivityC and passes in the
    // fragment instance.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * The Hilt view component for views attached directly to a Hilt activity rather than a fragment.
   * ActivityC exposes its builder through ViewComponentBuilderEntryPoint.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * HiltViewModelFactory fills this builder with the ViewModel's SavedStateHandle and retained
     * lifecycle before build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, RtlPlusLauncherActivity_GeneratedInjector, RtlPlusWrongAppUsedActivity_GeneratedInjector, ConsentManagementActivity_GeneratedInjector, MusicVideoPlayerActivity_GeneratedInjector, PlayerActivity_GeneratedInjector, WebViewActivity_GeneratedInjector, MainActivity_GeneratedInjector {
    /**
     * ActivityComponentManager obtains this builder from ActivityRetainedC and passes in the
     * activity.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Outlives individual activity instances across configuration changes and is cleared when the
   * activity finishes for good. It sits between SingletonC and ActivityC.
   * ActivityComponentBuilderEntryPoint is how each new ActivityC is created from it. The
   * ActivityRetainedLifecycle entry point lets code register callbacks that run when this
   * component is cleared.
   */
  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * SingletonC exposes this builder through the ActivityRetainedComponentBuilderEntryPoint
     * listed on it.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent, MediaPlayerService_GeneratedInjector {
    /**
     * ServiceComponentManager obtains this builder from SingletonC through
     * ServiceComponentBuilderEntryPoint and passes in the service.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component
  @Singleton
  public abstract static class SingletonC implements RtlApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, HiltWrapper_BugsnagInitializerEntryPoint, DownloadCleanupInitializerEntryPoint, VerifyAuthStateInitializerEntryPoint, AppAuthLocalBroadcastReceiver_GeneratedInjector, BrazeInitializerEntryPoint {
  }
}
