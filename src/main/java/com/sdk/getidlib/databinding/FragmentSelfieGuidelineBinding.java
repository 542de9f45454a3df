/*
 * Gives typed access to the four views of the selfie guideline layout: a button, an image, a list
 * and a title. inflate builds the tree and passes its root to bind. bind requires all four
 * children and throws at the first one it cannot find, naming its resource id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class FragmentSelfieGuidelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnChooseDocument;

  @NonNull
  public final AppCompatImageView ivPoweredby;

  /**
   * Only the view reference is stored; no adapter or layout manager is set here, so the caller
   * must provide them before the list shows anything.
   */
  @NonNull
  public final RecyclerView rulesList;

  @NonNull
  public final AppCompatTextView tvGuidelineTitle;

  private FragmentSelfieGuidelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChooseDocument, @NonNull AppCompatImageView ivPoweredby,
      @NonNull RecyclerView rulesList, @NonNull AppCompatTextView tvGuidelineTitle) {
    this.rootView = rootView;
    this.btnChooseDocument = btnChooseDocument;
    this.ivPoweredby = ivPoweredby;
    this.rulesList = rulesList;
    this.tvGuidelineTitle = tvGuidelineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfieGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfieGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view manually, so the result is the layout
    // root rather than the parent; with attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_selfie_guideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfieGuidelineBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so a break leaves it naming the first missing child for the
    // message below.
    missingId: {
      id = R.id.btn_chooseDocument;
      AppCompatButton btnChooseDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseDocument == null) {
        break missingId;
      }

      id = R.id.iv_poweredby;
      AppCompatImageView ivPoweredby = ViewBindings.findChildViewById(rootView, id);
      if (ivPoweredby == null) {
        break missingId;
      }

      id = R.id.rulesList;
      RecyclerView rulesList = ViewBindings.findChildViewById(rootView, id);
      if (rulesList == null) {
        break missingId;
      }

      id = R.id.tv_guideline_title;
      AppCompatTextView tvGuidelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidelineTitle == null) {
        break missingId;
      }

      // Casts the root, which throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new FragmentSelfieGuidelineBinding((ConstraintLayout) rootView, btnChooseDocument,
          ivPoweredby, rulesList, tvGuidelineTitle);
    }
    // Produces the id in package:type/name form, so the exception names the missing view instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
