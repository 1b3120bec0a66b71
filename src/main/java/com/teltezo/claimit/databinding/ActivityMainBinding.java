/*
 * Gives typed access to activity_main, whose DrawerLayout root contains five custom screen views,
 * a ViewFlipper and an included toolbar wrapped as a ToolbarBinding. inflate builds the tree and
 * passes it to bind. bind finds each child by id in order and throws with the resource name of the
 * first id that has no view; otherwise it returns a binding holding them all.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.dashboard.DashboardView;
import com.teltezo.claimit.presentation.drawer.DrawerView;
import com.teltezo.claimit.presentation.settings.SettingsView;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocView;
import com.teltezo.claimit.presentation.tasks.TasksView;

/**
 * Binds activity_main: the drawer layout, the toolbar, the flipper of main screens and the drawer panel.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; both come from the one root passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DashboardView dashboardView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final DrawerView drawerView;

  @NonNull
  public final TasksView myTasksView;

  @NonNull
  public final SettingsView settingsView;

  /**
   * Keeps the spelling of its id, R.id.singedDocView, which bind uses to find it.
   */
  @NonNull
  public final SignedDocView singedDocView;

  /**
   * A nested binding built from the view found under R.id.toolbar, not the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewFlipper viewFlipper;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DashboardView dashboardView, @NonNull DrawerLayout drawerLayout, @NonNull DrawerView drawerView, @NonNull TasksView myTasksView, @NonNull SettingsView settingsView, @NonNull SignedDocView singedDocView, @NonNull ToolbarBinding toolbar, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.dashboardView = dashboardView;
    this.drawerLayout = drawerLayout;
    this.drawerView = drawerView;
    this.myTasksView = myTasksView;
    this.settingsView = settingsView;
    this.singedDocView = singedDocView;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; with attachToParent true the root is
   * also added to parent, which must then be non-null.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the code after the block can name whichever view was
    // absent.
    int id;
    missingId: {
      id = R.id.dashboardView;
      DashboardView dashboardView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardView == null) {
        break missingId;
      }

      // The root is cast rather than searched, between two lookups, so a root that is not a
      // DrawerLayout throws a ClassCastException here after dashboardView was found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawerView;
      DrawerView drawerView = ViewBindings.findChildViewById(rootView, id);
      if (drawerView == null) {
        break missingId;
      }

      id = R.id.myTasksView;
      TasksView myTasksView = ViewBindings.findChildViewById(rootView, id);
      if (myTasksView == null) {
        break missingId;
      }

      id = R.id.settingsView;
      SettingsView settingsView = ViewBindings.findChildViewById(rootView, id);
      if (settingsView == null) {
        break missingId;
      }

      id = R.id.singedDocView;
      SignedDocView singedDocView = ViewBindings.findChildViewById(rootView, id);
      if (singedDocView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found, and before the flipper is searched.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, dashboardView, drawerLayout, drawerView, myTasksView, settingsView, singedDocView, binding_toolbar, viewFlipper);
    }
    // Example: without R.id.myTasksView, dashboardView and drawerView are found, the break leaves
    // id at myTasksView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
