/*
 * Binds the onboardingscreen layout, whose RelativeLayout root is exposed both through getRoot and
 * as the main field. The inflate overloads create the tree and call bind. bind resolves four child
 * ids in order and builds the binding only when all are found; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;

public final class OnboardingscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final AppCompatTextView btnName;

  @NonNull
  public final MaterialCardView getStart;

  /**
   * Same object as rootView: bind assigns the root directly instead of searching for it.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final AppCompatTextView tvCaption;

  private OnboardingscreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
      @NonNull AppCompatTextView btnName, @NonNull MaterialCardView getStart,
      @NonNull RelativeLayout main, @NonNull AppCompatTextView tvCaption) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.btnName = btnName;
    this.getStart = getStart;
    this.main = main;
    this.tvCaption = tvCaption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() wherever the screen needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent. With
    // attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.onboardingscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingscreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can report the missing view.
    int id;
    // Each break skips the return and falls through to the exception. Example: if appIcon and
    // btnName resolve but getStart does not, id is R.id.getStart there.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.btnName;
      AppCompatTextView btnName = ViewBindings.findChildViewById(rootView, id);
      if (btnName == null) {
        break missingId;
      }

      id = R.id.getStart;
      MaterialCardView getStart = ViewBindings.findChildViewById(rootView, id);
      if (getStart == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root is cast rather than looked up. A
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.tv_caption;
      AppCompatTextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; rootView and main are passed the same object.
      return new OnboardingscreenBinding((RelativeLayout) rootView, appIcon, btnName, getStart, main,
          tvCaption);
    }
    // Converts the id of the failed lookup to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
