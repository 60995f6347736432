/*
 * Connects one chapter row layout to typed fields: an equalizer animation, a title, a chapter
 * index inside its container, and a chapter title. There is no parent-less inflate overload, so
 * callers must pass a parent and an attach flag, which fits a list adapter creating rows. bind()
 * requires all five children and throws a NullPointerException naming the first one it fails to
 * find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.audiobooks.player.R;

public final class ItemAudiobooksChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView equalizerAnimation;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView chapterIndex;

  @NonNull
  public final ConstraintLayout chapterIndexContainer;

  @NonNull
  public final MaterialTextView chapterTitle;

  private ItemAudiobooksChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView equalizerAnimation, @NonNull MaterialTextView title,
      @NonNull MaterialTextView chapterIndex, @NonNull ConstraintLayout chapterIndexContainer,
      @NonNull MaterialTextView chapterTitle) {
    this.rootView = rootView;
    this.equalizerAnimation = equalizerAnimation;
    this.title = title;
    this.chapterIndex = chapterIndex;
    this.chapterIndexContainer = chapterIndexContainer;
    this.chapterTitle = chapterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudiobooksChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching. A RecyclerView adapter
    // would call this with attachToParent false, because the list attaches rows itself. A true
    // flag needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_audiobooks_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudiobooksChapterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the statements below, so if several views are missing, only the
    // first one in that order is reported.
    missingId: {
      // Unlike the screen bindings, this method has no up-front cast of the root. The root type is
      // checked only by the cast at construction.
      id = R.id.lavEqualizer;
      LottieAnimationView equalizerAnimation = ViewBindings.findChildViewById(rootView, id);
      if (equalizerAnimation == null) {
        break missingId;
      }

      id = R.id.tvAudiobookTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvChapterIndex;
      MaterialTextView chapterIndex = ViewBindings.findChildViewById(rootView, id);
      if (chapterIndex == null) {
        break missingId;
      }

      // The container is typed as ConstraintLayout even though its ID starts with tv. The generic
      // lookup casts to the declared type, so a view of a different class here throws a
      // ClassCastException.
      id = R.id.tvChapterIndexContainer;
      ConstraintLayout chapterIndexContainer = ViewBindings.findChildViewById(rootView, id);
      if (chapterIndexContainer == null) {
        break missingId;
      }

      id = R.id.tvChapterTitle;
      MaterialTextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      // This cast requires the row's root to be a ConstraintLayout. It runs only after all five
      // children are found.
      return new ItemAudiobooksChapterBinding((ConstraintLayout) rootView, equalizerAnimation,
          title, chapterIndex, chapterIndexContainer, chapterTitle);
    }
    // getResourceName turns the ID saved before the failed lookup into the resource name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
