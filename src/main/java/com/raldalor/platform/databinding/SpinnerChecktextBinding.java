/*
 * Binds the spinner_checktext layout, whose root is a single TextView with no children to look up,
 * so the binding holds only that root.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldalor.platform.R;

public final class SpinnerChecktextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerChecktextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerChecktextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerChecktextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent below only when attachToParent is true, and a null parent in
    // that case throws NullPointerException.
    View root = inflater.inflate(R.layout.spinner_checktext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerChecktextBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps a null root from being stored. The cast
    // below throws ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerChecktextBinding((TextView) rootView);
  }
}
