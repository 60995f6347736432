package de.elletec.plus.ui.common.videoplayer;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.framework.utils.DeviceType;

@DaggerGenerated
public final class VideoPlayerViewModelAssistedFactory_Impl implements VideoPlayerViewModelAssistedFactory {
  private VideoPlayerViewModel_Factory delegateFactory;

  /**
   * Passes paramsParcel and deviceType through unchanged, and delegateFactory supplies the
   * fourteen injected dependencies.
   */
  @Override
  public VideoPlayerViewModel create(VideoPlayerParamsParcel paramsParcel, DeviceType deviceType) {
    return delegateFactory.get(paramsParcel,deviceType);
  }
}
