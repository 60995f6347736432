/*
 * Binds the playlist create/update layout to typed view fields. inflate inflates
 * fragment_playlist_create_update and passes the root to bind. bind looks up five required child
 * views by id and throws as soon as one is absent. The root must be a ConstraintLayout because
 * bind casts it.
 */
package de.elletec.plus.ui.mobile.music.playlistcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.music.playlistcreate.R;

public final class FragmentPlaylistCreateUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final CircularProgressIndicator cpiLoading;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final MaterialTextView tvInfo;

  private FragmentPlaylistCreateUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull MaterialButton btnCancel,
      @NonNull CircularProgressIndicator cpiLoading, @NonNull TextInputEditText etTitle,
      @NonNull MaterialTextView tvInfo) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.cpiLoading = cpiLoading;
    this.etTitle = etTitle;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistCreateUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistCreateUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterwards. Passing true
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_playlist_create_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistCreateUpdateBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on failure it names exactly the view that was
    // missing.
    int id;
    // Any failed lookup breaks out to the error path, and only a full set of five views reaches
    // the return. For example, if btnApply and btnCancel are found but cpiLoading is not, id holds
    // R.id.cpiLoading at the break.
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cpiLoading;
      CircularProgressIndicator cpiLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpiLoading == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      MaterialTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentPlaylistCreateUpdateBinding((ConstraintLayout) rootView, btnApply,
          btnCancel, cpiLoading, etTitle, tvInfo);
    }
    // Converts the numeric id into its resource name for the exception message. This runs only on
    // the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
