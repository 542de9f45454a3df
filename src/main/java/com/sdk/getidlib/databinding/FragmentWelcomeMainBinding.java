/*
 * Binds the fragment_welcome_main layout to typed final fields, so callers reach a get-started
 * button, a button container, a title, a padding view and a LinearLayout for cards. Both inflate
 * overloads pass the inflated root to bind, which is the only caller of the private constructor.
 * bind resolves the required ids in a fixed order and throws with the resource name of the first
 * missing one. The root must be a ConstraintLayout, and it is exposed both through getRoot and as
 * rootLayout.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class FragmentWelcomeMainBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind stores the same object in rootLayout.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonGetStarted;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clActionButtonContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView pageTitleView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final View vToolbarPadding;

  @NonNull
  public final LinearLayout welcomeCardContainer;

  /**
   * Only bind calls this, after every required view is found, so no field can be null.
   */
  private FragmentWelcomeMainBinding(@NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull AppCompatButton buttonGetStarted,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout clActionButtonContainer,
      @NonNull androidx.appcompat.widget.AppCompatTextView pageTitleView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      @NonNull View vToolbarPadding, @NonNull LinearLayout welcomeCardContainer) {
    this.rootView = rootView;
    this.buttonGetStarted = buttonGetStarted;
    this.clActionButtonContainer = clActionButtonContainer;
    this.pageTitleView = pageTitleView;
    this.rootLayout = rootLayout;
    this.vToolbarPadding = vToolbarPadding;
    this.welcomeCardContainer = welcomeCardContainer;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root has no container LayoutParams until the caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentWelcomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams while still
    // returning the layout's own root, which bind needs. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_welcome_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeMainBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.buttonGetStarted;
      AppCompatButton buttonGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetStarted == null) {
        break missingId;
      }

      id = R.id.cl_actionButtonContainer;
      androidx.constraintlayout.widget.ConstraintLayout clActionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clActionButtonContainer == null) {
        break missingId;
      }

      id = R.id.pageTitleView;
      androidx.appcompat.widget.AppCompatTextView pageTitleView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleView == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because ViewBindings.findChildViewById matches only
      // views below rootView. A root of another type throws ClassCastException here.
      androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.v_toolbarPadding;
      View vToolbarPadding = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarPadding == null) {
        break missingId;
      }

      id = R.id.welcomeCardContainer;
      LinearLayout welcomeCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCardContainer == null) {
        break missingId;
      }

      return new FragmentWelcomeMainBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          buttonGetStarted, clActionButtonContainer, pageTitleView, rootLayout, vToolbarPadding,
          welcomeCardContainer);
    }
    // Reached only through a break, so id is the first missing id. For example, if
    // welcomeCardContainer is missing while the earlier views exist, the message ends with its
    // name in the form package:id/welcomeCardContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
