package com.dordatia.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.databinding.FragmentProfileHolderLoginBinding;
import com.dordatia.settings.AppUtil;
import com.loginmodule.settings.Settings;

/**
 * The profile of a user who cannot have one yet. A guest is offered the login screen. A
 * signed-in user still needing an email, its confirmation or a nickname gets that step's dialog
 * on top and may log out instead. Closing it gives the header avatar its click back.
 */
public class ProfileDialogLoginFragment extends DialogFragment {

    private FragmentProfileHolderLoginBinding binding;

    public ProfileDialogLoginFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileHolderLoginBinding.inflate(inflater, container, false);
        binding.progressBar.setVisibility(View.GONE);
        binding.logoutPlaceholder.setImageResource(android.R.drawable.ic_lock_power_off);
        Glide.with(this).load(Settings.getUserAvatarImageUrl(requireContext())).circleCrop().placeholder(R.drawable.avatar_placeholder).error(R.drawable.avatar_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivAvatar);

        MainActivity mainActivity = (MainActivity) requireActivity();
        boolean guest = Settings.getUserId(requireContext()).equals("0");
        binding.logoutTxt.setText(AppUtil.getTerm(guest ? "login_btn" : "logout"));
        binding.logoutRelative.setOnClickListener(v -> {
            dismiss();
            if (guest) {
                mainActivity.callLoginActivity();
            } else {
                mainActivity.logout();
            }
        });
        if (!guest && savedInstanceState == null) {
            AppUtil.checkIfUserIsConfAndLoggedIn();
        }
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).enableProfileClick();
        }
    }
}
