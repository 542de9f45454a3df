/*
 * Wraps the sending-data layout: it inflates the tree or takes one already inflated, finds the
 * animated image and the text view, and holds them in final fields beside the root. The root
 * serves as both getRoot's result and clSending, so those are one object. Both inflate overloads
 * end in bind, which throws if a required child is missing.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class LayoutSendingDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSending;

  @NonNull
  public final AppCompatImageView ivAnim;

  @NonNull
  public final AppCompatTextView tvSending;

  private LayoutSendingDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSending, @NonNull AppCompatImageView ivAnim,
      @NonNull AppCompatTextView tvSending) {
    this.rootView = rootView;
    this.clSending = clSending;
    this.ivAnim = ivAnim;
    this.tvSending = tvSending;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching happens in the next step; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_sending_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendingDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout clSending = (ConstraintLayout) rootView;

    // id holds the identifier just looked up, so after a break it names the first missing child;
    // if ivAnim exists but tvSending does not, the message names tvSending.
    int id;
    missingId: {
      id = R.id.ivAnim;
      AppCompatImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.tvSending;
      AppCompatTextView tvSending = ViewBindings.findChildViewById(rootView, id);
      if (tvSending == null) {
        break missingId;
      }

      return new LayoutSendingDataBinding((ConstraintLayout) rootView, clSending, ivAnim,
          tvSending);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
