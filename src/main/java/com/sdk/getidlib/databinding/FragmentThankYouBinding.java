/*
 * Connects the fragment_thank_you layout to typed fields for a continue button, its container,
 * title and subtitle texts, an icon and a padding view. The inflate overloads build the tree from
 * the layout resource and pass its root to bind. bind resolves each child by id in a fixed order,
 * exits at the first missing one, and throws NullPointerException naming it. The root is kept
 * twice, as the private rootView returned by getRoot and as the public rootLayout, and both refer
 * to the same ConstraintLayout object.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class FragmentThankYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final ConstraintLayout clActionButtonContainer;

  @NonNull
  public final AppCompatTextView pageSubTitleView;

  @NonNull
  public final AppCompatTextView pageTitleView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView thankYouIcon;

  @NonNull
  public final View vToolbarPadding;

  private FragmentThankYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinue, @NonNull ConstraintLayout clActionButtonContainer,
      @NonNull AppCompatTextView pageSubTitleView, @NonNull AppCompatTextView pageTitleView,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView thankYouIcon,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, and its XML layout_* attributes do not become layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's own root, which bind needs; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_thank_you, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThankYouBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so on a break it holds the missing view's id; e.g. if
    // pageTitleView is absent, id is R.id.pageTitleView and thankYouIcon and v_toolbarPadding are
    // never searched.
    missingId: {
      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.cl_actionButtonContainer;
      ConstraintLayout clActionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clActionButtonContainer == null) {
        break missingId;
      }

      id = R.id.pageSubTitleView;
      AppCompatTextView pageSubTitleView = ViewBindings.findChildViewById(rootView, id);
      if (pageSubTitleView == null) {
        break missingId;
      }

      id = R.id.pageTitleView;
      AppCompatTextView pageTitleView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleView == null) {
        break missingId;
      }

      // rootLayout is the root itself rather than a found child, so it needs no null check and
      // leaves id unchanged; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.thankYouIcon;
      AppCompatImageView thankYouIcon = ViewBindings.findChildViewById(rootView, id);
      if (thankYouIcon == null) {
        break missingId;
      }

      id = R.id.v_toolbarPadding;
      View vToolbarPadding = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarPadding == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, because several arguments
      // share a type, e.g. the two AppCompatTextView texts and the two ConstraintLayout values.
      return new FragmentThankYouBinding((ConstraintLayout) rootView, buttonContinue,
          clActionButtonContainer, pageSubTitleView, pageTitleView, rootLayout, thankYouIcon,
          vToolbarPadding);
    }
    // This is reached only through a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
