/*
 * Data takes one path through the dialog: the picker's Uri is copied into imageFile, the post
 * button uploads that file, and the view model reports back through this fragment's
 * LineUpInterface methods. The imageFile and sent fields decide what the single post button does.
 * A successful send sets sent, which turns the next tap into a share. Each callback first forwards
 * its result to the listener, and only then touches the views, and only while the fragment is
 * still added.
 */
package com.dordatia.fragments.lineup_new;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.qualania.network.onrequest.eventlineup.LineUpInterface;
import com.qualania.network.onrequest.eventlineup.LineUpXml;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dordatia.R;
import com.dordatia.databinding.DialogFragmentUploadImageBinding;
import com.dordatia.download.MainActivityViewModel;
import com.dordatia.settings.AppUtil;
import com.loginmodule.settings.Settings;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;

import okio.BufferedSink;
import okio.Okio;

/**
 * The line-up for the next match ("next_event"): the user picks the picture of the line-up, adds a
 * description and posts it (sendEventLineUp action "0", a multipart upload whose progress
 * MainActivity shows); once sent, the same button shares it (action "1"). Results go on to the
 * listener.
 */
public class LineupCreationFragment extends DialogFragment implements LineUpInterface {

    /**
     * Set only by newInstance and may be null, so every callback checks it before forwarding.
     */
    private LineUpInterface listener;
    private DialogFragmentUploadImageBinding binding;
    private ScheduleEvents nextEvent;
    private MainActivityViewModel mainActivityViewModel;
    /**
     * Stays null until a pick has been copied, and is set back to null when a copy fails; the post
     * button treats null as "no picture yet".
     */
    private File imageFile;
    /**
     * Goes from false to true in onLineUpSendSuccess and is never reset, so after one successful
     * upload the same button only shares.
     */
    private boolean sent = false;

    /**
     * GetContent hands back a content Uri, or null when the user backs out of the picker.
     */
    private final ActivityResultLauncher<String> pickImage =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);

    /**
     * The caller must also set arguments holding "next_event" before showing, because onCreateView
     * reads them without a null check.
     */
    public static LineupCreationFragment newInstance(LineUpInterface listener) {
        LineupCreationFragment fragment = new LineupCreationFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogFragmentUploadImageBinding.inflate(inflater, container, false);
        // Precondition: the arguments hold the next event as JSON; the title and sport_event_id
        // are both taken from this object.
        nextEvent = new Gson().fromJson(getArguments().getString("next_event"), ScheduleEvents.class);
        // The activity's view model, so the upload outlives this dialog.
        mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);

        binding.tvTitle.setText(nextEvent.getHomeShort() + " - " + nextEvent.getAwayShort());
        binding.tvPrizeTerm.setText(AppUtil.getTerm("lineup_upload_info"));
        binding.btPost.setText(AppUtil.getTerm("lineup_post"));
        binding.btCancel.setText(AppUtil.getTerm("cancel"));
        binding.progressBar.setVisibility(View.GONE);
        binding.ivBack.setOnClickListener(v -> dismiss());
        binding.btCancel.setOnClickListener(v -> dismiss());
        binding.imageHolder.setOnClickListener(v -> pickImage.launch("image/*"));
        binding.btPost.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // The order matters: once sent, a tap shares even if the picture has changed; the "no
            // picture" notice shows only before the first send.
            if (sent) {
                share();
            } else if (imageFile == null) {
                notify(AppUtil.getTerm("lineup_pick_image"));
            } else {
                binding.progressBar.setVisibility(View.VISIBLE);
                // The progress bar stays visible until onLineUpSendSuccess or lineUpAlreadySent
                // hides it.
                mainActivityViewModel.sendEventLineUp(params("0"), this, imageFile.getPath(), getActivity());
            }
        });
        return binding.getRoot();
    }

    /**
     * The picked picture is copied to the cache, since the upload reads a file path.
     */
    private void onImagePicked(Uri uri) {
        if (uri == null) {
            return;
        }
        // Try-with-resources closes the input stream; the sink is closed explicitly, which also
        // flushes its buffer to the file.
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
            // One fixed cache name, so each new pick overwrites the previous copy and only the
            // latest picture can be posted.
            imageFile = new File(requireContext().getCacheDir(), "lineup.jpg");
            BufferedSink sink = Okio.buffer(Okio.sink(imageFile));
            sink.writeAll(Okio.source(in));
            sink.close();
            Glide.with(this).load(imageFile).into(binding.imageShow);
        } catch (Exception e) {
            imageFile = null;
            notify(AppUtil.getTerm(Constants.basicErrorTxt));
        }
    }

    /**
     * The description is read at call time, so text edited after the upload goes into the share
     * request.
     */
    private HashMap<String, String> params(String action) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("app_id", "7");
        params.put("action", action);
        params.put("user_id", Settings.getUserId(requireContext()));
        params.put("sport_event_id", nextEvent.getSportEventId());
        params.put("description", binding.etUserImageDescription.getText().toString());
        return params;
    }

    /**
     * The chooser returns at once, so the share is reported with action "1" right after the
     * chooser opens, not after the user finishes; the result comes back in onLineupShared.
     */
    private void share() {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, binding.tvTitle.getText() + " " + binding.etUserImageDescription.getText());
        startActivity(Intent.createChooser(intent, null));
        mainActivityViewModel.sendEventLineUp(params("1"), this, null, getActivity());
    }

    private void notify(String text) {
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, getContext(), text, binding.rlNotification, 2000, 500);
    }

    @Override
    public void onLineUpSendSuccess(LineUpXml result) {
        // Set before the isAdded check, so the state changes even if the view is gone.
        sent = true;
        if (listener != null) {
            listener.onLineUpSendSuccess(result);
        }
        // The activity-scoped view model can call back after this dialog is dismissed, and then
        // the binding views must not be touched.
        if (isAdded()) {
            binding.progressBar.setVisibility(View.GONE);
            binding.btPost.setText(AppUtil.getTerm("lineup_share"));
        }
    }

    @Override
    public void onLineupShared(LineUpXml result) {
        if (listener != null) {
            listener.onLineupShared(result);
        }
        if (isAdded()) {
            // Stores that the line-up was shared, then closes the dialog.
            Settings.setLineupUploadShared(requireContext(), true);
            dismiss();
        }
    }

    @Override
    public void lineUpAlreadySent(String term) {
        // The listener receives the raw term key, while the notice shows its looked-up text.
        if (listener != null) {
            listener.lineUpAlreadySent(term);
        }
        if (isAdded()) {
            binding.progressBar.setVisibility(View.GONE);
            notify(AppUtil.getTerm(term));
        }
    }
}
