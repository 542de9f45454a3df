/*
 * Binds the card_welcome_main layout, whose root is a FrameLayout. inflate builds the tree and
 * passes it to bind. bind looks up the description, icon and title views in that order and hands
 * them to the private constructor. The first missing view throws NullPointerException with its
 * resource name, and a root that is not a FrameLayout throws ClassCastException.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class CardWelcomeMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView welcomeCardDescription;

  @NonNull
  public final AppCompatImageView welcomeCardIcon;

  @NonNull
  public final AppCompatTextView welcomeCardTitle;

  /**
   * The constructor is private, so instances exist only after bind has found all three views.
   */
  private CardWelcomeMainBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView welcomeCardDescription,
      @NonNull AppCompatImageView welcomeCardIcon, @NonNull AppCompatTextView welcomeCardTitle) {
    this.rootView = rootView;
    this.welcomeCardDescription = welcomeCardDescription;
    this.welcomeCardIcon = welcomeCardIcon;
    this.welcomeCardTitle = welcomeCardTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWelcomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWelcomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters; attaching is done separately below. A null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.card_welcome_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWelcomeMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labeled block. A failed lookup breaks to the throw after it, with id naming that view. If
    // all three are found, the return inside the block skips the throw.
    missingId: {
      id = R.id.welcomeCardDescription;
      AppCompatTextView welcomeCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCardDescription == null) {
        break missingId;
      }

      id = R.id.welcomeCardIcon;
      AppCompatImageView welcomeCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCardIcon == null) {
        break missingId;
      }

      id = R.id.welcomeCardTitle;
      AppCompatTextView welcomeCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCardTitle == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all three lookups succeed, so a wrong root type
      // still fails with ClassCastException rather than a missing-view error.
      return new CardWelcomeMainBinding((FrameLayout) rootView, welcomeCardDescription,
          welcomeCardIcon, welcomeCardTitle);
    }
    // The reported name comes from the id of the first lookup that failed. If the icon is absent,
    // the icon's name is reported even if the title is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
