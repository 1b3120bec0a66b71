/*
 * Exposes the view_tasks layout, rooted in a LinearLayout, as typed fields: three text views, a
 * checkbox and a RecyclerView. bind resolves the five children by id in order and throws a
 * NullPointerException naming the first id it misses. Both inflate overloads end in bind.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * Binding for R.layout.view_tasks.
 */
public final class ViewTasksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pendingTasksTV;

  @NonNull
  public final CheckBox showCompletedTasksCB;

  @NonNull
  public final RecyclerView tasksRV;

  @NonNull
  public final TextView tvEndTrialMsg;

  @NonNull
  public final TextView txtDay;

  /**
   * Private; bind calls it only once all five lookups have returned views.
   */
  private ViewTasksBinding(@NonNull LinearLayout rootView, @NonNull TextView pendingTasksTV,
      @NonNull CheckBox showCompletedTasksCB, @NonNull RecyclerView tasksRV,
      @NonNull TextView tvEndTrialMsg, @NonNull TextView txtDay) {
    this.rootView = rootView;
    this.pendingTasksTV = pendingTasksTV;
    this.showCompletedTasksCB = showCompletedTasksCB;
    this.tasksRV = tasksRV;
    this.tvEndTrialMsg = tvEndTrialMsg;
    this.txtDay = txtDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false, so parent only lends layout parameters. The addView below does the
    // attaching, and it throws if asked to attach to a null parent.
    View root = inflater.inflate(R.layout.view_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTasksBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves the missing id in place for the throw.
    // For example, a layout lacking tasksRV and txtDay reports tasksRV, which is checked third.
    missingId: {
      id = R.id.pendingTasksTV;
      TextView pendingTasksTV = ViewBindings.findChildViewById(rootView, id);
      if (pendingTasksTV == null) {
        break missingId;
      }

      id = R.id.showCompletedTasksCB;
      CheckBox showCompletedTasksCB = ViewBindings.findChildViewById(rootView, id);
      if (showCompletedTasksCB == null) {
        break missingId;
      }

      id = R.id.tasksRV;
      RecyclerView tasksRV = ViewBindings.findChildViewById(rootView, id);
      if (tasksRV == null) {
        break missingId;
      }

      id = R.id.tvEndTrialMsg;
      TextView tvEndTrialMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTrialMsg == null) {
        break missingId;
      }

      id = R.id.txtDay;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new ViewTasksBinding((LinearLayout) rootView, pendingTasksTV, showCompletedTasksCB,
          tasksRV, tvEndTrialMsg, txtDay);
    }
    // getResourceName renders the id as package:id/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
