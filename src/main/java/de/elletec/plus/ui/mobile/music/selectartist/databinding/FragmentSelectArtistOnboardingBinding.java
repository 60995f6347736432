/*
 * Maps the fragment_select_artist_onboarding layout onto typed fields: a nested buttons binding
 * and two images. bind resolves buttons first through
 * FragmentSelectArtistOnboardingButtonsBinding.bind, then ivHero and ivPoweredByDeezer, throwing
 * with the resource name of the first absent child. The root is kept as a plain View without a
 * cast, and is passed both as the getRoot value and as rootLayout, so the two are the same object.
 */
package de.elletec.plus.ui.mobile.music.selectartist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.music.selectartist.R;

public final class FragmentSelectArtistOnboardingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FragmentSelectArtistOnboardingButtonsBinding buttons;

  @NonNull
  public final ImageView ivHero;

  @NonNull
  public final ImageView ivPoweredByDeezer;

  @NonNull
  public final View rootLayout;

  private FragmentSelectArtistOnboardingBinding(@NonNull View rootView,
      @NonNull FragmentSelectArtistOnboardingButtonsBinding buttons, @NonNull ImageView ivHero,
      @NonNull ImageView ivPoweredByDeezer, @NonNull View rootLayout) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.ivHero = ivHero;
    this.ivPoweredByDeezer = ivPoweredByDeezer;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectArtistOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectArtistOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_artist_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectArtistOnboardingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.buttons;
      View buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }
      // The nested bind requires btnLater, btnProceed, tvHeadline and tvSubline under buttons and
      // casts buttons to ConstraintLayout; a failure there is thrown before ivHero is even looked
      // up.
      FragmentSelectArtistOnboardingButtonsBinding binding_buttons = FragmentSelectArtistOnboardingButtonsBinding.bind(buttons);

      id = R.id.ivHero;
      ImageView ivHero = ViewBindings.findChildViewById(rootView, id);
      if (ivHero == null) {
        break missingId;
      }

      id = R.id.ivPoweredByDeezer;
      ImageView ivPoweredByDeezer = ViewBindings.findChildViewById(rootView, id);
      if (ivPoweredByDeezer == null) {
        break missingId;
      }

      // rootView fills two parameters, so rootLayout is the root itself and not a separate child
      // lookup; no cast is made, so any root view type is accepted.
      return new FragmentSelectArtistOnboardingBinding(rootView, binding_buttons, ivHero,
          ivPoweredByDeezer, rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
