/*
 * Wraps a layout holding one text view so callers reach it through a typed field instead of an id
 * lookup. Both inflate overloads build the view tree from the layout resource and pass it to bind.
 * bind finds the text view below the root, casts the root to ConstraintLayout and returns the
 * holder; it can also wrap a tree inflated elsewhere.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class ItemGuidelineRulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGuidelineRule;

  private ItemGuidelineRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGuidelineRule) {
    this.rootView = rootView;
    this.tvGuidelineRule = tvGuidelineRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuidelineRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuidelineRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the view; attaching
    // happens below only when asked, so asking with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_guideline_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidelineRulesBinding bind(@NonNull View rootView) {
    // Jumps to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.tv_guideline_rule;
      TextView tvGuidelineRule = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidelineRule == null) {
        break missingId;
      }

      return new ItemGuidelineRulesBinding((ConstraintLayout) rootView, tvGuidelineRule);
    }
    // Reached only through break, with id still set to the failed lookup; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
