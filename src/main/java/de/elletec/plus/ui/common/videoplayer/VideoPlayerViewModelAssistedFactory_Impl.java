/*
 * Implements VideoPlayerViewModelAssistedFactory by forwarding the runtime params parcel and
 * device type to the generated VideoPlayerViewModel_Factory, which supplies the injected use
 * cases.
 */
package de.elletec.plus.ui.common.videoplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import de.elletec.plus.framework.utils.DeviceType;

@DaggerGenerated
public final class VideoPlayerViewModelAssistedFactory_Impl implements VideoPlayerViewModelAssistedFactory {
  private VideoPlayerViewModel_Factory delegateFactory;

  VideoPlayerViewModelAssistedFactory_Impl(VideoPlayerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VideoPlayerViewModel create(VideoPlayerParamsParcel paramsParcel, DeviceType deviceType) {
    return delegateFactory.get(paramsParcel,deviceType);
  }

  /**
   * Wraps a single new implementation in an InstanceFactory, so the returned provider yields that
   * same object on every get.
   */
  public static Provider<VideoPlayerViewModelAssistedFactory> createFactoryProvider(
      VideoPlayerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new VideoPlayerViewModelAssistedFactory_Impl(delegateFactory));
  }
}
