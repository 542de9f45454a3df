/*
 * Gives typed, final references to the views of the searchingopponent layout so callers need not
 * look each one up. Both inflate overloads build the view tree and pass it to bind, the only place
 * instances are made. bind looks up every required child by id in a fixed order, then either hands
 * all of them to the private constructor or stops at the first missing one and throws. The root
 * must be a RelativeLayout, and it is held twice: as the getRoot value and as the r1 field. Each
 * bind call creates a new holder for the tree it is given, and instances share nothing.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot without
 * knowing the concrete view types.
 */
public final class SearchingopponentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once in the constructor from a lookup that bind has already checked
   * for null, so none is null on a built instance.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatTextView btnName;

  @NonNull
  public final AppCompatTextView chktext;

  @NonNull
  public final MaterialCardView continuetogameCard;

  @NonNull
  public final RelativeLayout gamestartlay;

  @NonNull
  public final CircleImageView ivOpponetprofile;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final RelativeLayout linlayval;

  @NonNull
  public final RelativeLayout linlayval2;

  @NonNull
  public final ImageView nointernetlogo;

  @NonNull
  public final AppCompatTextView nointernettext;

  @NonNull
  public final RelativeLayout opponenetlay;

  @NonNull
  public final AppCompatTextView opponenetusername;

  @NonNull
  public final RelativeLayout opponentdisconnectlay;

  @NonNull
  public final AppCompatTextView pagename;

  @NonNull
  public final RelativeLayout prifileiamgelay;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final ProgressBar progressbarContinueCard;

  /**
   * The same object as rootView, not a separate child: bind fills it by casting the root rather
   * than by an id lookup.
   */
  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final RelativeLayout relayoutImage;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final RelativeLayout searchlay;

  @NonNull
  public final RelativeLayout signuplay;

  @NonNull
  public final MaterialCardView tryagain;

  @NonNull
  public final AppCompatTextView tryagaintext;

  @NonNull
  public final AppCompatTextView username;

  @NonNull
  public final ImageView vsimage;

  /**
   * Private so that bind, which checks every view first, is the only way to get an instance.
   * Several parameters share a type, so a swapped argument would still compile; the order here and
   * in bind's call must match.
   */
  private SearchingopponentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatTextView btnName, @NonNull AppCompatTextView chktext,
      @NonNull MaterialCardView continuetogameCard, @NonNull RelativeLayout gamestartlay,
      @NonNull CircleImageView ivOpponetprofile, @NonNull CircleImageView ivProfile,
      @NonNull RelativeLayout linlayval, @NonNull RelativeLayout linlayval2,
      @NonNull ImageView nointernetlogo, @NonNull AppCompatTextView nointernettext,
      @NonNull RelativeLayout opponenetlay, @NonNull AppCompatTextView opponenetusername,
      @NonNull RelativeLayout opponentdisconnectlay, @NonNull AppCompatTextView pagename,
      @NonNull RelativeLayout prifileiamgelay, @NonNull CircularProgressIndicator progressBar,
      @NonNull RelativeLayout progressLayout, @NonNull AppCompatTextView progressText,
      @NonNull ProgressBar progressbarContinueCard, @NonNull RelativeLayout r1,
      @NonNull RelativeLayout relayoutImage, @NonNull ScrollView scrollView1,
      @NonNull ScrollView scrollView2, @NonNull RelativeLayout searchlay,
      @NonNull RelativeLayout signuplay, @NonNull MaterialCardView tryagain,
      @NonNull AppCompatTextView tryagaintext, @NonNull AppCompatTextView username,
      @NonNull ImageView vsimage) {
    this.rootView = rootView;
    this.back = back;
    this.btnName = btnName;
    this.chktext = chktext;
    this.continuetogameCard = continuetogameCard;
    this.gamestartlay = gamestartlay;
    this.ivOpponetprofile = ivOpponetprofile;
    this.ivProfile = ivProfile;
    this.linlayval = linlayval;
    this.linlayval2 = linlayval2;
    this.nointernetlogo = nointernetlogo;
    this.nointernettext = nointernettext;
    this.opponenetlay = opponenetlay;
    this.opponenetusername = opponenetusername;
    this.opponentdisconnectlay = opponentdisconnectlay;
    this.pagename = pagename;
    this.prifileiamgelay = prifileiamgelay;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
    this.progressbarContinueCard = progressbarContinueCard;
    this.r1 = r1;
    this.relayoutImage = relayoutImage;
    this.scrollView1 = scrollView1;
    this.scrollView2 = scrollView2;
    this.searchlay = searchlay;
    this.signuplay = signuplay;
    this.tryagain = tryagain;
    this.tryagaintext = tryagaintext;
    this.username = username;
    this.vsimage = vsimage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds getRoot to a hierarchy.
   */
  @NonNull
  public static SearchingopponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchingopponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. Attaching with the
    // inflater would make it return the parent instead of the inflated root, and bind needs the
    // root. parent is passed only so the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.searchingopponent, parent, false);
    // When true, parent must be non-null; with a null parent this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout holding all required ids, not only one made
   * by inflate. Throws NullPointerException naming the first missing id, or ClassCastException if
   * the root or a found view has a different class.
   */
  @NonNull
  public static SearchingopponentBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block turns each failed lookup into a jump to the error code after it, so
    // reaching the return means every lookup succeeded. id is assigned before each lookup, so
    // after a break it still holds the id that failed.
    missingId: {
      id = R.id.back;
      // findChildViewById returns a generic View type that is cast to ImageView at this
      // assignment, so a view of another class under this id throws ClassCastException here, not a
      // missing-view error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnName;
      AppCompatTextView btnName = ViewBindings.findChildViewById(rootView, id);
      if (btnName == null) {
        break missingId;
      }

      id = R.id.chktext;
      AppCompatTextView chktext = ViewBindings.findChildViewById(rootView, id);
      if (chktext == null) {
        break missingId;
      }

      id = R.id.continuetogameCard;
      MaterialCardView continuetogameCard = ViewBindings.findChildViewById(rootView, id);
      if (continuetogameCard == null) {
        break missingId;
      }

      id = R.id.gamestartlay;
      RelativeLayout gamestartlay = ViewBindings.findChildViewById(rootView, id);
      if (gamestartlay == null) {
        break missingId;
      }

      id = R.id.iv_opponetprofile;
      CircleImageView ivOpponetprofile = ViewBindings.findChildViewById(rootView, id);
      if (ivOpponetprofile == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.linlayval;
      RelativeLayout linlayval = ViewBindings.findChildViewById(rootView, id);
      if (linlayval == null) {
        break missingId;
      }

      id = R.id.linlayval2;
      RelativeLayout linlayval2 = ViewBindings.findChildViewById(rootView, id);
      if (linlayval2 == null) {
        break missingId;
      }

      id = R.id.nointernetlogo;
      ImageView nointernetlogo = ViewBindings.findChildViewById(rootView, id);
      if (nointernetlogo == null) {
        break missingId;
      }

      id = R.id.nointernettext;
      AppCompatTextView nointernettext = ViewBindings.findChildViewById(rootView, id);
      if (nointernettext == null) {
        break missingId;
      }

      id = R.id.opponenetlay;
      RelativeLayout opponenetlay = ViewBindings.findChildViewById(rootView, id);
      if (opponenetlay == null) {
        break missingId;
      }

      id = R.id.opponenetusername;
      AppCompatTextView opponenetusername = ViewBindings.findChildViewById(rootView, id);
      if (opponenetusername == null) {
        break missingId;
      }

      id = R.id.opponentdisconnectlay;
      RelativeLayout opponentdisconnectlay = ViewBindings.findChildViewById(rootView, id);
      if (opponentdisconnectlay == null) {
        break missingId;
      }

      id = R.id.pagename;
      AppCompatTextView pagename = ViewBindings.findChildViewById(rootView, id);
      if (pagename == null) {
        break missingId;
      }

      id = R.id.prifileiamgelay;
      RelativeLayout prifileiamgelay = ViewBindings.findChildViewById(rootView, id);
      if (prifileiamgelay == null) {
        break missingId;
      }

      // The resource id is progress_bar while the field is progressBar; an error message uses the
      // resource form.
      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_text;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progressbarContinueCard;
      ProgressBar progressbarContinueCard = ViewBindings.findChildViewById(rootView, id);
      if (progressbarContinueCard == null) {
        break missingId;
      }

      // No lookup and no null check, so r1 can never be the cause of a missing-view error.
      RelativeLayout r1 = (RelativeLayout) rootView;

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

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.searchlay;
      RelativeLayout searchlay = ViewBindings.findChildViewById(rootView, id);
      if (searchlay == null) {
        break missingId;
      }

      id = R.id.signuplay;
      RelativeLayout signuplay = ViewBindings.findChildViewById(rootView, id);
      if (signuplay == null) {
        break missingId;
      }

      id = R.id.tryagain;
      MaterialCardView tryagain = ViewBindings.findChildViewById(rootView, id);
      if (tryagain == null) {
        break missingId;
      }

      id = R.id.tryagaintext;
      AppCompatTextView tryagaintext = ViewBindings.findChildViewById(rootView, id);
      if (tryagaintext == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first failure; if both pagename and
      // vsimage were absent, the exception would name only pagename.
      id = R.id.vsimage;
      ImageView vsimage = ViewBindings.findChildViewById(rootView, id);
      if (vsimage == null) {
        break missingId;
      }

      // The root is cast again here, which gives the same object as r1.
      return new SearchingopponentBinding((RelativeLayout) rootView, back, btnName, chktext,
          continuetogameCard, gamestartlay, ivOpponetprofile, ivProfile, linlayval, linlayval2,
          nointernetlogo, nointernettext, opponenetlay, opponenetusername, opponentdisconnectlay,
          pagename, prifileiamgelay, progressBar, progressLayout, progressText,
          progressbarContinueCard, r1, relayoutImage, scrollView1, scrollView2, searchlay, signuplay,
          tryagain, tryagaintext, username, vsimage);
    }
    // Only reached through a break. getResourceName returns the full package:type/entry form, so a
    // missing tryagain view is reported with a name ending in :id/tryagain.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need not declare it, and a partly bound instance never leaves this
    // method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
