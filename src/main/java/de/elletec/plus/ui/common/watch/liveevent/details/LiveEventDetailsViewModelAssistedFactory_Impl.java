/*
 * Implements LiveEventDetailsViewModelAssistedFactory by passing the event id, image sizes, device
 * type and play-button state helper straight to LiveEventDetailsViewModel_Factory.get(), which
 * supplies the injected dependencies.
 */
package de.elletec.plus.ui.common.watch.liveevent.details;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.entities.liveevents.LiveEventImageSizesPx;
import de.elletec.plus.framework.utils.DeviceType;

@DaggerGenerated
public final class LiveEventDetailsViewModelAssistedFactory_Impl implements LiveEventDetailsViewModelAssistedFactory {
  private final LiveEventDetailsViewModel_Factory delegateFactory;

  /**
   * The package-private constructor means only code in this package can build it around a
   * delegate.
   */
  LiveEventDetailsViewModelAssistedFactory_Impl(
      LiveEventDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LiveEventDetailsViewModel create(String eventId, LiveEventImageSizesPx imageSizes,
      DeviceType deviceType, PlayButtonStateFlowHelper playButtonStateFlowHelper) {
    return delegateFactory.get(eventId, imageSizes, deviceType, playButtonStateFlowHelper);
  }
}
