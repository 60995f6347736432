/*
 * Maps the fragment_select_artist layout onto typed fields for its twelve child views. bind looks
 * the children up one after another in the order the fields are declared, stops at the first that
 * is absent and throws with its resource name. Three children, emptyGenre, vSkeleton and
 * vSkeletonList, are not stored as views but handed to their own binding classes' bind, so callers
 * reach their inner views through those nested bindings. Both inflate overloads end in bind, so an
 * inflated layout is checked the same way as a view bound directly.
 */
package de.elletec.plus.ui.mobile.music.selectartist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import de.elletec.plus.ui.mobile.common.customview.ErrorFullscreenView;
import de.elletec.plus.ui.mobile.music.selectartist.ProgressButton;
import de.elletec.plus.ui.mobile.music.selectartist.R;

public final class FragmentSelectArtistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnActionSecondary;

  @NonNull
  public final ProgressButton btnReady;

  @NonNull
  public final ChipGroup cgGenreFilter;

  @NonNull
  public final ConstraintLayout clBottomLayout;

  /**
   * Holds a nested binding rather than the child view; the child itself is reached through this
   * binding's getRoot, and because ViewEmptyGenreBinding.bind casts it, the emptyGenre child must
   * be a ConstraintLayout.
   */
  @NonNull
  public final ViewEmptyGenreBinding emptyGenre;

  @NonNull
  public final ErrorFullscreenView errorFullscreenView;

  @NonNull
  public final TextInputEditText etSearchInput;

  @NonNull
  public final HorizontalScrollView hsvGenreFilter;

  @NonNull
  public final RecyclerView rvSelectArtist;

  @NonNull
  public final TextView tvTitle;

  /**
   * Built by ViewSelectArtistSkeletonBinding.bind on the vSkeleton child, so whatever that bind
   * requires of the child must hold for this binding to exist.
   */
  @NonNull
  public final ViewSelectArtistSkeletonBinding vSkeleton;

  @NonNull
  public final ViewListSelectArtistSkeletonBinding vSkeletonList;

  private FragmentSelectArtistBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnActionSecondary, @NonNull ProgressButton btnReady,
      @NonNull ChipGroup cgGenreFilter, @NonNull ConstraintLayout clBottomLayout,
      @NonNull ViewEmptyGenreBinding emptyGenre, @NonNull ErrorFullscreenView errorFullscreenView,
      @NonNull TextInputEditText etSearchInput, @NonNull HorizontalScrollView hsvGenreFilter,
      @NonNull RecyclerView rvSelectArtist, @NonNull TextView tvTitle,
      @NonNull ViewSelectArtistSkeletonBinding vSkeleton,
      @NonNull ViewListSelectArtistSkeletonBinding vSkeletonList) {
    this.rootView = rootView;
    this.btnActionSecondary = btnActionSecondary;
    this.btnReady = btnReady;
    this.cgGenreFilter = cgGenreFilter;
    this.clBottomLayout = clBottomLayout;
    this.emptyGenre = emptyGenre;
    this.errorFullscreenView = errorFullscreenView;
    this.etSearchInput = etSearchInput;
    this.hsvGenreFilter = hsvGenreFilter;
    this.rvSelectArtist = rvSelectArtist;
    this.tvTitle = tvTitle;
    this.vSkeleton = vSkeleton;
    this.vSkeletonList = vSkeletonList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses parent for layout parameters; attaching happens
    // next, and throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_select_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectArtistBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup so that, on a break, it holds exactly the id that was missing;
    // for example if btnReady is absent, id is R.id.btnReady and the later lookups never run.
    missingId: {
      id = R.id.btnActionSecondary;
      MaterialButton btnActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSecondary == null) {
        break missingId;
      }

      id = R.id.btnReady;
      ProgressButton btnReady = ViewBindings.findChildViewById(rootView, id);
      if (btnReady == null) {
        break missingId;
      }

      id = R.id.cgGenreFilter;
      ChipGroup cgGenreFilter = ViewBindings.findChildViewById(rootView, id);
      if (cgGenreFilter == null) {
        break missingId;
      }

      id = R.id.clBottomLayout;
      ConstraintLayout clBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBottomLayout == null) {
        break missingId;
      }

      id = R.id.emptyGenre;
      View emptyGenre = ViewBindings.findChildViewById(rootView, id);
      if (emptyGenre == null) {
        break missingId;
      }
      // The nested bind runs here, before errorFullscreenView is looked up, so a child missing
      // inside emptyGenre throws from ViewEmptyGenreBinding.bind and hides any later missing child
      // of this layout; it also throws ClassCastException if emptyGenre is not a ConstraintLayout.
      ViewEmptyGenreBinding binding_emptyGenre = ViewEmptyGenreBinding.bind(emptyGenre);

      id = R.id.errorFullscreenView;
      ErrorFullscreenView errorFullscreenView = ViewBindings.findChildViewById(rootView, id);
      if (errorFullscreenView == null) {
        break missingId;
      }

      id = R.id.etSearchInput;
      TextInputEditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.hsvGenreFilter;
      HorizontalScrollView hsvGenreFilter = ViewBindings.findChildViewById(rootView, id);
      if (hsvGenreFilter == null) {
        break missingId;
      }

      id = R.id.rvSelectArtist;
      RecyclerView rvSelectArtist = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectArtist == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSkeleton;
      View vSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (vSkeleton == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged, before
      // vSkeletonList is looked up.
      ViewSelectArtistSkeletonBinding binding_vSkeleton = ViewSelectArtistSkeletonBinding.bind(vSkeleton);

      id = R.id.vSkeletonList;
      View vSkeletonList = ViewBindings.findChildViewById(rootView, id);
      if (vSkeletonList == null) {
        break missingId;
      }
      ViewListSelectArtistSkeletonBinding binding_vSkeletonList = ViewListSelectArtistSkeletonBinding.bind(vSkeletonList);

      // The root is cast only here, after every child has been found, so a root that is not a
      // ConstraintLayout is reported after, not before, missing children.
      return new FragmentSelectArtistBinding((ConstraintLayout) rootView, btnActionSecondary,
          btnReady, cgGenreFilter, clBottomLayout, binding_emptyGenre, errorFullscreenView,
          etSearchInput, hsvGenreFilter, rvSelectArtist, tvTitle, binding_vSkeleton,
          binding_vSkeletonList);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
