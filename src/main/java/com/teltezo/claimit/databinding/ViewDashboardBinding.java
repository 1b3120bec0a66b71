/*
 * Holds typed references to the dashboard's views so callers can reach them without repeated ID
 * lookups. The two-argument inflate builds the view tree from R.layout.view_dashboard, optionally
 * adds it to a parent, and passes the root to bind. bind looks up each required child by ID and
 * throws if any one is absent, so a returned binding never has a null field. The nested task
 * header is wrapped in its own ItemTaskHeaderBinding rather than exposed as a plain view. Every
 * field is final and set once by the private constructor, so one binding always reflects one
 * inflated tree.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.timeline.TimelineView;
import com.teltezo.claimit.presentation.week.WeekView;

import im.delight.android.webview.AdvancedWebView;

public final class ViewDashboardBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to LinearLayout, so the layout's top
   * element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomArrow;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final WeekView calendarOverview;

  @NonNull
  public final CompactCalendarView compactCalendarView;

  @NonNull
  public final TextView currentMonth;

  @NonNull
  public final AdvancedWebView displayMsgWebView;

  @NonNull
  public final RelativeLayout expandableLayout;

  /**
   * This is a binding for an included layout, not a raw view. Its own children are resolved by
   * ItemTaskHeaderBinding.bind while this binding is being built.
   */
  @NonNull
  public final ItemTaskHeaderBinding itemTaskHeader;

  @NonNull
  public final LinearLayout linearNoMessage;

  @NonNull
  public final TimelineView timelineView;

  @NonNull
  public final TextView tvEndTrialMsg;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private ViewDashboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomArrow,
      @NonNull LinearLayout bottomLayout, @NonNull WeekView calendarOverview,
      @NonNull CompactCalendarView compactCalendarView, @NonNull TextView currentMonth,
      @NonNull AdvancedWebView displayMsgWebView, @NonNull RelativeLayout expandableLayout,
      @NonNull ItemTaskHeaderBinding itemTaskHeader, @NonNull LinearLayout linearNoMessage,
      @NonNull TimelineView timelineView, @NonNull TextView tvEndTrialMsg) {
    this.rootView = rootView;
    this.bottomArrow = bottomArrow;
    this.bottomLayout = bottomLayout;
    this.calendarOverview = calendarOverview;
    this.compactCalendarView = compactCalendarView;
    this.currentMonth = currentMonth;
    this.displayMsgWebView = displayMsgWebView;
    this.expandableLayout = expandableLayout;
    this.itemTaskHeader = itemTaskHeader;
    this.linearNoMessage = linearNoMessage;
    this.timelineView = timelineView;
    this.tvEndTrialMsg = tvEndTrialMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root separately below. A non-null parent
    // still supplies layout params during inflation.
    View root = inflater.inflate(R.layout.view_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the first missing view breaks out of the block. id then
    // still holds that view's ID, so the exception below names it. For example, if bottomArrow is
    // found but bottomLayout is not, id stays R.id.bottomLayout.
    missingId: {
      id = R.id.bottomArrow;
      ImageView bottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrow == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.calendarOverview;
      WeekView calendarOverview = ViewBindings.findChildViewById(rootView, id);
      if (calendarOverview == null) {
        break missingId;
      }

      id = R.id.compactCalendarView;
      CompactCalendarView compactCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (compactCalendarView == null) {
        break missingId;
      }

      id = R.id.currentMonth;
      TextView currentMonth = ViewBindings.findChildViewById(rootView, id);
      if (currentMonth == null) {
        break missingId;
      }

      id = R.id.displayMsgWebView;
      AdvancedWebView displayMsgWebView = ViewBindings.findChildViewById(rootView, id);
      if (displayMsgWebView == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      RelativeLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.itemTaskHeader;
      // The header is found as a plain View and then wrapped, so a missing child inside it makes
      // ItemTaskHeaderBinding.bind fail rather than this method.
      View itemTaskHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskHeader == null) {
        break missingId;
      }
      ItemTaskHeaderBinding binding_itemTaskHeader = ItemTaskHeaderBinding.bind(itemTaskHeader);

      id = R.id.linearNoMessage;
      LinearLayout linearNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (linearNoMessage == null) {
        break missingId;
      }

      id = R.id.timelineView;
      TimelineView timelineView = ViewBindings.findChildViewById(rootView, id);
      if (timelineView == null) {
        break missingId;
      }

      id = R.id.tvEndTrialMsg;
      TextView tvEndTrialMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTrialMsg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new ViewDashboardBinding((LinearLayout) rootView, bottomArrow, bottomLayout,
          calendarOverview, compactCalendarView, currentMonth, displayMsgWebView, expandableLayout,
          binding_itemTaskHeader, linearNoMessage, timelineView, tvEndTrialMsg);
    }
    // Produces the full resource name, for example "com.teltezo.claimit:id/bottomArrow", which makes
    // the error point to the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break out of the labelled block. A normal pass returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
