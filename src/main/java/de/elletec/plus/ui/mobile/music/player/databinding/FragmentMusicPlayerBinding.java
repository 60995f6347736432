/*
 * Gives typed access to the music player screen: a ConstraintLayout root, a toolbar include and
 * three section includes, each wrapped in its own binding. Both inflate overloads load
 * fragment_music_player and pass the new root to bind. bind finds each include by ID, binds it
 * against that child view, and only then builds the holder through the private constructor. All
 * references are final and are resolved once, so they match the view tree as it was when bind ran.
 */
package de.elletec.plus.ui.mobile.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.databinding.ViewAudioPlayerSectionTopBinding;
import de.elletec.plus.ui.mobile.common.databinding.ViewToolbarAudioplayerBinding;
import de.elletec.plus.ui.mobile.music.player.R;

public final class FragmentMusicPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind casts the root once and passes it into both constructor slots.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ViewMusicPlayerSectionBottomBinding sectionBottom;

  @NonNull
  public final ViewMusicPlayerSectionControlsBinding sectionControls;

  @NonNull
  public final ViewAudioPlayerSectionTopBinding sectionTop;

  @NonNull
  public final ViewToolbarAudioplayerBinding toolbarSection;

  /**
   * Private, so an instance exists only after bind has found every required section.
   */
  private FragmentMusicPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ViewMusicPlayerSectionBottomBinding sectionBottom,
      @NonNull ViewMusicPlayerSectionControlsBinding sectionControls,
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
  public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach=false even when attachToParent is true, so the call returns the new
    // root and not the parent. Attaching is done separately below, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicPlayerBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before any missing-ID check can run.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    int id;
    // Before each search, id is set to the ID being looked up. A null result breaks out of the
    // block with id still naming that view. Checks run top to bottom, so if the bottom and
    // controls sections are both absent, the error names viewAudioPlayerSectionBottom.
    missingId: {
      id = R.id.viewAudioPlayerSectionBottom;
      View viewAudioPlayerSectionBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioPlayerSectionBottom == null) {
        break missingId;
      }
      // The nested binding is bound against the included child and not the root, so its own
      // lookups search only inside that section.
      ViewMusicPlayerSectionBottomBinding sectionBottom = ViewMusicPlayerSectionBottomBinding.bind(viewAudioPlayerSectionBottom);

      id = R.id.viewAudioPlayerSectionControls;
      View viewAudioPlayerSectionControls = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioPlayerSectionControls == null) {
        break missingId;
      }
      ViewMusicPlayerSectionControlsBinding sectionControls = ViewMusicPlayerSectionControlsBinding.bind(viewAudioPlayerSectionControls);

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

      return new FragmentMusicPlayerBinding((ConstraintLayout) rootView, layout, sectionBottom,
          sectionControls, sectionTop, toolbarSection);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
