/*
 * Wraps the welcome_item layout, a ConstraintLayout root holding two AppCompatTextViews and a
 * WebView, in typed references. The inflate overloads inflate the layout and delegate to bind,
 * which finds the three children by id in order and throws on the first one missing.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

/**
 * Holds only view references. The WebView field is the same instance found in the layout, so
 * whatever caller configures it acts on the displayed view.
 */
public final class WelcomeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvShortDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * The constructor is private, so the only way to create an instance is through bind, once all
   * three views are found.
   */
  private WelcomeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvShortDescription, @NonNull AppCompatTextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.tvShortDescription = tvShortDescription;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the ConstraintLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.welcome_item, parent, false);
    // Passing true with a null parent would throw at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order tvShortDescription, tvTitle, webView. The root must be a
   * ConstraintLayout, or the final cast throws.
   */
  @NonNull
  public static WelcomeItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the error. For example, if
    // tvTitle is missing, id is left at R.id.tvTitle and the message reports its resource name.
    missingId: {
      id = R.id.tvShortDescription;
      AppCompatTextView tvShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WelcomeItemBinding((ConstraintLayout) rootView, tvShortDescription, tvTitle,
          webView);
    }
    // Turns the numeric id of the missing view into its resource name so the NullPointerException
    // message identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
