/*
 * Binds the views of the item_battle_history layout to typed public fields, including a nested
 * RecyclerView and a CircleImageView. Both inflate overloads inflate that layout and pass the root
 * to bind. bind resolves each required child in declaration order and calls the private
 * constructor only if every one is found. The first absent id ends bind with a
 * NullPointerException carrying that id's resource name. rel1 is the root itself, so rel1 and
 * getRoot() are the same view. Field names are camel-cased from the layout ids, so cardView and
 * llPhone come from card_view and ll_phone.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBattleHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView battlename;

  /**
   * Found under the layout id card_view, not cardView, so search the layout for the snake_case
   * name.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout datelay;

  @NonNull
  public final TextView joined;

  @NonNull
  public final LinearLayout l1;

  /**
   * Found under the layout id ll_phone.
   */
  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView myrankingtext;

  @NonNull
  public final RelativeLayout namelay;

  @NonNull
  public final TextView playersno;

  @NonNull
  public final TextView rank;

  /**
   * Not looked up: bind assigns the root view itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final RelativeLayout relayoutimages;

  /**
   * A RecyclerView nested inside this layout. It is found like any other child, and nothing in
   * this binding sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView scoelist;

  @NonNull
  public final AppCompatTextView tvRanking;

  @NonNull
  public final AppCompatTextView tvRankings;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvScores;

  @NonNull
  public final AppCompatTextView tvUser;

  @NonNull
  public final AppCompatTextView tvUsers;

  @NonNull
  public final ImageView uparrow;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final RelativeLayout vslay;

  @NonNull
  public final TextView winningamount;

  @NonNull
  public final AppCompatTextView woneloss;

  /**
   * Private, so instances come only from bind after all 24 lookups have returned non-null views.
   * Each argument is stored unchanged in the field of the same name.
   */
  private ItemBattleHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView battlename, @NonNull CardView cardView, @NonNull TextView date,
      @NonNull LinearLayout datelay, @NonNull TextView joined, @NonNull LinearLayout l1,
      @NonNull LinearLayout llPhone, @NonNull TextView myrankingtext,
      @NonNull RelativeLayout namelay, @NonNull TextView playersno, @NonNull TextView rank,
      @NonNull RelativeLayout rel1, @NonNull RelativeLayout relayoutimages,
      @NonNull RecyclerView scoelist, @NonNull AppCompatTextView tvRanking,
      @NonNull AppCompatTextView tvRankings, @NonNull AppCompatTextView tvScore,
      @NonNull AppCompatTextView tvScores, @NonNull AppCompatTextView tvUser,
      @NonNull AppCompatTextView tvUsers, @NonNull ImageView uparrow,
      @NonNull CircleImageView userImage, @NonNull RelativeLayout vslay,
      @NonNull TextView winningamount, @NonNull AppCompatTextView woneloss) {
    this.rootView = rootView;
    this.battlename = battlename;
    this.cardView = cardView;
    this.date = date;
    this.datelay = datelay;
    this.joined = joined;
    this.l1 = l1;
    this.llPhone = llPhone;
    this.myrankingtext = myrankingtext;
    this.namelay = namelay;
    this.playersno = playersno;
    this.rank = rank;
    this.rel1 = rel1;
    this.relayoutimages = relayoutimages;
    this.scoelist = scoelist;
    this.tvRanking = tvRanking;
    this.tvRankings = tvRankings;
    this.tvScore = tvScore;
    this.tvScores = tvScores;
    this.tvUser = tvUser;
    this.tvUsers = tvUsers;
    this.uparrow = uparrow;
    this.userImage = userImage;
    this.vslay = vslay;
    this.winningamount = winningamount;
    this.woneloss = woneloss;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree with no parent layout params. The caller must attach getRoot()
   * wherever it is used.
   */
  @NonNull
  public static ItemBattleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ItemBattleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout's own
    // RelativeLayout root, which bind needs. Passing parent still lets the inflater give that root
    // layout params suited to the parent.
    View root = inflater.inflate(R.layout.item_battle_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView by id. Every result is assigned to a variable
   * of the declared field type, so a view of an incompatible class in the layout throws
   * ClassCastException instead of being skipped.
   */
  @NonNull
  public static ItemBattleHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.battlename;
      AppCompatTextView battlename = ViewBindings.findChildViewById(rootView, id);
      if (battlename == null) {
        break missingId;
      }

      // The generated ids keep the layout's snake_case spelling, here card_view, while the
      // variable uses camel case.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.date;
      // Declared as TextView, so the layout may use TextView or any subclass of it, such as
      // AppCompatTextView, for this id.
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

      id = R.id.namelay;
      RelativeLayout namelay = ViewBindings.findChildViewById(rootView, id);
      if (namelay == null) {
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

      // The root is cast here, not searched for. A root that is not a RelativeLayout throws
      // ClassCastException after the eleven lookups above have passed.
      RelativeLayout rel1 = (RelativeLayout) rootView;

      id = R.id.relayoutimages;
      RelativeLayout relayoutimages = ViewBindings.findChildViewById(rootView, id);
      if (relayoutimages == null) {
        break missingId;
      }

      id = R.id.scoelist;
      RecyclerView scoelist = ViewBindings.findChildViewById(rootView, id);
      if (scoelist == null) {
        break missingId;
      }

      id = R.id.tvRanking;
      AppCompatTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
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

      id = R.id.tvUsers;
      AppCompatTextView tvUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvUsers == null) {
        break missingId;
      }

      id = R.id.uparrow;
      ImageView uparrow = ViewBindings.findChildViewById(rootView, id);
      if (uparrow == null) {
        break missingId;
      }

      // CircleImageView is the de.hdodenhof library type, so the layout must use that class, or a
      // subclass of it, for userImage.
      id = R.id.userImage;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.vslay;
      RelativeLayout vslay = ViewBindings.findChildViewById(rootView, id);
      if (vslay == null) {
        break missingId;
      }

      id = R.id.winningamount;
      TextView winningamount = ViewBindings.findChildViewById(rootView, id);
      if (winningamount == null) {
        break missingId;
      }

      id = R.id.woneloss;
      AppCompatTextView woneloss = ViewBindings.findChildViewById(rootView, id);
      if (woneloss == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast a second time for the
      // rootView argument, giving the same object that is passed as rel1.
      return new ItemBattleHistoryBinding((RelativeLayout) rootView, battlename, cardView, date,
          datelay, joined, l1, llPhone, myrankingtext, namelay, playersno, rank, rel1,
          relayoutimages, scoelist, tvRanking, tvRankings, tvScore, tvScores, tvUser, tvUsers,
          uparrow, userImage, vslay, winningamount, woneloss);
    }
    // id still holds the last id assigned, which is the one that failed. For example, if vslay is
    // absent, the message ends with the resource name for vslay, in the form package:id/vslay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
