/*
 * Binds the metadata row that shows a label above a list: a LinearLayout root with a
 * MaterialTextView and a RecyclerView. bind checks for the label first and then the list, so when
 * both are absent the error names the label only.
 */
package de.elletec.plus.ui.mobile.audiobooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import de.elletec.plus.ui.mobile.audiobooks.R;

public final class ViewAudiobookMetadataListValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewAudiobookMetadataListValueBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView labelText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudiobookMetadataListValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudiobookMetadataListValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without the parent the root's layout params would be dropped; attachToRoot stays false so
    // the inflated root, not the parent, is returned to bind.
    View root = inflater.inflate(R.layout.view_audiobook_metadata_list_value, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudiobookMetadataListValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.labelText;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type would throw
      // ClassCastException here.
      return new ViewAudiobookMetadataListValueBinding((LinearLayout) rootView, labelText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
