/*
 * Holds the in-app message library's InAppMessageSlideupView as root and returns it from getRoot,
 * meeting the ViewBinding interface.
 */
package de.elletec.plus.ui.mobile.braze.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.braze.ui.inappmessage.views.InAppMessageSlideupView;

public final class InappmessageSlideupBinding implements ViewBinding {
  @NonNull
  private InAppMessageSlideupView rootView;

  @Override
  @NonNull
  public InAppMessageSlideupView getRoot() {
    return rootView;
  }

}
