/*
 * Connects the audiobook player screen layout to typed fields. inflate() builds the view tree, and
 * bind() looks up four child sections by ID, wraps each one in its own nested binding, and stores
 * them in final fields along with the root. If a section is missing, bind() throws a
 * NullPointerException naming that resource, so a caller gets either a fully filled binding or
 * none.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.audiobooks.player.R;
import de.elletec.plus.ui.mobile.common.databinding.ViewAudioPlayerSectionTopBinding;
import de.elletec.plus.ui.mobile.common.databinding.ViewToolbarAudioplayerBinding;

public final class FragmentAudiobookPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ViewAudiobookPlayerSectionBottomBinding sectionBottom;

  @NonNull
  public final ViewAudiobookPlayerSectionControlsBinding sectionControls;

  @NonNull
  public final ViewAudioPlayerSectionTopBinding sectionTop;

  @NonNull
  public final ViewToolbarAudioplayerBinding toolbarSection;

  private FragmentAudiobookPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ViewAudiobookPlayerSectionBottomBinding sectionBottom,
      @NonNull ViewAudiobookPlayerSectionControlsBinding sectionControls,
      @NonNull ViewAudioPlayerSectionTopBinding sectionTop,
      @NonNull ViewToolbarAudioplayerBinding toolbarSection) {
    this.rootView = rootView;
    this.layout = layout;
    this.sectionBottom = sectionBottom;
    this.sectionControls = sectionControls;
    this.sectionTop = sectionTop;
    this.toolbarSection = toolbarSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudiobookPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is detached and the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudiobookPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so parent only supplies layout params. Attaching is
    // done by hand below, which keeps the inflated root, not the parent, as the view given to
    // bind(). When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_audiobook_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudiobookPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup sets id before it searches, so a break leaves id holding the view that
    // was not found. The code after this labelled block runs only on such a break.
    missingId: {
      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException rather than the missing-ID error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.viewAudioPlayerSectionBottom;
      View viewAudioPlayerSectionBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioPlayerSectionBottom == null) {
        break missingId;
      }
      // The nested bind() checks that section's own required children and can throw its own
      // missing-view error. That error comes before the later sections of this layout are looked
      // up.
      ViewAudiobookPlayerSectionBottomBinding sectionBottom = ViewAudiobookPlayerSectionBottomBinding.bind(viewAudioPlayerSectionBottom);

      id = R.id.viewAudioPlayerSectionControls;
      View viewAudioPlayerSectionControls = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioPlayerSectionControls == null) {
        break missingId;
      }
      ViewAudiobookPlayerSectionControlsBinding sectionControls = ViewAudiobookPlayerSectionControlsBinding.bind(viewAudioPlayerSectionControls);

      id = R.id.viewAudioPlayerSectionTop;
      View viewAudioPlayerSectionTop = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioPlayerSectionTop == null) {
        break missingId;
      }
      ViewAudioPlayerSectionTopBinding sectionTop = ViewAudioPlayerSectionTopBinding.bind(viewAudioPlayerSectionTop);

      id = R.id.viewToolbarSection;
      View viewToolbarSection = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarSection == null) {
        break missingId;
      }
      ViewToolbarAudioplayerBinding toolbarSection = ViewToolbarAudioplayerBinding.bind(viewToolbarSection);

      // rootView is passed twice, so the private root and the public layout field point to the
      // same object.
      return new FragmentAudiobookPlayerBinding((ConstraintLayout) rootView, layout, sectionBottom,
          sectionControls, sectionTop, toolbarSection);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
