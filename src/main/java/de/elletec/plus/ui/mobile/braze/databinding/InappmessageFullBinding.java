/*
 * Holds a RtlPlusInAppMessageFullView root and returns it from getRoot, typed as that view, to
 * satisfy the ViewBinding interface.
 */
package de.elletec.plus.ui.mobile.braze.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.elletec.plus.ui.mobile.braze.iam.RtlPlusInAppMessageFullView;

public final class InappmessageFullBinding implements ViewBinding {
  @NonNull
  private RtlPlusInAppMessageFullView rootView;

  @Override
  @NonNull
  public RtlPlusInAppMessageFullView getRoot() {
    return rootView;
  }

}
