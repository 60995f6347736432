/*
 * Satisfies ViewBinding with a getRoot that returns the stored RtlPlusInAppMessageFullView root
 * under its own type, so callers need no cast.
 */
package de.elletec.plus.ui.mobile.braze.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.elletec.plus.ui.mobile.braze.iam.RtlPlusInAppMessageFullView;

public final class InappmessageFullGraphicBinding implements ViewBinding {
  @NonNull
  private RtlPlusInAppMessageFullView rootView;

  @Override
  @NonNull
  public RtlPlusInAppMessageFullView getRoot() {
    return rootView;
  }

}
