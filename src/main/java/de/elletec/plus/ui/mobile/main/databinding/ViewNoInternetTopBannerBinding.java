/*
 * Binds the three required child views of the no-internet top banner to typed fields, and fails
 * fast when any of them is absent. Callers pass an already inflated root view to bind. It looks up
 * each child by resource ID in a fixed order and hands all three to the private constructor, and
 * getRoot returns that same root.
 */
package de.elletec.plus.ui.mobile.main.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.main.R;

public final class ViewNoInternetTopBannerBinding implements ViewBinding {
  private final View rootView;

  public final MaterialButton goToDownloadsButton;

  public final ImageView noNetworkImage;

  public final MaterialTextView noNetworkText;

  private ViewNoInternetTopBannerBinding(View rootView,
      MaterialButton goToDownloadsButton, ImageView noNetworkImage,
      MaterialTextView noNetworkText) {
    this.rootView = rootView;
    this.goToDownloadsButton = goToDownloadsButton;
    this.noNetworkImage = noNetworkImage;
    this.noNetworkText = noNetworkText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewNoInternetTopBannerBinding bind(View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that was not found. For example, if the button is present but ivNoNetworkImage
    // is not, the message names ivNoNetworkImage and tvNoNetworkText is never looked up.
    missingId: {
      id = R.id.btnGoToDownloads;
      MaterialButton goToDownloadsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToDownloadsButton == null) {
        break missingId;
      }

      id = R.id.ivNoNetworkImage;
      ImageView noNetworkImage = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkImage == null) {
        break missingId;
      }

      id = R.id.tvNoNetworkText;
      MaterialTextView noNetworkText = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkText == null) {
        break missingId;
      }

      return new ViewNoInternetTopBannerBinding(rootView, goToDownloadsButton, noNetworkImage,
          noNetworkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
