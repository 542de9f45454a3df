/*
 * Binds the leaderboard fragment's layout to typed fields: a progress bar, a RecyclerView, a
 * linear container and several text views. inflate builds the view tree and passes its root to
 * bind. bind looks up each child by id and stops at the first missing one, throwing with its name.
 * Otherwise it builds the binding through the private constructor. The field r1 is the root
 * RelativeLayout itself, so r1 and getRoot return one object.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;

public final class FragmentLeaderboardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout leaderboardone;

    @NonNull
    public final ProgressBar progress;

    /**
     * Same object as rootView: bind supplies the root itself here instead of a child lookup.
     */
    @NonNull
    public final RelativeLayout r1;

    @NonNull
    public final RecyclerView rvLeaderBoardList;

    @NonNull
    public final AppCompatTextView tvNoData;

    @NonNull
    public final AppCompatTextView tvRanking;

    @NonNull
    public final AppCompatTextView tvScore;

    @NonNull
    public final AppCompatTextView tvUser;

    @NonNull
    public final AppCompatTextView yourrank;

    /**
     * Private so that only bind, after its null checks, can build an instance.
     */
    private FragmentLeaderboardBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout leaderboardone, @NonNull ProgressBar progress,
            @NonNull RelativeLayout r1, @NonNull RecyclerView rvLeaderBoardList,
            @NonNull AppCompatTextView tvNoData, @NonNull AppCompatTextView tvRanking,
            @NonNull AppCompatTextView tvScore, @NonNull AppCompatTextView tvUser,
            @NonNull AppCompatTextView yourrank) {
        this.rootView = rootView;
        this.leaderboardone = leaderboardone;
        this.progress = progress;
        this.r1 = r1;
        this.rvLeaderBoardList = rvLeaderBoardList;
        this.tvNoData = tvNoData;
        this.tvRanking = tvRanking;
        this.tvScore = tvScore;
        this.tvUser = tvUser;
        this.yourrank = yourrank;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so no layout params come from a container and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the returned view is the layout root even when a
        // parent is given; attaching, if requested, happens on the next lines.
        View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
        // With this flag true the parent must not be null, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept, for the error below.
        int id;
        missingId: {
            // Order matters only for errors: with several ids absent, the one checked first here
            // is reported.
            id = R.id.leaderboardone;
            LinearLayout leaderboardone = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardone == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // findChildViewById only searches below the root, so the root's own entry cannot be
            // found that way and is taken by a cast; a non-RelativeLayout root throws
            // ClassCastException here.
            RelativeLayout r1 = (RelativeLayout) rootView;

            id = R.id.rvLeaderBoardList;
            RecyclerView rvLeaderBoardList = ViewBindings.findChildViewById(rootView, id);
            if (rvLeaderBoardList == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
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

            id = R.id.yourrank;
            AppCompatTextView yourrank = ViewBindings.findChildViewById(rootView, id);
            if (yourrank == null) {
                break missingId;
            }

            // Every argument is non-null here, because any failed lookup has already left the
            // block.
            return new FragmentLeaderboardBinding((RelativeLayout) rootView, leaderboardone,
                    progress, r1, rvLeaderBoardList, tvNoData, tvRanking, tvScore, tvUser, yourrank);
        }
        // The name comes out as "package:id/entry", for example
        // "com.raldalor.platform:id/tvScore".
        String missingId = rootView.getResources().getResourceName(id);
        // Only one missing id is reported per call, even if several views are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
