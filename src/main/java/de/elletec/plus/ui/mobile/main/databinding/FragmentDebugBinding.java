/*
 * Binds a layout with a ScrollView root that holds a divider, a ComposeView and two sections, each
 * wrapped in its own binding: vDebugInfo as ViewDebugInfoBinding and vDebugStyles as
 * ViewDebugStylesBinding. inflate creates the view tree from R.layout.fragment_debug and hands it
 * to bind, which looks up the four children in order and throws on the first absent one. Because
 * bind builds the two nested bindings, their own lookups run here too, so one bind call checks the
 * whole tree.
 */
package de.elletec.plus.ui.mobile.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.main.R;

public final class FragmentDebugBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ComposeView inlineContentCards;

  /**
   * Wraps the view found under R.id.vDebugInfo, which ViewDebugInfoBinding.bind casts to
   * LinearLayout.
   */
  @NonNull
  public final ViewDebugInfoBinding vDebugInfo;

  /**
   * Wraps the view found under R.id.vDebugStyles, which ViewDebugStylesBinding.bind casts to
   * ConstraintLayout.
   */
  @NonNull
  public final ViewDebugStylesBinding vDebugStyles;

  private FragmentDebugBinding(@NonNull ScrollView rootView, @NonNull View divider,
      @NonNull ComposeView inlineContentCards, @NonNull ViewDebugInfoBinding vDebugInfo,
      @NonNull ViewDebugStylesBinding vDebugStyles) {
    this.rootView = rootView;
    this.divider = divider;
    this.inlineContentCards = inlineContentCards;
    this.vDebugInfo = vDebugInfo;
    this.vDebugStyles = vDebugStyles;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ScrollView root rather than parent;
    // attaching happens by hand when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.inlineContentCards;
      ComposeView inlineContentCards = ViewBindings.findChildViewById(rootView, id);
      if (inlineContentCards == null) {
        break missingId;
      }

      id = R.id.vDebugInfo;
      View vDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (vDebugInfo == null) {
        break missingId;
      }
      // The nested bind runs before vDebugStyles is looked up. A view absent inside the info
      // section therefore throws from ViewDebugInfoBinding.bind, and a missing vDebugStyles is
      // never reached.
      ViewDebugInfoBinding binding_vDebugInfo = ViewDebugInfoBinding.bind(vDebugInfo);

      id = R.id.vDebugStyles;
      View vDebugStyles = ViewBindings.findChildViewById(rootView, id);
      if (vDebugStyles == null) {
        break missingId;
      }
      ViewDebugStylesBinding binding_vDebugStyles = ViewDebugStylesBinding.bind(vDebugStyles);

      return new FragmentDebugBinding((ScrollView) rootView, divider, inlineContentCards,
          binding_vDebugInfo, binding_vDebugStyles);
    }
    // Reports only ids checked in this method; failures inside the nested binds carry the ids
    // those classes set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
