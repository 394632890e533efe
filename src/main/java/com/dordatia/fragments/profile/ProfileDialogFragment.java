/*
 * The dialog hosts ProfileHolderFragment, which receives the "selected_user_id" argument or null.
 * The key listener sends back presses to the child back stack first, and the dialog closes on back
 * only when that stack has nothing to pop. backClicked also closes it, and onDismiss then notifies
 * the listener and MainActivity.
 */
package com.dordatia.fragments.profile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.databinding.FragmentProfileBinding;
import com.dordatia.interfaces.VideoGalleryInterface;

/**
 * Full-screen profile of the signed-in user, or of "selected_user_id": hosts ProfileHolderFragment
 * in fragment_profile, where its settings, rankings, bets and media screens are stacked. Back pops
 * those first; closing resumes the paused video and gives the header avatar its click back.
 */
public class ProfileDialogFragment extends DialogFragment implements ProfileHolderFragment.OnDataPass {

    /**
     * Null when the no-argument constructor was used; onDismiss checks it.
     */
    private VideoGalleryInterface listener;

    /**
     * The framework recreates fragments through a public no-argument constructor.
     */
    public ProfileDialogFragment() {
    }

    public ProfileDialogFragment(VideoGalleryInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentProfileBinding binding = FragmentProfileBinding.inflate(inflater, container, false);
        // After recreation the child manager restores the holder by itself, so adding it again
        // would stack two copies.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("screenName", "");
            args.putString("selected_user_id", getArguments() != null ? getArguments().getString("selected_user_id") : null);
            ProfileHolderFragment profileHolderFragment = new ProfileHolderFragment();
            profileHolderFragment.setArguments(args);
            getChildFragmentManager().beginTransaction().add(R.id.fragment_profile, profileHolderFragment).commit();
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back is handled on key up only, so each press pops once. When the child stack is empty
        // the listener returns false and the dialog's default back handling dismisses it.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP && getChildFragmentManager().popBackStackImmediate());
    }

    @Override
    public void backClicked(boolean b) {
        // The flag is ignored; any back signal from the holder closes the whole dialog.
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs on every dismissal, whether from back or from backClicked.
        if (listener != null) {
            listener.resumeVideoPlayback();
        }
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).enableProfileClick();
        }
    }
}
