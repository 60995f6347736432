/*
 * Binds the metadata row with a text value: a LinearLayout root holding a label and a value text,
 * both MaterialTextView. The one-argument inflate uses no parent and does not attach. The
 * three-argument one inflates, optionally attaches, and then hands the root to bind, which fails
 * with the first id it cannot find.
 */
package de.elletec.plus.ui.mobile.audiobooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import de.elletec.plus.ui.mobile.audiobooks.R;

public final class ViewAudiobookMetadataTextValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView valueText;

  private ViewAudiobookMetadataTextValueBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView labelText, @NonNull MaterialTextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudiobookMetadataTextValueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so a caller adding it later
    // must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudiobookMetadataTextValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_audiobook_metadata_text_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudiobookMetadataTextValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.labelText;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.valueText;
      // Both children have the same type, so only the ids labelText and valueText tell them apart.
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ViewAudiobookMetadataTextValueBinding((LinearLayout) rootView, labelText, valueText);
    }
    // The message is built only on the failure path, so a successful bind never touches the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
