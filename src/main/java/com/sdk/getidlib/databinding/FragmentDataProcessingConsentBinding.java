/*
 * Inflates or wraps the data-processing consent layout and holds typed references to its button,
 * images and text views. Both inflate overloads end in bind. bind resolves six children by id in a
 * fixed order and reuses the root itself as consentBackground, then either returns a holder from
 * the private constructor or throws naming the first missing id. rootView and consentBackground
 * are the same object, so changes made through either field act on the screen's root.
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

public final class FragmentDataProcessingConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAgree;

  @NonNull
  public final ConstraintLayout consentBackground;

  @NonNull
  public final AppCompatImageView ivConsent;

  @NonNull
  public final AppCompatImageView ivConsentCheckMark;

  @NonNull
  public final AppCompatImageView ivPoweredby;

  @NonNull
  public final AppCompatTextView tvConsent;

  @NonNull
  public final AppCompatTextView tvScreen;

  @NonNull
  public final AppCompatTextView tvShortDescription;

  private FragmentDataProcessingConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAgree, @NonNull ConstraintLayout consentBackground,
      @NonNull AppCompatImageView ivConsent, @NonNull AppCompatImageView ivConsentCheckMark,
      @NonNull AppCompatImageView ivPoweredby, @NonNull AppCompatTextView tvConsent,
      @NonNull AppCompatTextView tvScreen, @NonNull AppCompatTextView tvShortDescription) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.consentBackground = consentBackground;
    this.ivConsent = ivConsent;
    this.ivConsentCheckMark = ivConsentCheckMark;
    this.ivPoweredby = ivPoweredby;
    this.tvConsent = tvConsent;
    this.tvScreen = tvScreen;
    this.tvShortDescription = tvShortDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataProcessingConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataProcessingConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by hand afterwards, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_data_processing_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataProcessingConsentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block early is the only way to reach the error path, and id holds
    // whatever was set last, so the order of the lookups decides which name is reported when
    // several views are missing.
    missingId: {
      id = R.id.btn_agree;
      AppCompatButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      // The background is the root itself, cast rather than searched for, so it needs no null
      // check and does not update id; a root that is not a ConstraintLayout fails here with a
      // ClassCastException before ivConsent is looked up.
      ConstraintLayout consentBackground = (ConstraintLayout) rootView;

      id = R.id.ivConsent;
      AppCompatImageView ivConsent = ViewBindings.findChildViewById(rootView, id);
      if (ivConsent == null) {
        break missingId;
      }

      id = R.id.ivConsentCheckMark;
      AppCompatImageView ivConsentCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (ivConsentCheckMark == null) {
        break missingId;
      }

      id = R.id.iv_poweredby;
      AppCompatImageView ivPoweredby = ViewBindings.findChildViewById(rootView, id);
      if (ivPoweredby == null) {
        break missingId;
      }

      id = R.id.tvConsent;
      AppCompatTextView tvConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvConsent == null) {
        break missingId;
      }

      id = R.id.tvScreen;
      AppCompatTextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tvShortDescription;
      AppCompatTextView tvShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDescription == null) {
        break missingId;
      }

      return new FragmentDataProcessingConsentBinding((ConstraintLayout) rootView, btnAgree,
          consentBackground, ivConsent, ivConsentCheckMark, ivPoweredby, tvConsent, tvScreen,
          tvShortDescription);
    }
    // getResourceName gives the id's full package:type/name string; e.g. a layout lacking tvScreen
    // yields a message ending in id/tvScreen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
