/*
 * Binds the scorelistadapter layout into a holder of nine required child views plus its
 * RelativeLayout root: inflate produces the tree, and bind looks up each id in a fixed order and
 * passes the results to the private constructor. The first id with no matching view ends binding
 * with a NullPointerException naming it; otherwise the fields stay fixed for the holder's
 * lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScorelistadapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  /**
   * Bound from the layout id ll_phone.
   */
  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvCenterText;

  @NonNull
  public final TextView tvRankTExt;

  @NonNull
  public final AppCompatTextView tvRanking;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvUser;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final LinearLayout vvv;

  /**
   * Argument order must match the call at the end of bind; tvRanking, tvScore and tvUser share a
   * type, so swapping two of them would compile unnoticed.
   */
  private ScorelistadapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftIcon,
      @NonNull LinearLayout llPhone, @NonNull TextView tvCenterText, @NonNull TextView tvRankTExt,
      @NonNull AppCompatTextView tvRanking, @NonNull AppCompatTextView tvScore,
      @NonNull AppCompatTextView tvUser, @NonNull CircleImageView userImage,
      @NonNull LinearLayout vvv) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.llPhone = llPhone;
    this.tvCenterText = tvCenterText;
    this.tvRankTExt = tvRankTExt;
    this.tvRanking = tvRanking;
    this.tvScore = tvScore;
    this.tvUser = tvUser;
    this.userImage = userImage;
    this.vvv = vvv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScorelistadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorelistadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than parent;
    // attachToParent then adds it manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.scorelistadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScorelistadapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If every view is present the block returns; any null breaks out with id still set to the
    // failing lookup. For example, a layout without vvv reaches the throw with id == R.id.vvv
    // after the eight earlier lookups succeeded.
    missingId: {
      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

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

      id = R.id.vvv;
      LinearLayout vvv = ViewBindings.findChildViewById(rootView, id);
      if (vvv == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, so a root of another class throws
      // ClassCastException even when all children were found.
      return new ScorelistadapterBinding((RelativeLayout) rootView, leftIcon, llPhone, tvCenterText,
          tvRankTExt, tvRanking, tvScore, tvUser, userImage, vvv);
    }
    // Converts the numeric id to its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
