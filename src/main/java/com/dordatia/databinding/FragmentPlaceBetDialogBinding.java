/*
 * Wraps the fragment_place_bet_dialog layout, rooted in a RelativeLayout, and exposes twenty-nine
 * required children as final public fields. Twenty-eight are platform or androidx views, and one
 * is a nested UserInfoLayoutBinding for the header. Either inflate overload builds the tree and
 * hands it to bind, which resolves every id in a fixed order, wraps the header view in its own
 * binding partway through, and only then calls the private constructor. Any lookup that comes back
 * null stops the sequence and becomes a NullPointerException naming that id, so a constructed
 * instance holds no null field.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

public final class FragmentPlaceBetDialogBinding implements ViewBinding {
    /**
     * Root of the bound tree, private so callers reach it only through getRoot; the view behind
     * the header field also sits inside this tree.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btCancel;

    @NonNull
    public final Button btPlaceBet;

    @NonNull
    public final ImageView coinRisk;

    @NonNull
    public final ImageView coinWin;

    @NonNull
    public final CardView cvProbabilityHome;

    /**
     * The only EditText in the layout; bind stores it like any other field, and this class never
     * reads or checks its text.
     */
    @NonNull
    public final EditText etRiskValue;

    /**
     * Unlike the other fields this holds a binding, not a view. It is built from the view found
     * under the header id, and that view's own children are reached through it.
     */
    @NonNull
    public final UserInfoLayoutBinding header;

    @NonNull
    public final ImageView ivAwayClubLogo;

    @NonNull
    public final ImageView ivHomeClubLogo;

    @NonNull
    public final ImageView ivLeagueIcon;

    @NonNull
    public final RelativeLayout llBetData;

    @NonNull
    public final LinearLayout llRisk;

    @NonNull
    public final LinearLayout llWin;

    @NonNull
    public final LinearLayout rlAway;

    @NonNull
    public final LinearLayout rlHome;

    @NonNull
    public final RelativeLayout rlNotification;

    @NonNull
    public final LinearLayout rlRound;

    @NonNull
    public final TextView tvAwayClubName;

    @NonNull
    public final TextView tvBetType;

    @NonNull
    public final TextView tvFantasyBettingTitle;

    @NonNull
    public final TextView tvHomeClubName;

    @NonNull
    public final TextView tvLeagueName;

    @NonNull
    public final TextView tvLiveRoundName;

    @NonNull
    public final TextView tvNextEventDate;

    @NonNull
    public final TextView tvNextEventTime;

    @NonNull
    public final TextView tvProbability;

    @NonNull
    public final TextView tvRiskTitle;

    @NonNull
    public final TextView tvToWinTitle;

    @NonNull
    public final TextView tvToWinValue;

    /**
     * Takes the root plus twenty-nine references in field order and stores them unchecked; only
     * bind calls it, after every null check has passed.
     */
    private FragmentPlaceBetDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btCancel,
            @NonNull Button btPlaceBet, @NonNull ImageView coinRisk, @NonNull ImageView coinWin,
            @NonNull CardView cvProbabilityHome, @NonNull EditText etRiskValue, @NonNull UserInfoLayoutBinding header,
            @NonNull ImageView ivAwayClubLogo, @NonNull ImageView ivHomeClubLogo, @NonNull ImageView ivLeagueIcon,
            @NonNull RelativeLayout llBetData, @NonNull LinearLayout llRisk, @NonNull LinearLayout llWin,
            @NonNull LinearLayout rlAway, @NonNull LinearLayout rlHome, @NonNull RelativeLayout rlNotification,
            @NonNull LinearLayout rlRound, @NonNull TextView tvAwayClubName, @NonNull TextView tvBetType,
            @NonNull TextView tvFantasyBettingTitle, @NonNull TextView tvHomeClubName, @NonNull TextView tvLeagueName,
            @NonNull TextView tvLiveRoundName, @NonNull TextView tvNextEventDate, @NonNull TextView tvNextEventTime,
            @NonNull TextView tvProbability, @NonNull TextView tvRiskTitle, @NonNull TextView tvToWinTitle,
            @NonNull TextView tvToWinValue) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btPlaceBet = btPlaceBet;
        this.coinRisk = coinRisk;
        this.coinWin = coinWin;
        this.cvProbabilityHome = cvProbabilityHome;
        this.etRiskValue = etRiskValue;
        this.header = header;
        this.ivAwayClubLogo = ivAwayClubLogo;
        this.ivHomeClubLogo = ivHomeClubLogo;
        this.ivLeagueIcon = ivLeagueIcon;
        this.llBetData = llBetData;
        this.llRisk = llRisk;
        this.llWin = llWin;
        this.rlAway = rlAway;
        this.rlHome = rlHome;
        this.rlNotification = rlNotification;
        this.rlRound = rlRound;
        this.tvAwayClubName = tvAwayClubName;
        this.tvBetType = tvBetType;
        this.tvFantasyBettingTitle = tvFantasyBettingTitle;
        this.tvHomeClubName = tvHomeClubName;
        this.tvLeagueName = tvLeagueName;
        this.tvLiveRoundName = tvLiveRoundName;
        this.tvNextEventDate = tvNextEventDate;
        this.tvNextEventTime = tvNextEventTime;
        this.tvProbability = tvProbability;
        this.tvRiskTitle = tvRiskTitle;
        this.tvToWinTitle = tvToWinTitle;
        this.tvToWinValue = tvToWinValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlaceBetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlaceBetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters for
        // that parent while still returning the layout root itself. With attachToRoot true it
        // would return the parent, and bind would receive the parent instead of this layout's
        // root.
        View root = inflater.inflate(R.layout.fragment_place_bet_dialog, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is invoked on it with no
            // check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlaceBetDialogBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btCancel;
            // Each findChildViewById call searches the root's descendants and yields null when no
            // view carries the id. The target type is fixed by the assignment, so a view of an
            // unrelated class under btCancel throws ClassCastException instead of the missing-view
            // error.
            Button btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.btPlaceBet;
            Button btPlaceBet = ViewBindings.findChildViewById(rootView, id);
            if (btPlaceBet == null) {
                break missingId;
            }

            id = R.id.coinRisk;
            ImageView coinRisk = ViewBindings.findChildViewById(rootView, id);
            if (coinRisk == null) {
                break missingId;
            }

            id = R.id.coinWin;
            ImageView coinWin = ViewBindings.findChildViewById(rootView, id);
            if (coinWin == null) {
                break missingId;
            }

            id = R.id.cvProbabilityHome;
            // cvProbabilityHome is an androidx CardView, so the layout must use that class or a
            // subclass under this id.
            CardView cvProbabilityHome = ViewBindings.findChildViewById(rootView, id);
            if (cvProbabilityHome == null) {
                break missingId;
            }

            id = R.id.etRiskValue;
            EditText etRiskValue = ViewBindings.findChildViewById(rootView, id);
            if (etRiskValue == null) {
                break missingId;
            }

            id = R.id.header;
            // Fetched as a plain View because only its presence is checked here; its own children
            // are handled by the nested binding in the next step, not by lookups against rootView.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Runs before the remaining twenty-two lookups, so if any of them fails this nested
            // binding is built and then discarded along with the other partial results.
            UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

            id = R.id.ivAwayClubLogo;
            ImageView ivAwayClubLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivAwayClubLogo == null) {
                break missingId;
            }

            id = R.id.ivHomeClubLogo;
            ImageView ivHomeClubLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeClubLogo == null) {
                break missingId;
            }

            id = R.id.ivLeagueIcon;
            ImageView ivLeagueIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLeagueIcon == null) {
                break missingId;
            }

            id = R.id.llBetData;
            RelativeLayout llBetData = ViewBindings.findChildViewById(rootView, id);
            if (llBetData == null) {
                break missingId;
            }

            id = R.id.llRisk;
            LinearLayout llRisk = ViewBindings.findChildViewById(rootView, id);
            if (llRisk == null) {
                break missingId;
            }

            id = R.id.llWin;
            LinearLayout llWin = ViewBindings.findChildViewById(rootView, id);
            if (llWin == null) {
                break missingId;
            }

            id = R.id.rlAway;
            LinearLayout rlAway = ViewBindings.findChildViewById(rootView, id);
            if (rlAway == null) {
                break missingId;
            }

            id = R.id.rlHome;
            LinearLayout rlHome = ViewBindings.findChildViewById(rootView, id);
            if (rlHome == null) {
                break missingId;
            }

            id = R.id.rlNotification;
            RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
            if (rlNotification == null) {
                break missingId;
            }

            id = R.id.rlRound;
            LinearLayout rlRound = ViewBindings.findChildViewById(rootView, id);
            if (rlRound == null) {
                break missingId;
            }

            id = R.id.tvAwayClubName;
            TextView tvAwayClubName = ViewBindings.findChildViewById(rootView, id);
            if (tvAwayClubName == null) {
                break missingId;
            }

            id = R.id.tv_bet_type;
            TextView tvBetType = ViewBindings.findChildViewById(rootView, id);
            if (tvBetType == null) {
                break missingId;
            }

            id = R.id.tvFantasyBettingTitle;
            TextView tvFantasyBettingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFantasyBettingTitle == null) {
                break missingId;
            }

            id = R.id.tvHomeClubName;
            TextView tvHomeClubName = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeClubName == null) {
                break missingId;
            }

            id = R.id.tvLeagueName;
            TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
            if (tvLeagueName == null) {
                break missingId;
            }

            id = R.id.tvLiveRoundName;
            TextView tvLiveRoundName = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveRoundName == null) {
                break missingId;
            }

            id = R.id.tvNextEventDate;
            TextView tvNextEventDate = ViewBindings.findChildViewById(rootView, id);
            if (tvNextEventDate == null) {
                break missingId;
            }

            id = R.id.tvNextEventTime;
            TextView tvNextEventTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNextEventTime == null) {
                break missingId;
            }

            id = R.id.tvProbability;
            TextView tvProbability = ViewBindings.findChildViewById(rootView, id);
            if (tvProbability == null) {
                break missingId;
            }

            id = R.id.tvRiskTitle;
            TextView tvRiskTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRiskTitle == null) {
                break missingId;
            }

            id = R.id.tvToWinTitle;
            TextView tvToWinTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToWinTitle == null) {
                break missingId;
            }

            // Last of the twenty-nine lookups; if it fails, id is left holding tvToWinValue's id
            // for the error below.
            id = R.id.tvToWinValue;
            TextView tvToWinValue = ViewBindings.findChildViewById(rootView, id);
            if (tvToWinValue == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. The arguments go in the
            // constructor's order, with binding_header in the header slot, and the cast requires
            // the root to be a RelativeLayout.
            return new FragmentPlaceBetDialogBinding((RelativeLayout) rootView, btCancel, btPlaceBet, coinRisk,
                    coinWin, cvProbabilityHome, etRiskValue, binding_header, ivAwayClubLogo, ivHomeClubLogo,
                    ivLeagueIcon, llBetData, llRisk, llWin, rlAway, rlHome, rlNotification, rlRound, tvAwayClubName,
                    tvBetType, tvFantasyBettingTitle, tvHomeClubName, tvLeagueName, tvLiveRoundName, tvNextEventDate,
                    tvNextEventTime, tvProbability, tvRiskTitle, tvToWinTitle, tvToWinValue);
        }
        // Reached only through a break. getResourceName expands the remaining id to its
        // package:type/entry name, so a missing header view produces a message ending in
        // id/header.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
