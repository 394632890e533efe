/*
 * Lets the user pick an avatar from a three-column grid loaded from the server, then buy and apply
 * it. onCreateView requests the list with sendAvatar(null), and showAvatars fills the grid. A tap
 * opens showBuyDialog, and Save calls sendAvatar with that avatar's id. Both requests store the
 * returned coin count under "walletCoins", which the buy dialog reads as the wallet balance. The
 * fragment is registered in MyApplication in onCreate and cleared in onDismiss.
 */
package com.dordatia.fragments.avatars;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.adapters.general.Holder;
import com.dordatia.databinding.AvatarBuyDialogBinding;
import com.dordatia.databinding.FragmentAvatarHolderBinding;
import com.dordatia.fragments.profile.ProfileHolderFragment;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.loginmodule.settings.Settings;
import com.qualania.network.RetrofitUtil;
import com.qualania.network.profile.UserAvatars;
import com.qualania.util.Constants;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The avatar picker: the server's avatars with their cost in coins. A tap shows the avatar with its
 * cost and the wallet; saving buys it (when not owned) and sets it. While shown it is registered
 * under AppConstants.avatarFragment, so MainActivity.updateHeaderCoinsAndIcon closes it and shows
 * the avatar reward.
 */
public class AvatarFragment extends DialogFragment {

    /**
     * Set in onCreateView; showAvatars reaches the grid through it.
     */
    private FragmentAvatarHolderBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
        // Registered before any view exists, so the activity can find the picker as soon as it is
        // created.
        MyApplication.getInstance().set(AppConstants.avatarFragment, this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAvatarHolderBinding.inflate(inflater, container, false);
        binding.headerTxt.setText(AppUtil.getTerm("avatar_title"));
        binding.skipForNow.setText(AppUtil.getTerm("avatar_skip"));
        binding.llSkip.setOnClickListener(v -> dismiss());
        binding.rvAvatarsType.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The list request goes out each time the view is built; the grid has no adapter until the
        // reply arrives.
        sendAvatar(null);
        return binding.getRoot();
    }

    /**
     * Lists the avatars (avatarId null, action "1") or sets one (action "2").
     */
    private void sendAvatar(String avatarId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("app_id", "7");
        map.put("user_id", Settings.getUserId(requireContext()));
        map.put("action", avatarId == null ? "1" : "2");
        if (avatarId != null) {
            map.put("avatar_id", avatarId);
        }
        // The second argument is the current time in milliseconds, so each call carries a
        // different value.
        RetrofitUtil.getUserInfoService().changeAvatar(map, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<UserAvatars>() {
            @Override
            public void onResponse(Call<UserAvatars> call, Response<UserAvatars> response) {
                // The reply can come after the fragment was detached, when requireContext and
                // requireActivity below would throw, so it is dropped.
                if (!isAdded()) {
                    return;
                }
                // A failed HTTP reply shows the generic error term. A successful reply with a
                // status other than OK shows the term the server returned. Both go through
                // showMessage as term keys.
                if (!response.isSuccessful() || !response.body().getStatus().equals("OK")) {
                    showMessage(response.isSuccessful() ? response.body().getTerm() : Constants.basicErrorTxt);
                    return;
                }
                // Coins are stored before branching, so both listing and applying refresh the
                // wallet value the buy dialog shows.
                MyApplication.getInstance().set("walletCoins", response.body().getCoins());
                if (avatarId == null) {
                    showAvatars(response.body().getAvatars());
                    return;
                }
                // After applying, the new URL is saved in settings and a registered profile screen
                // refreshes its icons. MainActivity's header update is then told the change came
                // from "avatar_fragment".
                Settings.setUserAvatarImageUrl(requireContext(), response.body().getAvatarUrl());
                ProfileHolderFragment profileHolder = (ProfileHolderFragment) MyApplication.getInstance().get(AppConstants.profileHolder);
                if (profileHolder != null) {
                    profileHolder.refreshIcons("");
                }
                ((MainActivity) requireActivity()).updateHeaderCoinsAndIcon("avatar_fragment");
            }

            @Override
            public void onFailure(Call<UserAvatars> call, Throwable t) {
                t.printStackTrace();
                // Only a still-attached fragment shows the toast, since showMessage needs a
                // context.
                if (isAdded()) {
                    showMessage(Constants.basicErrorTxt);
                }
            }
        });
    }

    /**
     * term is a key looked up through AppUtil.getTerm, not display text.
     */
    private void showMessage(String term) {
        Toast.makeText(requireContext(), AppUtil.getTerm(term), Toast.LENGTH_SHORT).show();
    }

    /**
     * One cell an avatar: its picture and its cost, or "owned".
     */
    private void showAvatars(ArrayList<UserAvatars.Avatar> avatars) {
        binding.rvAvatarsType.setAdapter(new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Cells reuse the ranking row layout with its number and point icon hidden.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ranking_item, parent, false);
                view.findViewById(R.id.number).setVisibility(View.GONE);
                view.findViewById(R.id.ivPoint).setVisibility(View.GONE);
                return new Holder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                UserAvatars.Avatar avatar = avatars.get(position);
                Glide.with(holder.itemView).load(avatar.getUrl()).circleCrop().placeholder(R.drawable.avatar_placeholder)
                        .into((ImageView) holder.itemView.findViewById(R.id.avatar_placeholder));
                ((TextView) holder.itemView.findViewById(R.id.change_avatar_txt)).setText(avatar.isOwned() ? AppUtil.getTerm("avatar_owned") : "");
                ((TextView) holder.itemView.findViewById(R.id.points)).setText(avatar.isOwned() ? "" : avatar.getCost());
                // Every field is set for both owned and unowned avatars, so a recycled cell never
                // keeps the label, cost or coin icon of the avatar it showed before.
                holder.itemView.findViewById(R.id.ivCoin).setVisibility(avatar.isOwned() ? View.GONE : View.VISIBLE);
                // Owned avatars open the dialog too; their cost row is hidden there, and Save
                // still sends them to be applied.
                holder.itemView.setOnClickListener(v -> showBuyDialog(avatar));
            }

            @Override
            public int getItemCount() {
                return avatars.size();
            }
        });
    }

    private void showBuyDialog(UserAvatars.Avatar avatar) {
        Dialog dialog = new Dialog(requireContext());
        AvatarBuyDialogBinding buyBinding = AvatarBuyDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(buyBinding.getRoot());
        Glide.with(this).load(avatar.getUrl()).circleCrop().placeholder(R.drawable.avatar_placeholder).into(buyBinding.image);
        buyBinding.linearCost.setVisibility(avatar.isOwned() ? View.GONE : View.VISIBLE);
        buyBinding.costText.setText(AppUtil.getTerm("avatar_cost"));
        buyBinding.costAmount.setText(avatar.getCost());
        buyBinding.walletText.setText(AppUtil.getTerm("avatar_wallet"));
        // Shows the coin count stored by the latest reply; the cast requires that value to be a
        // String.
        buyBinding.walletAmount.setText((String) MyApplication.getInstance().get("walletCoins"));
        buyBinding.save.setText(AppUtil.getTerm("avatar_save"));
        buyBinding.cancel.setText(AppUtil.getTerm("avatar_cancel"));
        buyBinding.cancel.setOnClickListener(v -> dialog.dismiss());
        // The dialog closes before the request, and the result arrives later through sendAvatar's
        // callback.
        buyBinding.save.setOnClickListener(v -> {
            dialog.dismiss();
            sendAvatar(avatar.getId());
        });
        dialog.show();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the slot only if it still points at this instance, so a newer picker's
        // registration survives this one's dismissal.
        if (MyApplication.getInstance().get(AppConstants.avatarFragment) == this) {
            MyApplication.getInstance().set(AppConstants.avatarFragment, null);
        }
    }
}
