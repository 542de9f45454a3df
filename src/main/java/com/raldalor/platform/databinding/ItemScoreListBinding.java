/*
 * Binds the item_score_list layout, rooted at a ConstraintLayout, to typed references for its
 * icon, phone row, centre text, ranking, score, user name and circular user image. The inflate
 * methods create the view tree and pass it to bind, which finds each child by id in a fixed order
 * and stops at the first one missing. On success every field is non-null; on failure a
 * NullPointerException names the missing id and no binding is made.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemScoreListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvCenterText;

  @NonNull
  public final AppCompatTextView tvRanking;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvUser;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Private, so instances come only from bind after all seven lookups have succeeded.
   */
  private ItemScoreListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon,
      @NonNull LinearLayout llPhone, @NonNull TextView tvCenterText,
      @NonNull AppCompatTextView tvRanking, @NonNull AppCompatTextView tvScore,
      @NonNull AppCompatTextView tvUser, @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.llPhone = llPhone;
    this.tvCenterText = tvCenterText;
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
  public static ItemScoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_score_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreListBinding bind(@NonNull View rootView) {
    // Holds the most recent id searched; a break leaves it on the id that was not found, which the
    // message after the block reports.
    int id;
    missingId: {
      id = R.id.leftIcon;
      // findChildViewById is generic, so a view with this id but a different type throws
      // ClassCastException on assignment instead of returning null.
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      // The resource id is ll_phone while the field is llPhone, so renaming the id in the layout
      // means updating this lookup.
      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tvCenterText;
      TextView tvCenterText = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterText == null) {
        break missingId;
      }

      id = R.id.tvRanking;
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

      // Reached only when every lookup has returned non-null; the cast fails if the root is not a
      // ConstraintLayout.
      return new ItemScoreListBinding((ConstraintLayout) rootView, leftIcon, llPhone, tvCenterText,
          tvRanking, tvScore, tvUser, userImage);
    }
    // For example, if tvScore and userImage are both absent, id is R.id.tvScore, since the block
    // breaks at the first miss, and its package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
