/*
 * Looks up a flash-capable camera once when the view is built, then drives its torch from a single
 * toggle button whose label follows the torchOn field. The button handler, the first call at view
 * creation and onStop all go through setTorch, so the field, the hardware and the label change
 * together. When no camera qualifies, setTorch only writes the unavailable label and the button
 * stays disabled.
 */
package com.dordatia.fragments.flashlight;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.settings.AppUtil;

/**
 * Flashlight of menu "349": one button switches the torch of the first camera with a flash unit
 * through CameraManager; leaving the screen switches it off.
 */
public class FlashLightFragment extends DialogFragment {

    private CameraManager cameraManager;
    private String cameraId;
    /**
     * Last torch state that setTorch applied without error; each button tap toggles from this
     * value, not from the hardware.
     */
    private boolean torchOn;
    private Button btnFlash;

    public static FlashLightFragment newInstance() {
        return new FlashLightFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flash_light, container, false);
        view.findViewById(R.id.ivBack).setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            dismiss();
        });
        view.findViewById(R.id.vAvatar).setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            ((MainActivity) requireActivity()).userProfileClick();
        });
        cameraManager = (CameraManager) requireContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : cameraManager.getCameraIdList()) {
                // Boolean.TRUE.equals treats a missing FLASH_INFO_AVAILABLE entry (null) as no
                // flash; the loop keeps the first match in getCameraIdList order.
                if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    cameraId = id;
                    break;
                }
            }
        } catch (CameraAccessException e) {
            // If the camera list can't be read, cameraId stays null and the screen falls back to
            // the unavailable state below.
            e.printStackTrace();
        }
        btnFlash = view.findViewById(R.id.btnFlash);
        btnFlash.setEnabled(cameraId != null);
        btnFlash.setOnClickListener(v -> setTorch(!torchOn));
        // Forces the torch off and sets the first label; with no camera it writes the unavailable
        // text instead.
        setTorch(false);
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Switching off here keeps the torch from staying lit once the screen is left or the app
        // goes to the background.
        setTorch(false);
    }

    private void setTorch(boolean on) {
        if (cameraId == null) {
            btnFlash.setText(AppUtil.getTerm("flashlight_unavailable"));
            return;
        }
        try {
            cameraManager.setTorchMode(cameraId, on);
            // Set only after setTorchMode returns, so a CameraAccessException leaves torchOn, and
            // with it the label, at the previous state.
            torchOn = on;
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        btnFlash.setText(AppUtil.getTerm(torchOn ? "flashlight_off" : "flashlight_on"));
    }
}
