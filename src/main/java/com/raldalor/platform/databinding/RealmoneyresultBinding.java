/*
 * Gives typed access to the root and 32 view fields of the realmoneyresult layout. Both inflate
 * overloads inflate that layout and pass its root to bind, and a view inflated elsewhere can go to
 * bind directly. bind searches for 31 children by ID in a fixed order and throws on the first one
 * that is absent. The field r1 is not searched for; it is set to the root itself. A constructed
 * instance therefore has no null field, and its final fields tie it to one view tree.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class RealmoneyresultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final MaterialCardView cancelCard;

  @NonNull
  public final RelativeLayout conterxtlay;

  @NonNull
  public final AppCompatImageView crown;

  @NonNull
  public final CircleImageView ivLoserprofile;

  @NonNull
  public final CircleImageView ivProfile;

  /**
   * Typed RelativeLayout in this binding, while the adapter binding's field of the same name is a
   * LinearLayout, so code shared between the two cannot assume one type.
   */
  @NonNull
  public final RelativeLayout linlayval;

  @NonNull
  public final TextView loserprize;

  @NonNull
  public final TextView loserprizetext;

  @NonNull
  public final TextView loserrname;

  @NonNull
  public final TextView loserscore;

  @NonNull
  public final TextView loserscoretext;

  @NonNull
  public final MaterialCardView losscard;

  @NonNull
  public final RelativeLayout losslay;

  @NonNull
  public final AppCompatTextView playagain;

  @NonNull
  public final MaterialCardView playagainCard;

  @NonNull
  public final TextView prize;

  @NonNull
  public final TextView prizetext;

  @NonNull
  public final ProgressBar progress;

  /**
   * Not a separate child: bind assigns it the root view, so r1 and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final RelativeLayout relayoutImage;

  @NonNull
  public final TextView scores;

  @NonNull
  public final TextView scoretext;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView verificationText;

  @NonNull
  public final TextView waitingText;

  @NonNull
  public final RelativeLayout winlay;

  @NonNull
  public final TextView winnername;

  @NonNull
  public final TextView winorlosstext;

  @NonNull
  public final RelativeLayout winorlosstextlay;

  @NonNull
  public final AppCompatImageView youwin;

  /**
   * Private, so instances come only from bind after all lookups succeed. Many parameters share the
   * TextView or RelativeLayout type, so swapping two of them in the call from bind would still
   * compile but tie fields to the wrong views. The order here and in that call must match.
   */
  private RealmoneyresultBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView cancel,
      @NonNull MaterialCardView cancelCard, @NonNull RelativeLayout conterxtlay,
      @NonNull AppCompatImageView crown, @NonNull CircleImageView ivLoserprofile,
      @NonNull CircleImageView ivProfile, @NonNull RelativeLayout linlayval,
      @NonNull TextView loserprize, @NonNull TextView loserprizetext, @NonNull TextView loserrname,
      @NonNull TextView loserscore, @NonNull TextView loserscoretext,
      @NonNull MaterialCardView losscard, @NonNull RelativeLayout losslay,
      @NonNull AppCompatTextView playagain, @NonNull MaterialCardView playagainCard,
      @NonNull TextView prize, @NonNull TextView prizetext, @NonNull ProgressBar progress,
      @NonNull RelativeLayout r1, @NonNull RelativeLayout relayoutImage, @NonNull TextView scores,
      @NonNull TextView scoretext, @NonNull ScrollView scrollView1,
      @NonNull TextView verificationText, @NonNull TextView waitingText,
      @NonNull RelativeLayout winlay, @NonNull TextView winnername,
      @NonNull TextView winorlosstext, @NonNull RelativeLayout winorlosstextlay,
      @NonNull AppCompatImageView youwin) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cancel = cancel;
    this.cancelCard = cancelCard;
    this.conterxtlay = conterxtlay;
    this.crown = crown;
    this.ivLoserprofile = ivLoserprofile;
    this.ivProfile = ivProfile;
    this.linlayval = linlayval;
    this.loserprize = loserprize;
    this.loserprizetext = loserprizetext;
    this.loserrname = loserrname;
    this.loserscore = loserscore;
    this.loserscoretext = loserscoretext;
    this.losscard = losscard;
    this.losslay = losslay;
    this.playagain = playagain;
    this.playagainCard = playagainCard;
    this.prize = prize;
    this.prizetext = prizetext;
    this.progress = progress;
    this.r1 = r1;
    this.relayoutImage = relayoutImage;
    this.scores = scores;
    this.scoretext = scoretext;
    this.scrollView1 = scrollView1;
    this.verificationText = verificationText;
    this.waitingText = waitingText;
    this.winlay = winlay;
    this.winnername = winnername;
    this.winorlosstext = winorlosstext;
    this.winorlosstextlay = winorlosstextlay;
    this.youwin = youwin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealmoneyresultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, giving a standalone tree whose root has no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealmoneyresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's root, which
    // bind needs. A non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.realmoneyresult, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealmoneyresultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a null lookup breaks out with id naming the view not found, which skips the
    // constructor and reaches the throw below.
    missingId: {
      id = R.id.animationView;
      // findChildViewById searches the descendants of rootView for the ID and yields null when
      // none has it, which triggers the break.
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

      id = R.id.conterxtlay;
      RelativeLayout conterxtlay = ViewBindings.findChildViewById(rootView, id);
      if (conterxtlay == null) {
        break missingId;
      }

      id = R.id.crown;
      AppCompatImageView crown = ViewBindings.findChildViewById(rootView, id);
      if (crown == null) {
        break missingId;
      }

      // The resource ID iv_loserprofile maps to the field ivLoserprofile: the underscore is
      // dropped and the next letter is capitalised, as with iv_profile below.
      id = R.id.iv_loserprofile;
      CircleImageView ivLoserprofile = ViewBindings.findChildViewById(rootView, id);
      if (ivLoserprofile == null) {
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

      id = R.id.loserprize;
      TextView loserprize = ViewBindings.findChildViewById(rootView, id);
      if (loserprize == null) {
        break missingId;
      }

      id = R.id.loserprizetext;
      TextView loserprizetext = ViewBindings.findChildViewById(rootView, id);
      if (loserprizetext == null) {
        break missingId;
      }

      id = R.id.loserrname;
      TextView loserrname = ViewBindings.findChildViewById(rootView, id);
      if (loserrname == null) {
        break missingId;
      }

      id = R.id.loserscore;
      TextView loserscore = ViewBindings.findChildViewById(rootView, id);
      if (loserscore == null) {
        break missingId;
      }

      id = R.id.loserscoretext;
      TextView loserscoretext = ViewBindings.findChildViewById(rootView, id);
      if (loserscoretext == null) {
        break missingId;
      }

      id = R.id.losscard;
      MaterialCardView losscard = ViewBindings.findChildViewById(rootView, id);
      if (losscard == null) {
        break missingId;
      }

      id = R.id.losslay;
      RelativeLayout losslay = ViewBindings.findChildViewById(rootView, id);
      if (losslay == null) {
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

      id = R.id.prize;
      TextView prize = ViewBindings.findChildViewById(rootView, id);
      if (prize == null) {
        break missingId;
      }

      id = R.id.prizetext;
      TextView prizetext = ViewBindings.findChildViewById(rootView, id);
      if (prizetext == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Here the code does no lookup and does not update id; it uses the root itself. If the root
      // is not a RelativeLayout, the ClassCastException is raised here, before the lookups from
      // relayoutImage onward, and it escapes without the missing-ID message.
      RelativeLayout r1 = (RelativeLayout) rootView;

      id = R.id.relayoutImage;
      RelativeLayout relayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (relayoutImage == null) {
        break missingId;
      }

      id = R.id.scores;
      TextView scores = ViewBindings.findChildViewById(rootView, id);
      if (scores == null) {
        break missingId;
      }

      id = R.id.scoretext;
      TextView scoretext = ViewBindings.findChildViewById(rootView, id);
      if (scoretext == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.verificationText;
      TextView verificationText = ViewBindings.findChildViewById(rootView, id);
      if (verificationText == null) {
        break missingId;
      }

      id = R.id.waitingText;
      TextView waitingText = ViewBindings.findChildViewById(rootView, id);
      if (waitingText == null) {
        break missingId;
      }

      id = R.id.winlay;
      RelativeLayout winlay = ViewBindings.findChildViewById(rootView, id);
      if (winlay == null) {
        break missingId;
      }

      id = R.id.winnername;
      TextView winnername = ViewBindings.findChildViewById(rootView, id);
      if (winnername == null) {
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

      // This cast repeats the one made for r1, so once control reaches this line it cannot fail.
      return new RealmoneyresultBinding((RelativeLayout) rootView, animationView, cancel,
          cancelCard, conterxtlay, crown, ivLoserprofile, ivProfile, linlayval, loserprize,
          loserprizetext, loserrname, loserscore, loserscoretext, losscard, losslay, playagain,
          playagainCard, prize, prizetext, progress, r1, relayoutImage, scores, scoretext,
          scrollView1, verificationText, waitingText, winlay, winnername, winorlosstext,
          winorlosstextlay, youwin);
    }
    // Example: if every view up to progress is found but relayoutImage is not, id still equals
    // R.id.relayoutImage, and the message ends with its full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces at bind time as a NullPointerException that names the ID, rather
    // than as a null field met later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
