/*
 * Gives typed access to the views of the login layout. These include an AppCompatEditText, a
 * CountryCodePicker, two AppCompatCheckBox views and an included sub-layout. Both inflate methods
 * funnel into bind, which finds each required child by ID and wraps the included layout in a
 * CommonDelayBinding. It builds the object only when every lookup has succeeded. A missing view
 * ends in a NullPointerException naming the first absent ID. After construction the references are
 * final, and getRoot returns the root RelativeLayout.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;
import com.hbb20.CountryCodePicker;

public final class LoginBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts it to RelativeLayout both for this field and for relative, so a
   * root of another type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout agachkinglay;

  @NonNull
  public final MaterialCardView btnGetOTP;

  @NonNull
  public final AppCompatTextView btnName;

  @NonNull
  public final AppCompatCheckBox cbTerms;

  @NonNull
  public final AppCompatCheckBox cbage;

  @NonNull
  public final RelativeLayout chkLay;

  @NonNull
  public final AppCompatEditText edPhoneNumber;

  @NonNull
  public final AppCompatImageView imgLogo;

  /**
   * Holds a nested binding built from the included layout rather than the included view itself, so
   * the sub-layout's views are reached through this object.
   */
  @NonNull
  public final CommonDelayBinding includeOpponentDisconnect;

  @NonNull
  public final LinearLayout linlayval;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final RelativeLayout loginLay;

  @NonNull
  public final AppCompatTextView oveteightteen;

  @NonNull
  public final RelativeLayout phNoTextLayOut;

  @NonNull
  public final TextView phText;

  /**
   * Same object as the root: bind casts rootView into this field instead of searching the children
   * for it.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout relayoutImage;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final CountryCodePicker tvCode;

  @NonNull
  public final AppCompatTextView tvTCagetext;

  @NonNull
  public final AppCompatTextView tvTCtext;

  /**
   * Private, so the only way to get an instance is through bind, after all of its null checks have
   * passed.
   */
  private LoginBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout agachkinglay,
      @NonNull MaterialCardView btnGetOTP, @NonNull AppCompatTextView btnName,
      @NonNull AppCompatCheckBox cbTerms, @NonNull AppCompatCheckBox cbage,
      @NonNull RelativeLayout chkLay, @NonNull AppCompatEditText edPhoneNumber,
      @NonNull AppCompatImageView imgLogo, @NonNull CommonDelayBinding includeOpponentDisconnect,
      @NonNull LinearLayout linlayval, @NonNull LinearLayout llPhone,
      @NonNull RelativeLayout loginLay, @NonNull AppCompatTextView oveteightteen,
      @NonNull RelativeLayout phNoTextLayOut, @NonNull TextView phText,
      @NonNull RelativeLayout relative, @NonNull RelativeLayout relayoutImage,
      @NonNull ScrollView scrollView1, @NonNull CountryCodePicker tvCode,
      @NonNull AppCompatTextView tvTCagetext, @NonNull AppCompatTextView tvTCtext) {
    this.rootView = rootView;
    this.agachkinglay = agachkinglay;
    this.btnGetOTP = btnGetOTP;
    this.btnName = btnName;
    this.cbTerms = cbTerms;
    this.cbage = cbage;
    this.chkLay = chkLay;
    this.edPhoneNumber = edPhoneNumber;
    this.imgLogo = imgLogo;
    this.includeOpponentDisconnect = includeOpponentDisconnect;
    this.linlayval = linlayval;
    this.llPhone = llPhone;
    this.loginLay = loginLay;
    this.oveteightteen = oveteightteen;
    this.phNoTextLayOut = phNoTextLayOut;
    this.phText = phText;
    this.relative = relative;
    this.relayoutImage = relayoutImage;
    this.scrollView1 = scrollView1;
    this.tvCode = tvCode;
    this.tvTCagetext = tvTCagetext;
    this.tvTCtext = tvTCtext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no container-derived layout parameters
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root, which bind needs.
    // The parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.login, parent, false);
    // Calls addView on parent without a null check, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked one at a time in field order. The first null result breaks out of the
   * labeled block, skipping the constructor call and reaching the exception below it.
   */
  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so it names the failing view after a break. For example, if
      // agachkinglay, btnGetOTP and btnName are found but R.id.cb_terms is not, the block exits
      // with id equal to R.id.cb_terms.
      id = R.id.agachkinglay;
      LinearLayout agachkinglay = ViewBindings.findChildViewById(rootView, id);
      if (agachkinglay == null) {
        break missingId;
      }

      id = R.id.btnGetOTP;
      MaterialCardView btnGetOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOTP == null) {
        break missingId;
      }

      id = R.id.btnName;
      AppCompatTextView btnName = ViewBindings.findChildViewById(rootView, id);
      if (btnName == null) {
        break missingId;
      }

      // The resource ID is cb_terms while the field is cbTerms, so an error for this view reports
      // the cb_terms name.
      id = R.id.cb_terms;
      AppCompatCheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.cbage;
      AppCompatCheckBox cbage = ViewBindings.findChildViewById(rootView, id);
      if (cbage == null) {
        break missingId;
      }

      id = R.id.chkLay;
      RelativeLayout chkLay = ViewBindings.findChildViewById(rootView, id);
      if (chkLay == null) {
        break missingId;
      }

      id = R.id.ed_phone_number;
      AppCompatEditText edPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.include_opponent_disconnect;
      // Looked up as a plain View because this step only checks that the include's root exists;
      // the typed wrapping follows.
      View includeOpponentDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (includeOpponentDisconnect == null) {
        break missingId;
      }
      // Runs only after the include's root proved non-null. The resulting CommonDelayBinding, not
      // the raw view, is what the constructor stores.
      CommonDelayBinding binding_includeOpponentDisconnect = CommonDelayBinding.bind(includeOpponentDisconnect);

      id = R.id.linlayval;
      LinearLayout linlayval = ViewBindings.findChildViewById(rootView, id);
      if (linlayval == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.loginLay;
      RelativeLayout loginLay = ViewBindings.findChildViewById(rootView, id);
      if (loginLay == null) {
        break missingId;
      }

      id = R.id.oveteightteen;
      AppCompatTextView oveteightteen = ViewBindings.findChildViewById(rootView, id);
      if (oveteightteen == null) {
        break missingId;
      }

      id = R.id.phNoTextLayOut;
      RelativeLayout phNoTextLayOut = ViewBindings.findChildViewById(rootView, id);
      if (phNoTextLayOut == null) {
        break missingId;
      }

      id = R.id.phText;
      TextView phText = ViewBindings.findChildViewById(rootView, id);
      if (phText == null) {
        break missingId;
      }

      // The root itself is this view, so it is cast rather than looked up among descendants.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.relayoutImage;
      RelativeLayout relayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (relayoutImage == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.tv_code;
      CountryCodePicker tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvTCagetext;
      AppCompatTextView tvTCagetext = ViewBindings.findChildViewById(rootView, id);
      if (tvTCagetext == null) {
        break missingId;
      }

      id = R.id.tvTCtext;
      AppCompatTextView tvTCtext = ViewBindings.findChildViewById(rootView, id);
      if (tvTCtext == null) {
        break missingId;
      }

      return new LoginBinding((RelativeLayout) rootView, agachkinglay, btnGetOTP, btnName, cbTerms,
          cbage, chkLay, edPhoneNumber, imgLogo, binding_includeOpponentDisconnect, linlayval,
          llPhone, loginLay, oveteightteen, phNoTextLayOut, phText, relative, relayoutImage,
          scrollView1, tvCode, tvTCagetext, tvTCtext);
    }
    // Resolves the last ID tried to its resource name for the message. Because id was set just
    // before the failed lookup, this is always the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
