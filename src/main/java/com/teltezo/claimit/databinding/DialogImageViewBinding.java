/*
 * Binds the dialog_image_view layout, whose root is a FrameLayout. bind requires a PhotoView with
 * id imageOption and an ImageView with id imageviewClose under that root. inflate builds the views
 * and always ends in bind, so a binding exists only once both views have been found.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.teltezo.claimit.R;

public final class DialogImageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the photoview library's PhotoView, an ImageView subclass with zoom and pan handling;
   * a view of another class under this id fails bind with ClassCastException.
   */
  @NonNull
  public final PhotoView imageOption;

  @NonNull
  public final ImageView imageviewClose;

  private DialogImageViewBinding(@NonNull FrameLayout rootView, @NonNull PhotoView imageOption,
      @NonNull ImageView imageviewClose) {
    this.rootView = rootView;
    this.imageOption = imageOption;
    this.imageviewClose = imageviewClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the next lines rather than by inflate, so bind gets the layout root;
    // with attachToParent true, a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // imageOption is checked first, so if both views are absent the message names imageOption.
    missingId: {
      id = R.id.imageOption;
      PhotoView imageOption = ViewBindings.findChildViewById(rootView, id);
      if (imageOption == null) {
        break missingId;
      }

      id = R.id.imageviewClose;
      ImageView imageviewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageviewClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a FrameLayout.
      return new DialogImageViewBinding((FrameLayout) rootView, imageOption, imageviewClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
