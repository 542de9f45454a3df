/*
 * Connects the card_welcome layout to typed fields for its description text, icon and title, held
 * alongside the FrameLayout root. Both inflate overloads build the view tree from that layout
 * resource and pass its root to bind. bind looks up each child by id, stops at the first one it
 * cannot find, and throws with that id's resource name. A caller may also call bind directly on a
 * tree it inflated itself, provided the root is a FrameLayout containing all three ids.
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

public final class CardWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView welcomeCardDescription;

  @NonNull
  public final AppCompatImageView welcomeCardIcon;

  @NonNull
  public final AppCompatTextView welcomeCardTitle;

  private CardWelcomeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView welcomeCardDescription, @NonNull AppCompatImageView welcomeCardIcon,
      @NonNull AppCompatTextView welcomeCardTitle) {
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
  public static CardWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached, and the layout_*
    // attributes on the layout's root get no parent to become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own root view and not parent; a
    // non-null parent still supplies the layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.card_welcome, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the first
    // missing view; e.g. if the icon is absent, id holds R.id.welcomeCardIcon and the title is
    // never looked up.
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

      // The cast throws ClassCastException when the given root is not a FrameLayout.
      return new CardWelcomeBinding((FrameLayout) rootView, welcomeCardDescription, welcomeCardIcon,
          welcomeCardTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
