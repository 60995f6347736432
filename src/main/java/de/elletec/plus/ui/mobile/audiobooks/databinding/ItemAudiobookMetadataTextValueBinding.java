/*
 * Binds the item_audiobook_metadata_text_value layout, a FrameLayout root holding one
 * MaterialTextView under tvValue. inflate builds the tree unattached and bind checks the single
 * id.
 */
package de.elletec.plus.ui.mobile.audiobooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.audiobooks.R;

public final class ItemAudiobookMetadataTextValueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView valueText;

  private ItemAudiobookMetadataTextValueBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudiobookMetadataTextValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent. With attachToParent true, parent must be
    // non-null, because it receives addView.
    View root = inflater.inflate(R.layout.item_audiobook_metadata_text_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudiobookMetadataTextValueBinding bind(@NonNull View rootView) {
    // Set to tvValue before the lookup, so the message after the block names it if the view is
    // absent.
    int id;
    missingId: {
      id = R.id.tvValue;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after tvValue is found, so a wrong root type throws
      // ClassCastException here.
      return new ItemAudiobookMetadataTextValueBinding((FrameLayout) rootView, valueText);
    }
    // Builds the full resource name of the missing id for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
