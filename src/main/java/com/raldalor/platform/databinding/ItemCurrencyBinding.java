/*
 * Wraps the item_currency layout, whose root view is itself the one bound TextView, so rootView
 * and tvCurrency always refer to the same object. Both inflate methods finish in bind, which
 * searches for no child ids and only checks for null and casts.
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

public final class ItemCurrencyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCurrency;

  private ItemCurrencyBinding(@NonNull TextView rootView, @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup takes place, and a root that is not a TextView throws ClassCastException.
    TextView tvCurrency = (TextView) rootView;

    return new ItemCurrencyBinding((TextView) rootView, tvCurrency);
  }
}
