/*
 * Binds the leader_board_view layout, rooted at a ConstraintLayout, to typed references for the
 * phone row, ranking, score, user name and circular user image. These five ids and types match
 * five of the views bound by ItemScoreListBinding, which additionally requires leftIcon and
 * tvCenterText. The inflate methods feed the new view tree into bind, which finds each child in
 * order and throws a NullPointerException naming the first missing id.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LeaderBoardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final AppCompatTextView tvRanking;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvUser;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Private, so only bind builds an instance, and only after all five lookups return non-null.
   */
  private LeaderBoardViewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llPhone,
      @NonNull AppCompatTextView tvRanking, @NonNull AppCompatTextView tvScore,
      @NonNull AppCompatTextView tvUser, @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.llPhone = llPhone;
    this.tvRanking = tvRanking;
    this.tvScore = tvScore;
    this.tvUser = tvUser;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderBoardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderBoardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; attaching is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.leader_board_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderBoardViewBinding bind(@NonNull View rootView) {
    // id always holds the last id searched, so after a break it identifies the missing view.
    int id;
    missingId: {
      // The lookup uses ll_phone, while the field is named llPhone.
      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tvRanking;
      // A view under tvRanking that is not an AppCompatTextView throws ClassCastException here
      // instead of being reported as missing.
      AppCompatTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tvScore;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvUser;
      AppCompatTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new LeaderBoardViewBinding((ConstraintLayout) rootView, llPhone, tvRanking, tvScore,
          tvUser, userImage);
    }
    // For example, if only userImage is absent, the first four lookups succeed, id is left at
    // R.id.userImage, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
