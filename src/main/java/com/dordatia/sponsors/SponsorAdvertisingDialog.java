/*
 * Shows a centred popup for a CampaignPosition. The title, message, button text and colours come
 * from the campaign, and the icon comes from the last entry of its advertising banners. Building
 * the dialog records a view hit ("3") for that banner. A button tap records a click hit ("4") and
 * hands the campaign and this object to AppUtil.handleAdvertisingShow, while the close icon or
 * Back dismisses the popup. removeDialog has something to dismiss only after showDialog has run.
 */
package com.dordatia.sponsors;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.CampaignPosition;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.settings.AppUtil;

public class SponsorAdvertisingDialog {

    private Context context;
    private CampaignPosition campaignPosition;
    private Dialog dialog;
    private FragmentManager fragmentManager;

    private final String HIT_TYPE_CLICK = "4";
    private final String HIT_TYPE_VIEW = "3";

    public SponsorAdvertisingDialog(Context context, CampaignPosition campaignPosition, FragmentManager fragmentManager) {
        this.context = context;
        this.campaignPosition = campaignPosition;
        this.fragmentManager = fragmentManager;
    }

    public void showDialog() {

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is not cancelable, so taps outside do nothing. Back still closes it through
        // the key listener below, which returns true and so consumes every key event, not only
        // Back.
        dialog.setCancelable(false);

        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                }
                return true;
            }
        });
        dialog.setContentView(R.layout.sponsor_dialog_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView title = dialog.findViewById(R.id.title);
        TextView text = dialog.findViewById(R.id.text);
        title.setText(campaignPosition.getPopupTitle());
        text.setText(campaignPosition.getPopupMessage());

        RelativeLayout btn = dialog.findViewById(R.id.btn);
        ImageView icon = dialog.findViewById(R.id.icon);
        TextView sponsorName = dialog.findViewById(R.id.sponsor_name);

        ImageView ivClose = dialog.findViewById(R.id.iv_close);

        // Only the last banner is used, both for the icon and for the banner id in the stats. With
        // an empty list the icon stays as laid out and no view hit is sent. The URL gets "?=" plus
        // the source timestamp, and the same timestamp is the Glide signature, so a new timestamp
        // bypasses the cached copy.
        if (campaignPosition.getAdvertisingBanners().size() > 0) {
            Glide.with(context)
                    .load(campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size() - 1).getUrlSource() + "?=" + campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size() - 1).getSourceTs())
                    .signature(new ObjectKey(campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size() - 1).getSourceTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(icon);

            String passedBannerId = campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size() - 1).getBannerId();
            Util.collectSponsorStats(context, passedBannerId, campaignPosition.getPositionId(), HIT_TYPE_VIEW);
        }


        sponsorName.setText(campaignPosition.getPopupBtnTxt());

        // An empty string keeps the layout's colour. A non-empty one must be a form
        // Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
        if (campaignPosition.getPopupBtnBackgroundColor().length() > 0) {
            btn.getBackground().setTint(Color.parseColor(campaignPosition.getPopupBtnBackgroundColor()));
        }

        if (campaignPosition.getPopupBtnColorTxt().length() > 0) {
            sponsorName.setTextColor(Color.parseColor(campaignPosition.getPopupBtnColorTxt()));
        }

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (campaignPosition.getAdvertisingBanners().size() > 0) {
                    String passedBannerId = campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size() - 1).getBannerId();
                    Util.collectSponsorStats(context, passedBannerId, campaignPosition.getPositionId(), HIT_TYPE_CLICK);
                }

                // The click hit is recorded before this handoff. Passing this object gives the
                // handler access to removeDialog.
                AppUtil.handleAdvertisingShow(context, campaignPosition, fragmentManager, SponsorAdvertisingDialog.this);

            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                removeDialog();

            }
        });


        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The width is 85% of the screen width, truncated, so 1080 px gives 918, and the height
        // wraps the content. These attributes are applied only after show().
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);

        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);


    }

    /**
     * Does nothing before showDialog has run; after that, it dismisses the dialog built by the
     * latest showDialog call.
     */
    public void removeDialog() {
        if (dialog != null) {
            dialog.dismiss();

        }
    }

}
