/*
 * Builds a header from the gallery name and description in the arguments, then requests that
 * gallery's media by its id through the Retrofit XML client. The asynchronous callback fills a
 * two-column grid with GalleryUsersAdapter. It shows an error notice inside the layout when the
 * call fails, returns no body or returns no media. The root view is kept in a field because the
 * callback reaches it after onCreateView has returned.
 */
package com.dordatia.fragments.imagegallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.RetrofitClient;
import com.qualania.network.maindata.homepage.HomeGalleryData;
import com.qualania.network.onrequest.galleriesbypageid.UserGalleriesByPageIdXmlService;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.adapters.home.GalleryUsersAdapter;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.loginmodule.settings.Settings;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The media of one gallery ("galleryId", "galleryName", "galleryDesc"), downloaded with their
 * current likes and shown as GalleryUsersAdapter cards, whose tap opens the photo preview.
 */
public class GalleryImagesDialogFragment extends DialogFragment {

    /**
     * Kept for the network callback, which finds the grid and the notification area through it.
     */
    private View root;

    public static GalleryImagesDialogFragment newInstance(String galleryType) {
        GalleryImagesDialogFragment fragment = new GalleryImagesDialogFragment();
        Bundle args = new Bundle();
        args.putString("galleryType", galleryType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be set before the view is built, because the header and the request read
        // them without a null check.
        root = inflater.inflate(R.layout.dialog_gallery_images, container, false);
        ((TextView) root.findViewById(R.id.tvTitle)).setText(getArguments().getString("galleryName"));
        ((TextView) root.findViewById(R.id.tvDesc)).setText(getArguments().getString("galleryDesc"));
        root.findViewById(R.id.ivBack).setOnClickListener(v -> dismiss());

        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("app_id", "7");
        params.put("user_id", Settings.getUserId(requireContext()));
        params.put("gallery_id", getArguments().getString("galleryId"));
        // The call is enqueued, so the grid appears only once onResponse runs later on the main
        // thread; the second argument is the current time in milliseconds and so differs on each
        // request.
        RetrofitClient.getXmlClient().create(UserGalleriesByPageIdXmlService.class)
                .downloadGalleryPictures(params, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<HomeGalleryData>() {
            @Override
            public void onResponse(Call<HomeGalleryData> call, Response<HomeGalleryData> response) {
                // Replies that arrive after the view is gone are ignored, so nothing is written
                // into a destroyed layout.
                if (getView() == null) {
                    return;
                }
                // An HTTP error status and a missing body both count as failure; only a body with
                // at least one media item builds the grid.
                if (!response.isSuccessful() || response.body() == null) {
                    notify(AppUtil.getTerm(Constants.basicErrorTxt));
                } else if (response.body().getMediaInfos().isEmpty()) {
                    notify(AppUtil.getTerm(AppConstants.no_data));
                } else {
                    RecyclerView rvImages = root.findViewById(R.id.rvImages);
                    rvImages.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    // The parent fragment manager is passed so that a card tap can open the
                    // preview dialog over the same screen.
                    rvImages.setAdapter(new GalleryUsersAdapter(requireActivity(), response.body().getMediaInfos(), getParentFragmentManager()));
                }
            }

            @Override
            public void onFailure(Call<HomeGalleryData> call, Throwable t) {
                if (getView() != null) {
                    notify(AppUtil.getTerm(Constants.basicErrorTxt));
                }
            }

            // Shows an error-style notice in rlNotification, used alike for failures and for an
            // empty gallery.
            private void notify(String text) {
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, getContext(), text, (RelativeLayout) root.findViewById(R.id.rlNotification), 2000, 500);
            }
        });
        return root;
    }
}
