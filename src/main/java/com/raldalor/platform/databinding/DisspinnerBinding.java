/*
 * Binds the disspinner layout, whose root is a single TextView that is also exposed as t1. inflate
 * builds it and calls bind, which does no lookup, only a null check and a cast.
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

public final class DisspinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView t1;

  private DisspinnerBinding(@NonNull TextView rootView, @NonNull TextView t1) {
    this.rootView = rootView;
    this.t1 = t1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DisspinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisspinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.disspinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisspinnerBinding bind(@NonNull View rootView) {
    // Guards against null explicitly because the casts below would let null through into both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // t1 and rootView are the same object; a root of any other class throws ClassCastException.
    TextView t1 = (TextView) rootView;

    return new DisspinnerBinding((TextView) rootView, t1);
  }
}
