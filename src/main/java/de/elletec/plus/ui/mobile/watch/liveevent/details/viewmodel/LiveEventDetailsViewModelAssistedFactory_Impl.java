/*
 * Implements the assisted factory by forwarding each create call to
 * LiveEventDetailsViewModel_Factory, which supplies the injected dependencies. Only the four
 * caller-supplied values pass through here.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.details.viewmodel;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.entities.liveevents.LiveEventImageSizesPx;
import de.elletec.plus.framework.utils.DeviceType;
import de.elletec.plus.ui.common.watch.liveevent.details.PlayButtonStateFlowHelper;

@DaggerGenerated
public final class LiveEventDetailsViewModelAssistedFactory_Impl implements LiveEventDetailsViewModelAssistedFactory {
  private final LiveEventDetailsViewModel_Factory delegateFactory;

  LiveEventDetailsViewModelAssistedFactory_Impl(LiveEventDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LiveEventDetailsViewModel create(String eventRrn, LiveEventImageSizesPx maxImageSizesPx,
      DeviceType deviceType, PlayButtonStateFlowHelper playButtonStateFlowHelper) {
    // Reorders the arguments: eventRrn comes first in create but third in get, after
    // maxImageSizesPx and deviceType.
    return delegateFactory.get(maxImageSizesPx, deviceType, eventRrn, playButtonStateFlowHelper);
  }
}
