/*
 * Binds the otpscreen layout so a screen can reach its views through twenty-two typed fields, one
 * of which, otpLay, is the root itself. The inflate overloads build the view tree without
 * attaching it and then call bind. bind resolves ids one at a time in a fixed order, takes the
 * root as otpLay, and calls the private constructor only once every lookup has succeeded. The four
 * OTPEditText digit fields and the OtpView are all required, so the layout must contain every one
 * of them. A failed lookup leaves the labelled block early and throws a NullPointerException with
 * the missing id's resource name.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.raldalor.platform.util.OTPEditText;
import com.google.android.material.card.MaterialCardView;
import com.mukeshsolanki.OtpView;

public final class OtpscreenBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; otpLay holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView cross;

  @NonNull
  public final MaterialCardView cvVerify;

  /**
   * digit1 to digit4 come from ids digit_1 to digit_4 and are separate fields; this class sets no
   * order or link between them.
   */
  @NonNull
  public final OTPEditText digit1;

  @NonNull
  public final OTPEditText digit2;

  @NonNull
  public final OTPEditText digit3;

  @NonNull
  public final OTPEditText digit4;

  @NonNull
  public final AppCompatImageView imgLogo;

  /**
   * A LinearLayout here, while NointernetdialogBinding casts a view with the same id to
   * RelativeLayout. Each binding follows its own layout's declared type.
   */
  @NonNull
  public final LinearLayout linlayval;

  @NonNull
  public final RelativeLayout loginLay;

  @NonNull
  public final TextView otp;

  /**
   * Not found by id: bind assigns the root view to this field, so it equals rootView and
   * getRoot().
   */
  @NonNull
  public final RelativeLayout otpLay;

  /**
   * The view with id otp_view is cast to OtpView on lookup, so the layout must use that class or a
   * subclass for this id.
   */
  @NonNull
  public final OtpView otpView;

  @NonNull
  public final RelativeLayout otplays;

  @NonNull
  public final RelativeLayout relayoutImage;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final AppCompatTextView tvResendCode;

  @NonNull
  public final AppCompatTextView tvResendCodeBtn;

  @NonNull
  public final RelativeLayout verification;

  @NonNull
  public final RelativeLayout verificationLay;

  @NonNull
  public final TextView verificationText;

  @NonNull
  public final AppCompatTextView verifyText;

  /**
   * Takes the root plus all twenty-two views in declaration order. The call in bind must match
   * this order exactly, since many parameters share a type and a swapped pair would still compile.
   */
  private OtpscreenBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView cross,
      @NonNull MaterialCardView cvVerify, @NonNull OTPEditText digit1, @NonNull OTPEditText digit2,
      @NonNull OTPEditText digit3, @NonNull OTPEditText digit4, @NonNull AppCompatImageView imgLogo,
      @NonNull LinearLayout linlayval, @NonNull RelativeLayout loginLay, @NonNull TextView otp,
      @NonNull RelativeLayout otpLay, @NonNull OtpView otpView, @NonNull RelativeLayout otplays,
      @NonNull RelativeLayout relayoutImage, @NonNull ScrollView scrollView1,
      @NonNull TextView tvCaption, @NonNull AppCompatTextView tvResendCode,
      @NonNull AppCompatTextView tvResendCodeBtn, @NonNull RelativeLayout verification,
      @NonNull RelativeLayout verificationLay, @NonNull TextView verificationText,
      @NonNull AppCompatTextView verifyText) {
    this.rootView = rootView;
    this.cross = cross;
    this.cvVerify = cvVerify;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
    this.imgLogo = imgLogo;
    this.linlayval = linlayval;
    this.loginLay = loginLay;
    this.otp = otp;
    this.otpLay = otpLay;
    this.otpView = otpView;
    this.otplays = otplays;
    this.relayoutImage = relayoutImage;
    this.scrollView1 = scrollView1;
    this.tvCaption = tvCaption;
    this.tvResendCode = tvResendCode;
    this.tvResendCodeBtn = tvResendCodeBtn;
    this.verification = verification;
    this.verificationLay = verificationLay;
    this.verificationText = verificationText;
    this.verifyText = verifyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root rather than parent, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.otpscreen, parent, false);
    // Attachment happens by hand after inflation and needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view still throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static OtpscreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can report the missing view.
    int id;
    // Labelled block: any break skips the return and reaches the exception with id set to the
    // failed lookup. Example: if cross, cvVerify, digit_1 and digit_2 resolve but digit_3 does
    // not, the message names digit_3, and later ids are not checked.
    missingId: {
      id = R.id.cross;
      AppCompatImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.cvVerify;
      MaterialCardView cvVerify = ViewBindings.findChildViewById(rootView, id);
      if (cvVerify == null) {
        break missingId;
      }

      id = R.id.digit_1;
      // The generic lookup casts on assignment. A view with this id that is not an OTPEditText
      // throws ClassCastException here instead of being reported as missing.
      OTPEditText digit1 = ViewBindings.findChildViewById(rootView, id);
      if (digit1 == null) {
        break missingId;
      }

      id = R.id.digit_2;
      OTPEditText digit2 = ViewBindings.findChildViewById(rootView, id);
      if (digit2 == null) {
        break missingId;
      }

      id = R.id.digit_3;
      OTPEditText digit3 = ViewBindings.findChildViewById(rootView, id);
      if (digit3 == null) {
        break missingId;
      }

      id = R.id.digit_4;
      OTPEditText digit4 = ViewBindings.findChildViewById(rootView, id);
      if (digit4 == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.linlayval;
      LinearLayout linlayval = ViewBindings.findChildViewById(rootView, id);
      if (linlayval == null) {
        break missingId;
      }

      id = R.id.loginLay;
      RelativeLayout loginLay = ViewBindings.findChildViewById(rootView, id);
      if (loginLay == null) {
        break missingId;
      }

      id = R.id.otp;
      TextView otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root is cast rather than looked
      // up. This step sets no id and has no null check, so it cannot reach the error path.
      RelativeLayout otpLay = (RelativeLayout) rootView;

      id = R.id.otp_view;
      // If several descendants share this id, the first one the search reaches is bound.
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.otplays;
      RelativeLayout otplays = ViewBindings.findChildViewById(rootView, id);
      if (otplays == null) {
        break missingId;
      }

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

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_resend_code;
      AppCompatTextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tv_resend_code_btn;
      AppCompatTextView tvResendCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCodeBtn == null) {
        break missingId;
      }

      id = R.id.verification;
      RelativeLayout verification = ViewBindings.findChildViewById(rootView, id);
      if (verification == null) {
        break missingId;
      }

      id = R.id.verificationLay;
      RelativeLayout verificationLay = ViewBindings.findChildViewById(rootView, id);
      if (verificationLay == null) {
        break missingId;
      }

      id = R.id.verificationText;
      TextView verificationText = ViewBindings.findChildViewById(rootView, id);
      if (verificationText == null) {
        break missingId;
      }

      id = R.id.verifyText;
      AppCompatTextView verifyText = ViewBindings.findChildViewById(rootView, id);
      if (verifyText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again here, so rootView and
      // otpLay are the same layout.
      return new OtpscreenBinding((RelativeLayout) rootView, cross, cvVerify, digit1, digit2,
          digit3, digit4, imgLogo, linlayval, loginLay, otp, otpLay, otpView, otplays,
          relayoutImage, scrollView1, tvCaption, tvResendCode, tvResendCodeBtn, verification,
          verificationLay, verificationText, verifyText);
    }
    // id still holds the value of the lookup that failed; getResourceName gives its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // An incomplete layout fails here, when bind runs, rather than later when a field is first
    // read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
