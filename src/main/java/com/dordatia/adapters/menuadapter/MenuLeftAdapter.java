/*
 * Builds a menu in a RecyclerView from Item entries of four kinds: plain cells, expandable cells
 * that nest a second MenuLeftAdapter for their rows, cells that open a sub-menu dialog, and
 * sub-menu rows. getItemViewType picks the layout, and onBindViewHolder dispatches to one bind
 * method per kind. Each bind method sets the term, loads the icon and wires a click. A click opens
 * a web link, shows a SubMenuFragment with the cell's second menu as JSON, or calls openFragment,
 * which switches on the cell's index string.
 */
package com.dordatia.adapters.menuadapter;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.menu.Header;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.dordatia.adapters.general.Holder;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.adapters.general.Item;
import com.dordatia.dialogs.MenuDialogFragment;
import com.dordatia.fragments.NewsFragment;
import com.dordatia.fragments.SubMenuFragment;
import com.dordatia.fragments.WallStickersHostFragment;
import com.dordatia.fragments.clubteams.TeamsDialogFragment;
import com.dordatia.fragments.flashlight.FlashLightFragment;
import com.dordatia.fragments.imagegallery.TakeImageFragment;
import com.dordatia.fragments.menu.MenuFragment;
import com.dordatia.fragments.partners.PartnersFragment;
import com.dordatia.fragments.podcast.PodcastListFragment;
import com.dordatia.fragments.tournaments.BetsFragment;
import com.dordatia.fragments.tournaments.TournamentsFragment;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.dordatia.sponsors.WebViewFragment;

import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

public class MenuLeftAdapter extends RecyclerView.Adapter<Holder> {

    /**
     * Compared with the device's GL ES version string, parsed as a double in
     * checkIsSupportedDevice.
     */
    private static final double MIN_OPENGL_VERSION = 3.0;

    private Context context;

    private ArrayList<Item> mItems = new ArrayList<>();

    /**
     * Serves as the context source, as the host handed to SubMenuFragment, and as the fragment
     * through which EasyPermissions asks for the camera.
     */
    private MenuFragment menuFragment;
    /**
     * Every dialog and fragment transaction started from a click goes through this manager.
     */
    private FragmentManager parentFragmentManager;

    /**
     * When true, classic cells use second_menu_item and bindClassicMenu leaves the divider line
     * untouched.
     */
    private boolean secondMenu = false;

    /**
     * May be null, as in the nested adapters built by bindExpandableMenu. openFragment checks it
     * before dismissing, but cases 20 and 30 pass it to NewsFragment as it is.
     */
    private MenuDialogFragment menuDialogFragment;

    /**
     * May also be null. Each navigate call is guarded, so with null the navigation-only menu
     * entries do nothing.
     */
    private NavController navController;

    public MenuLeftAdapter(MenuFragment menuFragment,
                           FragmentManager parentFragmentManager,
                           boolean secondMenu,
                           MenuDialogFragment menuDialogFragment,
                           NavController navController){
        // The context is read once here, so the fragment must already be attached when the adapter
        // is built, or getContext returns null.
        this.context = menuFragment.getContext();
        this.menuFragment = menuFragment;
        this.parentFragmentManager = parentFragmentManager;
        this.secondMenu = secondMenu;
        this.menuDialogFragment = menuDialogFragment;
        this.navController = navController;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;

        if (viewType == Item.TYPE_CLASSIC_MENU){
            // In a second-level menu, classic cells get second_menu_item instead of menu_item.
            if (secondMenu)
                view = LayoutInflater.from(context).inflate(R.layout.second_menu_item, parent, false);
            else
                view = LayoutInflater.from(context).inflate(R.layout.menu_item, parent, false);
        }else if (viewType == Item.TYPE_EXPANDABLE_MENU){
            view = LayoutInflater.from(context).inflate(R.layout.menu_item_with_expand, parent, false);
        }else if (viewType == Item.TYPE_OPEN_NEW_SCREEN){
            // Open-new-screen cells reuse menu_item even when secondMenu is set.
            view = LayoutInflater.from(context).inflate(R.layout.menu_item, parent, false);
        }else if (viewType == Item.TYPE_SUB_MENU_ROW){
            view = LayoutInflater.from(context).inflate(R.layout.sub_menu_item, parent, false);
        }

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Each bind method casts the item at this position to the class it expects for that view
        // type.
        switch (getItemViewType(position)){
            case Item.TYPE_CLASSIC_MENU:
                bindClassicMenu(holder, position);
                break;
            case Item.TYPE_EXPANDABLE_MENU:
                bindExpandableMenu(holder, position);
                break;
            case Item.TYPE_OPEN_NEW_SCREEN:
                bindOpenNewMenuScreen(holder, position);
                break;
            case Item.TYPE_SUB_MENU_ROW:
                bindSubMenu(holder, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An item whose type is none of the four menu kinds gets -1, which matches no layout in
        // onCreateViewHolder and no case in onBindViewHolder.
        int viewType = -1;

        if (mItems.get(position).getTypeItem() == Item.TYPE_CLASSIC_MENU)
            viewType = Item.TYPE_CLASSIC_MENU;
        else if (mItems.get(position).getTypeItem() == Item.TYPE_EXPANDABLE_MENU)
            viewType = Item.TYPE_EXPANDABLE_MENU;
        else if (mItems.get(position).getTypeItem() == Item.TYPE_OPEN_NEW_SCREEN)
            viewType = Item.TYPE_OPEN_NEW_SCREEN;
        else if (mItems.get(position).getTypeItem() == Item.TYPE_SUB_MENU_ROW)
            viewType = Item.TYPE_SUB_MENU_ROW;

        return viewType;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * True only for the final row; the bind methods use it to hide the divider below the last
     * entry.
     */
    public boolean isLastChild(int position){
        return position == (mItems.size() - 1);
    }

    /**
     * Each add rebinds the whole list. bindExpandableMenu calls this once per sub-row while
     * filling a nested adapter.
     */
    public void addItem(Item item){
        mItems.add(item);
        notifyDataSetChanged();
    }

    /**
     * The click target is chosen in order: a non-empty web URL first, then the cell's second menu
     * if it is not null, and otherwise openFragment with the cell index.
     */
    private void bindSubMenu(Holder holder, int position) {
        View itemView = holder.itemView;
        ImageView ivIcon = itemView.findViewById(R.id.icon);
        TextView tvTerm = itemView.findViewById(R.id.term);
        View lineView =  itemView.findViewById(R.id.line);
        lineView.setVisibility(isLastChild(position) ? View.GONE : View.VISIBLE);

        SubMenuRowItem menuItem = (SubMenuRowItem) mItems.get(position);

        tvTerm.setText(menuItem.getCell().getTerm());

        // The icon timestamp is appended to the URL and also used as the Glide signature, so a new
        // timestamp forces a fresh load instead of a cached image; for example, timestamp 5 gives
        // URL plus "?=5" and cache key 5.
        Glide.with(context)
                .load(menuItem.getCell().getIconUrl() + "?=" + menuItem.getCell().getIconTs())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .signature(new ObjectKey(menuItem.getCell().getIconTs()))
                .into(ivIcon);

        // getWebUrl must not return null here; an empty string means the cell has no link.
        if (!menuItem.getCell().getWebUrl().equals("")) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openWebLink(menuItem.getCell().getWebUrl(), menuItem.getCell().getOpenInWeb());
                    // Usage stats are recorded with the cell index after the link opens; the
                    // sub-menu path records nothing here.
                    Util.collectUserStats(context, menuItem.getCell().getIndex());
                }
            });
        }else if (menuItem.getCell().getSecondMenu() != null){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The second menu is serialized to JSON at click time and passed under the key
                    // "object", so the dialog sees the cell's menu as it is at that moment.
                    String subMenuCells = new Gson().toJson(menuItem.getCell().getSecondMenu());

                    Bundle bundle = new Bundle();
                    bundle.putString("object", subMenuCells);

                    SubMenuFragment subMenuFragment = new SubMenuFragment(menuFragment);
                    subMenuFragment.setArguments(bundle);
                    // Shown as a dialog on the parent manager, with no tag.
                    subMenuFragment.show(parentFragmentManager, null);
                }
            });
        } else{
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFragment(menuItem.getCell().getIndex());
                }
            });
        }
    }

    // AR needs Android N or newer and OpenGL ES 3.0 or newer
    public static boolean checkIsSupportedDevice(final Context context) {
        // Devices below Android N are rejected before the system service is queried.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        // getGlEsVersion returns a string such as "3.2", which parseDouble turns into 3.2. That is
        // not below 3.0, so the method returns true, while "2.0" gives false.
        String openGlVersionString = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getDeviceConfigurationInfo().getGlEsVersion();
        return !(Double.parseDouble(openGlVersionString) < MIN_OPENGL_VERSION);
    }

    /**
     * Unlike the other cell kinds, this one has no web link or openFragment path: its click always
     * opens the cell's second menu in a SubMenuFragment.
     */
    private void bindOpenNewMenuScreen(Holder holder, int position) {
        View itemView = holder.itemView;
        ImageView ivIcon = itemView.findViewById(R.id.icon);
        TextView tvTerm = itemView.findViewById(R.id.term);

        View lineView =  itemView.findViewById(R.id.line);
        // The divider is hidden only under the last row.
        lineView.setVisibility(isLastChild(position) ? View.GONE : View.VISIBLE);

        SecondMenuItem menuItem = (SecondMenuItem) mItems.get(position);

        tvTerm.setText(menuItem.getCell().getTerm());

        Glide.with(context)
                .load(menuItem.getCell().getIconUrl() + "?=" + menuItem.getCell().getIconTs())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .signature(new ObjectKey(menuItem.getCell().getIconTs()))
                .into(ivIcon);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String subMenuCells = new Gson().toJson(menuItem.getCell().getSecondMenu());

                Bundle bundle = new Bundle();
                bundle.putString("object", subMenuCells);

                SubMenuFragment subMenuFragment = new SubMenuFragment(menuFragment);
                subMenuFragment.setArguments(bundle);
                subMenuFragment.show(parentFragmentManager, null);
            }
        });
    }

    private void bindExpandableMenu(Holder holder, int position) {
        View itemView = holder.itemView;
        ImageView ivIcon = itemView.findViewById(R.id.icon);
        TextView tvTerm = itemView.findViewById(R.id.term);

        View lineView =  itemView.findViewById(R.id.line);
        lineView.setVisibility(isLastChild(position) ? View.GONE : View.VISIBLE);

        SubMenuItem menuItem = (SubMenuItem) mItems.get(position);

        tvTerm.setText(menuItem.getCell().getTerm());

        Glide.with(context)
                .load(menuItem.getCell().getIconUrl() + "?=" + menuItem.getCell().getIconTs())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .signature(new ObjectKey(menuItem.getCell().getIconTs()))
                .into(ivIcon);

        RecyclerView subMenuHolder = itemView.findViewById(R.id.sub_menu_holder);
        // A new nested adapter is built on every bind, with secondMenu false and no dialog or
        // NavController. As a result, nested entries that only dismiss and navigate, such as 10,
        // 305, 351 and 400, do nothing there.
        MenuLeftAdapter subMenuAdapter = new MenuLeftAdapter(menuFragment, parentFragmentManager, false, null, null);
        subMenuHolder.setLayoutManager(new GridLayoutManager(context, 1));
        subMenuHolder.setItemAnimator(new DefaultItemAnimator());
        subMenuHolder.setAdapter(subMenuAdapter);

        // The expanded flag lives on the SubMenuItem, so it survives rebinds and view recycling; a
        // collapsed cell leaves the nested adapter empty.
        boolean expanded = menuItem.isExpanded();

        if (expanded) {
            // Each addItem call redraws the nested list, so three sub-cells cause three full
            // notifications before the list is shown.
            for (int i = 0; i < menuItem.getCell().getSubMenuCellsArray().size(); i++)
                subMenuAdapter.addItem(new SubMenuRowItem(menuItem.getCell().getSubMenuCellsArray().get(i)));
        }

        subMenuHolder.setVisibility(expanded ? View.VISIBLE : View.GONE);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the flag and notifying the whole adapter rebinds this cell, which
                // rebuilds or hides the nested list.
                menuItem.setExpanded(!menuItem.isExpanded());
                notifyDataSetChanged();
            }
        });
    }

    private void bindClassicMenu(Holder holder, int position) {
        View itemView = holder.itemView;
        ImageView ivIcon = itemView.findViewById(R.id.icon);
        TextView tvTerm = itemView.findViewById(R.id.term);

        ClassicMenuItem menuItem = (ClassicMenuItem) mItems.get(position);

        tvTerm.setText(menuItem.getCell().getTerm());

        // In a second menu the divider is neither looked up nor changed.
        if (!secondMenu) {
            View lineView = itemView.findViewById(R.id.line);
            lineView.setVisibility(isLastChild(position) ? View.GONE : View.VISIBLE);
        }

        Glide.with(context)
                .load(menuItem.getCell().getIconUrl() + "?=" + menuItem.getCell().getIconTs())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .signature(new ObjectKey(menuItem.getCell().getIconTs()))
                .into(ivIcon);

        // A non-empty web URL takes precedence over the index; otherwise the click goes to
        // openFragment.
        if (!menuItem.getCell().getWebUrl().equals("")) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openWebLink(menuItem.getCell().getWebUrl(), menuItem.getCell().getOpenInWeb());
                    Util.collectUserStats(context, menuItem.getCell().getIndex());
                }
            });
        }else{
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFragment(menuItem.getCell().getIndex());
                }
            });
        }
    }

    /**
     * On Android N and newer, every link opens in a Custom Tab whatever openInWeb says. Below N,
     * only openInWeb equal to "1" uses a Custom Tab; any other value shows WebViewFragment in
     * frame_layout on the back stack.
     */
    private void openWebLink(String link, String openInWeb){
        Boolean openFlag = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.games_item_blue));
            builder.setStartAnimations(context, R.anim.enter_from_right_animation, R.anim.exit_to_left_animation);
            builder.setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(context, Uri.parse(link));

            // The openedWebView flag is set in the application store each time a Custom Tab is
            // launched; the WebViewFragment path does not set it.
            MyApplication.getInstance().set("openedWebView", openFlag);
        }else{
            if (openInWeb.equals("1")){
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(context, R.color.games_item_blue));
                builder.setStartAnimations(context, R.anim.enter_from_right_animation, R.anim.exit_to_left_animation);
                builder.setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(context, Uri.parse(link));

                MyApplication.getInstance().set("openedWebView", openFlag);
            }else {

                Bundle bundle = new Bundle();

                Fragment webViewFragment = new WebViewFragment();

                bundle.putString("link", link);
                webViewFragment.setArguments(bundle);

                parentFragmentManager.beginTransaction().setCustomAnimations(
                        R.anim.fade_in_activity,
                        R.anim.fade_out_activity,
                        R.anim.fade_in_activity,
                        R.anim.fade_out_activity)
                        .replace(R.id.frame_layout, webViewFragment).addToBackStack(null).commit();
            }
        }
    }

    /**
     * Request code passed to EasyPermissions when the AR entry asks for camera access; only CAMERA
     * is requested.
     */
    private final int CAM_STORAGE_PERM_CODE = 123;
    private String[] permissions = {Manifest.permission.CAMERA};

    /**
     * Maps a menu index string to an action. An index that matches no case falls through the
     * switch and does nothing.
     */
    private void openFragment(String type) {
        switch (type){
            // Index 20 puts NewsFragment with newsType 1 into fragment_main on the back stack,
            // then also navigates to news when a NavController is present.
            case "20":
                NewsFragment newsFragment = NewsFragment.newInstance();
                newsFragment.setMenuDialogFragment(menuDialogFragment);

                Bundle bundle = new Bundle();
                bundle.putInt("newsType", 1);

                newsFragment.setArguments(bundle);

                parentFragmentManager.beginTransaction().setCustomAnimations(
                        R.anim.fade_in_activity,
                        R.anim.fade_out_activity,
                        R.anim.fade_in_activity,
                        R.anim.fade_out_activity)
                        .replace(R.id.fragment_main, newsFragment).addToBackStack(null).commit();

                if (navController != null)
                    navController.navigate(R.id.news);
                break;
            case "30":
                // Index 30 shows the same NewsFragment class as a dialog, with newsType 2.
                NewsFragment videoNewsFragment = NewsFragment.newInstance();
                videoNewsFragment.setMenuDialogFragment(menuDialogFragment);

                Bundle videoNewsBundle = new Bundle();
                videoNewsBundle.putInt("newsType", 2);

                videoNewsFragment.setArguments(videoNewsBundle);
                videoNewsFragment.show(parentFragmentManager, null);
                break;
            case "40":
                TournamentsFragment.newInstance(false, true).show(parentFragmentManager, null);
                break;
            case "50":
                // BetsFragment replaces frame_layout and is added to the back stack, so Back
                // returns to the previous screen.
                final BetsFragment betsFragment = BetsFragment.newInstance(true);

                parentFragmentManager.beginTransaction().setCustomAnimations(
                        R.anim.fade_in_activity,
                        R.anim.fade_out_activity,
                        R.anim.fade_in_activity,
                        R.anim.fade_out_activity)
                        .replace(R.id.frame_layout, betsFragment).addToBackStack(null).commit();
                break;
            case "900":
                // The contact header comes from the application store; a missing header or field
                // leaves to or cc as an empty string. The subject and body come from the localized
                // terms.
                Header headerObj = (Header)MyApplication.getInstance().get("mainHeader");
                String to = headerObj != null && headerObj.getContactEmail() != null ? headerObj.getContactEmail() : "";
                String cc = headerObj != null && headerObj.getContactCC() != null ? headerObj.getContactCC() : "";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uriData = Uri.parse("mailto:?subject=" + AppUtil.getTerm(AppConstants.contact_email_subject) + "&body=" + AppUtil.getTerm(AppConstants.contact_email_body_msg) + "&to=" + to + "&cc=" + cc);
                intent.setData(uriData);
                // openedWebView is set before startActivity, so it stays set even when no app
                // handles mailto and ActivityNotFoundException is caught and dropped.
                try {
                    MyApplication.getInstance().set("openedWebView", true);
                    context.startActivity(intent);
                    if (context != null)
                        Util.collectUserStats(context, type);
                } catch (ActivityNotFoundException e) {

                }
                break;
            case "60":
                PartnersFragment.newInstance().show(parentFragmentManager, null);
                break;
            case "420":
                boolean userConf = AppUtil.checkIfUserIsConfAndLoggedIn();

                break;
            case "205":
                // The wall sticker host is shown only when AppUtil.checkIfUserIsConfAndLoggedIn
                // returns true.
                if (AppUtil.checkIfUserIsConfAndLoggedIn())
                    WallStickersHostFragment.newInstance().show(parentFragmentManager, "wall_sticker_holder");
                break;
            case "441":
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    // On an unsupported device, a 2000 ms error notification is shown and the
                    // method returns. The notification needs the context to be a MainActivity,
                    // since it is cast to reach getRlNotification.
                    if (!checkIsSupportedDevice(context)) {
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.ar_wrong_device), ((MainActivity) context).getRlNotification(), 2000, 500);
                        return;
                    }

                    // With the camera already granted, TakeImageFragment opens with forAR true.
                    // Otherwise EasyPermissions asks through menuFragment, and nothing opens on
                    // this click.
                    if (EasyPermissions.hasPermissions(context, permissions)) {
                        TakeImageFragment fragment = new TakeImageFragment(null);
                        Bundle arBundle = new Bundle();
                        arBundle.putBoolean("forAR", true);
                        fragment.setArguments(arBundle);
                        fragment.show(parentFragmentManager, "takePhotoScreen");
                    }else{
                        EasyPermissions.requestPermissions(menuFragment, AppUtil.getTerm(AppConstants.enableCamera), CAM_STORAGE_PERM_CODE, permissions);
                    }
                }

                break;
            case "650":
                new TeamsDialogFragment().show(parentFragmentManager, "players");
                break;
            // Dismisses the menu dialog before navigating to the gallery; each step is skipped
            // when its reference is null.
            case "400":
                if (menuDialogFragment != null)
                    menuDialogFragment.dismiss();
                if (navController != null)
                    navController.navigate(R.id.gallery);
                break;
            case "930":
                // The podcast list, like the wall stickers and AR, needs the same login check to
                // pass.
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    PodcastListFragment podcastListFragment = new PodcastListFragment();
                    podcastListFragment.show(parentFragmentManager, null);
                }
                break;
            // Indexes 305, 351 and 10 follow the same dismiss-then-navigate pattern as 400, for
            // videos, news and home.
            case "305":
                if (menuDialogFragment != null)
                    menuDialogFragment.dismiss();
                if (navController != null)
                    navController.navigate(R.id.videos);
                break;
            case "351":
                if (menuDialogFragment != null)
                    menuDialogFragment.dismiss();
                if (navController != null)
                    navController.navigate(R.id.news);
                break;
            case "349":
                // The flashlight screen opens as a dialog with no login check.
                FlashLightFragment.newInstance().show(parentFragmentManager, null);
                break;
            case "10":
                if (menuDialogFragment != null)
                    menuDialogFragment.dismiss();
                if (navController != null)
                    navController.navigate(R.id.home);
                break;
        }
    }
}
