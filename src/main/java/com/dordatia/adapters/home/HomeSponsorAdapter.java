/*
 * Shows sponsor banners in a ViewPager, loading each image with Glide and sending sponsor stats: a
 * view hit when a page is selected and a click hit when a banner is tapped. The constructor reads
 * the Advertising settings from MyApplication and starts auto-scroll at once, so the pager and
 * list must be ready by then. A tap opens the banner target either in WebViewSponsorDialog or in
 * an external app, depending on the webviewDroid setting.
 */
package com.dordatia.adapters.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.Advertising;
import com.qualania.network.maindata.AdvertisingBanner;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.dordatia.sponsors.WebViewSponsorDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Banner pager that auto-advances every scrollTime seconds while more than one banner exists.
 * Auto-advance stops for good on the first touch, or when the list holding the pager is destroyed.
 */
public class HomeSponsorAdapter extends PagerAdapter {
    private FragmentManager fragmentManager;
    private ArrayList<AdvertisingBanner> sponsorBannerArrayList;
    private ViewPager viewPager;
    private Handler handler;
    private Timer timer;
    private TimerTask task;
    /**
     * nextPage starts at 0 to match the first page; scrollTime is in seconds.
     */
    private int nextPage = 0, scrollTime;
    /**
     * webViewDroid stays "" when no Advertising object is stored, and then a tap only records the
     * click hit and opens nothing.
     */
    private String positionType, positionId, webViewDroid = "";
    private Advertising advertising;
    /**
     * Hit type codes sent with collectSponsorStats: click on tap, view on page selection.
     */
    private final String HIT_TYPE_CLICK = "4";
    private final String HIT_TYPE_VIEW = "3";

    public HomeSponsorAdapter(FragmentManager fragmentManager, ArrayList<AdvertisingBanner> sponsorBannerArrayList, ViewPager viewPager, int scrollTime, String positionType, String positionId) {
        this.fragmentManager = fragmentManager;
        this.sponsorBannerArrayList = sponsorBannerArrayList;
        this.viewPager = viewPager;
        this.positionType = positionType;
        this.scrollTime = scrollTime;
        this.positionId = positionId;

        advertising = (Advertising) MyApplication.getInstance().get(Constants.advertising);
        if (advertising != null) {
            webViewDroid = advertising.getWebviewDroid();
        }
        startAutomaticScroll();
    }

    private void startAutomaticScroll() {
        // With one banner or none there is no timer, no touch listener and no page-change
        // listener, so no view hits are sent from onPageSelected.
        if (sponsorBannerArrayList.size() > 1) {
            if (timer == null) {
                timer = new Timer();
                // The no-argument Handler binds to the constructing thread's Looper; the TimerTask
                // runs on the Timer's own thread, so page changes are posted through this handler.
                handler = new Handler();
                task = new TimerTask() {
                    @Override
                    public void run() {
                        // Read once: a touch on the main thread may null the field meanwhile.
                        Handler tickHandler = handler;
                        if (tickHandler == null) {
                            return;
                        }
                        tickHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // nextPage is the next target page and wraps to 0 after the last
                                // one. With 3 banners the pages go 1, 2, 0, 1, ...
                                if ((viewPager.getCurrentItem() + 1) < viewPager.getAdapter().getCount()) {
                                    nextPage++;
                                    viewPager.setCurrentItem(nextPage, true);
                                } else if ((viewPager.getCurrentItem() + 1) == viewPager.getAdapter().getCount()) {
                                    nextPage = 0;
                                    viewPager.setCurrentItem(nextPage, true);
                                }
                            }
                        });
                    }
                };
            }
            // The first move comes after scrollTime seconds and then repeats at that period; e.g.
            // 5 gives 5000 ms for both. Timer rejects a period of zero or less, so scrollTime must
            // be positive.
            timer.schedule(task, scrollTime * 1000, scrollTime * 1000);
            // The touch listener clears pending posts and nulls the handler so a tick in progress
            // returns early; returning false lets the pager still handle the touch and swipe.
            viewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                        timer = null;
                    }

                    if (task != null) {
                        task.cancel();
                    }

                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                        handler = null;
                    }


                    return false;
                }
            });

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The bound check keeps a stale position from indexing past the list.
                    if (position < sponsorBannerArrayList.size()) {
                        Util.collectSponsorStats(viewPager.getContext(), sponsorBannerArrayList.get(position).getBannerId(), positionId, HIT_TYPE_VIEW);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    /**
     * Ends the timer thread, which would otherwise keep running and hold the pager.
     */
    public void stopAutomaticScroll() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageLayout = LayoutInflater.from(container.getContext()).inflate(R.layout.sponsor_home_layout, container, false);
        ImageView sponsorImage = imageLayout.findViewById(R.id.sponsor_image);

        // The source timestamp is the cache signature and is also added to the URL, so a new
        // timestamp loads a fresh image.
        RequestOptions requestOptions = new RequestOptions()
                .signature(new ObjectKey(sponsorBannerArrayList.get(position).getSourceTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(container.getContext())
                .load(sponsorBannerArrayList.get(position).getUrlSource()
                        + "?=" + sponsorBannerArrayList.get(position).getSourceTs())
                .apply(requestOptions)
                .into(sponsorImage);

        sponsorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fades the banner from full to 0.4 alpha as tap feedback before the click hit and
                // the target open.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.4F);
                v.startAnimation(alphaAnimation);
                Util.collectSponsorStats(container.getContext(), sponsorBannerArrayList.get(position).getBannerId(), positionId, HIT_TYPE_CLICK);

                openWebView(sponsorBannerArrayList.get(position).getUrlTarget(), container.getContext());
            }
        });


        container.addView(imageLayout);
        return imageLayout;
    }

    private void openWebView(String url, Context context) {
        // If decoding throws, decodedUrl stays "".
        String decodedUrl = "";
        try {
            decodedUrl = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // "1" opens the URL inside WebViewSponsorDialog; "0" sets the "openedWebView" flag and
        // hands the URL to another app with ACTION_VIEW; any other value opens nothing.
        if (webViewDroid.equals("1")) {
            WebViewSponsorDialog webViewSponsorDialog = new WebViewSponsorDialog();
            Bundle bundle = new Bundle();
            bundle.putString("mainLink", decodedUrl);
            webViewSponsorDialog.setArguments(bundle);
            webViewSponsorDialog.show(fragmentManager, "real_money_web");
        } else if (webViewDroid.equals("0")) {
            try {
                MyApplication.getInstance().set("openedWebView", true);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(decodedUrl));
                // NEW_TASK lets startActivity run from a context that may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // Reached when no app handles the URL; the context is cast to MainActivity to find
                // its notification layout.
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt),
                        ((MainActivity) context).getRlNotification(), 2000,
                        500);
            }
        }
    }

    @Override
    public int getCount() {
        return sponsorBannerArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes notifyDataSetChanged re-create every banner page.
        return PagerAdapter.POSITION_NONE;
    }
}
