/*
 * Binds the views of the artist selection skeleton screen to typed fields: a ready button, four
 * chips, a content container, twelve avatars, three subtitles and two titles. bind() looks up each
 * child by ID under the given root. If all are present, it passes them to the private constructor
 * in the same order; otherwise it throws naming the first ID it did not find. getRoot() returns
 * that root as a ConstraintLayout. Apart from content and the avatars, the fields are typed as
 * plain View, so callers get only View methods on them, such as visibility or layout changes.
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
 * Immutable holder: all twenty-four view fields are final, and bind() is the only path that sets
 * them.
 */
public final class ViewSelectArtistSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnReady is bound from the ID btnRdy, not from an ID with the same name.
   */
  @NonNull
  public final View btnReady;

  /**
   * chip1 comes from cChip, and chip2 to chip4 come from cChip2 to cChip4; the numbering in the
   * field names starts at 1, but the first ID has no number.
   */
  @NonNull
  public final View chip1;

  @NonNull
  public final View chip2;

  @NonNull
  public final View chip3;

  @NonNull
  public final View chip4;

  /**
   * The only field besides the root that is typed as ConstraintLayout; the lookup assigns to that
   * type, so a view under this ID with another type would fail when it is assigned.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * avatar1 comes from ivAvatar; avatar2 to avatar12 come from IDs with the matching number.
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
   * subtitle1 comes from tvSubtitle, and subtitle2 and subtitle3 from tvSubtitle2 and tvSubtitle3.
   */
  @NonNull
  public final View subtitle1;

  @NonNull
  public final View subtitle2;

  @NonNull
  public final View subtitle3;

  /**
   * title1 comes from tvTitle and title2 from tvTitle2, following the same unnumbered-first
   * pattern as the chips and subtitles.
   */
  @NonNull
  public final View title1;

  @NonNull
  public final View title2;

  /**
   * Parameter order matches the lookup order in bind(), which is sorted by ID name; a new view
   * must be added in the same place in both the fields and this constructor.
   */
  private ViewSelectArtistSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnReady, @NonNull View chip1, @NonNull View chip2, @NonNull View chip3,
      @NonNull View chip4, @NonNull ConstraintLayout content, @NonNull ShapeableImageView avatar1,
      @NonNull ShapeableImageView avatar10, @NonNull ShapeableImageView avatar11,
      @NonNull ShapeableImageView avatar12, @NonNull ShapeableImageView avatar2,
      @NonNull ShapeableImageView avatar3, @NonNull ShapeableImageView avatar4,
      @NonNull ShapeableImageView avatar5, @NonNull ShapeableImageView avatar6,
      @NonNull ShapeableImageView avatar7, @NonNull ShapeableImageView avatar8,
      @NonNull ShapeableImageView avatar9, @NonNull View subtitle1, @NonNull View subtitle2,
      @NonNull View subtitle3, @NonNull View title1, @NonNull View title2) {
    this.rootView = rootView;
    this.btnReady = btnReady;
    this.chip1 = chip1;
    this.chip2 = chip2;
    this.chip3 = chip3;
    this.chip4 = chip4;
    this.content = content;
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
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.subtitle3 = subtitle3;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectArtistSkeletonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id still set to the ID it tried, so the message after the
    // block reports that one view; later lookups are skipped.
    missingId: {
      id = R.id.btnRdy;
      View btnReady = ViewBindings.findChildViewById(rootView, id);
      if (btnReady == null) {
        break missingId;
      }

      // Lookups run in ID-name order: btnRdy, cChip to cChip4, content, ivAvatar, ivAvatar10 to
      // ivAvatar12, ivAvatar2 to ivAvatar9, tvSubtitle to tvSubtitle3, tvTitle, tvTitle2. If
      // cChip3 and ivAvatar are both missing, the error names cChip3.
      id = R.id.cChip;
      View chip1 = ViewBindings.findChildViewById(rootView, id);
      if (chip1 == null) {
        break missingId;
      }

      id = R.id.cChip2;
      View chip2 = ViewBindings.findChildViewById(rootView, id);
      if (chip2 == null) {
        break missingId;
      }

      id = R.id.cChip3;
      View chip3 = ViewBindings.findChildViewById(rootView, id);
      if (chip3 == null) {
        break missingId;
      }

      id = R.id.cChip4;
      View chip4 = ViewBindings.findChildViewById(rootView, id);
      if (chip4 == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Within the avatars, ivAvatar10 to ivAvatar12 come before ivAvatar2, so a layout missing
      // both ivAvatar2 and ivAvatar11 reports ivAvatar11.
      id = R.id.ivAvatar;
      ShapeableImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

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

      id = R.id.tvSubtitle;
      View subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.tvSubtitle2;
      View subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.tvSubtitle3;
      View subtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      View title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      View title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; otherwise this throws
      // ClassCastException, even though every child was found.
      return new ViewSelectArtistSkeletonBinding((ConstraintLayout) rootView, btnReady, chip1,
          chip2, chip3, chip4, content, avatar1, avatar10, avatar11, avatar12, avatar2, avatar3,
          avatar4, avatar5, avatar6, avatar7, avatar8, avatar9, subtitle1, subtitle2, subtitle3,
          title1, title2);
    }
    // getResourceName turns the int ID into its package:type/name form, so the exception shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that is missing a bound view fails here, at bind time, instead of leaving a null
    // field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
