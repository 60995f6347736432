/*
 * Binds the consent dialog layout: a FrameLayout root holding a logo, a title and two content
 * texts, one above and one below. inflate resolves the layout and passes its root to bind, which
 * resolves all four children by id. A missing child stops binding with an exception, so a returned
 * binding never holds a null view.
 */
package de.elletec.plus.ui.mobile.telekom.ssi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.telekom.ssi.R;

public final class FragmentTelekomSsiConsentDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final MaterialTextView tvContentBottom;

  @NonNull
  public final MaterialTextView tvContentTop;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Only bind calls this, once each lookup has succeeded; callers cannot build a partly filled
   * binding.
   */
  private FragmentTelekomSsiConsentDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLogo, @NonNull MaterialTextView tvContentBottom,
      @NonNull MaterialTextView tvContentTop, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvContentBottom = tvContentBottom;
    this.tvContentTop = tvContentTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelekomSsiConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelekomSsiConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the optional addView below is the only attach.
    // Passing attachToParent as true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_telekom_ssi_consent_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelekomSsiConsentDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in the order logo, bottom text, top text, title. The error reports whichever
      // of these fails first.
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvContentBottom;
      MaterialTextView tvContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvContentBottom == null) {
        break missingId;
      }

      id = R.id.tvContentTop;
      MaterialTextView tvContentTop = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails at this cast even when all four children exist.
      return new FragmentTelekomSsiConsentDialogBinding((FrameLayout) rootView, ivLogo,
          tvContentBottom, tvContentTop, tvTitle);
    }
    // Converts the numeric id left from the failed step into its resource name. For example, a
    // layout lacking only tvContentTop yields a message naming tvContentTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
