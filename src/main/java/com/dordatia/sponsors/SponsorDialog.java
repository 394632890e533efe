/*
 * Shows a centred popup for one sponsor Banner using view binding. The fixed title and description
 * come from AppUtil.getTerm, while the sponsor name and icon come from the banner. showDialog
 * builds the dialog, fills it through setTerms and wires the button and close icon through
 * clickListeners. It then records a view hit ("3") and shows the popup at 85% of the screen width.
 * A button tap records a click hit ("4") and hands the banner and this object to
 * AppUtil.handleSponsorShow.
 */
package com.dordatia.sponsors;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.sponsors.Banner;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.dordatia.databinding.SponsorDialogLayoutBinding;
import com.dordatia.settings.AppUtil;

public class SponsorDialog {

    private SponsorDialogLayoutBinding binding;

    private Context context;
    private Banner banner;
    private Dialog dialog;
    private FragmentManager fragmentManager;


    private final String HIT_TYPE_CLICK = "4";
    private final String HIT_TYPE_VIEW = "3";

    public SponsorDialog(Context context, Banner banner, FragmentManager fragmentManager) {
        this.context = context;
        this.banner = banner;
        this.fragmentManager = fragmentManager;
    }

    public void showDialog() {

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);


        // The binding is inflated from the dialog's own context. It must exist before setTerms and
        // clickListeners, which both read it.
        binding = SponsorDialogLayoutBinding.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // Back dismisses the dialog even though it is not cancelable. Returning true consumes
        // every key, not only Back.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if(keyCode== KeyEvent.KEYCODE_BACK){

                if(dialogInterface!=null){
                    dialogInterface.dismiss();
                }
            }
            return true;
        });

        setTerms();

        clickListeners();

        // The stats identify the banner by its integer id as text, so 42 becomes "42", and use the
        // banner's position as the position id.
        String passedBannerId = Integer.toString(banner.getId());
        Util.collectSponsorStats(context, passedBannerId, banner.getBannerPosition(), HIT_TYPE_VIEW);


        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The width is 85% of the screen width, so 1440 px gives 1224. The attributes are applied
        // after show().
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);

        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);


    }

    public void removeDialog() {
        if (dialog != null) {
            dialog.dismiss();

        }
    }

    private void clickListeners() {

        binding.btn.setOnClickListener(v -> {
            String passedBannerId = Integer.toString(banner.getId());
            Util.collectSponsorStats(context, passedBannerId, banner.getBannerPosition(), HIT_TYPE_CLICK);

            AppUtil.handleSponsorShow(context, banner, fragmentManager, SponsorDialog.this);

        });

        binding.ivClose.setOnClickListener(v -> removeDialog());
    }

    private void setTerms() {
        binding.title.setText(AppUtil.getTerm(Constants.sponsorPopupTitle));
        binding.text.setText(AppUtil.getTerm(Constants.sponsorPopupDesc));
        binding.sponsorName.setText(banner.getSponsorName());

        // The icon URL gets "?=" plus the icon timestamp, which is also the Glide signature, so a
        // new timestamp reloads the icon instead of reusing the disk-cached resource.
        Glide.with(context)
                .load(banner.getIconUrl() + "?=" + banner.getIconTs())
                .signature(new ObjectKey(banner.getIconTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.icon);

    }


}
