/*
 * Builds a dismissible dialog from AvatarRewardDialogBinding, filling its texts from
 * AppUtil.getTerm, the coin count from the application's stored walletCoins value and the picture
 * from the user's avatar URL. The done button dismisses it.
 */
package com.dordatia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dordatia.R;
import com.dordatia.databinding.AvatarRewardDialogBinding;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.loginmodule.settings.Settings;

/**
 * Thanks the user for the new avatar, shown with the coin total that now includes its reward.
 */
public class AvatarRewardDialog {

    private Context context;
    private Dialog dialog;

    public AvatarRewardDialog(Context context) {
        this.context = context;
    }

    public void showDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AvatarRewardDialogBinding binding = AvatarRewardDialogBinding.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.tvAvatarRewardHeader.setText(AppUtil.getTerm("avatar_reward_header"));
        binding.tvAvatarRewardSub.setText(AppUtil.getTerm("avatar_reward_sub"));
        binding.tvAvatarReward.setText(AppUtil.getTerm("avatar_reward"));
        binding.tvGeneralCoinsStatic.setText(AppUtil.getTerm("avatar_reward_coins"));
        // walletCoins must be stored as a String or be null; any other type fails this cast with
        // ClassCastException.
        binding.tvGeneralCoins.setText((String) MyApplication.getInstance().get("walletCoins"));
        binding.btnAvatarDone.setText(AppUtil.getTerm("avatar_done"));
        // DiskCacheStrategy.NONE keeps Glide from using its disk cache for this load, so an older
        // file stored under the same avatar URL is not read back from disk; the placeholder shows
        // until loading ends.
        Glide.with(context).load(Settings.getUserAvatarImageUrl(context)).circleCrop().placeholder(R.drawable.avatar_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.imageAvatarSmall);
        binding.btnAvatarDone.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }
}
