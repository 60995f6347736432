/*
 * Binds the search screen by assigning its main layout, result recycler view, edit text, no-result
 * text, hint text and search icon to the fragment, and wires the delete button to onDeleteButton.
 * Only the delete button is kept in this binding, since it has no fragment field and unbind needs
 * it to remove the listener. unbind nulls the six fragment fields, detaches that listener and then
 * runs the base unbind.
 */
package de.seltato.everest.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.seltato.everest.fragment.base.BaseFragment_ViewBinding;
import de.seltato.everest.view.CustomRecyclerView;
import de.seltato.tvnow.R;

public class SearchFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SearchFragment fragment;

  private View deleteButton;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    super(target, source);

    this.fragment = target;

    View view;
    target.searchMainLayout = Utils.findRequiredViewAsType(source, R.id.search_main_layout, "field 'searchMainLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recyclerview, "field 'recyclerView'", CustomRecyclerView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", EditText.class);
    target.noResultTextView = Utils.findRequiredViewAsType(source, R.id.search_no_result, "field 'noResultTextView'", TextView.class);
    target.searchHintTextView = Utils.findRequiredViewAsType(source, R.id.search_edit_text_hint, "field 'searchHintTextView'", TextView.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_search_icon, "field 'searchIcon'", ImageView.class);
    // The description names only the method, as this view is bound for its click and not stored on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.search_edit_text_delete_button, "method 'onDeleteButton'");
    deleteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteButton();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragment target = fragment;
    // Guard against a second unbind: the fragment field is nulled right below, so a repeat call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.searchMainLayout = null;
    target.recyclerView = null;
    target.searchEditText = null;
    target.noResultTextView = null;
    target.searchHintTextView = null;
    target.searchIcon = null;

    // Without this reset the listener would keep the SearchFragment reachable from the delete
    // button view.
    deleteButton.setOnClickListener(null);
    deleteButton = null;

    super.unbind();
  }
}
