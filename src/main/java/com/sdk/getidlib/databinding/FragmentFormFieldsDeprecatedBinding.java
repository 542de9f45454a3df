/*
 * Inflates or wraps the older form-fields layout, holding its accept button, title, guideline,
 * consent images, a RecyclerView and consent text alongside the ConstraintLayout root. Both
 * inflate overloads pass the built tree to bind. bind looks up seven children in a fixed order and
 * reuses the root as formContainer, then either returns a holder or throws naming the first
 * missing id. The constructor is private, so bind is the only way to get an instance, and every
 * looked-up field in one has passed a null check.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class FragmentFormFieldsDeprecatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAccept;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final AppCompatTextView formTitle;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView ivConsent;

  @NonNull
  public final AppCompatImageView ivConsentCheckMark;

  @NonNull
  public final AppCompatImageView ivPoweredby;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvConsent;

  private FragmentFormFieldsDeprecatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAccept, @NonNull ConstraintLayout formContainer,
      @NonNull AppCompatTextView formTitle, @NonNull Guideline guideline2,
      @NonNull AppCompatImageView ivConsent, @NonNull AppCompatImageView ivConsentCheckMark,
      @NonNull AppCompatImageView ivPoweredby, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvConsent) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.formContainer = formContainer;
    this.formTitle = formTitle;
    this.guideline2 = guideline2;
    this.ivConsent = ivConsent;
    this.ivConsentCheckMark = ivConsentCheckMark;
    this.ivPoweredby = ivPoweredby;
    this.recyclerView = recyclerView;
    this.tvConsent = tvConsent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormFieldsDeprecatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormFieldsDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from it;
    // attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_form_fields_deprecated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormFieldsDeprecatedBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so breaking out leaves id on the first failing view; e.g. a
    // layout lacking guideline2 never checks ivConsent and reports guideline2.
    missingId: {
      id = R.id.btn_accept;
      AppCompatButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      // formContainer is the root itself, so it is cast rather than searched for and skips the
      // null check; id is not changed here.
      ConstraintLayout formContainer = (ConstraintLayout) rootView;

      id = R.id.form_title;
      AppCompatTextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // A Guideline draws nothing, yet it is still required: without it the binding fails like any
      // other missing view.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvConsent;
      AppCompatTextView tvConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvConsent == null) {
        break missingId;
      }

      return new FragmentFormFieldsDeprecatedBinding((ConstraintLayout) rootView, btnAccept,
          formContainer, formTitle, guideline2, ivConsent, ivConsentCheckMark, ivPoweredby,
          recyclerView, tvConsent);
    }
    // getResourceName turns the id recorded above into its full package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
