/*
 * Holds typed references to every view of the settingfragment layout. Most ids come in groups
 * sharing a stem, a text view, a card and a relative layout, such as logout, logoutCard and
 * logoutlay. Both inflate overloads build the tree and pass it to bind, which looks up each
 * required id in a fixed order. bind then either builds the holder through the private constructor
 * or throws, naming the first id it could not find. The root must be a RelativeLayout and is kept
 * both as the getRoot value and as the r1 field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;

public final class SettingfragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot and also assigned to r1, so both refer to the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All public fields are final and set only from lookups that bind has null-checked, so none is
   * null once an instance exists.
   */
  @NonNull
  public final TextView contactsupport;

  @NonNull
  public final MaterialCardView contactsupportCard;

  @NonNull
  public final RelativeLayout contactsupportlay;

  @NonNull
  public final TextView deleteac;

  @NonNull
  public final MaterialCardView deleteacCard;

  @NonNull
  public final RelativeLayout deleteaclay;

  /**
   * The only LinearLayout among the bound containers; bind casts to this type, so a different view
   * class under this id makes binding fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout linlayval;

  @NonNull
  public final TextView logout;

  @NonNull
  public final MaterialCardView logoutCard;

  @NonNull
  public final RelativeLayout logoutlay;

  @NonNull
  public final TextView privacypolicy;

  @NonNull
  public final MaterialCardView privacypolicyCard;

  @NonNull
  public final RelativeLayout privacypolicylay;

  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final MaterialCardView termsconditionCard;

  @NonNull
  public final RelativeLayout termsconditionlay;

  @NonNull
  public final TextView termsconditionsupport;

  @NonNull
  public final TextView version;

  @NonNull
  public final RelativeLayout versionlay;

  /**
   * Private so every instance passes bind's checks first. Many parameters share TextView,
   * MaterialCardView or RelativeLayout types, so a swapped argument would still compile; keep the
   * order in step with bind.
   */
  private SettingfragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactsupport, @NonNull MaterialCardView contactsupportCard,
      @NonNull RelativeLayout contactsupportlay, @NonNull TextView deleteac,
      @NonNull MaterialCardView deleteacCard, @NonNull RelativeLayout deleteaclay,
      @NonNull LinearLayout linlayval, @NonNull TextView logout,
      @NonNull MaterialCardView logoutCard, @NonNull RelativeLayout logoutlay,
      @NonNull TextView privacypolicy, @NonNull MaterialCardView privacypolicyCard,
      @NonNull RelativeLayout privacypolicylay, @NonNull RelativeLayout r1,
      @NonNull ScrollView scrollView1, @NonNull MaterialCardView termsconditionCard,
      @NonNull RelativeLayout termsconditionlay, @NonNull TextView termsconditionsupport,
      @NonNull TextView version, @NonNull RelativeLayout versionlay) {
    this.rootView = rootView;
    this.contactsupport = contactsupport;
    this.contactsupportCard = contactsupportCard;
    this.contactsupportlay = contactsupportlay;
    this.deleteac = deleteac;
    this.deleteacCard = deleteacCard;
    this.deleteaclay = deleteaclay;
    this.linlayval = linlayval;
    this.logout = logout;
    this.logoutCard = logoutCard;
    this.logoutlay = logoutlay;
    this.privacypolicy = privacypolicy;
    this.privacypolicyCard = privacypolicyCard;
    this.privacypolicylay = privacypolicylay;
    this.r1 = r1;
    this.scrollView1 = scrollView1;
    this.termsconditionCard = termsconditionCard;
    this.termsconditionlay = termsconditionlay;
    this.termsconditionsupport = termsconditionsupport;
    this.version = version;
    this.versionlay = versionlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no container layout params and is not attached; the caller
    // adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, because the inflater would then return the
    // parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.settingfragment, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree with a RelativeLayout root containing every listed id. Fails with
   * NullPointerException for the first absent id, or ClassCastException when a found view has
   * another class.
   */
  @NonNull
  public static SettingfragmentBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // A break from any check skips the return and lands on the error code below, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.contactsupport;
      TextView contactsupport = ViewBindings.findChildViewById(rootView, id);
      if (contactsupport == null) {
        break missingId;
      }

      id = R.id.contactsupportCard;
      MaterialCardView contactsupportCard = ViewBindings.findChildViewById(rootView, id);
      if (contactsupportCard == null) {
        break missingId;
      }

      id = R.id.contactsupportlay;
      RelativeLayout contactsupportlay = ViewBindings.findChildViewById(rootView, id);
      if (contactsupportlay == null) {
        break missingId;
      }

      id = R.id.deleteac;
      TextView deleteac = ViewBindings.findChildViewById(rootView, id);
      if (deleteac == null) {
        break missingId;
      }

      id = R.id.deleteacCard;
      MaterialCardView deleteacCard = ViewBindings.findChildViewById(rootView, id);
      if (deleteacCard == null) {
        break missingId;
      }

      id = R.id.deleteaclay;
      RelativeLayout deleteaclay = ViewBindings.findChildViewById(rootView, id);
      if (deleteaclay == null) {
        break missingId;
      }

      id = R.id.linlayval;
      LinearLayout linlayval = ViewBindings.findChildViewById(rootView, id);
      if (linlayval == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.logoutCard;
      MaterialCardView logoutCard = ViewBindings.findChildViewById(rootView, id);
      if (logoutCard == null) {
        break missingId;
      }

      id = R.id.logoutlay;
      RelativeLayout logoutlay = ViewBindings.findChildViewById(rootView, id);
      if (logoutlay == null) {
        break missingId;
      }

      id = R.id.privacypolicy;
      TextView privacypolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicy == null) {
        break missingId;
      }

      id = R.id.privacypolicyCard;
      MaterialCardView privacypolicyCard = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicyCard == null) {
        break missingId;
      }

      id = R.id.privacypolicylay;
      RelativeLayout privacypolicylay = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicylay == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it can never trigger the missing-view
      // error.
      RelativeLayout r1 = (RelativeLayout) rootView;

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.termsconditionCard;
      MaterialCardView termsconditionCard = ViewBindings.findChildViewById(rootView, id);
      if (termsconditionCard == null) {
        break missingId;
      }

      id = R.id.termsconditionlay;
      RelativeLayout termsconditionlay = ViewBindings.findChildViewById(rootView, id);
      if (termsconditionlay == null) {
        break missingId;
      }

      id = R.id.termsconditionsupport;
      TextView termsconditionsupport = ViewBindings.findChildViewById(rootView, id);
      if (termsconditionsupport == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Last check in the fixed order; if versionlay and an earlier id such as logout were both
      // absent, only logout would be reported.
      id = R.id.versionlay;
      RelativeLayout versionlay = ViewBindings.findChildViewById(rootView, id);
      if (versionlay == null) {
        break missingId;
      }

      return new SettingfragmentBinding((RelativeLayout) rootView, contactsupport,
          contactsupportCard, contactsupportlay, deleteac, deleteacCard, deleteaclay, linlayval,
          logout, logoutCard, logoutlay, privacypolicy, privacypolicyCard, privacypolicylay, r1,
          scrollView1, termsconditionCard, termsconditionlay, termsconditionsupport, version,
          versionlay);
    }
    // Reached only by a break. The name has package:type/entry form, so a missing version view is
    // reported as a name ending in :id/version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
