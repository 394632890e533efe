/*
 * Builds the settings screen with a back arrow that pops the parent back stack and a
 * delete-account entry that opens a confirmation dialog; every visible text comes from
 * AppUtil.getTerm. The dialog keeps its continue button disabled until the checkbox is ticked, and
 * continuing dismisses the dialog and hands the deletion to MainActivity.deleteAccount, so the
 * fragment must be hosted by MainActivity.
 */
package com.dordatia.fragments.profile;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.databinding.DialogDeleteAccountBinding;
import com.dordatia.settings.AppUtil;

/**
 * The signed-in user's settings: deleting the account, once its consequences are ticked off.
 */
public class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ((TextView) view.findViewById(R.id.tvSettingsTitle)).setText(AppUtil.getTerm("settings_title"));
        TextView tvDeleteAccount = view.findViewById(R.id.tvDeleteAccount);
        tvDeleteAccount.setText(AppUtil.getTerm("settings_delete_account"));
        // Going back only pops the parent fragment manager's back stack; the activity is not
        // finished here.
        view.findViewById(R.id.ivBack).setOnClickListener(v -> getParentFragmentManager().popBackStack());
        tvDeleteAccount.setOnClickListener(v -> showDeleteDialog());
        return view;
    }

    private void showDeleteDialog() {
        // A plain Dialog created on each tap and not managed by the fragment manager; only the
        // listeners below refer to it.
        Dialog dialog = new Dialog(requireContext());
        DialogDeleteAccountBinding binding = DialogDeleteAccountBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.headerTxt.setText(AppUtil.getTerm("delete_account_header"));
        binding.firstTxt.setText(AppUtil.getTerm("delete_account_first"));
        binding.secondTxt.setText(AppUtil.getTerm("delete_account_second"));
        binding.checkBoxTxt.setText(AppUtil.getTerm("delete_account_check"));
        binding.continueBtn.setText(AppUtil.getTerm("delete_account_continue"));
        binding.stayingBtn.setText(AppUtil.getTerm("delete_account_stay"));
        // Starts disabled; the checkbox listener is the only thing that enables it, and unticking
        // disables it again.
        binding.continueBtn.setEnabled(false);
        binding.checkBox.setOnCheckedChangeListener((button, checked) -> binding.continueBtn.setEnabled(checked));
        binding.stayingBtn.setOnClickListener(v -> dialog.dismiss());
        binding.continueBtn.setOnClickListener(v -> {
            // The dialog is closed before the call; the cast below throws ClassCastException if
            // the host activity is not MainActivity.
            dialog.dismiss();
            ((MainActivity) requireActivity()).deleteAccount("delete_account_check", "0", "", "");
        });
        dialog.show();
    }
}
