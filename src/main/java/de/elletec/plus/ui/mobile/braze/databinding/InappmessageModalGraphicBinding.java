/*
 * Satisfies ViewBinding with a getRoot that returns the stored RtlPlusInAppMessageModalView root
 * under its own type, so callers need no cast.
 */
package de.elletec.plus.ui.mobile.braze.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.elletec.plus.ui.mobile.braze.iam.RtlPlusInAppMessageModalView;

public final class InappmessageModalGraphicBinding implements ViewBinding {
  @NonNull
  private RtlPlusInAppMessageModalView rootView;

  @Override
  @NonNull
  public RtlPlusInAppMessageModalView getRoot() {
    return rootView;
  }

}
