/*
 * Binds the migration screen layout, whose root is a ScrollView, to ten typed children: a button,
 * a logo, a linear layout of texts and seven text views. inflate builds the views from the layout
 * resource and passes the root to bind. bind looks up each child in turn, and the first one not
 * found ends the search and is named in a NullPointerException. Only when all ten are present is
 * the binding built, with the ScrollView as its root.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.R;

public final class FragmentMigrationToMpaBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llTexts;

  @NonNull
  public final TextView tvInfoLink;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvTitle;

  /**
   * Every parameter is stored in a final field unchanged; callers reach this only through bind,
   * which guarantees none is null.
   */
  private FragmentMigrationToMpaBinding(@NonNull ScrollView root, @NonNull Button btnAction,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llTexts, @NonNull TextView tvInfoLink,
      @NonNull TextView tvSubtitle, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull TextView tvText3, @NonNull TextView tvText4, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnAction = btnAction;
    this.ivLogo = ivLogo;
    this.llTexts = llTexts;
    this.tvInfoLink = tvInfoLink;
    this.tvSubtitle = tvSubtitle;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMigrationToMpaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMigrationToMpaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the ScrollView root itself instead of the parent, so
    // bind receives the right view; parent only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_migration_to_mpa, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMigrationToMpaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The search order is btnAction, ivLogo, llTexts, tvInfoLink, tvSubtitle, tvText1 to
      // tvText4, tvTitle. Example: with tvText3 absent, the first seven lookups succeed, id is
      // R.id.tvText3 at the break, and tvText4 and tvTitle are never looked up.
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llTexts;
      // llTexts is searched for from rootView like every other child here, not from inside another
      // looked-up view.
      LinearLayout llTexts = ViewBindings.findChildViewById(rootView, id);
      if (llTexts == null) {
        break missingId;
      }

      id = R.id.tvInfoLink;
      TextView tvInfoLink = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoLink == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvText1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tvText2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tvText3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tvText4;
      TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ScrollView cast runs last, after every child is found; a root of another type throws
      // ClassCastException here rather than a missing-view error.
      return new FragmentMigrationToMpaBinding((ScrollView) rootView, btnAction, ivLogo, llTexts,
          tvInfoLink, tvSubtitle, tvText1, tvText2, tvText3, tvText4, tvTitle);
    }
    // The resource name of id gives the message a readable view name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
