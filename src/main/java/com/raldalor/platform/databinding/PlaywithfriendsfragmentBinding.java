/*
 * Binds the views of the playwithfriendsfragment layout, among them a TabLayout, a ViewPager2, a
 * ScrollView and a MaterialCardView, to public final fields. Both inflate overloads produce the
 * root and delegate to bind. bind checks each required child by id and throws naming the first one
 * missing; otherwise it hands the references to the private constructor, which only stores them.
 * getRoot returns the root RelativeLayout.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class PlaywithfriendsfragmentBinding implements ViewBinding {
  /**
   * The tree's root. Unlike the other fields it is private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView chktext;

  @NonNull
  public final RelativeLayout linlayval2;

  @NonNull
  public final ImageView nointernetlogo;

  @NonNull
  public final AppCompatTextView nointernettext;

  @NonNull
  public final RelativeLayout opponentdisconnectlay;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final RelativeLayout signuplay;

  /**
   * bind only finds tabLayout; nothing in this class connects it to viewPager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialCardView tryagain;

  @NonNull
  public final AppCompatTextView tryagaintext;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so a binding exists only through bind, with every argument already checked as
   * non-null.
   */
  private PlaywithfriendsfragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView chktext, @NonNull RelativeLayout linlayval2,
      @NonNull ImageView nointernetlogo, @NonNull AppCompatTextView nointernettext,
      @NonNull RelativeLayout opponentdisconnectlay, @NonNull ScrollView scrollView2,
      @NonNull RelativeLayout signuplay, @NonNull TabLayout tabLayout,
      @NonNull MaterialCardView tryagain, @NonNull AppCompatTextView tryagaintext,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.chktext = chktext;
    this.linlayval2 = linlayval2;
    this.nointernetlogo = nointernetlogo;
    this.nointernettext = nointernettext;
    this.opponentdisconnectlay = opponentdisconnectlay;
    this.scrollView2 = scrollView2;
    this.signuplay = signuplay;
    this.tabLayout = tabLayout;
    this.tryagain = tryagain;
    this.tryagaintext = tryagaintext;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaywithfriendsfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaywithfriendsfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToRoot stays false so the returned view is
    // the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.playwithfriendsfragment, parent, false);
    // addView runs only here, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaywithfriendsfragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run from chktext to viewPager and one missing view stops the search. A tree lacking
    // both linlayval2 and tabLayout reports only linlayval2.
    missingId: {
      id = R.id.chktext;
      AppCompatTextView chktext = ViewBindings.findChildViewById(rootView, id);
      if (chktext == null) {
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

      id = R.id.opponentdisconnectlay;
      RelativeLayout opponentdisconnectlay = ViewBindings.findChildViewById(rootView, id);
      if (opponentdisconnectlay == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.signuplay;
      RelativeLayout signuplay = ViewBindings.findChildViewById(rootView, id);
      if (signuplay == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // A view under this id that is not a TabLayout fails with ClassCastException at this
      // assignment, not with the missing-view error.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all the children are found.
      return new PlaywithfriendsfragmentBinding((RelativeLayout) rootView, chktext, linlayval2,
          nointernetlogo, nointernettext, opponentdisconnectlay, scrollView2, signuplay, tabLayout,
          tryagain, tryagaintext, viewPager);
    }
    // Reached only through a break, with id holding the failed lookup's id; getResourceName turns
    // that id into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
