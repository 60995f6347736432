package de.elletec.plus.application;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * The Hilt components of the app. Each lists the modules installed in it and the entry points and
 * injectors of the classes it serves, for the classes in the build (build/excluded.txt): it grows
 * as parts come in. The Dagger processor (second javac pass, build/dagger.txt) generates
 * DaggerRtlApplication_HiltComponents_SingletonC from it.
 */
public final class RtlApplication_HiltComponents {
  private RtlApplication_HiltComponents() {
  }

  @Module(subcomponents = ViewWithFragmentC.class)
  @DisableInstallInCheck
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Module(subcomponents = FragmentC.class)
  @DisableInstallInCheck
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Module(subcomponents = ViewC.class)
  @DisableInstallInCheck
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @Module(subcomponents = ViewModelC.class)
  @DisableInstallInCheck
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Module(subcomponents = ActivityC.class)
  @DisableInstallInCheck
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Module(subcomponents = ActivityRetainedC.class)
  @DisableInstallInCheck
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(subcomponents = ServiceC.class)
  @DisableInstallInCheck
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Subcomponent(modules = {})
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * The view component manager uses this builder, reached through FragmentC's
     * ViewWithFragmentComponentBuilderEntryPoint. It supplies the view instance before build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(modules = {ViewWithFragmentCBuilderModule.class, de.elletec.plus.ui.common.adapter.AdapterModule.class, de.elletec.plus.ui.common.di.TrackableTeaserEventListenerModule.class})
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, de.elletec.plus.ui.mobile.shared.podcast.playbackspeed.PlaybackSpeedBottomSheetDialogFragment_GeneratedInjector, de.elletec.plus.ui.mobile.shared.podcast.sleeptimer.SleepTimerFragment_GeneratedInjector, de.elletec.plus.ui.mobile.shared.podcast.contextmenu.PodcastContextMenuFragment_GeneratedInjector, de.elletec.plus.ui.mobile.audioplayer.fragment.AudioPlayerCoordinatorFragment_GeneratedInjector, de.elletec.plus.ui.mobile.watch.liveevent.overview.fragment.LiveEventsOverviewFragment_GeneratedInjector, de.elletec.plus.ui.mobile.watch.liveevent.details.fragment.LiveEventDetailsFragment_GeneratedInjector, de.elletec.plus.ui.mobile.watch.watchvod.overview.OverviewFragment_GeneratedInjector, de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment.MovieDetailsFragment_GeneratedInjector, de.elletec.plus.ui.mobile.watch.watchvod.discover.WatchDiscoverFragment_GeneratedInjector, de.elletec.plus.ui.mobile.watch.livetv.fastoverview.fragment.LiveTvFastOverviewFragment_GeneratedInjector, de.elletec.plus.ui.mobile.watch.livetv.stationdetails.fragment.LiveTvDetailsFragment_GeneratedInjector, de.elletec.plus.ui.mobile.watch.livetv.fastdetails.fragment.LiveTvFastDetailsFragment_GeneratedInjector, de.elletec.plus.ui.mobile.telekom.ssi.TelekomSsiCompleteProfileDialogFragment_GeneratedInjector, de.elletec.plus.ui.mobile.telekom.ssi.TelekomSsiConsentDialogFragment_GeneratedInjector, de.elletec.plus.ui.mobile.podcastepisodedetails.PodcastEpisodeDetailsFragment_GeneratedInjector, de.elletec.plus.ui.mobile.search.SearchFragment_GeneratedInjector, de.elletec.plus.ui.mobile.common.ForceUpdateDialogFragment_GeneratedInjector, de.elletec.plus.ui.mobile.common.MigrateToMpaFragment_GeneratedInjector, de.elletec.plus.ui.mobile.common.TextDialogFragment_GeneratedInjector, de.elletec.plus.ui.mobile.common.cast.CastAudioNotAvailableDialog_GeneratedInjector, de.elletec.plus.ui.mobile.common.cast.CastWatchLoadingDialog_GeneratedInjector, de.elletec.plus.ui.mobile.common.dialogs.FavoriteFragment_GeneratedInjector, de.elletec.plus.ui.mobile.common.dialogs.parentalcontrol.PinCodeDialogFragment_GeneratedInjector, de.elletec.plus.ui.mobile.common.dialogs.parentalcontrol.PinCodeServiceErrorDialogFragment_GeneratedInjector, de.elletec.plus.ui.mobile.common.dialogs.upsell.UpsellDialogFragment_GeneratedInjector, de.elletec.plus.ui.mobile.common.dialogs.download.WatchLibraryDownloadFragment_GeneratedInjector, de.elletec.plus.ui.mobile.common.dialogs.offline.DeviceIsOfflineDialogFragment_GeneratedInjector, de.elletec.plus.ui.mobile.common.dialogs.youthprotection.AutoLogoutYouthProtectionNoteDialogFragment_GeneratedInjector, de.elletec.plus.ui.mobile.common.dialogs.youthprotection.YouthProtectionNoteDialogFragment_GeneratedInjector, de.elletec.plus.ui.mobile.common.dialogs.airtimerestricted.AirtimeRestrictedDialogFragment_GeneratedInjector, de.elletec.plus.ui.mobile.common.webview.WebViewFragment_GeneratedInjector, de.elletec.plus.ui.mobile.discover.DiscoverFragment_GeneratedInjector, de.elletec.plus.ui.mobile.magazine.sections.brand.view.BrandDetailFragment_GeneratedInjector, de.elletec.plus.ui.mobile.magazine.sections.discover.view.MagazineDiscoverFragment_GeneratedInjector, de.elletec.plus.ui.mobile.magazine.sections.article.view.MagazineArticleFragment_GeneratedInjector, de.elletec.plus.ui.mobile.magazine.sections.article.view.MagazineFullscreenImageFragment_GeneratedInjector, de.elletec.plus.ui.mobile.magazine.sections.brandlist.view.MagazineBrandListFragment_GeneratedInjector, de.elletec.plus.ui.mobile.magazine.sections.issue.view.IssueDetailsFragment_GeneratedInjector, de.elletec.plus.ui.mobile.magazine.common.MagazineSignInDialogFragment_GeneratedInjector, de.elletec.plus.ui.mobile.music.playlistdetails.MusicPlaylistDetailsFragment_GeneratedInjector, de.elletec.plus.ui.mobile.music.playlistdetails.smarttrackplaylist.MusicSmartTrackPlaylistDetailsFragment_GeneratedInjector, de.elletec.plus.ui.mobile.music.artistdiscography.MusicArtistDiscographyFragment_GeneratedInjector, de.elletec.plus.ui.mobile.music.common.offline.DeviceRegistrationFailedErrorDialog_GeneratedInjector, de.elletec.plus.ui.mobile.music.discover.MusicDiscoverFragment_GeneratedInjector, de.elletec.plus.ui.mobile.music.discover.SpecialToTopicWorldForwardingFragment_GeneratedInjector, de.elletec.plus.ui.mobile.music.selectartist.onboarding.SelectArtistOnboardingFragment_GeneratedInjector, de.elletec.plus.ui.mobile.music.addtoplaylist.MusicAddToPlaylistFragment_GeneratedInjector, de.elletec.plus.ui.mobile.music.artistdetails.MusicArtistDetailsFragment_GeneratedInjector, de.elletec.plus.ui.mobile.music.albumdetails.MusicAlbumDetailsFragment_GeneratedInjector, de.elletec.plus.ui.mobile.music.favorites.teaserrow.MusicDownloadRowFragment_GeneratedInjector, de.elletec.plus.ui.mobile.music.favorites.teaserrow.MusicFavoritesRowFragment_GeneratedInjector, de.elletec.plus.ui.mobile.music.favorites.library.FavoritesMusicLibraryFragment_GeneratedInjector, de.elletec.plus.ui.mobile.music.player.MusicPlayerFragment_GeneratedInjector, de.elletec.plus.ui.mobile.music.player.lyrics.MusicPlayerLyricsFragment_GeneratedInjector, de.elletec.plus.ui.mobile.music.playlistcreate.MusicPlaylistCreateUpdateFragment_GeneratedInjector, de.elletec.plus.ui.mobile.music.contextmenu.MusicContextMenuFragment_GeneratedInjector, de.elletec.plus.ui.mobile.formatdetails.fragment.FormatDetailsFragment_GeneratedInjector, de.elletec.plus.ui.mobile.podcasts.fragment.CategoryPodcastsFragment_GeneratedInjector, de.elletec.plus.ui.mobile.podcasts.fragment.PodcastDetailsEpisodeSortingDialogFragment_GeneratedInjector, de.elletec.plus.ui.mobile.podcasts.fragment.PodcastDetailsFragment_GeneratedInjector, de.elletec.plus.ui.mobile.podcasts.fragment.PodcastsDiscoverFragment_GeneratedInjector, de.elletec.plus.ui.mobile.podcasts.player.fragment.PodcastPlayerFragment_GeneratedInjector, de.elletec.plus.ui.mobile.topicworld.TopicWorldFragment_GeneratedInjector, de.elletec.plus.ui.mobile.audiobooks.dialog.insufficientcredits.InsufficientCreditsDialogFragment_GeneratedInjector, de.elletec.plus.ui.mobile.audiobooks.dialog.error.AudiobookErrorDialogFragment_GeneratedInjector, de.elletec.plus.ui.mobile.audiobooks.dialog.deletedownload.DeleteDownloadFragment_GeneratedInjector, de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem.CreditRedeemDialogFragment_GeneratedInjector, de.elletec.plus.ui.mobile.audiobooks.library.l1.AudiobooksLibraryFragment_GeneratedInjector, de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksDownloadsRowFragment_GeneratedInjector, de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksFavoritesRowFragment_GeneratedInjector, de.elletec.plus.ui.mobile.audiobooks.discover.AudiobookDiscoverFragment_GeneratedInjector, de.elletec.plus.ui.mobile.audiobooks.player.fragment.AudiobookChapterListFragment_GeneratedInjector, de.elletec.plus.ui.mobile.audiobooks.player.fragment.AudiobookPlayerFragment_GeneratedInjector, de.elletec.plus.ui.mobile.audiobooks.details.AudiobookDetailsFragment_GeneratedInjector, de.elletec.plus.ui.mobile.login.LoginFragment_GeneratedInjector, de.elletec.plus.ui.mobile.login.LoginLoadingDialogFragment_GeneratedInjector, de.elletec.plus.ui.mobile.main.debug.DebugFragment_GeneratedInjector, de.elletec.plus.ui.mobile.main.counter.CounterFragment_GeneratedInjector, de.elletec.plus.ui.mobile.main.errorhandling.MiniPlayerErrorHandlerFragment_GeneratedInjector, de.elletec.plus.ui.mobile.favorites.watch.WatchDownloadRowFragment_GeneratedInjector, de.elletec.plus.ui.mobile.favorites.watch.WatchFavoritesRowFragment_GeneratedInjector, de.elletec.plus.ui.mobile.favorites.fragment.FavoritesFragment_GeneratedInjector, de.elletec.plus.ui.mobile.favorites.magazine.MagazineFavoritesRowFragment_GeneratedInjector, de.elletec.plus.ui.mobile.favorites.magazine.library.MagazineFavoritesLibraryFragment_GeneratedInjector, de.elletec.plus.ui.mobile.favorites.podcasts.PodcastDownloadRowFragment_GeneratedInjector, de.elletec.plus.ui.mobile.favorites.podcasts.PodcastFavoritesRowFragment_GeneratedInjector, de.elletec.plus.ui.mobile.favorites.podcasts.library.PodcastFavoritesLibraryFragment_GeneratedInjector, de.elletec.plus.ui.mobile.download.dialog.downloaddevicerestriction.DownloadDeviceRestrictionDialogFragment_GeneratedInjector, de.elletec.plus.ui.mobile.core.profile.ProfilesFragment_GeneratedInjector, de.elletec.plus.ui.mobile.core.profile.edit.EditProfileFragment_GeneratedInjector, de.elletec.plus.ui.mobile.core.profile.add.AddProfileFragment_GeneratedInjector, de.elletec.plus.ui.mobile.core.profile.delete.DeleteProfileFragment_GeneratedInjector, de.elletec.plus.ui.mobile.core.profile.selection.SelectProfileFragment_GeneratedInjector, de.elletec.plus.ui.mobile.core.profilemenu.ProfileMenuDialogFragment_GeneratedInjector, de.elletec.plus.ui.mobile.core.profilemenu.ProfileMenuFragment_GeneratedInjector, de.elletec.plus.ui.mobile.foryoufeed.ForYouFeedFragment_GeneratedInjector {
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
  @Subcomponent(modules = {})
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(modules = {HiltWrapper_HiltViewModelFactory_ViewModelModule.class, de.elletec.plus.RtlPlusWrongAppUsedViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.common.parentalcontrol.PinCodeDialogViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.common.di.TrackableTeaserEventListenerModule.class, de.elletec.plus.ui.mobile.shared.podcast.playbackspeed.PlaybackSpeedViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.shared.podcast.sleeptimer.SleepTimerViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.audioplayer.viewmodel.AudioPlayerCoordinatorViewModelImpl_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.watch.liveevent.overview.viewmodel.LiveEventsOverviewViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.watch.watchvod.discover.WatchDiscoverViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.watch.livetv.fastoverview.viewmodel.LiveTvFastOverviewViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.watch.livetv.stationdetails.viewmodel.LiveTvDetailsViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.telekom.ssi.TelekomSsiCompleteProfileDialogViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.telekom.ssi.TelekomSsiConsentDialogViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.common.MigrateToMpaViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.common.cast.CastAudioNotAvailableDialogViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.common.cast.CastWatchLoadingDialogViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.common.dialogs.youthprotection.AutoLogoutYouthProtectionViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.common.dialogs.airtimerestricted.AirtimeRestrictedDialogViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.magazine.common.MagazineSignInViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.miniaudioplayer.viewmodel.MiniAudioPlayerViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.music.discover.SpecialToTopicWorldForwardingViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.music.selectartist.onboarding.SelectArtistWelcomeViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.music.player.MusicPlayerViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.music.player.lyrics.MusicPlayerLyricsViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.music.playlistcreate.MusicPlaylistCreateUpdateViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.braze.iam.oneClickOptIn.OneClickOptInViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem.CreditRedeemDialogViewModelImpl_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.audiobooks.library.l1.AudiobooksLibraryViewModelImpl_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksDownloadsRowViewModelImpl_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksFavoritesRowViewModelImpl_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.audiobooks.common.AudiobooksSharedViewModelImpl_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.audiobooks.discover.AudiobookDiscoverSharedViewModelImpl_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.audiobooks.discover.AudiobookDiscoverViewModelImpl_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.audiobooks.player.viewmodel.AudiobookPlayerViewModelImpl_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.login.LoginViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.main.debug.DebugViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.main.viewmodels.MainViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.main.counter.CounterViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.main.errorhandling.MiniPlayerErrorHandlerViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.favorites.watch.WatchDownloadRowViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.favorites.watch.WatchFavoritesRowViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.favorites.magazine.MagazineFavoritesRowViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.core.profile.add.AddProfileViewModel_HiltModules.BindsModule.class, de.elletec.plus.ui.mobile.core.profilemenu.state.ProfileMenuViewModel_HiltModules.BindsModule.class, de.elletec.plus.functionality.tracking.consent.data.ConsentManagementViewModel_HiltModules.BindsModule.class})
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * HiltViewModelFactory fills this builder with the ViewModel's SavedStateHandle and retained
     * lifecycle before build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(modules = {HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class, FragmentCBuilderModule.class, ViewCBuilderModule.class, de.elletec.plus.ui.mobile.main.di.UiMainModule.class})
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, de.elletec.plus.RtlPlusLauncherActivity_GeneratedInjector, de.elletec.plus.RtlPlusWrongAppUsedActivity_GeneratedInjector, de.elletec.plus.ui.common.MusicVideoPlayerActivity_GeneratedInjector, de.elletec.plus.ui.common.PlayerActivity_GeneratedInjector, de.elletec.plus.ui.mobile.common.webview.WebViewActivity_GeneratedInjector, de.elletec.plus.ui.mobile.main.MainActivity_GeneratedInjector, de.elletec.plus.functionality.tracking.consent.data.ConsentManagementActivity_GeneratedInjector {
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
  @Subcomponent(modules = {HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HiltWrapper_SavedStateHandleModule.class, ActivityCBuilderModule.class, ViewModelCBuilderModule.class, de.elletec.plus.RtlPlusWrongAppUsedViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.common.parentalcontrol.PinCodeDialogViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.common.music.di.MusicAuthDelegateModule.class, de.elletec.plus.ui.mobile.shared.podcast.playbackspeed.PlaybackSpeedViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.shared.podcast.sleeptimer.SleepTimerViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.audioplayer.viewmodel.AudioPlayerCoordinatorViewModelImpl_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.watch.liveevent.overview.viewmodel.LiveEventsOverviewViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.watch.watchvod.discover.WatchDiscoverViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.watch.livetv.fastoverview.viewmodel.LiveTvFastOverviewViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.watch.livetv.stationdetails.viewmodel.LiveTvDetailsViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.telekom.ssi.TelekomSsiCompleteProfileDialogViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.telekom.ssi.TelekomSsiConsentDialogViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.common.MigrateToMpaViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.common.cast.CastAudioNotAvailableDialogViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.common.cast.CastWatchLoadingDialogViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.common.dialogs.youthprotection.AutoLogoutYouthProtectionViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.common.dialogs.airtimerestricted.AirtimeRestrictedDialogViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.magazine.common.MagazineSignInViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.miniaudioplayer.viewmodel.MiniAudioPlayerViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.music.discover.SpecialToTopicWorldForwardingViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.music.selectartist.onboarding.SelectArtistWelcomeViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.music.player.MusicPlayerViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.music.player.lyrics.MusicPlayerLyricsViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.music.playlistcreate.MusicPlaylistCreateUpdateViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.braze.iam.oneClickOptIn.OneClickOptInViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem.CreditRedeemDialogViewModelImpl_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.audiobooks.library.l1.AudiobooksLibraryViewModelImpl_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksDownloadsRowViewModelImpl_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksFavoritesRowViewModelImpl_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.audiobooks.common.AudiobooksSharedViewModelImpl_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.audiobooks.discover.AudiobookDiscoverSharedViewModelImpl_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.audiobooks.discover.AudiobookDiscoverViewModelImpl_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.audiobooks.player.viewmodel.AudiobookPlayerViewModelImpl_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.login.LoginViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.main.debug.DebugViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.main.viewmodels.MainViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.main.counter.CounterViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.main.errorhandling.MiniPlayerErrorHandlerViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.favorites.watch.WatchDownloadRowViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.favorites.watch.WatchFavoritesRowViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.favorites.magazine.MagazineFavoritesRowViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.core.profile.add.AddProfileViewModel_HiltModules.KeyModule.class, de.elletec.plus.ui.mobile.core.profilemenu.state.ProfileMenuViewModel_HiltModules.KeyModule.class, de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.di.LiveEventDetailsDataSourceModule.class, de.elletec.plus.functionality.watch.liveevent.data.details.di.LiveEventDetailsRepositoryModule.class, de.elletec.plus.functionality.tracking.consent.data.ConsentManagementViewModel_HiltModules.KeyModule.class})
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

  @Subcomponent(modules = {})
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent, de.elletec.plus.functionality.player.mediaplayer.data.MediaPlayerService_GeneratedInjector {
    /**
     * ServiceComponentManager obtains this builder from SingletonC through
     * ServiceComponentBuilderEntryPoint and passes in the service.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(modules = {ApplicationContextModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class, de.elletec.plus.ui.common.upselldialog.di.UpsellDialogModule.class, de.elletec.plus.ui.common.music.delegate.auth.MusicAuthDelegateModule.class, de.elletec.plus.ui.common.podcasts.di.PodcastsModule.class, de.elletec.plus.ui.common.braze.iam.di.BrazeIAMModule.class, de.elletec.plus.ui.common.braze.di.BrazeModule.class, de.elletec.plus.ui.common.di.UtilsModule.class, de.elletec.plus.ui.mobile.cast.CastModule.class, de.elletec.plus.ui.mobile.miniaudioplayer.di.MiniAudioPlayerModule.class, de.elletec.plus.ui.mobile.music.player.di.MusicPlayerModule.class, de.elletec.plus.ui.mobile.podcasts.player.di.PodcastPlayerModule.class, de.elletec.plus.ui.mobile.braze.di.BrazeModule.class, de.elletec.plus.ui.mobile.audiobooks.player.di.AudiobooksPlayerModule.class, de.elletec.plus.ui.mobile.audiobooks.di.AudiobooksModule.class, de.elletec.plus.framework.repository.advertisinginfo.di.AdvertisingInfoRepositoryModule.class, de.elletec.plus.framework.repository.advertisingid.di.AdvertisingIdRepositoryModule.class, de.elletec.plus.framework.ds.retrofit.di.ApiModule.class, de.elletec.plus.framework.ds.retrofit.di.InterceptorModule.class, de.elletec.plus.framework.ds.advertisinginfo.di.AdvertisingInfoDataSourceModule.class, de.elletec.plus.framework.ds.preferences.di.PreferencesModule.class, de.elletec.plus.framework.ds.advertisingid.di.AdvertisingIdDataSourceModule.class, de.elletec.plus.framework.ds.di.RoomModule.class, de.elletec.plus.framework.repositories.network.di.MusicOfflineRepositoryModule.class, de.elletec.plus.framework.repositories.network.di.NetworkRepositoryModule.class, de.elletec.plus.framework.utils.di.UtilsModule.class, de.elletec.plus.functionality.shared.podcast.image.size.resolver.di.PodcastGraphQlModule.class, de.elletec.plus.functionality.shared.podcast.sleeptimer.data.di.SleepTimerModule.class, de.elletec.plus.functionality.shared.music.graphql.api.di.MusicGraphQlDataSourceModule.class, de.elletec.plus.functionality.shared.music.deezer.graphql.api.di.DeezerGraphQlDataSourceModule.class, de.elletec.plus.functionality.shared.music.download.di.DownloadMusicRepositoryModule.class, de.elletec.plus.functionality.shared.audiobooks.graphql.api.di.AudiobooksGraphQlModule.class, de.elletec.plus.functionality.shared.download.data.di.DownloadRepositoryModule.class, de.elletec.plus.functionality.shared.core.request.counter.data.di.RequestCounterRepositoryModule.class, de.elletec.plus.functionality.shared.core.feature.toggles.data.unleash.api.di.UnleashDataSourceModule.class, de.elletec.plus.functionality.shared.core.feature.toggles.data.unleash.api.di.UnleashModule.class, de.elletec.plus.functionality.shared.core.feature.toggles.data.di.FeatureTogglesRepositoryModule.class, de.elletec.plus.functionality.shared.core.telekom.ssi.data.token.provider.di.TelekomSsiDataSourceModule.class, de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.di.PartnerServiceDataSourceModule.class, de.elletec.plus.functionality.shared.core.telekom.ssi.data.di.TelekomSsiDataModule.class, de.elletec.plus.functionality.shared.core.graphql.api.di.CoreGraphQlApiModule.class, de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.di.UpsellingGraphQlDataSourceModule.class, de.elletec.plus.functionality.shared.core.upselling.data.di.UpsellingRepositoryModule.class, de.elletec.plus.functionality.shared.core.errorlogger.data.di.ErrorLoggerModule.class, de.elletec.plus.functionality.shared.core.stateful.graphql.api.di.ApolloOkHttpClientModule.class, de.elletec.plus.functionality.shared.core.stateful.graphql.api.di.InterceptorModule.class, de.elletec.plus.functionality.shared.core.stateful.graphql.api.di.NormalizedCacheFactoryModule.class, de.elletec.plus.functionality.shared.core.stateful.graphql.api.di.RtlApolloClientModule.class, de.elletec.plus.functionality.shared.core.stateful.graphql.api.di.StatefulGraphQlApiModule.class, de.elletec.plus.functionality.shared.core.stateful.retrofit.api.di.StatefulRetrofitApiModule.class, de.elletec.plus.functionality.shared.advertising.repository.di.AdvertisingRepositoryModule.class, de.elletec.plus.functionality.shared.advertising.data.graphql.api.di.AdvertisingGraphQlApiModule.class, de.elletec.plus.functionality.watch.liveevent.data.overview.di.LiveEventsOverviewRepositoryModule.class, de.elletec.plus.functionality.watch.liveevent.data.graphql.api.overview.di.LiveEventOverviewDataSourceModule.class, de.elletec.plus.functionality.watch.watchvod.data.graphql.api.di.WatchGraphQlDataSourceModule.class, de.elletec.plus.functionality.watch.watchvod.data.di.WatchRepositoryModule.class, de.elletec.plus.functionality.watch.livetv.data.graphql.api.di.LiveTvGraphQlDataSourceModule.class, de.elletec.plus.functionality.watch.livetv.data.di.LiveTvRepositoryModule.class, de.elletec.plus.functionality.inapppurchase.data.di.AccountRepositoryModule.class, de.elletec.plus.functionality.inapppurchase.data.di.InAppPurchaseRepositoryModule.class, de.elletec.plus.functionality.search.data.graphql.api.di.SearchDataSourceModule.class, de.elletec.plus.functionality.search.data.di.SearchRepositoryModule.class, de.elletec.plus.functionality.podcast.data.graphql.api.di.PodcastGraphQlModule.class, de.elletec.plus.functionality.podcast.data.di.PodcastsHeartbeatModule.class, de.elletec.plus.functionality.podcast.data.di.PodcastsRepositoryModule.class, de.elletec.plus.functionality.podcast.download.DownloadModule.class, de.elletec.plus.functionality.podcast.download.data.di.PodcastDownloadModule.class, de.elletec.plus.functionality.podcast.download.data.di.PodcastNetworkModule.class, de.elletec.plus.functionality.podcast.di.CategoryPodcastsPagingModule.class, de.elletec.plus.functionality.podcast.di.PodcastContextMenuModule.class, de.elletec.plus.functionality.podcast.di.PodcastEpisodesPagingModule.class, de.elletec.plus.functionality.podcast.di.PodcastModule.class, de.elletec.plus.functionality.magazine.data.graphql.api.di.MagazineGraphQlDataSourceModule.class, de.elletec.plus.functionality.magazine.data.di.MagazineRepositoryModule.class, de.elletec.plus.functionality.music.di.MusicModule.class, de.elletec.plus.functionality.audiobooks.favorites.di.AudiobooksFavoritesModule.class, de.elletec.plus.functionality.audiobooks.download.deezer.di.DeezerAudiobooksDownloadModule.class, de.elletec.plus.functionality.audiobooks.download.prh.di.PrhAudiobooksDownloadModule.class, de.elletec.plus.functionality.audiobooks.offline.db.di.AudiobooksOfflineDbModule.class, de.elletec.plus.functionality.audiobooks.offline.di.AudiobookOfflineModule.class, de.elletec.plus.functionality.tracking.consent.data.sourcepoint.di.SourcePointDataSourceModule.class, de.elletec.plus.functionality.tracking.consent.data.di.ConsentRepositoryModule.class, de.elletec.plus.functionality.tracking.offline.db.di.OfflineTrackingDatabaseModule.class, de.elletec.plus.functionality.tracking.offline.di.OfflineTrackingModule.class, de.elletec.plus.functionality.tracking.analytics.data.firebase.di.FirebaseAnalyticsRepositoryModule.class, de.elletec.plus.functionality.tracking.analytics.data.unified.di.UnifiedAnalyticsDataSourceModule.class, de.elletec.plus.functionality.tracking.analytics.data.adjust.di.AdjustRepositoryModule.class, de.elletec.plus.functionality.tracking.analytics.data.di.AnalyticsRepositoryModule.class, de.elletec.plus.functionality.player.combined.di.MediaPlayerSelectorModule.class, de.elletec.plus.functionality.player.cast.di.CastModule.class, de.elletec.plus.functionality.player.cbcvideo.di.CbcVideoPlayerWrapperModule.class, de.elletec.plus.functionality.player.mediaplayer.data.di.MediaPlayerModule.class, de.elletec.plus.functionality.player.mediaplayer.di.MediaPlayerCommonModule.class, de.elletec.plus.functionality.player.cbcaudio.di.CbcAudioPlayerWrapperModule.class, de.elletec.plus.functionality.player.mediaprogress.data.di.OfflineMediaProgressRepositoryModule.class, de.elletec.plus.functionality.player.deezer.data.di.DeezerOfflineModule.class, de.elletec.plus.functionality.player.deezer.data.di.DeezerPlayerWrapperModule.class, de.elletec.plus.functionality.player.deezer.di.DeezerSdkModule.class, de.elletec.plus.functionality.player.cbccommon.data.offline.di.OfflineManagerModule.class, de.elletec.plus.functionality.player.cbccommon.di.CbcPlayerWrapperProvidesModule.class, de.elletec.plus.functionality.player.cbccommon.di.NetworkModule.class, de.elletec.plus.functionality.player.deezerauth.data.di.DeezerAuthenticationModule.class, de.elletec.plus.functionality.player.deezerauth.di.DeezerAuthenticationModule.class, de.elletec.plus.functionality.core.auth.data.di.AuthRepositoryModule.class, de.elletec.plus.functionality.core.auth.data.di.AuthenticationModule.class, de.elletec.plus.functionality.core.auth.data.di.AuthenticationStorageModule.class, de.elletec.plus.functionality.core.auth.data.di.QrCodeExpirationStorageModule.class, de.elletec.plus.functionality.core.auth.di.ForceLogoutStateNotifierModule.class, de.elletec.plus.functionality.core.app.update.data.firebase.remote.config.di.RemoteConfigModule.class, de.elletec.plus.functionality.core.app.update.data.di.RemoteConfigRepositoryModule.class, de.elletec.plus.functionality.core.profile.data.di.ProfilesRepositoryModule.class, de.elletec.plus.functionality.core.profile.data.di.RoomModule.class, de.elletec.plus.functionality.core.legal.text.data.graphql.api.di.LegalTextGraphQlDataSourceModule.class, de.elletec.plus.functionality.core.legal.text.data.local.store.di.LocalLegalTextDataSourceModule.class, de.elletec.plus.functionality.core.legal.text.data.di.LegalTextRepositoryModule.class, de.elletec.plus.functionality.core.settings.data.di.DynamicStringsRepositoryModule.class, de.elletec.plus.functionality.core.settings.data.di.RemoteAppSettingsRepositoryModule.class, de.elletec.plus.functionality.core.settings.data.di.SettingsRepositoryModule.class, de.elletec.plus.functionality.core.settings.appsettings.di.AppSettingsModule.class, de.elletec.plus.functionality.core.topicworld.data.graphql.api.di.TopicWorldDataSourceModule.class, de.elletec.plus.functionality.core.topicworld.data.di.TopicWorldRepositoryModule.class, de.elletec.plus.functionality.core.braze.data.braze.sdk.di.BrazeDataSourceModule.class, de.elletec.plus.functionality.core.braze.data.di.BrazeRepositoryModule.class, de.elletec.plus.functionality.core.deeplink.di.DeeplinkRepositoryModule.class, de.elletec.plus.functionality.core.deeplink.di.DeeplinkRrnRepositoryModule.class, de.elletec.plus.functionality.core.deeplink.di.RrnToUriDataSourceModule.class, de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.di.FeedDataSourceModule.class, de.elletec.plus.functionality.core.foryoufeed.data.di.ForYouFeedRepositoryModule.class, de.elletec.plus.functionality.core.youthprotection.di.ParentalControlModule.class, de.elletec.plus.functionality.core.inappreview.di.InAppReviewModule.class, de.elletec.plus.di.AppModule.class, de.elletec.plus.di.CbcPlayerActivityLifecycleCallbacksProviderModule.class, de.elletec.plus.di.ConnectivityStateProviderModule.class, de.elletec.plus.di.ContextModule.class, de.elletec.plus.di.CoroutineContextModule.class, de.elletec.plus.di.LoggerModule.class, de.elletec.plus.utils.core.dispatchers.di.DispatcherModule.class})
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, de.elletec.plus.ui.common.braze.BrazeInitializerEntryPoint, de.elletec.plus.bugsnag.di.BugsnagInitializerEntryPoint, de.elletec.plus.functionality.core.auth.data.observer.AppAuthLocalBroadcastReceiver_GeneratedInjector, de.elletec.plus.application.RtlApplication_GeneratedInjector, de.elletec.plus.di.DownloadCleanupInitializerEntryPoint, de.elletec.plus.di.VerifyAuthStateInitializerEntryPoint {
  }

}
