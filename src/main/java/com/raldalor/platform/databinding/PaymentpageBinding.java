/*
 * Wraps the inflated payment page layout, exposing its root RelativeLayout and its five child
 * views as typed fields so callers need no findViewById calls. Callers either call inflate, which
 * inflates the layout and hands the root to bind, or call bind directly on a view that was already
 * inflated. bind looks up every child before building the object, so a binding never exists with a
 * missing view. A lookup that fails throws instead of returning null.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;

public final class PaymentpageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final WebView jsGameWV;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView paymentName;

  @NonNull
  public final RelativeLayout relayoutimage;

  private PaymentpageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull WebView jsGameWV, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView paymentName, @NonNull RelativeLayout relayoutimage) {
    this.rootView = rootView;
    this.back = back;
    this.jsGameWV = jsGameWV;
    this.name = name;
    this.paymentName = paymentName;
    this.relayoutimage = relayoutimage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentpageBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the root gets no layout params from a parent
    // and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build layout params for that
    // parent type without adding the view, and the explicit addView below then attaches it. A true
    // flag therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.paymentpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentpageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error message.
    int id;
    // Children are checked in a fixed order, so if several are missing, only the first one in this
    // order is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.jsGameWV;
      WebView jsGameWV = ViewBindings.findChildViewById(rootView, id);
      if (jsGameWV == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.paymentName;
      AppCompatTextView paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      id = R.id.relayoutimage;
      RelativeLayout relayoutimage = ViewBindings.findChildViewById(rootView, id);
      if (relayoutimage == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a RelativeLayout; any other root type
      // fails here with a ClassCastException rather than the missing-view error.
      return new PaymentpageBinding((RelativeLayout) rootView, back, jsGameWV, name, paymentName,
          relayoutimage);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
