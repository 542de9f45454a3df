/*
 * Binds the generic full-screen error layout: a ConstraintLayout root with a title, a subtitle, a
 * primary button and a close view. The inflate overloads produce the view tree and pass it to
 * bind. bind confirms the four ids in order, returns a binding holding all of them, or throws
 * naming the first missing id.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class LayoutGenericFullScreenErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton fullScreenErrorButtonPrimary;

  @NonNull
  public final TextView fullScreenErrorSubtitle;

  @NonNull
  public final TextView fullScreenErrorTitle;

  @NonNull
  public final View fullScreenErrorXButton;

  /**
   * Called only by bind once the four lookups are non-null, so the public fields can be used
   * without null checks.
   */
  private LayoutGenericFullScreenErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton fullScreenErrorButtonPrimary,
      @NonNull TextView fullScreenErrorSubtitle, @NonNull TextView fullScreenErrorTitle,
      @NonNull View fullScreenErrorXButton) {
    this.rootView = rootView;
    this.fullScreenErrorButtonPrimary = fullScreenErrorButtonPrimary;
    this.fullScreenErrorSubtitle = fullScreenErrorSubtitle;
    this.fullScreenErrorTitle = fullScreenErrorTitle;
    this.fullScreenErrorXButton = fullScreenErrorXButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGenericFullScreenErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, and without a parent its root has no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGenericFullScreenErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false limits parent to supplying layout params. If attachToParent is true, the
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_generic_full_screen_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGenericFullScreenErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check leaves id set to that check's id, and later checks are skipped. The
    // search runs below rootView, not on rootView itself.
    missingId: {
      id = R.id.full_screen_error_button_primary;
      AppCompatButton fullScreenErrorButtonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenErrorButtonPrimary == null) {
        break missingId;
      }

      id = R.id.full_screen_error_subtitle;
      TextView fullScreenErrorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.full_screen_error_title;
      TextView fullScreenErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenErrorTitle == null) {
        break missingId;
      }

      id = R.id.full_screen_error_x_button;
      // Declared as View, so whatever widget carries this id satisfies the check.
      View fullScreenErrorXButton = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenErrorXButton == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root. Otherwise a ClassCastException is thrown instead of the
      // missing-view error.
      return new LayoutGenericFullScreenErrorBinding((ConstraintLayout) rootView,
          fullScreenErrorButtonPrimary, fullScreenErrorSubtitle, fullScreenErrorTitle,
          fullScreenErrorXButton);
    }
    // The id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
