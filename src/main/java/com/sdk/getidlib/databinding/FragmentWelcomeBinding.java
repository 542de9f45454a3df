/*
 * Connects the fragment_welcome layout to typed fields for a get-started button, its container, a
 * title, a padding view and a LinearLayout that holds welcome cards. The inflate overloads build
 * the tree from the layout resource and hand its root to bind. bind finds each child by id, in the
 * same order as the constructor's parameters, and throws on the first one that is missing.
 * rootLayout and the private rootView returned by getRoot hold the same ConstraintLayout root.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonGetStarted;

  @NonNull
  public final ConstraintLayout clActionButtonContainer;

  @NonNull
  public final AppCompatTextView pageTitleView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View vToolbarPadding;

  @NonNull
  public final LinearLayout welcomeCardContainer;

  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonGetStarted, @NonNull ConstraintLayout clActionButtonContainer,
      @NonNull AppCompatTextView pageTitleView, @NonNull ConstraintLayout rootLayout,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it stays detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own root view; attaching, if requested, is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips construction; because id is assigned before each lookup, it
    // names the first view that was not found, e.g. R.id.v_toolbarPadding if only that view is
    // absent.
    missingId: {
      id = R.id.buttonGetStarted;
      AppCompatButton buttonGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetStarted == null) {
        break missingId;
      }

      id = R.id.cl_actionButtonContainer;
      ConstraintLayout clActionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clActionButtonContainer == null) {
        break missingId;
      }

      id = R.id.pageTitleView;
      AppCompatTextView pageTitleView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleView == null) {
        break missingId;
      }

      // The root is reused as rootLayout without a lookup, so no null check or id update is
      // needed; a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.v_toolbarPadding;
      View vToolbarPadding = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarPadding == null) {
        break missingId;
      }

      id = R.id.welcomeCardContainer;
      // findChildViewById returns its result typed as the variable's declared type, so a
      // non-LinearLayout view under this id throws ClassCastException instead of returning null.
      LinearLayout welcomeCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCardContainer == null) {
        break missingId;
      }

      return new FragmentWelcomeBinding((ConstraintLayout) rootView, buttonGetStarted,
          clActionButtonContainer, pageTitleView, rootLayout, vToolbarPadding,
          welcomeCardContainer);
    }
    // The resource name is resolved only on this failure path, so a successful bind never touches
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
