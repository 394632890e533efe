/*
 * Loads the wallpaper list from the XML service and shows it in a two-column grid. A shimmer runs
 * while the request is pending. A placeholder image and term appear when the request fails or
 * returns nothing. Tapping a tile opens a plain Dialog built on the preview layout, with the cost
 * and wallet rows hidden. Its button downloads the image as a Bitmap through Glide, inserts it
 * into the device's MediaStore images, shows a toast and closes. The binding field is shared by
 * the request callback and the two show methods.
 */
package com.dordatia.fragments.wallpapers;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qualania.network.RetrofitClient;
import com.qualania.network.maindata.wallpaper.WallStickersService;
import com.qualania.network.maindata.wallpaper.WallpapersXml;
import com.qualania.util.Constants;
import com.dordatia.R;
import com.dordatia.adapters.general.Holder;
import com.dordatia.databinding.FragmentWallpaperPreviewBinding;
import com.dordatia.databinding.FragmentWallpapersBinding;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The club's wallpapers (home wallpapers row), two a row; a tap opens the preview, whose button
 * saves the wallpaper to the device's photos.
 */
public class WallpapersHomeDialogFragment extends DialogFragment {

    /**
     * Assigned in onCreateView and used later by the request callback, which is why both callback
     * paths check getView before touching it.
     */
    private FragmentWallpapersBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWallpapersBinding.inflate(inflater, container, false);
        binding.header.ivBack.setOnClickListener(v -> dismiss());
        // The placeholder starts hidden, so only the shimmer shows until the reply selects one of
        // the two end states.
        binding.rlPlaceholder.setVisibility(View.GONE);
        binding.shimmerFrameLayout.startShimmer();
        RetrofitClient.getXmlClient().create(WallStickersService.class).getWallpapers().enqueue(new Callback<WallpapersXml>() {
            @Override
            public void onResponse(Call<WallpapersXml> call, Response<WallpapersXml> response) {
                // The reply can arrive after the view is gone. A null view means there is nothing
                // left to update.
                if (getView() == null) {
                    return;
                }
                // A successful reply with an empty list is treated like a failure and gets a
                // placeholder rather than an empty grid.
                if (response.isSuccessful() && response.body() != null && !response.body().getWallpapers().isEmpty()) {
                    showWallpapers(response.body().getWallpapers());
                } else {
                    // For example, an HTTP error shows the basic error term, while a 200 reply
                    // with no wallpapers shows the no_data term.
                    showPlaceholder(response.isSuccessful() ? AppConstants.no_data : Constants.basicErrorTxt);
                }
            }

            @Override
            public void onFailure(Call<WallpapersXml> call, Throwable t) {
                // Reached on network errors and on replies that cannot be parsed as WallpapersXml;
                // both show the basic error term.
                if (getView() != null) {
                    showPlaceholder(Constants.basicErrorTxt);
                }
            }
        });
        return binding.getRoot();
    }

    private void showPlaceholder(String term) {
        // Both end states stop and hide the shimmer first, so it never runs behind the grid or the
        // placeholder.
        binding.shimmerFrameLayout.stopShimmer();
        binding.shimmerFrameLayout.setVisibility(View.GONE);
        binding.rlPlaceholder.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.drawable.no_data).into(binding.ivPlaceholder);
        binding.tvNoImagesTitle.setText(AppUtil.getTerm(term));
    }

    private void showWallpapers(ArrayList<WallpapersXml.Wallpaper> wallpapers) {
        binding.shimmerFrameLayout.stopShimmer();
        binding.shimmerFrameLayout.setVisibility(View.GONE);
        // Tile height is 8/9 of the screen width, whatever the column width. On a 1080-pixel-wide
        // screen each tile is 960 pixels tall and about 540 wide, so CENTER_CROP trims each image
        // to a tall portrait.
        int height = getResources().getDisplayMetrics().widthPixels * 8 / 9;
        binding.rvWallpapers.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rvWallpapers.setAdapter(new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each tile is a bare ImageView in the shared Holder. Binding casts itemView back
                // to ImageView, so the two methods must agree on the view type.
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new Holder(image);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                WallpapersXml.Wallpaper wallpaper = wallpapers.get(position);
                // Appending ts changes the URL, and with it Glide's cache key, whenever a
                // wallpaper's ts changes.
                Glide.with(holder.itemView).load(wallpaper.getUrl() + "?ts=" + wallpaper.getTs()).into((ImageView) holder.itemView);
                holder.itemView.setOnClickListener(v -> preview(wallpaper));
            }

            @Override
            public int getItemCount() {
                return wallpapers.size();
            }
        });
    }

    private void preview(WallpapersXml.Wallpaper wallpaper) {
        Dialog dialog = new Dialog(requireContext(), R.style.WideDialog);
        FragmentWallpaperPreviewBinding preview = FragmentWallpaperPreviewBinding.inflate(getLayoutInflater());
        dialog.setContentView(preview.getRoot());
        Glide.with(this).load(wallpaper.getUrl() + "?ts=" + wallpaper.getTs()).into(preview.ivWallpaper);
        preview.tvWallpaperTitle.setText(wallpaper.getName());
        preview.tvWallpaperDescription.setText(wallpaper.getDescription());
        // The wallpapers here are free: no cost and wallet rows.
        preview.rlItemCost.setVisibility(View.GONE);
        preview.rlWallet.setVisibility(View.GONE);
        preview.btnCancel.setText(AppUtil.getTerm("cancel"));
        preview.btnCancel.setOnClickListener(v -> dialog.dismiss());
        preview.btnBuy.setText(AppUtil.getTerm("save_to_photos"));
        // The image is loaded as a Bitmap into a CustomTarget. The save, the toast and the dismiss
        // happen only once the load finishes; a failed load does nothing, because onLoadFailed is
        // not overridden.
        preview.btnBuy.setOnClickListener(v -> Glide.with(this).asBitmap().load(wallpaper.getUrl()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, Transition<? super Bitmap> transition) {
                // Writes the bitmap into the shared image collection, with the wallpaper's name as
                // title and its description as description.
                MediaStore.Images.Media.insertImage(v.getContext().getContentResolver(), bitmap, wallpaper.getName(), wallpaper.getDescription());
                Toast.makeText(v.getContext(), AppUtil.getTerm("saved_to_photos"), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        }));
        dialog.show();
    }
}
