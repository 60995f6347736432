/*
 * Connects the section header holder's title field to its TextView and clears it again: the
 * constructor looks the view up by id and fails if it is missing or not a TextView, and unbind may
 * run only once.
 */
package de.seltato.everest.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.seltato.everest.R;

public class SectionGridAdapter$SectionViewHolder_ViewBinding implements Unbinder {
  private SectionGridAdapter.SectionViewHolder target;

  public SectionGridAdapter$SectionViewHolder_ViewBinding(SectionGridAdapter.SectionViewHolder target, View source) {
    this.target = target;

    target.sectionTitleTextView = Utils.findRequiredViewAsType(source, R.id.section_text, "field 'sectionTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionGridAdapter.SectionViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionTitleTextView = null;
  }
}
