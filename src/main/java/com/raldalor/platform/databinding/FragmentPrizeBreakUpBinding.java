/*
 * Gives typed access to the prize break-up fragment's layout: two RelativeLayout containers, a
 * progress bar, a RecyclerView and three text views, plus r1 for the root. bind looks up the seven
 * child views by id in order and throws with the first missing id's name. It passes the root
 * itself as r1, so a complete binding needs all seven children and a RelativeLayout root. Both
 * inflate methods end in bind after inflating the layout.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;

public final class FragmentPrizeBreakUpBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout constRankPrize;

    @NonNull
    public final RelativeLayout linlayval;

    @NonNull
    public final ProgressBar progress;

    /**
     * Holds the root view, the same object getRoot returns; bind does not look it up by id.
     */
    @NonNull
    public final RelativeLayout r1;

    @NonNull
    public final RecyclerView rvPrizeBreakUpList;

    @NonNull
    public final TextView tv1Vs1;

    @NonNull
    public final TextView tvLeagues;

    @NonNull
    public final AppCompatTextView tvNoData;

    /**
     * Private; bind is the only caller and has already rejected any missing view.
     */
    private FragmentPrizeBreakUpBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout constRankPrize, @NonNull RelativeLayout linlayval,
            @NonNull ProgressBar progress, @NonNull RelativeLayout r1,
            @NonNull RecyclerView rvPrizeBreakUpList, @NonNull TextView tv1Vs1,
            @NonNull TextView tvLeagues, @NonNull AppCompatTextView tvNoData) {
        this.rootView = rootView;
        this.constRankPrize = constRankPrize;
        this.linlayval = linlayval;
        this.progress = progress;
        this.r1 = r1;
        this.rvPrizeBreakUpList = rvPrizeBreakUpList;
        this.tv1Vs1 = tv1Vs1;
        this.tvLeagues = tvLeagues;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrizeBreakUpBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root is returned detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrizeBreakUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the return value as the layout's own root, which bind needs;
        // the parent only helps build the root's layout params.
        View root = inflater.inflate(R.layout.fragment_prize_break_up, parent, false);
        // True requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrizeBreakUpBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept, for the error below.
        int id;
        missingId: {
            // Views are checked in this order and the first missing one ends the search; for
            // example, if tv1Vs1 and tvNoData are both absent, tv1Vs1's id is reported.
            id = R.id.constRankPrize;
            RelativeLayout constRankPrize = ViewBindings.findChildViewById(rootView, id);
            if (constRankPrize == null) {
                break missingId;
            }

            id = R.id.linlayval;
            RelativeLayout linlayval = ViewBindings.findChildViewById(rootView, id);
            if (linlayval == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // Taken by cast because child lookups never return the root; throws ClassCastException
            // for a non-RelativeLayout root.
            RelativeLayout r1 = (RelativeLayout) rootView;

            id = R.id.rvPrizeBreakUpList;
            RecyclerView rvPrizeBreakUpList = ViewBindings.findChildViewById(rootView, id);
            if (rvPrizeBreakUpList == null) {
                break missingId;
            }

            id = R.id.tv1Vs1;
            TextView tv1Vs1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1Vs1 == null) {
                break missingId;
            }

            id = R.id.tvLeagues;
            TextView tvLeagues = ViewBindings.findChildViewById(rootView, id);
            if (tvLeagues == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // Only reached once all seven lookups returned a view.
            return new FragmentPrizeBreakUpBinding((RelativeLayout) rootView, constRankPrize,
                    linlayval, progress, r1, rvPrizeBreakUpList, tv1Vs1, tvLeagues, tvNoData);
        }
        // Produces a readable name such as "com.raldalor.platform:id/tvLeagues" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
