/*
 * A settings row that holds child items and shows them as rows directly below itself only while
 * expanded. Toggling the row flips the expanded flag and either inserts the children after the
 * group's position through the host's item list or removes them again. It then scrolls so the
 * change stays in view and turns the arrow indicator with an animation. Children added while
 * expanded can be inserted at once; otherwise they only join the children list and appear on the
 * next expand. The group's summary can be built from its children's titles and summaries.
 */
package com.pellevan.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;

import app.launcher.RotationAnimation;
import com.belrero.injection.ViewIds;
import com.belrero.injection.LayoutIds;

import java.util.ArrayList;

public class SettingsItemExpandableGroup extends SettingsItem {
  private OnExpandListener expandListener;
  /**
   * Children in display order. Being in this list is separate from whether a child's row is in the
   * host list.
   */
  private ArrayList<SettingsItem> children = new ArrayList<>();
  private boolean expanded = false;
  boolean concatenateSummaries = true;

  protected SettingsItemExpandableGroup(SettingsHost host) {
    super(host, ExpandableGroupViewHolder.class,
        LayoutIds.view_settings_expandable_group_item);
  }

  /**
   * Places the new row at the child's position among the rows shown below the group. The new child
   * is already in children, so with the group at 3 and the child at index 1 it lands at 5.
   */
  private void insertChild(SettingsItem item) {
    ItemList items = host.getItemList();
    int thisIndex = items.indexOf(this);
    // If the group itself is not in the list, no row is added; the child still appears on the next
    // expand.
    if (thisIndex > -1) {
      items.addItem(thisIndex + children.indexOf(item) + 1, item);
    }
  }

  interface OnExpandListener {
    void onExpandedChanged(boolean expanded);
  }

  public static class ExpandedIndicatorView extends ImageView {
    private boolean expanded = false;

    public ExpandedIndicatorView(Context context) {
      super(context);
    }

    public ExpandedIndicatorView(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    public ExpandedIndicatorView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
    }

    /**
     * @param expanded Whether to set indicator to "expanded", or otherwise to "collapsed" state.
     * @param animated Whether to apply animation.
     */
    void setExpanded(boolean expanded, boolean animated) {
      this.expanded = expanded;

      // The arrow turns from 0 to 180 degrees to expand and on to 360 to collapse. Starting from
      // the previous animation's current angle lets a toggle during an animation continue from
      // where the arrow is. A finished collapse at 360 counts as 0, which looks the same.
      float fromDegrees, toDegrees;
      RotationAnimation previousAnimation = (RotationAnimation) getAnimation();
      if (this.expanded) {
        fromDegrees = previousAnimation != null && previousAnimation.getCurrentDegrees() != 360f ?
            previousAnimation.getCurrentDegrees() : 0f;
        toDegrees = 180f;
      } else {
        fromDegrees = previousAnimation != null ? previousAnimation.getCurrentDegrees() : 180f;
        toDegrees = 360f;
      }
      RotationAnimation rotationAnimation = new RotationAnimation(fromDegrees, toDegrees,
          Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
      // A zero duration jumps straight to the end angle, and fill-after keeps that angle once the
      // animation ends.
      rotationAnimation.setDuration(animated ? 350 : 0);
      rotationAnimation.setFillAfter(true);
      rotationAnimation.setInterpolator(new AccelerateInterpolator());
      startAnimation(rotationAnimation);
    }

    @Override
    protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Reapplies the stored state without animation on attach, so a reused view shows the right
      // angle.
      setExpanded(expanded, false);
    }
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void addChildAt(int position, SettingsItem item, boolean post) {
    item.setParent(this);
    children.add(position, item);
    // post decides whether a child added while expanded also gets a row now; without it the row
    // appears only on the next expand.
    if (post && isExpanded()) {
      insertChild(item);
    }
  }

  public void addChild(SettingsItem item, boolean post) {
    item.setParent(this);
    children.add(item);
    if (post && isExpanded()) {
      insertChild(item);
    }
  }

  public static class Builder extends SettingsItemBuilder {
    public Builder(SettingsHost host) {
      super(new SettingsItemExpandableGroup(host));
      // Wrap content lets the row grow with a multi-line concatenated summary.
      setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public Builder setExpandedByDefault(boolean expanded) {
      ((SettingsItemExpandableGroup) item).expanded = expanded;
      return this;
    }

    /**
     * Setting this to true (the default) a concatenated summary of all children items will be used
     */
    public Builder setSummaryConcatenated(boolean concatenate) {
      ((SettingsItemExpandableGroup) item).concatenateSummaries = concatenate;
      return this;
    }
  }

  @Override
  public boolean onItemClick(View itemView) {
    return false;
  }

  private final View.OnClickListener toggleClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      toggleExpanded(v);
    }
  };

  public void toggleExpanded(View itemView) {
    ItemList items = host.getItemList();
    // The flag flips even when the group is not in the list and no rows change.
    expanded = !expanded;

    SettingsItem item;
    if (expanded) {
      int itemIndex = items.indexOf(this);
      if (itemIndex > -1) {
        int firstVisibleItemPosition = host.getFirstVisibleItemPosition();
        int lastVisibleItemPosition = host.getLastVisibleItemPosition();

        int childCount = children.size();
        for (int i = 0; i < childCount; i++) {
          item = children.get(i);
          items.addItem(itemIndex + i + 1, item);
        }

        // Scroll so the newly shown children or the group itself become visible.
        if (lastVisibleItemPosition <= itemIndex && childCount > 0) {
          // If the group is at or below the last visible row, the last child is brought into view:
          // a group at 10 with 3 children scrolls to 13. If the group is above the first visible
          // row, the list scrolls to the group.
          host.scrollToPosition(itemIndex + childCount);
        } else if (firstVisibleItemPosition > itemIndex) {
          host.scrollToPosition(itemIndex);
        }
      }
    } else {
      for (SettingsItem child : children) {
        int childIndex = items.indexOf(child);
        // Children without a row, at index -1, are skipped.
        if (childIndex > 0) {
          items.removeItem(childIndex);
        }
      }
    }

    View expandIndicator = itemView.findViewById(ViewIds.expand_indicator);
    if (expandIndicator != null) {
      ((ExpandedIndicatorView) expandIndicator).setExpanded(expanded, true);
    }

    if (expandListener != null) {
      expandListener.onExpandedChanged(expanded);
    }
  }

  public void appendChild(SettingsItem item) {
    addChild(item, true);
  }

  public int indexOfChild(SettingsItem item) {
    return children.indexOf(item);
  }

  public boolean removeChild(SettingsItem item) {
    boolean result = children.remove(item);
    if (result) {
      item.setParent(null);
    }
    return result;
  }

  @Override
  public CharSequence getSummaryText() {
    // Joins each child as its title, or as title, colon and summary, one child per line. Child A
    // with summary "on" and child B with none give "A: on" then "B" on a second line. With no
    // children the result is null.
    if (concatenateSummaries) {
      CharSequence summary = null;
      for (SettingsItem item : children) {
        CharSequence itemText = item.getTitle();
        CharSequence itemSummary = item.getSummaryText();
        if (itemSummary != null) {
          itemText = itemText + ": " + itemSummary;
        }

        if (summary == null) {
          summary = itemText;
        } else {
          summary = summary + "\n" + itemText;
        }
      }

      return summary;
    } else {
      return super.getSummaryText();
    }
  }

  public static class ExpandableGroupViewHolder extends ItemViewHolder {
    private ExpandedIndicatorView expandedIndicator;
    // The whole row toggles the group.
    private final View clickTarget;

    protected ExpandableGroupViewHolder(View itemView) {
      super(itemView);
      expandedIndicator = itemView.findViewById(ViewIds.expand_indicator);
      clickTarget = itemView;
    }

    @Override
    public void bind(SettingsItem item) {
      super.bind(item);

      if (expandedIndicator != null) {
        expandedIndicator.setExpanded(((SettingsItemExpandableGroup) item).isExpanded(), false);
      }

      // The listener is the group's own field, so rebinding installs the same object and the whole
      // row toggles the group.
      clickTarget.setOnClickListener(((SettingsItemExpandableGroup) item).toggleClickListener);
    }
  }
}
