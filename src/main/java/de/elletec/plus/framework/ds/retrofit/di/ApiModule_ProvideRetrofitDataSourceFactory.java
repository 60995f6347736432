/*
 * Assembles a RetrofitDataSourceImpl, the type the Hem, PodcastHeartbeat and TrackingApi
 * data-source factories take as input. get() resolves fourteen dependencies and forwards them
 * positionally to ApiModule.INSTANCE.provideRetrofitDataSourceImpl. These are the Environment, the
 * API service objects for SSO, tracking, view progress, dynamic strings, remote settings, both
 * heartbeats, audiobook progress, Hem email and Hem ad alliance, plus a Logger, a
 * StatefulRetrofitDataSource and one deferred dependency. Thirteen are fetched eagerly on every
 * call. The one behind lazyProvider is only wrapped, so creating it waits until the data source
 * first asks for it.
 */
package de.elletec.plus.framework.ds.retrofit.di;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.framework.ds.retrofit.RetrofitDataSourceImpl;
import de.elletec.plus.framework.ds.retrofit.api.AudiobooksListenProgressApiService;
import de.elletec.plus.framework.ds.retrofit.api.DynamicStringsService;
import de.elletec.plus.framework.ds.retrofit.api.HemAdAllianceApiService;
import de.elletec.plus.framework.ds.retrofit.api.HemEmailApiService;
import de.elletec.plus.framework.ds.retrofit.api.MusicPurposeManagedHeartbeatApiService;
import de.elletec.plus.framework.ds.retrofit.api.PodcastHeartbeatApiService;
import de.elletec.plus.framework.ds.retrofit.api.RemoteAppSettings;
import de.elletec.plus.framework.ds.retrofit.api.SsoApiService;
import de.elletec.plus.framework.ds.retrofit.api.TrackingApiService;
import de.elletec.plus.framework.ds.retrofit.api.ViewProgressEventApiServiceV3;
import de.elletec.plus.functionality.shared.core.stateful.retrofit.api.StatefulRetrofitDataSource;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiModule_ProvideRetrofitDataSourceFactory implements Factory<RetrofitDataSourceImpl> {
  // Each provider field feeds one parameter of provideRetrofitDataSourceImpl. None is read until
  // get() runs.
  private Provider<Environment> environmentProvider;

  private Provider<SsoApiService> ssoApiServiceProvider;

  private Provider<TrackingApiService> trackingApiServiceProvider;

  private Provider<ViewProgressEventApiServiceV3> viewProgressEventApiServiceProvider;

  private Provider<DynamicStringsService> dynamicStringsServiceProvider;

  private Provider<RemoteAppSettings> remoteAppSettingsProvider;

  private Provider<MusicPurposeManagedHeartbeatApiService> musicPurposeManagedHeartbeatApiServiceProvider;

  private Provider<PodcastHeartbeatApiService> podcastHeartbeatApiServiceProvider;

  // Typed as Provider<?> and never invoked directly here. get() wraps it with DoubleCheck.lazy, so
  // its value is created only when the resulting Lazy's get() is first called, and at most once
  // per wrapper.
  private Provider<?> lazyProvider;

  private Provider<AudiobooksListenProgressApiService> audiobooksListenProgressApiServiceProvider;

  private Provider<Logger> loggerProvider;

  private Provider<StatefulRetrofitDataSource> statefulRetrofitDataSourceProvider;

  private Provider<HemEmailApiService> hemEmailApiServiceProvider;

  private Provider<HemAdAllianceApiService> hemAdAllianceApiServiceProvider;

  public ApiModule_ProvideRetrofitDataSourceFactory(Provider<Environment> environmentProvider,
      Provider<SsoApiService> ssoApiServiceProvider,
      Provider<TrackingApiService> trackingApiServiceProvider,
      Provider<ViewProgressEventApiServiceV3> viewProgressEventApiServiceProvider,
      Provider<DynamicStringsService> dynamicStringsServiceProvider,
      Provider<RemoteAppSettings> remoteAppSettingsProvider,
      Provider<MusicPurposeManagedHeartbeatApiService> musicPurposeManagedHeartbeatApiServiceProvider,
      Provider<PodcastHeartbeatApiService> podcastHeartbeatApiServiceProvider,
      Provider<?> lazyProvider,
      Provider<AudiobooksListenProgressApiService> audiobooksListenProgressApiServiceProvider,
      Provider<Logger> loggerProvider,
      Provider<StatefulRetrofitDataSource> statefulRetrofitDataSourceProvider,
      Provider<HemEmailApiService> hemEmailApiServiceProvider,
      Provider<HemAdAllianceApiService> hemAdAllianceApiServiceProvider) {
    this.environmentProvider = environmentProvider;
    this.ssoApiServiceProvider = ssoApiServiceProvider;
    this.trackingApiServiceProvider = trackingApiServiceProvider;
    this.viewProgressEventApiServiceProvider = viewProgressEventApiServiceProvider;
    this.dynamicStringsServiceProvider = dynamicStringsServiceProvider;
    this.remoteAppSettingsProvider = remoteAppSettingsProvider;
    this.musicPurposeManagedHeartbeatApiServiceProvider = musicPurposeManagedHeartbeatApiServiceProvider;
    this.podcastHeartbeatApiServiceProvider = podcastHeartbeatApiServiceProvider;
    this.lazyProvider = lazyProvider;
    this.audiobooksListenProgressApiServiceProvider = audiobooksListenProgressApiServiceProvider;
    this.loggerProvider = loggerProvider;
    this.statefulRetrofitDataSourceProvider = statefulRetrofitDataSourceProvider;
    this.hemEmailApiServiceProvider = hemEmailApiServiceProvider;
    this.hemAdAllianceApiServiceProvider = hemAdAllianceApiServiceProvider;
  }

  @Override
  public RetrofitDataSourceImpl get() {
    // Providers are read left to right, in the module method's parameter order. A new
    // DoubleCheck.lazy wrapper is made on each call, so the deferred value is cached per returned
    // data source, unless lazyProvider is already a DoubleCheck, in which case DoubleCheck.lazy
    // returns that same instance.
    return provideRetrofitDataSource(environmentProvider.get(), ssoApiServiceProvider.get(), trackingApiServiceProvider.get(), viewProgressEventApiServiceProvider.get(), dynamicStringsServiceProvider.get(), remoteAppSettingsProvider.get(), musicPurposeManagedHeartbeatApiServiceProvider.get(), podcastHeartbeatApiServiceProvider.get(), DoubleCheck.lazy(lazyProvider), audiobooksListenProgressApiServiceProvider.get(), loggerProvider.get(), statefulRetrofitDataSourceProvider.get(), hemEmailApiServiceProvider.get(), hemAdAllianceApiServiceProvider.get());
  }

  // Static, so the data source can be assembled from already-resolved arguments without a Factory.
  // lazy arrives as a raw Lazy; its element type is fixed only by the module method it is passed
  // to.
  public static RetrofitDataSourceImpl provideRetrofitDataSource(Environment environment,
      SsoApiService ssoApiService, TrackingApiService trackingApiService,
      ViewProgressEventApiServiceV3 viewProgressEventApiService,
      DynamicStringsService dynamicStringsService, RemoteAppSettings remoteAppSettings,
      MusicPurposeManagedHeartbeatApiService musicPurposeManagedHeartbeatApiService,
      PodcastHeartbeatApiService podcastHeartbeatApiService,
      Lazy lazy, AudiobooksListenProgressApiService audiobooksListenProgressApiService,
      Logger logger, StatefulRetrofitDataSource statefulRetrofitDataSource,
      HemEmailApiService hemEmailApiService,
      HemAdAllianceApiService hemAdAllianceApiService) {
    // All fourteen arguments are forwarded unchanged in this order. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideRetrofitDataSourceImpl(environment, ssoApiService, trackingApiService, viewProgressEventApiService, dynamicStringsService, remoteAppSettings, musicPurposeManagedHeartbeatApiService, podcastHeartbeatApiService, lazy, audiobooksListenProgressApiService, logger, statefulRetrofitDataSource, hemEmailApiService, hemAdAllianceApiService));
  }
}
