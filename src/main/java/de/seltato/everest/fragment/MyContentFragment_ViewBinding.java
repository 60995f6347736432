/*
 * Adds the My Content screen's login text, login button and empty-favorites headline on top of the
 * cover-flow views bound by the parent constructor. unbind clears these fields and then hands over
 * to the parent, which clears recyclerView, loadingProgressView and swipeRefreshLayout.
 */
package de.seltato.everest.fragment;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.internal.Utils;

import de.seltato.everest.view.CustomRecyclerView;
import de.seltato.everest.view.font.FontTextView;
import de.seltato.tvnow.R;

public class MyContentFragment_ViewBinding extends AbstractCoverFlowFragment_ViewBinding {
  private MyContentFragment fragment;

  public MyContentFragment_ViewBinding(MyContentFragment target, View source) {
    super(target, source);

    this.fragment = target;

    // Same id as the parent's recyclerView lookup, so after construction both fields point at the
    // one view found in the same source.
    target.myContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recyclerview, "field 'myContentRecyclerView'", CustomRecyclerView.class);
    target.loginText = Utils.findRequiredViewAsType(source, R.id.my_content_login, "field 'loginText'", FontTextView.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.my_content_login_button, "field 'loginButton'", AppCompatButton.class);
    target.emptyFavoriteHeadlineText = Utils.findRequiredViewAsType(source, R.id.my_content_favorite_empty_headline, "field 'emptyFavoriteHeadlineText'", FontTextView.class);
  }

  @Override
  public void unbind() {
    MyContentFragment target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.myContentRecyclerView = null;
    target.loginText = null;
    target.loginButton = null;
    target.emptyFavoriteHeadlineText = null;

    super.unbind();
  }
}
