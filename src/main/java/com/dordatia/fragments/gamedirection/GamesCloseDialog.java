/*
 * Builds and shows a borderless confirmation dialog over the given activity, whose title depends
 * on progress and whose confirm button closes the dialog and then tells the listener.
 */
package com.dordatia.fragments.gamedirection;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.dordatia.databinding.DialogGamesCloseBinding;
import com.dordatia.settings.AppUtil;

/**
 * "Quit game?" confirmation. progress is the number of questions shown so far: past the first
 * one, quitting counts the game as played, and the title says so.
 */
public class GamesCloseDialog {

    private final Activity activity;
    private final CloseDialogInterface listener;
    private final int progress;
    /**
     * Created by createDialog; null until then.
     */
    private Dialog dialog;

    public GamesCloseDialog(Activity activity, CloseDialogInterface listener, int progress) {
        this.activity = activity;
        this.listener = listener;
        this.progress = progress;
    }

    public void createDialog() {
        DialogGamesCloseBinding binding = DialogGamesCloseBinding.inflate(activity.getLayoutInflater());
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) {
            // A transparent window background lets only the layout's own shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Progress of 1 or less shows the plain quit title; 2 or more, for example on the second
        // question, shows the played-game title.
        binding.tvTitle.setText(AppUtil.getTerm(progress > 1 ? "games_close_played" : "games_close_title"));
        binding.btnYes.setText(AppUtil.getTerm("games_close_yes"));
        binding.btnNotSure.setText(AppUtil.getTerm("games_close_no"));

        binding.btnYes.setOnClickListener(v -> {
            // The dialog closes before the listener runs, so the callback works with it already
            // gone.
            dismiss();
            listener.onCloseButtonClicked();
        });
        binding.btnNotSure.setOnClickListener(v -> dismiss());
        binding.imgClose.setOnClickListener(v -> dismiss());
        dialog.show();
    }

    public void dismiss() {
        // Tolerates a call before createDialog or after the dialog has already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
