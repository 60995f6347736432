/*
 * Binds the twelve avatar image views of the artist list skeleton layout to typed fields, so
 * callers can reach them without looking them up one by one. bind() is the only way to build an
 * instance. It looks up each child under the root it is given, then either passes all twelve to
 * the private constructor or throws naming the first ID it could not find. getRoot() returns that
 * same root, cast to ConstraintLayout, for adding to a parent or showing.
 */
package de.elletec.plus.ui.mobile.music.selectartist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import de.elletec.plus.ui.mobile.music.selectartist.R;

/**
 * Instances never change: every field is final and is set exactly once, through bind().
 */
public final class ViewListSelectArtistSkeletonBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot(), which returns it as a
   * ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names and IDs differ for the first avatar only: avatar1 holds the child with ID
   * ivAvatar, while avatar2 to avatar12 hold ivAvatar2 to ivAvatar12.
   */
  @NonNull
  public final ShapeableImageView avatar1;

  @NonNull
  public final ShapeableImageView avatar10;

  @NonNull
  public final ShapeableImageView avatar11;

  @NonNull
  public final ShapeableImageView avatar12;

  @NonNull
  public final ShapeableImageView avatar2;

  @NonNull
  public final ShapeableImageView avatar3;

  @NonNull
  public final ShapeableImageView avatar4;

  @NonNull
  public final ShapeableImageView avatar5;

  @NonNull
  public final ShapeableImageView avatar6;

  @NonNull
  public final ShapeableImageView avatar7;

  @NonNull
  public final ShapeableImageView avatar8;

  @NonNull
  public final ShapeableImageView avatar9;

  /**
   * Private, so the not-null promise on the twelve avatar fields rests on bind() having checked
   * each lookup first.
   */
  private ViewListSelectArtistSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar1, @NonNull ShapeableImageView avatar10,
      @NonNull ShapeableImageView avatar11, @NonNull ShapeableImageView avatar12,
      @NonNull ShapeableImageView avatar2, @NonNull ShapeableImageView avatar3,
      @NonNull ShapeableImageView avatar4, @NonNull ShapeableImageView avatar5,
      @NonNull ShapeableImageView avatar6, @NonNull ShapeableImageView avatar7,
      @NonNull ShapeableImageView avatar8, @NonNull ShapeableImageView avatar9) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar10 = avatar10;
    this.avatar11 = avatar11;
    this.avatar12 = avatar12;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatar4 = avatar4;
    this.avatar5 = avatar5;
    this.avatar6 = avatar6;
    this.avatar7 = avatar7;
    this.avatar8 = avatar8;
    this.avatar9 = avatar9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListSelectArtistSkeletonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID just tried, so the
    // code after the block can name it; reaching the return inside means every view was found.
    missingId: {
      id = R.id.ivAvatar;
      ShapeableImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      // Lookups follow ID-name order (ivAvatar, ivAvatar10, ivAvatar11, ivAvatar12, then ivAvatar2
      // to ivAvatar9). If both ivAvatar2 and ivAvatar10 are missing, the error names ivAvatar10,
      // because it is tried first.
      id = R.id.ivAvatar10;
      ShapeableImageView avatar10 = ViewBindings.findChildViewById(rootView, id);
      if (avatar10 == null) {
        break missingId;
      }

      id = R.id.ivAvatar11;
      ShapeableImageView avatar11 = ViewBindings.findChildViewById(rootView, id);
      if (avatar11 == null) {
        break missingId;
      }

      id = R.id.ivAvatar12;
      ShapeableImageView avatar12 = ViewBindings.findChildViewById(rootView, id);
      if (avatar12 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ShapeableImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      ShapeableImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.ivAvatar4;
      ShapeableImageView avatar4 = ViewBindings.findChildViewById(rootView, id);
      if (avatar4 == null) {
        break missingId;
      }

      id = R.id.ivAvatar5;
      ShapeableImageView avatar5 = ViewBindings.findChildViewById(rootView, id);
      if (avatar5 == null) {
        break missingId;
      }

      id = R.id.ivAvatar6;
      ShapeableImageView avatar6 = ViewBindings.findChildViewById(rootView, id);
      if (avatar6 == null) {
        break missingId;
      }

      id = R.id.ivAvatar7;
      ShapeableImageView avatar7 = ViewBindings.findChildViewById(rootView, id);
      if (avatar7 == null) {
        break missingId;
      }

      id = R.id.ivAvatar8;
      ShapeableImageView avatar8 = ViewBindings.findChildViewById(rootView, id);
      if (avatar8 == null) {
        break missingId;
      }

      id = R.id.ivAvatar9;
      ShapeableImageView avatar9 = ViewBindings.findChildViewById(rootView, id);
      if (avatar9 == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout; any other View type
      // fails here with ClassCastException, and only after all twelve lookups have succeeded.
      return new ViewListSelectArtistSkeletonBinding((ConstraintLayout) rootView, avatar1, avatar10,
          avatar11, avatar12, avatar2, avatar3, avatar4, avatar5, avatar6, avatar7, avatar8,
          avatar9);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows a
    // readable name; this local String only shares its name with the block label.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding fails at bind time, not later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
