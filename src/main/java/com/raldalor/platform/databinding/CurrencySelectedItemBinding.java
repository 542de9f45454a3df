/*
 * Binds the currency_selected_item layout, whose root is itself the only view: a TextView exposed
 * both as the root and as tvCountryName. No child lookup takes place, so bind only checks for null
 * and casts.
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

public final class CurrencySelectedItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCountryName;

  private CurrencySelectedItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencySelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencySelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.currency_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencySelectedItemBinding bind(@NonNull View rootView) {
    // Casting null to TextView would succeed, so without this check a null rootView would yield a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the country-name view; a root that is not a TextView throws
    // ClassCastException here.
    TextView tvCountryName = (TextView) rootView;

    return new CurrencySelectedItemBinding((TextView) rootView, tvCountryName);
  }
}
