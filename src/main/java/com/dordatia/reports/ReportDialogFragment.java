/*
 * Dialog for reporting content or a user. The caller sets the source type, id, user id and
 * nickname through the setters before showing it. onCreateView reads them once to pick the title
 * and to decide whether the block button appears. Report and block both post a form built by
 * params to the user-info service, with the current millisecond time as an extra argument. Both
 * share ReplyCallback, which toasts the server's term and, for an accepted block, stores the
 * blocked id before closing.
 */
package com.dordatia.reports;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dordatia.R;
import com.dordatia.databinding.DialogBlockUserBinding;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.loginmodule.settings.Settings;
import com.qualania.network.RetrofitUtil;
import com.qualania.network.profile.UserReportXml;
import com.qualania.util.Constants;
import com.qualania.util.SharedSettings;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports a news item or story (AppConstants.stNews) or a user (stAbuseUser) with an optional
 * reason. A reported user can also be blocked, after a confirmation: the server keeps the block
 * and the user's id is stored in SharedSettings, which masks their rows and comments.
 */
public class ReportDialogFragment extends DialogFragment {

    /**
     * Empty-string defaults mean an unset field is sent as "" rather than null.
     */
    private String sourceType = "";
    private String sourceId = "";
    private String userId = "";
    private String userNickname = "";

    /**
     * The setters write plain fields, not fragment arguments, so the values are lost if the system
     * recreates the fragment.
     */
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_report, container, false);
        // Only stAbuseUser counts as a user report. Any other type, including an empty one, gets
        // the content title and no block button.
        boolean user = AppConstants.stAbuseUser.equals(sourceType);
        ((TextView) view.findViewById(R.id.tvReportTitle)).setText(user ? AppUtil.getTerm("report_user_title") + " " + userNickname : AppUtil.getTerm("report_content_title"));
        EditText etReason = view.findViewById(R.id.etReportReason);
        etReason.setHint(AppUtil.getTerm("report_reason_hint"));
        Button btnReport = view.findViewById(R.id.btnReport);
        Button btnBlock = view.findViewById(R.id.btnBlock);
        Button btnCancel = view.findViewById(R.id.btnCancel);
        btnReport.setText(AppUtil.getTerm("report_send"));
        btnBlock.setText(AppUtil.getTerm("block_user"));
        btnCancel.setText(AppUtil.getTerm("report_cancel"));
        // Blocking needs both a user report and a known id; an empty userId hides the button.
        btnBlock.setVisibility(user && !userId.isEmpty() ? View.VISIBLE : View.GONE);
        btnCancel.setOnClickListener(v -> dismiss());
        btnBlock.setOnClickListener(v -> showBlockDialog());
        btnReport.setOnClickListener(v -> {
            // Each tap builds a fresh form and sends a new request. The dialog stays open until a
            // reply with status OK closes it.
            HashMap<String, String> map = params();
            map.put("source_type", sourceType);
            map.put("source_id", sourceId);
            map.put("report_user_id", userId);
            // The reason is trimmed, so an empty or blank field is sent as "".
            map.put("reason", etReason.getText().toString().trim());
            // A null blockedId tells the callback that nothing is stored on success.
            RetrofitUtil.getUserInfoService().sendReport(map, String.valueOf(System.currentTimeMillis())).enqueue(new ReplyCallback(null));
        });
        return view;
    }

    /**
     * Fields that both requests carry. The user id is read from the login settings at call time,
     * which requires the fragment to be attached.
     */
    private HashMap<String, String> params() {
        HashMap<String, String> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("app_id", "7");
        map.put("user_id", Settings.getUserId(requireContext()));
        return map;
    }

    private void showBlockDialog() {
        Dialog dialog = new Dialog(requireContext());
        DialogBlockUserBinding binding = DialogBlockUserBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.tvBlockInfo.setText(AppUtil.getTerm("block_user_info") + " " + userNickname);
        binding.btnBlock.setText(AppUtil.getTerm("block_user"));
        binding.btnCancel.setText(AppUtil.getTerm("report_cancel"));
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        binding.btnBlock.setOnClickListener(v -> {
            // The confirmation closes before the request starts. The report dialog underneath
            // stays open until the reply.
            dialog.dismiss();
            HashMap<String, String> map = params();
            map.put("blocked_user_id", userId);
            RetrofitUtil.getUserInfoService().blockUser(map, String.valueOf(System.currentTimeMillis())).enqueue(new ReplyCallback(userId));
        });
        dialog.show();
    }

    /**
     * Shows the reply's term; an accepted block (blockedId set) is stored, then the dialog closes.
     */
    private class ReplyCallback implements Callback<UserReportXml> {
        /**
         * Null for a report, the blocked user's id for a block.
         */
        private final String blockedId;

        ReplyCallback(String blockedId) {
            this.blockedId = blockedId;
        }

        @Override
        public void onResponse(Call<UserReportXml> call, Response<UserReportXml> response) {
            // The reply can arrive after the dialog is gone. When the fragment is not added there
            // is no context to toast with.
            if (!isAdded()) {
                return;
            }
            // Success needs both an HTTP success and the status "OK". A successful reply with
            // another status still shows its term but leaves the dialog open for another try.
            boolean ok = response.isSuccessful() && response.body().getStatus().equals("OK");
            Toast.makeText(requireContext(), AppUtil.getTerm(response.isSuccessful() ? response.body().getTerm() : Constants.basicErrorTxt), Toast.LENGTH_SHORT).show();
            if (ok && blockedId != null) {
                // Stores the id together with the nickname held by the fragment at reply time.
                SharedSettings.setBlockedUserIds(requireContext(), blockedId, userNickname);
            }
            // Dismisses only on success, so after an error the user can send again.
            if (ok) {
                dismiss();
            }
        }

        @Override
        public void onFailure(Call<UserReportXml> call, Throwable t) {
            if (isAdded()) {
                Toast.makeText(requireContext(), AppUtil.getTerm(Constants.basicErrorTxt), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
