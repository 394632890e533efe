// Stand-in for the AR photo: ARCore (the AR engine and its camera session) is not served, so in AR
// mode the club logo is laid over a camera photo instead of being placed in the scene.
package com.dordatia.fragments.imagegallery;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.dordatia.R;
import com.dordatia.settings.AppUtil;

/**
 * Camera photo screen; with "forAR" the club logo is the AR content over the photo. The button
 * takes the photo (camera app), then saves it with its content to the device's photos.
 */
public class TakeImageFragment extends DialogFragment {

    // null in AR mode, the only mode the app opens.
    private GalleryActionsInterface listener;
    private Bitmap photo;
    private ImageView photoView;
    private Button button;

    private final ActivityResultLauncher<Void> takePhoto =
            registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), this::onPhotoTaken);

    public TakeImageFragment(GalleryActionsInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundResource(R.color.black);
        photoView = new ImageView(inflater.getContext());
        root.addView(photoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (getArguments() != null && getArguments().getBoolean("forAR")) {
            ImageView content = new ImageView(inflater.getContext());
            content.setImageResource(R.drawable.logo);
            int size = getResources().getDisplayMetrics().widthPixels / 4;
            root.addView(content, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        }
        button = new Button(inflater.getContext());
        button.setText(AppUtil.getTerm("ar_take_photo"));
        button.setOnClickListener(v -> {
            if (photo == null) {
                takePhoto.launch(null);
            } else {
                save(root);
            }
        });
        root.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return root;
    }

    private void onPhotoTaken(Bitmap bitmap) {
        if (bitmap != null) {
            photo = bitmap;
            photoView.setImageBitmap(bitmap);
            button.setText(AppUtil.getTerm("save_to_photos"));
        }
    }

    /**
     * The photo as shown, content included, without the button.
     */
    private void save(View root) {
        button.setVisibility(View.INVISIBLE);
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        button.setVisibility(View.VISIBLE);
        MediaStore.Images.Media.insertImage(requireContext().getContentResolver(), picture, "AR", null);
        Toast.makeText(getContext(), AppUtil.getTerm("saved_to_photos"), Toast.LENGTH_SHORT).show();
        dismiss();
    }
}
