/*
 * Binds the views of the fragment_thank_you_main layout to typed final fields, so callers reach a
 * continue button, a title and subtitle, an icon, a container and a padding view without repeated
 * lookups. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so every instance holds non-null views. bind checks the required ids in a fixed
 * order and throws with the resource name of the first one it cannot find. The root must be a
 * ConstraintLayout, and it is exposed both through getRoot and as rootLayout.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class FragmentThankYouMainBinding implements ViewBinding {
  /**
   * Kept private so the root is reached through getRoot, as ViewBinding requires; bind stores the
   * same object in rootLayout.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clActionButtonContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView pageSubTitleView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView pageTitleView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView thankYouIcon;

  @NonNull
  public final View vToolbarPadding;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private FragmentThankYouMainBinding(@NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinue,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout clActionButtonContainer,
      @NonNull androidx.appcompat.widget.AppCompatTextView pageSubTitleView,
      @NonNull androidx.appcompat.widget.AppCompatTextView pageTitleView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      @NonNull androidx.appcompat.widget.AppCompatImageView thankYouIcon,
      @NonNull View vToolbarPadding) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.clActionButtonContainer = clActionButtonContainer;
    this.pageSubTitleView = pageSubTitleView;
    this.pageTitleView = pageTitleView;
    this.rootLayout = rootLayout;
    this.thankYouIcon = thankYouIcon;
    this.vToolbarPadding = vToolbarPadding;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and the caller must
   * add it to one.
   */
  @NonNull
  public static FragmentThankYouMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThankYouMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root from the
    // layout's attributes. Attaching is done by hand below so that bind receives the layout's own
    // root and not the parent. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_thank_you_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThankYouMainBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.cl_actionButtonContainer;
      androidx.constraintlayout.widget.ConstraintLayout clActionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clActionButtonContainer == null) {
        break missingId;
      }

      id = R.id.pageSubTitleView;
      androidx.appcompat.widget.AppCompatTextView pageSubTitleView = ViewBindings.findChildViewById(rootView, id);
      if (pageSubTitleView == null) {
        break missingId;
      }

      id = R.id.pageTitleView;
      androidx.appcompat.widget.AppCompatTextView pageTitleView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleView == null) {
        break missingId;
      }

      // The root is cast, not looked up, because ViewBindings.findChildViewById searches only
      // below rootView and never matches rootView itself. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.thankYouIcon;
      androidx.appcompat.widget.AppCompatImageView thankYouIcon = ViewBindings.findChildViewById(rootView, id);
      if (thankYouIcon == null) {
        break missingId;
      }

      id = R.id.v_toolbarPadding;
      View vToolbarPadding = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarPadding == null) {
        break missingId;
      }

      return new FragmentThankYouMainBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          buttonContinue, clActionButtonContainer, pageSubTitleView, pageTitleView, rootLayout,
          thankYouIcon, vToolbarPadding);
    }
    // This line is reached only through a break, so id still holds the first missing id. For
    // example, if pageSubTitleView is absent, the lookups stop there and the message ends with a
    // name of the form package:id/pageSubTitleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
