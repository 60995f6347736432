/*
 * Feeds an expandable RecyclerView with an optional header group followed by one collapsible group
 * per teaser set, each showing up to five teaser rows and a show-all footer. When headerInfo is
 * set, group 0 is the header and group n maps to teaserSetItems[n - 1]; the library-facing
 * overrides only forward to the public create, bind and toggle methods. setHeaderInfo must run
 * before addTeaserSetItem, because each added set is scanned for the header's movie id. Tapping a
 * teaser makes it the new header, marks it in activePosition and scrolls back to the top.
 */
package de.seltato.everest.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

import de.seltato.everest.EverestApp;
import de.seltato.everest.activity.LoginActivity;
import de.seltato.everest.controller.CastController;
import de.seltato.everest.controller.MovieStatisticsController;
import de.seltato.everest.controller.TeaserDimensionController;
import de.seltato.everest.controller.UserDataController;
import de.seltato.everest.domain.AppSession;
import de.seltato.everest.domain.EverestDataHelper;
import de.seltato.everest.fragment.DetailFragment;
import de.seltato.everest.interfaces.OnAllButtonClickListener;
import de.seltato.everest.interfaces.OnExpandButtonClickListener;
import de.seltato.everest.interfaces.OnItemClickWithTeaserListener;
import de.seltato.everest.model.json.Movie;
import de.seltato.everest.model.json.Teaser;
import de.seltato.everest.model.json.TeaserSetItem;
import de.seltato.everest.util.ColorUtil;
import de.seltato.everest.util.ImageViewUtils;
import de.seltato.everest.util.ResourcesUtils;
import de.seltato.everest.util.ScreenUtils;
import de.seltato.everest.view.CircleProgressView;
import de.seltato.everest.view.teaserset.ExpandableItemIndicator;
import de.seltato.tvnow.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AccordionAdapter extends AbstractExpandableItemAdapter<AccordionAdapter.GroupViewHolder, AccordionAdapter.ChildViewHolder> {

  /**
   * Teaser sets in group order; index i is shown as group i + 1, since group 0 is the header.
   */
  private List<TeaserSetItem> teaserSetItems;
  Context context;
  RecyclerViewExpandableItemManager expandableItemManager;

  OnAllButtonClickListener allButtonListener;
  OnExpandButtonClickListener expandButtonListener;

  @Override
  public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
    return createGroupViewHolder(parent, viewType);
  }

  @Override
  public void onBindGroupViewHolder(GroupViewHolder holder, int groupPosition, int viewType) {
    bindGroupViewHolder(holder, groupPosition, viewType);
  }

  @Override
  public void onBindChildViewHolder(ChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
    bindChildViewHolder(holder, groupPosition, childPosition, viewType);
  }

  @Override
  public boolean onCheckCanExpandOrCollapseGroup(GroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
    return isGroupToggleable(holder, groupPosition, x, y, expand);
  }

  @Override
  public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
    return createChildViewHolder(parent, viewType);
  }

  public AccordionAdapter(Context context, RecyclerViewExpandableItemManager expandableItemManager) {
    this.context = context;
    this.expandableItemManager = expandableItemManager;
    this.teaserSetItems = new ArrayList<>();

    setHasStableIds(true);

    // Filled with zeros until setHeaderInfo or a teaser click stores a movie id in slot 0.
    activePosition = new int[3];
  }

  @Override
  public int getGroupCount() {
    // The header adds one group in front of the sets: with a header and 3 sets this returns 4,
    // without a header 3.
    return headerInfo != null ? teaserSetItems.size() + 1 : teaserSetItems.size();
  }

  @Override
  public int getChildCount(int groupPosition) {
    int childCount = 0;

    // Group 0 and an empty list give no children; group n always reads teaserSetItems[n - 1],
    // whether or not a header is set.
    if (!teaserSetItems.isEmpty() && groupPosition > 0) {//account for header
      childCount = teaserSetItems.get(groupPosition - 1).getTeaserSetInformation().getTeasers().size();
      // One extra child is kept for the footer and the total is capped at 6: 3 teasers give 4
      // children, 5 give 6 and 8 also give 6, so at most five teasers appear.
      childCount = childCount <= 5 ? childCount + 1 : 6;
    }

    return childCount;
  }

  @Override
  public long getGroupId(int groupPosition) {//account for header
    // With stable ids enabled, ids depend only on position: group 2 always has id 3, whatever set
    // it shows.
    return (groupPosition + 1);
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    // Child ids repeat across groups; each is just the row index inside its group.
    return childPosition;
  }

  @Override
  public int getGroupItemViewType(int groupPosition) {
    // 0 selects the header layout and 1 the teaser-set title layout in createGroupViewHolder.
    return headerInfo != null && groupPosition == 0 ? 0 : 1;
  }

  @Override
  public int getChildItemViewType(int groupPosition, int childPosition) {
    int top = 2;
    int bottom = 3;

    // With a header, the list index is groupPosition - 1; the header group itself reports type 0,
    // though getChildCount gives it no children.
    if (headerInfo != null) {
      if (groupPosition == 0) {
        return 0;
      } else {
        groupPosition--;
      }
    }

    int childCount = teaserSetItems.get(groupPosition).getTeaserSetInformation().getTeasers().size();

    // A row is a teaser (type 2) only if it lies both within the first five and within the set's
    // teaser count; otherwise it is the footer (type 3). With 3 teasers, rows 0 to 2 are teasers
    // and row 3 the footer; with 8, rows 0 to 4 are teasers and row 5 the footer.
    if (childPosition <= 4 && childPosition < childCount) {
      return top;
    } else {
      return bottom;
    }
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    // Stored so a teaser click can scroll back to the header; that click handler relies on this
    // having run.
    this.recyclerView = recyclerView;
  }

  public GroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
    final View v;
    LayoutInflater inflater = LayoutInflater.from(context);

    // Type 0 builds a HeaderViewHolder, which bindGroupViewHolder later casts back to; any type
    // other than 0 or 1 throws.
    if (viewType == 0) {
      v = inflater.inflate(R.layout.item_teaser_set_header, parent, false);
      return new HeaderViewHolder(v);

    } else if (viewType == 1) {
      v = inflater.inflate(R.layout.expandable_list_group_item, parent, false);
      return new GroupViewHolder(v);

    } else {
      throw new IllegalStateException("there is no type that matches the type " + viewType + " + make sure you're using types correctly");
    }
  }

  public ChildViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
    final View v;
    LayoutInflater inflater = LayoutInflater.from(context);

    int top = 2;
    int bottom = 3;
    int space = 4;

    // Type 2 yields a plain ChildViewHolder for teasers and type 3 a FooterViewHolder, which
    // bindChildViewHolder casts back to; type 4 inflates a spacer that receives no data.
    if (viewType == top) {
      v = inflater.inflate(R.layout.item_accordion_child, parent, false);
      return new ChildViewHolder(v);

    } else if (viewType == bottom) {
      v = inflater.inflate(R.layout.footer_show_all, parent, false);
      return new FooterViewHolder(v);

    } else if (viewType == space) {
      v = inflater.inflate(R.layout.footer_space, parent, false);
      return new ChildViewHolder(v);

    } else {
      throw new IllegalStateException("there is no type that matches the type " + viewType + " + make sure you're using types correctly");
    }
  }

  public void bindGroupViewHolder(GroupViewHolder holder, int groupPosition, int viewType) {
    Timber.d("onBindGroupViewHolder: groupPosition: " + groupPosition);

    // Title groups are bound only while the list has items; otherwise the recycled holder keeps
    // what it showed before.
    if (viewType == 0) {
      bindHeader((HeaderViewHolder) holder);

    } else if (viewType == 1 && teaserSetItems != null && teaserSetItems.size() > 0) {
      bindGroupTitle(holder, groupPosition);

      // The listener captures this bind's group position and reports it with the header offset
      // included, so group 1 is reported as 1.
      holder.itemView.setOnClickListener(v -> {
        if (expandButtonListener != null) {
          expandButtonListener.onExpandButtonClick(groupPosition);
        }
      });
    }
  }

  public void bindChildViewHolder(ChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
    int top = 2;
    int bottom = 3;

    // Only teaser and footer rows receive data; any other type stays as inflated.
    if (viewType == top) {
      bindTeaser(holder, groupPosition, childPosition);

    } else if (viewType == bottom) {
      FooterViewHolder footer = (FooterViewHolder) holder;
      footer.showAll.setOnClickListener(v -> {
        if (allButtonListener != null) {
          // The footer reports the list index, not the group position: a footer in group 2 passes
          // 1, that set's index in teaserSetItems.
          allButtonListener.onAllButtonClick(groupPosition - 1);
        }
      });
    }
  }

  public boolean isGroupToggleable(GroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
    // Expansion is allowed only for enabled, clickable rows; bindGroupTitle marks title rows
    // clickable, so toggling depends on that step.
    return holder.itemView.isEnabled() && holder.itemView.isClickable();
  }

  public void setOnAllButtonClickListener(OnAllButtonClickListener onAllButtonClickListener) {
    allButtonListener = onAllButtonClickListener;
  }

  public void setOnExpandButtonClickListener(OnExpandButtonClickListener onExpandButtonClickListener) {
    expandButtonListener = onExpandButtonClickListener;
  }

  RecyclerView recyclerView;
  EverestDataHelper.TeaserHeaderData headerInfo;
  DetailFragment.OnVideoPlayButtonListener videoPlayListener;
  OnItemClickWithTeaserListener itemClickListener;
  // [0] = active movie id, [1] = its group position, [2] = its child position
  int[] activePosition;

  /**
   * headerInfo must not be null here, because its movieId is read at once; that id becomes the
   * active movie, and the full rebind lets bindTeaser mark the matching row.
   */
  public void setHeaderInfo(EverestDataHelper.TeaserHeaderData headerInfo) {
    this.headerInfo = headerInfo;

    Timber.d("setHeaderInfo: " + headerInfo.movieId);
    activePosition[0] = headerInfo.movieId;

    notifyDataSetChanged();
  }

  public void addTeaserSetItem(TeaserSetItem teaserSetItem) {
    this.teaserSetItems.add(teaserSetItem);

    if (!EverestApp.debugMode) {
      // The argument is the list size after the add, which equals the new set's group position
      // when the header occupies group 0.
      expandableItemManager.c(teaserSetItems.size());
    }

    // expand the group which have the initial movie
    expandMatchingGroup(teaserSetItem);
  }

  public void clearTeaserSetItems() {
    // Only the sets are cleared; headerInfo stays, so the header remains as the only group.
    this.teaserSetItems.clear();
    notifyDataSetChanged();
  }

  public void setOnVideoPlayButtonListener(DetailFragment.OnVideoPlayButtonListener videoPlayButtonListener) {
    videoPlayListener = videoPlayButtonListener;
  }

  public void setOnItemClickWithTeaserListener(OnItemClickWithTeaserListener onItemClickWithCategoryId) {
    this.itemClickListener = onItemClickWithCategoryId;
  }

  // expand the group that contains the header's movie
  private void expandMatchingGroup(TeaserSetItem itemToAdd) {
    // Requires headerInfo to be set, since every teaser's movie id is compared with
    // headerInfo.movieId.
    List<Teaser> teasers = itemToAdd.getTeaserSetInformation().getTeasers();

    // The scan stops at the first matching teaser; a set without a match triggers no call.
    for (int i = 0; i < teasers.size(); i++) {

      Teaser teaser = teasers.get(i);
      Integer id = teaser.getMovie().getId();
      if (id == headerInfo.movieId) {
        // Runs right after the set was appended, so the size is its group position: the third set
        // added gives 3, which is group 3 because group 0 is the header.
        int currentTeaserSet = teaserSetItems.size();//account for all header positions
        Timber.d("addItem: currentTeaserSet: id: " + id + " | groupToExpand: " + currentTeaserSet);
        expandableItemManager.a(currentTeaserSet);
        break;
      }
    }
  }

  private void bindGroupTitle(GroupViewHolder holder, int groupPosition) {

    // Group 0 is the header and has no teaser set behind it.
    if (groupPosition == 0) return;

    TeaserSetItem part = this.teaserSetItems.get(groupPosition - 1);

    holder.titleView.setText(part.getHeadline());
    // Needed so isGroupToggleable lets this group expand or collapse.
    holder.itemView.setClickable(true);

    final int expandState = holder.a();

    // The indicator is only updated when the state's sign bit is set; the expanded flag comes from
    // the bit with value 4.
    if ((expandState & 0x80000000) != 0) {
      boolean isExpanded = (expandState & 4) != 0;
      holder.expandIndicator.setExpandedState(isExpanded, true);
    }
  }

  /**
   * Header row holder, filled through AccordionAdapter$HeaderViewHolder_ViewBinding by
   * ButterKnife.bind. Its three favorites fields can be null because they are bound as optional,
   * and descriptionExpanded tracks the description toggle and is reset on every bind.
   */
  public static class HeaderViewHolder extends GroupViewHolder {
    @BindView(R.id.teaser_set_image_header)
    ImageView videoPlaceholder;
    @BindView(R.id.teaser_set_image_header_dim)
    View dimView;
    @BindView(R.id.teaser_set_header_btn_play)
    CircleProgressView videoPlayButton;
    @BindView(R.id.teaser_set_header_corner_logo)
    ImageView headerCornerLogo;
    @BindView(R.id.teaser_set_header_station_logo)
    ImageView stationImageView;
    @BindView(R.id.teaser_set_header_description_container)
    RelativeLayout descriptionContainer;
    @BindView(R.id.teaser_image_container)
    RelativeLayout teaserImageContainer;
    @BindView(R.id.teaser_set_header_description)
    TextView descriptionTextView;
    @BindView(R.id.teaser_set_header_description_arrow)
    ImageView descriptionArrow;
    @BindView(R.id.teaser_set_header_headline)
    TextView episodeTitleTextView;
    @BindView(R.id.teaser_set_header_sub_headline)
    TextView subHeadline;
    @BindView(R.id.teaser_set_header_cast_text)
    TextView castText;
    @BindView(R.id.teaser_set_header_ready_to_cast)
    TextView castReadyText;
    @BindView(R.id.teaser_set_header_add_to_favorites)
    LinearLayout favoriteButton;
    @BindView(R.id.teaser_set_header_add_to_favorites_text)
    TextView favoriteButtonText;
    @BindView(R.id.teaser_set_header_add_to_favorites_image)
    ImageView favoriteButtonImage;

    boolean descriptionExpanded;

    public HeaderViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  private void bindHeader(HeaderViewHolder headerHolder) {
    // Without headerInfo, the header holder keeps its previous content untouched.
    if (headerInfo != null) {

      // determine image size
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(headerHolder.teaserImageContainer.getLayoutParams());
      // A new params object copies the container's current params and then takes the header width
      // and height from the dimension controller.
      params.width = TeaserDimensionController.INSTANCE.headerSize.width;
      params.height = TeaserDimensionController.INSTANCE.headerSize.height;
      headerHolder.teaserImageContainer.setLayoutParams(params);

      String imageUrl = null;

      // The image source is chosen in order: an image object, then a ready URL, then a positive
      // image id. With none of these no load happens, and the view keeps its previous picture.
      if (headerInfo.image != null) {
        imageUrl = EverestDataHelper.buildImageUrl(headerInfo.image, TeaserDimensionController.INSTANCE.headerImageWidth
            , TeaserDimensionController.INSTANCE.headerImageHeight);

      } else if (headerInfo.imageUrl != null) {
        imageUrl = headerInfo.imageUrl;

      } else if (headerInfo.imageId > 0) {
        imageUrl = EverestDataHelper.buildImageUrlForId(headerInfo.imageId, TeaserDimensionController.INSTANCE.headerImageWidth
            , TeaserDimensionController.INSTANCE.headerImageHeight);

      }

      if (!TextUtils.isEmpty(imageUrl)) {
        ImageViewUtils.INSTANCE.loadImage(context, headerHolder.videoPlaceholder, imageUrl, R.drawable.fallback_teaser);
      }

      headerHolder.episodeTitleTextView.setText(headerInfo.title);

      // if broadcast text set use that as subheadline
      if (TextUtils.isEmpty(headerInfo.alternateBroadcastDateText)) {
        // Alternate broadcast text is shown in orange; the regular subheadline uses the key color.
        headerHolder.subHeadline.setTextColor(ColorUtil.INSTANCE.getColor(R.color.key_color));
        headerHolder.subHeadline.setText(headerInfo.subHeadline);
      } else {
        headerHolder.subHeadline.setTextColor(ColorUtil.INSTANCE.getColor(R.color.orange));
        headerHolder.subHeadline.setText(headerInfo.alternateBroadcastDateText);
      }

      // update descriptionText and arrow (collapse)
      headerHolder.descriptionTextView.setText(headerInfo.description);
      // The description first gets unlimited lines so that the posted check below can measure its
      // full line count.
      headerHolder.descriptionTextView.setMaxLines(Integer.MAX_VALUE);
      headerHolder.descriptionExpanded = false;
      headerHolder.descriptionArrow.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.arrow_toggle_icon_grey, null));

      // collapse the description once its line count is known
      headerHolder.descriptionTextView.post(() -> {
        // Runs after layout, when getLineCount is valid: three lines or fewer hide the arrow and
        // disable the tap, while five lines, for example, are clamped to three with the arrow
        // shown.
        if (headerHolder.descriptionTextView.getLineCount() <= 3) {
          headerHolder.descriptionArrow.setVisibility(View.GONE);
          headerHolder.descriptionContainer.setClickable(false);
        } else {
          headerHolder.descriptionTextView.setMaxLines(3);
          headerHolder.descriptionArrow.setVisibility(View.VISIBLE);
          headerHolder.descriptionContainer.setClickable(true);
        }
      });

      // Corner logo
      int cornerLogoID = ResourcesUtils.getCornerLogo(headerInfo.station);
      // Logos are only set for a resource id above 0; otherwise the recycled view keeps its
      // earlier logo.
      if (cornerLogoID > 0) {
        headerHolder.headerCornerLogo.setImageResource(cornerLogoID);
      }

      // Station logo
      if (ResourcesUtils.getStationLogo(headerInfo.station) > 0) {
        headerHolder.stationImageView.setImageResource(ResourcesUtils.getStationLogo(headerInfo.station));
      }

      // attach listener to the arrow and the text
      headerHolder.descriptionContainer.setOnClickListener(v -> {
        // Each tap flips between three lines with the plain arrow and unlimited lines with the
        // pressed arrow.
        if (headerHolder.descriptionExpanded) {
          headerHolder.descriptionTextView.setMaxLines(3);
          headerHolder.descriptionArrow.setImageDrawable(ResourcesCompat.getDrawable(v.getResources(), R.drawable.arrow_toggle_icon_grey, null));
          headerHolder.descriptionExpanded = false;

        } else {
          headerHolder.descriptionTextView.setMaxLines(Integer.MAX_VALUE);
          headerHolder.descriptionArrow.setImageDrawable(ResourcesCompat.getDrawable(v.getResources(), R.drawable.arrow_toggle_icon_grey_pressed, null));
          headerHolder.descriptionExpanded = true;
        }
      });

      // choose image and text depending if element is in favorites or not
      if (headerHolder.favoriteButtonImage != null && headerHolder.favoriteButtonText != null) {
        // The starting icon and label show whether the current item is already a favorite.
        if (UserDataController.INSTANCE.isFavorite(UserDataController.INSTANCE.getCurrentItem())) {
          headerHolder.favoriteButtonImage.setImageResource(R.drawable.content_add_favourite_icon_pressed);
          headerHolder.favoriteButtonText.setText(R.string.remove_from_collection);

        } else {
          headerHolder.favoriteButtonImage.setImageResource(R.drawable.content_add_favourite_icon);
          headerHolder.favoriteButtonText.setText(R.string.add_to_collection);
        }

        if (headerHolder.favoriteButton != null) {
          headerHolder.favoriteButton.setOnClickListener(v -> {
            // Logged-out users are sent to login, and the favorite state stays unchanged.
            if (!AppSession.INSTANCE.isLoggedIn()) {
              // redirect to login
              context.startActivity(new Intent(context, LoginActivity.class));

            } else {
              // toggle favorite
              if (UserDataController.INSTANCE.isFavorite(UserDataController.INSTANCE.getCurrentItem())) {
                // The UI is flipped from the state read before toggleFavorite runs, so a current
                // favorite shows the add label immediately.
                headerHolder.favoriteButtonImage.setImageResource(R.drawable.content_add_favourite_icon);
                headerHolder.favoriteButtonText.setText(R.string.add_to_collection);

              } else {
                headerHolder.favoriteButtonImage.setImageResource(R.drawable.content_add_favourite_icon_pressed);
                headerHolder.favoriteButtonText.setText(R.string.remove_from_collection);
              }

              UserDataController.INSTANCE.toggleFavorite(
                  headerHolder.favoriteButtonImage, UserDataController.INSTANCE.getCurrentItem(), false);
            }
          });
        }
      }

      // read out the progress
      double progress = 0;
      // videoId is a string parsed as an int, so a non-numeric id throws NumberFormatException;
      // without a videoId the progress stays 0.
      if (headerInfo.videoId != null) {
        progress = MovieStatisticsController.INSTANCE.getProgress(Integer.parseInt(headerInfo.videoId));
      }
      headerHolder.videoPlayButton.setProgress(progress, 500);
      // headerInfo is read when the button is tapped, so after a teaser click the newest header is
      // passed.
      headerHolder.videoPlayButton.setOnClickListener(v -> {
        if (videoPlayListener != null) {
          videoPlayListener.onVideoPlayButtonClick(headerInfo);
        }
      });

      // The ready text and the dim overlay follow the same connection check.
      headerHolder.castReadyText.setVisibility(CastController.INSTANCE.isConnected() ? View.VISIBLE : View.GONE);
      headerHolder.dimView.setVisibility(CastController.INSTANCE.isConnected() ? View.VISIBLE : View.GONE);

      // TextUtils.equals treats two nulls as equal, so a header without a videoId never shows the
      // cast text.
      if (headerInfo.videoId != null && TextUtils.equals(CastController.INSTANCE.getCastVideoId(), headerInfo.videoId)) {
        headerHolder.castText.setText(context.getString(R.string.cc_video_is_casted_to, CastController.INSTANCE.getDeviceName()));
        headerHolder.castText.setVisibility(View.VISIBLE);

      } else {
        headerHolder.castText.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Title row holder; HeaderViewHolder reuses it with the header layout, where bindGroupTitle is
   * never called and these two fields go unused.
   */
  public static class GroupViewHolder extends AbstractExpandableItemViewHolder {
    public TextView titleView;
    public ExpandableItemIndicator expandIndicator;

    public GroupViewHolder(View v) {
      super(v);
      titleView = v.findViewById(R.id.group_title);
      expandIndicator = v.findViewById(R.id.indicator);
    }
  }

  /**
   * Looks up teaser row views once; footer and spacer rows also pass through this constructor, but
   * only type 2 rows are bound through bindTeaser.
   */
  public static class ChildViewHolder extends AbstractExpandableItemViewHolder {
    public RelativeLayout containerLayout;
    public ImageView thumbView;
    private final ImageView thumbGradientView;
    public ImageView cornerLogoView;
    public TextView headlineView;
    public TextView subHeadlineView;
    private final View activeIndicatorView;
    private final CircleProgressView playButton;

    public ChildViewHolder(View itemView) {
      super(itemView);
      containerLayout = itemView.findViewById(R.id.child_view_layout);
      thumbView = itemView.findViewById(R.id.thumb);
      thumbGradientView = itemView.findViewById(R.id.thumb_gradient);
      cornerLogoView = itemView.findViewById(R.id.corner_logo);
      headlineView = itemView.findViewById(R.id.headline);
      subHeadlineView = itemView.findViewById(R.id.subheadline);
      activeIndicatorView = itemView.findViewById(R.id.accordion_active);
      playButton = itemView.findViewById(R.id.button_play);
    }
  }

  /**
   * Footer row; its show-all container is filled by ButterKnife.bind after the parent
   * constructor's lookups.
   */
  public static class FooterViewHolder extends ChildViewHolder {
    @BindView(R.id.show_all_container)
    LinearLayout showAll;

    public FooterViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  private void bindTeaser(ChildViewHolder holder, int groupPosition, int childPosition) {
    // groupPosition - 1 maps the group to its set; a null teaser list, teaser or movie leaves the
    // row unbound.
    final List<Teaser> teasers = EverestDataHelper.getTeasers(teaserSetItems.get(groupPosition - 1));
    // childPosition is below the teaser count, because only rows typed 2 reach this method.
    final Teaser teaser = teasers != null ? teasers.get(childPosition) : null;

    if (teaser == null) {
      return;
    }

    final Movie movie = teaser.getMovie();

    if (movie == null) {
      return;
    }

    if (holder.itemView.getLayoutParams() != null) {
      // set margins
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(holder.itemView.getLayoutParams());
      params.leftMargin = TeaserDimensionController.INSTANCE.teaserMargin;
      params.rightMargin = TeaserDimensionController.INSTANCE.teaserMargin;

      // The first row gets the full margin above it, while later rows sit 1 dp apart.
      if (childPosition == 0) {
        params.topMargin = TeaserDimensionController.INSTANCE.teaserMargin;
      } else {
        params.topMargin = ScreenUtils.dpToPx(1);
      }
      holder.itemView.setLayoutParams(params);
    }

    // determine image size
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(holder.thumbView.getLayoutParams());
    // The thumbnail and its gradient get the same teaser size, so the gradient covers the image
    // exactly.
    params.width = TeaserDimensionController.INSTANCE.teaserSize.width;
    params.height = TeaserDimensionController.INSTANCE.teaserSize.height;
    holder.thumbView.setLayoutParams(params);

    RelativeLayout.LayoutParams gradientParams = new RelativeLayout.LayoutParams(holder.thumbGradientView.getLayoutParams());
    gradientParams.width = TeaserDimensionController.INSTANCE.teaserSize.width;
    gradientParams.height = TeaserDimensionController.INSTANCE.teaserSize.height;
    holder.thumbGradientView.setLayoutParams(gradientParams);

    // The corner logo is set only when the movie has a format with a station; otherwise the
    // recycled view keeps its earlier logo.
    if (movie.getFormat() != null && movie.getFormat().getStation() != null) {
      holder.cornerLogoView.setImageResource(ResourcesUtils.getCornerLogo(movie.getFormat().getStation()));
    }

    if (holder.containerLayout.getLayoutParams() != null) {
      holder.containerLayout.getLayoutParams().height = TeaserDimensionController.INSTANCE.teaserSize.height;
    }

    // Load exact sized images for the teaser
    final String imageUrl = EverestDataHelper.getMovieImageUrl(movie, TeaserDimensionController.INSTANCE.teaserSize.width
        , TeaserDimensionController.INSTANCE.teaserSize.height);
    // Skipping the load leaves the previous thumbnail in place.
    if (!TextUtils.isEmpty(imageUrl)) {
      ImageViewUtils.INSTANCE.loadImage(context, holder.thumbView, imageUrl, R.drawable.fallback_teaser);
    }

    // activated Indicator
    if (activePosition[0] == movie.getId()) {
      activePosition[1] = groupPosition;
      activePosition[2] = childPosition;
      holder.activeIndicatorView.setVisibility(View.VISIBLE);

    } else {
      holder.activeIndicatorView.setVisibility(View.GONE);
    }

    holder.headlineView.setText(movie.getTitle());

    // overwrite text when present
    if (TextUtils.isEmpty(movie.getAlternateBroadcastDateText())) {
      // Same rule as the header subheadline, but the regular text is white instead of the key
      // color.
      holder.subHeadlineView.setTextColor(ColorUtil.INSTANCE.getColor(R.color.white));
      holder.subHeadlineView.setText(movie.getSubHeadline());
    } else {
      holder.subHeadlineView.setTextColor(ColorUtil.INSTANCE.getColor(R.color.orange));
      holder.subHeadlineView.setText(movie.getAlternateBroadcastDateText());
    }

    holder.containerLayout.setOnClickListener(v -> {
      activePosition[0] = movie.getId();

      // activePosition[1] and [2] still hold the previously active row here, because they are only
      // updated when the new row is next bound; they are passed before the clicked position.
      expandableItemManager.a(activePosition[1], activePosition[2]);
      expandableItemManager.a(groupPosition, childPosition);
      // The clicked teaser becomes the new header, and group 0 is passed to the manager before
      // scrolling to the top, where that header appears.
      headerInfo = EverestDataHelper.toHeaderData(teaser);

      expandableItemManager.b(0);

      // Needs recyclerView from onAttachedToRecyclerView; the listener is told last.
      recyclerView.smoothScrollToPosition(0);

      if (itemClickListener != null) {
        itemClickListener.onItemClickWithTeaser(teaser);
      }
    });

    // handle play button
    if (movie.isBlocked()) {
      holder.playButton.setVisibility(View.GONE);

    } else {
      double viewProgress = MovieStatisticsController.INSTANCE.getProgress(movie.getId());
      holder.playButton.setProgress(viewProgress, 500);
      holder.playButton.setVisibility(View.VISIBLE);
    }
  }
}
