/*
 * Binds the resultlistadapter layout: inflate creates the view tree, and bind looks up 38 required
 * child ids in a fixed order, collecting each into a final public field next to the RelativeLayout
 * root. Once built, the holder's references never change, so callers set text and images on them
 * directly. If any id has no view under the root, binding stops at that id and throws a
 * NullPointerException carrying its resource name. A root that is not a RelativeLayout fails at
 * the cast with a ClassCastException.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ResultlistadapterBinding implements ViewBinding {
  /**
   * The inflated layout root; it is not looked up by id but cast from the view passed to bind, and
   * getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout battlelayones;

  @NonNull
  public final LinearLayout battlelaytwo;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout datelay;

  @NonNull
  public final TextView joined;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView leftIcontwo;

  /**
   * Held from the view with id ll_phone, so searching the layout XML for llPhone finds nothing.
   */
  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView myrankingtext;

  @NonNull
  public final TextView playersno;

  @NonNull
  public final TextView rank;

  @NonNull
  public final RelativeLayout relayoutimage;

  /**
   * A nested RecyclerView inside this layout; this holder only stores the reference and sets no
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView scoelist;

  @NonNull
  public final AppCompatTextView showdetails;

  @NonNull
  public final TextView tournamentname;

  @NonNull
  public final TextView tvCenterText;

  @NonNull
  public final TextView tvCenterTexttwo;

  @NonNull
  public final TextView tvRankTExt;

  /**
   * tvRanking, tvRankings and the battle and battletwo variants are separate ids, each bound to
   * its own view; they differ only by suffix and share one type, so mixing them up compiles but
   * writes to the wrong view.
   */
  @NonNull
  public final AppCompatTextView tvRanking;

  @NonNull
  public final AppCompatTextView tvRankingbattle;

  @NonNull
  public final AppCompatTextView tvRankingbattletwo;

  @NonNull
  public final AppCompatTextView tvRankings;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvScorebattle;

  @NonNull
  public final AppCompatTextView tvScorebattletwo;

  @NonNull
  public final AppCompatTextView tvScores;

  @NonNull
  public final AppCompatTextView tvUser;

  @NonNull
  public final AppCompatTextView tvUserbattle;

  @NonNull
  public final AppCompatTextView tvUserbattletwo;

  @NonNull
  public final AppCompatTextView tvUsers;

  @NonNull
  public final AppCompatImageView uparrow;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library; userImage,
   * userImagebattle and userImagebattletwo each need their own id in the layout.
   */
  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final CircleImageView userImagebattle;

  @NonNull
  public final CircleImageView userImagebattletwo;

  @NonNull
  public final RelativeLayout vslay;

  /**
   * walletCard is a MaterialCardView, so the layout must declare that class, or a subclass, under
   * this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView walletCard;

  @NonNull
  public final TextView winningamount;

  /**
   * Arguments are positional, and many neighbours share a type; tvScore, tvScorebattle,
   * tvScorebattletwo and tvScores, for example, are all AppCompatTextView. A reordered call in
   * bind would therefore still compile while binding views to the wrong fields. Only bind calls
   * this private constructor.
   */
  private ResultlistadapterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout battlelayones, @NonNull LinearLayout battlelaytwo,
      @NonNull TextView date, @NonNull LinearLayout datelay, @NonNull TextView joined,
      @NonNull LinearLayout l1, @NonNull ImageView leftIcon, @NonNull ImageView leftIcontwo,
      @NonNull LinearLayout llPhone, @NonNull TextView myrankingtext, @NonNull TextView playersno,
      @NonNull TextView rank, @NonNull RelativeLayout relayoutimage,
      @NonNull RecyclerView scoelist, @NonNull AppCompatTextView showdetails,
      @NonNull TextView tournamentname, @NonNull TextView tvCenterText,
      @NonNull TextView tvCenterTexttwo, @NonNull TextView tvRankTExt,
      @NonNull AppCompatTextView tvRanking, @NonNull AppCompatTextView tvRankingbattle,
      @NonNull AppCompatTextView tvRankingbattletwo, @NonNull AppCompatTextView tvRankings,
      @NonNull AppCompatTextView tvScore, @NonNull AppCompatTextView tvScorebattle,
      @NonNull AppCompatTextView tvScorebattletwo, @NonNull AppCompatTextView tvScores,
      @NonNull AppCompatTextView tvUser, @NonNull AppCompatTextView tvUserbattle,
      @NonNull AppCompatTextView tvUserbattletwo, @NonNull AppCompatTextView tvUsers,
      @NonNull AppCompatImageView uparrow, @NonNull CircleImageView userImage,
      @NonNull CircleImageView userImagebattle, @NonNull CircleImageView userImagebattletwo,
      @NonNull RelativeLayout vslay, @NonNull MaterialCardView walletCard,
      @NonNull TextView winningamount) {
    this.rootView = rootView;
    this.battlelayones = battlelayones;
    this.battlelaytwo = battlelaytwo;
    this.date = date;
    this.datelay = datelay;
    this.joined = joined;
    this.l1 = l1;
    this.leftIcon = leftIcon;
    this.leftIcontwo = leftIcontwo;
    this.llPhone = llPhone;
    this.myrankingtext = myrankingtext;
    this.playersno = playersno;
    this.rank = rank;
    this.relayoutimage = relayoutimage;
    this.scoelist = scoelist;
    this.showdetails = showdetails;
    this.tournamentname = tournamentname;
    this.tvCenterText = tvCenterText;
    this.tvCenterTexttwo = tvCenterTexttwo;
    this.tvRankTExt = tvRankTExt;
    this.tvRanking = tvRanking;
    this.tvRankingbattle = tvRankingbattle;
    this.tvRankingbattletwo = tvRankingbattletwo;
    this.tvRankings = tvRankings;
    this.tvScore = tvScore;
    this.tvScorebattle = tvScorebattle;
    this.tvScorebattletwo = tvScorebattletwo;
    this.tvScores = tvScores;
    this.tvUser = tvUser;
    this.tvUserbattle = tvUserbattle;
    this.tvUserbattletwo = tvUserbattletwo;
    this.tvUsers = tvUsers;
    this.uparrow = uparrow;
    this.userImage = userImage;
    this.userImagebattle = userImagebattle;
    this.userImagebattletwo = userImagebattletwo;
    this.vslay = vslay;
    this.walletCard = walletCard;
    this.winningamount = winningamount;
  }

  /**
   * Returns the same RelativeLayout that bind received; callers attach or return this view rather
   * than any child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: layout params declared on the layout's root are not resolved against a
   * parent, and the view is left unattached.
   */
  @NonNull
  public static ResultlistadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultlistadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so LayoutInflater returns the layout's own root, whereas
    // attaching would return parent, and bind needs that root. parent, if given, still supplies
    // the LayoutParams type. The view is added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.resultlistadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only one from inflate; all 38 ids are
   * required and none is optional.
   */
  @NonNull
  public static ResultlistadapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id tried, and break missingId jumps past the return to the error
    // path, so the exception names the first missing view in this order, from battlelayones first
    // to winningamount last. For example, if only date is absent, battlelayones and battlelaytwo
    // succeed, id is R.id.date at the break, and the later lookups never run.
    missingId: {
      id = R.id.battlelayones;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to the declared local type, so a view of another class under this id throws
      // ClassCastException here instead of returning null.
      LinearLayout battlelayones = ViewBindings.findChildViewById(rootView, id);
      if (battlelayones == null) {
        break missingId;
      }

      id = R.id.battlelaytwo;
      LinearLayout battlelaytwo = ViewBindings.findChildViewById(rootView, id);
      if (battlelaytwo == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.datelay;
      LinearLayout datelay = ViewBindings.findChildViewById(rootView, id);
      if (datelay == null) {
        break missingId;
      }

      id = R.id.joined;
      TextView joined = ViewBindings.findChildViewById(rootView, id);
      if (joined == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.leftIcontwo;
      ImageView leftIcontwo = ViewBindings.findChildViewById(rootView, id);
      if (leftIcontwo == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.myrankingtext;
      TextView myrankingtext = ViewBindings.findChildViewById(rootView, id);
      if (myrankingtext == null) {
        break missingId;
      }

      id = R.id.playersno;
      TextView playersno = ViewBindings.findChildViewById(rootView, id);
      if (playersno == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.relayoutimage;
      RelativeLayout relayoutimage = ViewBindings.findChildViewById(rootView, id);
      if (relayoutimage == null) {
        break missingId;
      }

      id = R.id.scoelist;
      RecyclerView scoelist = ViewBindings.findChildViewById(rootView, id);
      if (scoelist == null) {
        break missingId;
      }

      id = R.id.showdetails;
      AppCompatTextView showdetails = ViewBindings.findChildViewById(rootView, id);
      if (showdetails == null) {
        break missingId;
      }

      id = R.id.tournamentname;
      TextView tournamentname = ViewBindings.findChildViewById(rootView, id);
      if (tournamentname == null) {
        break missingId;
      }

      id = R.id.tvCenterText;
      TextView tvCenterText = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterText == null) {
        break missingId;
      }

      id = R.id.tvCenterTexttwo;
      TextView tvCenterTexttwo = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTexttwo == null) {
        break missingId;
      }

      id = R.id.tvRankTExt;
      TextView tvRankTExt = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTExt == null) {
        break missingId;
      }

      id = R.id.tvRanking;
      AppCompatTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tvRankingbattle;
      AppCompatTextView tvRankingbattle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingbattle == null) {
        break missingId;
      }

      id = R.id.tvRankingbattletwo;
      AppCompatTextView tvRankingbattletwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingbattletwo == null) {
        break missingId;
      }

      id = R.id.tvRankings;
      AppCompatTextView tvRankings = ViewBindings.findChildViewById(rootView, id);
      if (tvRankings == null) {
        break missingId;
      }

      id = R.id.tvScore;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScorebattle;
      AppCompatTextView tvScorebattle = ViewBindings.findChildViewById(rootView, id);
      if (tvScorebattle == null) {
        break missingId;
      }

      id = R.id.tvScorebattletwo;
      AppCompatTextView tvScorebattletwo = ViewBindings.findChildViewById(rootView, id);
      if (tvScorebattletwo == null) {
        break missingId;
      }

      id = R.id.tvScores;
      AppCompatTextView tvScores = ViewBindings.findChildViewById(rootView, id);
      if (tvScores == null) {
        break missingId;
      }

      id = R.id.tvUser;
      AppCompatTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tvUserbattle;
      AppCompatTextView tvUserbattle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserbattle == null) {
        break missingId;
      }

      id = R.id.tvUserbattletwo;
      AppCompatTextView tvUserbattletwo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserbattletwo == null) {
        break missingId;
      }

      id = R.id.tvUsers;
      AppCompatTextView tvUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvUsers == null) {
        break missingId;
      }

      // uparrow is the only AppCompatImageView, while leftIcon and leftIcontwo above are plain
      // ImageView, so each id's class in the layout must match its own declared type.
      id = R.id.uparrow;
      AppCompatImageView uparrow = ViewBindings.findChildViewById(rootView, id);
      if (uparrow == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userImagebattle;
      CircleImageView userImagebattle = ViewBindings.findChildViewById(rootView, id);
      if (userImagebattle == null) {
        break missingId;
      }

      id = R.id.userImagebattletwo;
      CircleImageView userImagebattletwo = ViewBindings.findChildViewById(rootView, id);
      if (userImagebattletwo == null) {
        break missingId;
      }

      id = R.id.vslay;
      RelativeLayout vslay = ViewBindings.findChildViewById(rootView, id);
      if (vslay == null) {
        break missingId;
      }

      id = R.id.walletCard;
      MaterialCardView walletCard = ViewBindings.findChildViewById(rootView, id);
      if (walletCard == null) {
        break missingId;
      }

      // The last required lookup; reaching the return below means all 38 views were found.
      id = R.id.winningamount;
      TextView winningamount = ViewBindings.findChildViewById(rootView, id);
      if (winningamount == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a missing child is
      // reported before a wrong root type would be; the arguments follow the constructor's
      // parameter order exactly.
      return new ResultlistadapterBinding((RelativeLayout) rootView, battlelayones, battlelaytwo,
          date, datelay, joined, l1, leftIcon, leftIcontwo, llPhone, myrankingtext, playersno,
          rank, relayoutimage, scoelist, showdetails, tournamentname, tvCenterText,
          tvCenterTexttwo, tvRankTExt, tvRanking, tvRankingbattle, tvRankingbattletwo, tvRankings,
          tvScore, tvScorebattle, tvScorebattletwo, tvScores, tvUser, tvUserbattle, tvUserbattletwo,
          tvUsers, uparrow, userImage, userImagebattle, userImagebattletwo, vslay, walletCard,
          winningamount);
    }
    // getResourceName turns the numeric id into its full resource name, with package, type and
    // entry such as id/date, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
