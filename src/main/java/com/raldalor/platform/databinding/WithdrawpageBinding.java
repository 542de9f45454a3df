/*
 * Gives typed access to the views of the R.layout.withdrawpage screen. Each public field points at
 * one view found by id inside the inflated tree, and rootView/getRoot hold the tree's top
 * RelativeLayout. The inflate methods build that tree from the layout and then pass it to bind.
 * bind looks up every required id in a fixed order and, if any is absent, throws a
 * NullPointerException naming that id, so a binding is only built with all fields non-null.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;
import com.hbb20.CountryCodePicker;

public final class WithdrawpageBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. When built through bind it is the same object as r1, so both
   * expose one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout amountlay;

  @NonNull
  public final AppCompatTextView amounttext;

  @NonNull
  public final AppCompatTextView availablebalance;

  @NonNull
  public final RelativeLayout availablelay;

  @NonNull
  public final AppCompatTextView availalblebaltext;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatTextView btnName;

  @NonNull
  public final AppCompatTextView currenccytext;

  /**
   * Bound from the id ed_phone_number; the ids ed_phone_number, iv_iban_info, ll_phone and tv_code
   * map to the camel-case fields edPhoneNumber, ivIbanInfo, llPhone and tvCode.
   */
  @NonNull
  public final AppCompatEditText edPhoneNumber;

  @NonNull
  public final AppCompatEditText etIban;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etamount;

  @NonNull
  public final RelativeLayout ibanLay;

  @NonNull
  public final AppCompatTextView ibantext;

  @NonNull
  public final LinearLayout ibantextlay;

  @NonNull
  public final ImageView ivIbanInfo;

  @NonNull
  public final LinearLayout linlayval;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final RelativeLayout loginLay;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView nametext;

  @NonNull
  public final RelativeLayout nametextlay;

  @NonNull
  public final AppCompatTextView numberquerytext;

  @NonNull
  public final RelativeLayout phlay;

  @NonNull
  public final RelativeLayout phlays;

  @NonNull
  public final AppCompatTextView phtext;

  @NonNull
  public final RelativeLayout querrylay;

  @NonNull
  public final RelativeLayout queslaytext;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it always equals
   * rootView.
   */
  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final RelativeLayout relayoutimage;

  @NonNull
  public final AppCompatTextView rules;

  @NonNull
  public final RelativeLayout ruleslay;

  /**
   * A descendant found by id, not the root. bind requires it like every other field, so it is
   * never null on a built binding.
   */
  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final Spinner spinnerCurrency;

  /**
   * Country code picker widget from the com.hbb20 library, found by the id tv_code.
   */
  @NonNull
  public final CountryCodePicker tvCode;

  @NonNull
  public final RelativeLayout usernameLay;

  @NonNull
  public final MaterialCardView withdraw;

  /**
   * Private, so bind is the only way in, and bind only calls it once every lookup has returned a
   * view. No argument is checked again here.
   */
  private WithdrawpageBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout amountlay,
      @NonNull AppCompatTextView amounttext, @NonNull AppCompatTextView availablebalance,
      @NonNull RelativeLayout availablelay, @NonNull AppCompatTextView availalblebaltext,
      @NonNull ImageView back, @NonNull AppCompatTextView btnName,
      @NonNull AppCompatTextView currenccytext, @NonNull AppCompatEditText edPhoneNumber,
      @NonNull AppCompatEditText etIban, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etamount, @NonNull RelativeLayout ibanLay,
      @NonNull AppCompatTextView ibantext, @NonNull LinearLayout ibantextlay,
      @NonNull ImageView ivIbanInfo, @NonNull LinearLayout linlayval, @NonNull LinearLayout llPhone,
      @NonNull RelativeLayout loginLay, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView nametext, @NonNull RelativeLayout nametextlay,
      @NonNull AppCompatTextView numberquerytext, @NonNull RelativeLayout phlay,
      @NonNull RelativeLayout phlays, @NonNull AppCompatTextView phtext,
      @NonNull RelativeLayout querrylay, @NonNull RelativeLayout queslaytext,
      @NonNull RelativeLayout r1, @NonNull RelativeLayout relayoutimage,
      @NonNull AppCompatTextView rules, @NonNull RelativeLayout ruleslay,
      @NonNull ScrollView scrollView1, @NonNull Spinner spinnerCurrency,
      @NonNull CountryCodePicker tvCode, @NonNull RelativeLayout usernameLay,
      @NonNull MaterialCardView withdraw) {
    // Each argument is stored unchanged in its final field. Nothing is copied, so the fields share
    // the live views of the tree.
    this.rootView = rootView;
    this.amountlay = amountlay;
    this.amounttext = amounttext;
    this.availablebalance = availablebalance;
    this.availablelay = availablelay;
    this.availalblebaltext = availalblebaltext;
    this.back = back;
    this.btnName = btnName;
    this.currenccytext = currenccytext;
    this.edPhoneNumber = edPhoneNumber;
    this.etIban = etIban;
    this.etName = etName;
    this.etamount = etamount;
    this.ibanLay = ibanLay;
    this.ibantext = ibantext;
    this.ibantextlay = ibantextlay;
    this.ivIbanInfo = ivIbanInfo;
    this.linlayval = linlayval;
    this.llPhone = llPhone;
    this.loginLay = loginLay;
    this.name = name;
    this.nametext = nametext;
    this.nametextlay = nametextlay;
    this.numberquerytext = numberquerytext;
    this.phlay = phlay;
    this.phlays = phlays;
    this.phtext = phtext;
    this.querrylay = querrylay;
    this.queslaytext = queslaytext;
    this.r1 = r1;
    this.relayoutimage = relayoutimage;
    this.rules = rules;
    this.ruleslay = ruleslay;
    this.scrollView1 = scrollView1;
    this.spinnerCurrency = spinnerCurrency;
    this.tvCode = tvCode;
    this.usernameLay = usernameLay;
    this.withdraw = withdraw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawpageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to create LayoutParams, so the root's
    // layout_* attributes are not applied until the view is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. Passing parent
    // still lets the inflater build LayoutParams that fit it. Attaching is then done by hand with
    // addView, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.withdrawpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds against the inflated root, not the parent. So the lookups only search the withdraw
    // page's own tree, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static WithdrawpageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a break leaves the block, it still names the
    // view that was not found, and the error message uses it.
    int id;
    // Labelled block that acts as a single exit for failure. Any break jumps past the return to
    // the throw at the end, so the method either returns a complete binding or throws. It never
    // returns null.
    missingId: {
      id = R.id.amountlay;
      // findChildViewById searches rootView's descendants for the id. The checks run in a fixed
      // order and stop at the first miss. Example: if amountlay through etName are all found but
      // etamount is absent, id is left as R.id.etamount and the exception names that entry.
      RelativeLayout amountlay = ViewBindings.findChildViewById(rootView, id);
      if (amountlay == null) {
        break missingId;
      }

      id = R.id.amounttext;
      AppCompatTextView amounttext = ViewBindings.findChildViewById(rootView, id);
      if (amounttext == null) {
        break missingId;
      }

      id = R.id.availablebalance;
      AppCompatTextView availablebalance = ViewBindings.findChildViewById(rootView, id);
      if (availablebalance == null) {
        break missingId;
      }

      id = R.id.availablelay;
      RelativeLayout availablelay = ViewBindings.findChildViewById(rootView, id);
      if (availablelay == null) {
        break missingId;
      }

      id = R.id.availalblebaltext;
      AppCompatTextView availalblebaltext = ViewBindings.findChildViewById(rootView, id);
      if (availalblebaltext == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnName;
      AppCompatTextView btnName = ViewBindings.findChildViewById(rootView, id);
      if (btnName == null) {
        break missingId;
      }

      id = R.id.currenccytext;
      AppCompatTextView currenccytext = ViewBindings.findChildViewById(rootView, id);
      if (currenccytext == null) {
        break missingId;
      }

      id = R.id.ed_phone_number;
      AppCompatEditText edPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etIban;
      AppCompatEditText etIban = ViewBindings.findChildViewById(rootView, id);
      if (etIban == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etamount;
      AppCompatEditText etamount = ViewBindings.findChildViewById(rootView, id);
      if (etamount == null) {
        break missingId;
      }

      id = R.id.ibanLay;
      RelativeLayout ibanLay = ViewBindings.findChildViewById(rootView, id);
      if (ibanLay == null) {
        break missingId;
      }

      id = R.id.ibantext;
      AppCompatTextView ibantext = ViewBindings.findChildViewById(rootView, id);
      if (ibantext == null) {
        break missingId;
      }

      id = R.id.ibantextlay;
      LinearLayout ibantextlay = ViewBindings.findChildViewById(rootView, id);
      if (ibantextlay == null) {
        break missingId;
      }

      id = R.id.iv_iban_info;
      ImageView ivIbanInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivIbanInfo == null) {
        break missingId;
      }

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

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nametext;
      AppCompatTextView nametext = ViewBindings.findChildViewById(rootView, id);
      if (nametext == null) {
        break missingId;
      }

      id = R.id.nametextlay;
      RelativeLayout nametextlay = ViewBindings.findChildViewById(rootView, id);
      if (nametextlay == null) {
        break missingId;
      }

      id = R.id.numberquerytext;
      AppCompatTextView numberquerytext = ViewBindings.findChildViewById(rootView, id);
      if (numberquerytext == null) {
        break missingId;
      }

      id = R.id.phlay;
      RelativeLayout phlay = ViewBindings.findChildViewById(rootView, id);
      if (phlay == null) {
        break missingId;
      }

      id = R.id.phlays;
      RelativeLayout phlays = ViewBindings.findChildViewById(rootView, id);
      if (phlays == null) {
        break missingId;
      }

      id = R.id.phtext;
      AppCompatTextView phtext = ViewBindings.findChildViewById(rootView, id);
      if (phtext == null) {
        break missingId;
      }

      id = R.id.querrylay;
      RelativeLayout querrylay = ViewBindings.findChildViewById(rootView, id);
      if (querrylay == null) {
        break missingId;
      }

      id = R.id.queslaytext;
      RelativeLayout queslaytext = ViewBindings.findChildViewById(rootView, id);
      if (queslaytext == null) {
        break missingId;
      }

      // Cast directly instead of looked up. A root that is not a RelativeLayout fails here with a
      // ClassCastException, before any of the later ids are checked.
      RelativeLayout r1 = (RelativeLayout) rootView;

      id = R.id.relayoutimage;
      RelativeLayout relayoutimage = ViewBindings.findChildViewById(rootView, id);
      if (relayoutimage == null) {
        break missingId;
      }

      id = R.id.rules;
      AppCompatTextView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = R.id.ruleslay;
      RelativeLayout ruleslay = ViewBindings.findChildViewById(rootView, id);
      if (ruleslay == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.spinnerCurrency;
      Spinner spinnerCurrency = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCurrency == null) {
        break missingId;
      }

      // Reaching this line means every earlier id was found. Only tv_code, usernameLay and
      // withdraw remain to be checked.
      id = R.id.tv_code;
      CountryCodePicker tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.usernameLay;
      RelativeLayout usernameLay = ViewBindings.findChildViewById(rootView, id);
      if (usernameLay == null) {
        break missingId;
      }

      id = R.id.withdraw;
      MaterialCardView withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      // rootView is cast again for the root field. It is the same object as r1, which is why
      // rootView and r1 always refer to the same view.
      return new WithdrawpageBinding((RelativeLayout) rootView, amountlay, amounttext,
          availablebalance, availablelay, availalblebaltext, back, btnName, currenccytext,
          edPhoneNumber, etIban, etName, etamount, ibanLay, ibantext, ibantextlay, ivIbanInfo,
          linlayval, llPhone, loginLay, name, nametext, nametextlay, numberquerytext, phlay,
          phlays, phtext, querrylay, queslaytext, r1, relayoutimage, rules, ruleslay, scrollView1,
          spinnerCurrency, tvCode, usernameLay, withdraw);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry. This makes the
    // message readable, for example ending in id/etIban when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than a partly filled binding. Callers
    // therefore never have to null-check the public fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
