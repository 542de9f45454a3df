/*
 * Wraps the full-screen error layout, whose ConstraintLayout root holds title and subtitle text,
 * an image, two buttons, their containers and a padding view. Callers either inflate the layout or
 * pass an existing tree to bind. bind resolves eight ids in a fixed sequence and builds the
 * binding only when all of them are present. Otherwise it throws a NullPointerException that names
 * the first absent id.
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

public final class LayoutErrorScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clActionButtonContainer;

  @NonNull
  public final ConstraintLayout clPageTitleContainer;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final AppCompatButton tvMain;

  @NonNull
  public final AppCompatTextView tvPageSubtitle;

  @NonNull
  public final AppCompatTextView tvPageTitle;

  @NonNull
  public final AppCompatButton tvSecondary;

  @NonNull
  public final View vToolbarPadding;

  /**
   * Only bind calls this, and only after confirming that all eight views exist, so no field is
   * ever null.
   */
  private LayoutErrorScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clActionButtonContainer,
      @NonNull ConstraintLayout clPageTitleContainer, @NonNull AppCompatImageView ivError,
      @NonNull AppCompatButton tvMain, @NonNull AppCompatTextView tvPageSubtitle,
      @NonNull AppCompatTextView tvPageTitle, @NonNull AppCompatButton tvSecondary,
      @NonNull View vToolbarPadding) {
    this.rootView = rootView;
    this.clActionButtonContainer = clActionButtonContainer;
    this.clPageTitleContainer = clPageTitleContainer;
    this.ivError = ivError;
    this.tvMain = tvMain;
    this.tvPageSubtitle = tvPageSubtitle;
    this.tvPageTitle = tvPageTitle;
    this.tvSecondary = tvSecondary;
    this.vToolbarPadding = vToolbarPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params derived from a container, and
    // it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at this point. When attachToParent is true, parent.addView runs next,
    // and a null parent then fails with NullPointerException.
    View root = inflater.inflate(R.layout.layout_error_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup. For example, if tv_pageTitle is missing, the first five
    // lookups succeed, id is left holding tv_pageTitle, and tvSecondary and v_toolbarPadding are
    // never searched. Lookups cover the descendants of rootView, not rootView itself.
    missingId: {
      id = R.id.cl_actionButtonContainer;
      ConstraintLayout clActionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clActionButtonContainer == null) {
        break missingId;
      }

      id = R.id.cl_pageTitleContainer;
      ConstraintLayout clPageTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPageTitleContainer == null) {
        break missingId;
      }

      id = R.id.iv_Error;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tvMain;
      AppCompatButton tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tv_pageSubtitle;
      AppCompatTextView tvPageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_pageTitle;
      AppCompatTextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tvSecondary;
      AppCompatButton tvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondary == null) {
        break missingId;
      }

      id = R.id.v_toolbarPadding;
      // This lookup is typed as plain View, so any widget with this id passes the check.
      View vToolbarPadding = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarPadding == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A different root type throws
      // ClassCastException at this point.
      return new LayoutErrorScreenBinding((ConstraintLayout) rootView, clActionButtonContainer,
          clPageTitleContainer, ivError, tvMain, tvPageSubtitle, tvPageTitle, tvSecondary,
          vToolbarPadding);
    }
    // The numeric id is converted to its package:type/entry name so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
