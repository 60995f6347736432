/*
 * Holds a RtlPlusInAppMessageModalView root and returns it from getRoot, typed as that view, to
 * satisfy the ViewBinding interface.
 */
package de.elletec.plus.ui.mobile.braze.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.elletec.plus.ui.mobile.braze.iam.RtlPlusInAppMessageModalView;

public final class InappmessageModalBinding implements ViewBinding {
  @NonNull
  private RtlPlusInAppMessageModalView rootView;

  @Override
  @NonNull
  public RtlPlusInAppMessageModalView getRoot() {
    return rootView;
  }

}
