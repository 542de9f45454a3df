/*
 * Gives typed access to the child views of the league play result layout, so callers can reach
 * each child without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root straight to bind.
 * bind finds every required child by ID in a fixed order and builds the object only when all of
 * them exist. Otherwise it throws a NullPointerException naming the first ID it could not find.
 * Once built, every field is final, and getRoot hands back the root RelativeLayout to place on
 * screen.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;

public final class LeagueplaysucessageBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the incoming view to RelativeLayout before storing it
   * here, so a root of any other type fails with a ClassCastException and no instance is created.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final MaterialCardView cancelCard;

  /**
   * Not a separate child: bind assigns the root view itself to this field, so con and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout con;

  @NonNull
  public final RelativeLayout conterxtlay;

  @NonNull
  public final RelativeLayout linlayval;

  @NonNull
  public final AppCompatTextView playagain;

  @NonNull
  public final MaterialCardView playagainCard;

  @NonNull
  public final RelativeLayout relayoutImage;

  @NonNull
  public final TextView score;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView secondtext;

  @NonNull
  public final TextView verificationText;

  @NonNull
  public final MaterialCardView viewLeaderbordCard;

  @NonNull
  public final AppCompatTextView viewleaderboard;

  @NonNull
  public final TextView winorlosstext;

  @NonNull
  public final RelativeLayout winorlosstextlay;

  @NonNull
  public final AppCompatImageView youwin;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null before calling this.
   */
  private LeagueplaysucessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView cancel,
      @NonNull MaterialCardView cancelCard, @NonNull RelativeLayout con,
      @NonNull RelativeLayout conterxtlay, @NonNull RelativeLayout linlayval,
      @NonNull AppCompatTextView playagain, @NonNull MaterialCardView playagainCard,
      @NonNull RelativeLayout relayoutImage, @NonNull TextView score,
      @NonNull ScrollView scrollView1, @NonNull TextView secondtext,
      @NonNull TextView verificationText, @NonNull MaterialCardView viewLeaderbordCard,
      @NonNull AppCompatTextView viewleaderboard, @NonNull TextView winorlosstext,
      @NonNull RelativeLayout winorlosstextlay, @NonNull AppCompatImageView youwin) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cancel = cancel;
    this.cancelCard = cancelCard;
    this.con = con;
    this.conterxtlay = conterxtlay;
    this.linlayval = linlayval;
    this.playagain = playagain;
    this.playagainCard = playagainCard;
    this.relayoutImage = relayoutImage;
    this.score = score;
    this.scrollView1 = scrollView1;
    this.secondtext = secondtext;
    this.verificationText = verificationText;
    this.viewLeaderbordCard = viewLeaderbordCard;
    this.viewleaderboard = viewleaderboard;
    this.winorlosstext = winorlosstext;
    this.winorlosstextlay = winorlosstextlay;
    this.youwin = youwin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static LeagueplaysucessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeagueplaysucessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false so the parent, if any, only supplies layout parameters.
    // Attaching is done separately below, because inflating with attach true would return the
    // parent rather than the layout's own root that bind needs.
    View root = inflater.inflate(R.layout.leagueplaysucessage, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView.
   * Any failed lookup breaks out of the labeled block, skipping the constructor call and landing
   * on the error path below it.
   */
  @NonNull
  public static LeagueplaysucessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID that was
      // not found. For example, if animationView and cancel exist but cancelCard does not, the
      // block exits with id equal to R.id.cancelCard.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelCard;
      MaterialCardView cancelCard = ViewBindings.findChildViewById(rootView, id);
      if (cancelCard == null) {
        break missingId;
      }

      // The root itself carries this ID, so it is taken by casting rather than searched for among
      // the children. This cast is the first point where a non-RelativeLayout root would throw.
      RelativeLayout con = (RelativeLayout) rootView;

      id = R.id.conterxtlay;
      RelativeLayout conterxtlay = ViewBindings.findChildViewById(rootView, id);
      if (conterxtlay == null) {
        break missingId;
      }

      id = R.id.linlayval;
      RelativeLayout linlayval = ViewBindings.findChildViewById(rootView, id);
      if (linlayval == null) {
        break missingId;
      }

      id = R.id.playagain;
      AppCompatTextView playagain = ViewBindings.findChildViewById(rootView, id);
      if (playagain == null) {
        break missingId;
      }

      id = R.id.playagainCard;
      MaterialCardView playagainCard = ViewBindings.findChildViewById(rootView, id);
      if (playagainCard == null) {
        break missingId;
      }

      id = R.id.relayoutImage;
      RelativeLayout relayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (relayoutImage == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.secondtext;
      TextView secondtext = ViewBindings.findChildViewById(rootView, id);
      if (secondtext == null) {
        break missingId;
      }

      id = R.id.verificationText;
      TextView verificationText = ViewBindings.findChildViewById(rootView, id);
      if (verificationText == null) {
        break missingId;
      }

      id = R.id.viewLeaderbordCard;
      MaterialCardView viewLeaderbordCard = ViewBindings.findChildViewById(rootView, id);
      if (viewLeaderbordCard == null) {
        break missingId;
      }

      id = R.id.viewleaderboard;
      AppCompatTextView viewleaderboard = ViewBindings.findChildViewById(rootView, id);
      if (viewleaderboard == null) {
        break missingId;
      }

      id = R.id.winorlosstext;
      TextView winorlosstext = ViewBindings.findChildViewById(rootView, id);
      if (winorlosstext == null) {
        break missingId;
      }

      id = R.id.winorlosstextlay;
      RelativeLayout winorlosstextlay = ViewBindings.findChildViewById(rootView, id);
      if (winorlosstextlay == null) {
        break missingId;
      }

      id = R.id.youwin;
      AppCompatImageView youwin = ViewBindings.findChildViewById(rootView, id);
      if (youwin == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so every field of the new instance
      // is set.
      return new LeagueplaysucessageBinding((RelativeLayout) rootView, animationView, cancel,
          cancelCard, con, conterxtlay, linlayval, playagain, playagainCard, relayoutImage, score,
          scrollView1, secondtext, verificationText, viewLeaderbordCard, viewleaderboard,
          winorlosstext, winorlosstextlay, youwin);
    }
    // Turns the numeric ID into its full resource name, so the exception message names the missing
    // view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
