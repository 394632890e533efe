/*
 * Shows the partner list as a full-width dialog and opens the URL of a tapped partner.
 * onCreateView inflates the layout, reads the cached Partners object from the application-wide
 * store, and then either fills a RecyclerView or shows an empty-state message. The fragment passes
 * itself to the adapter as the click callback, so taps come back through onPartnerClick. A partner
 * URL opens in an external browser, an in-app web view fragment or a Custom Tab, chosen by the
 * partner's flag and the device API level.
 */
package com.dordatia.fragments.partners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualania.network.maindata.partners.Partner;
import com.qualania.network.maindata.partners.Partners;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.adapters.partners.PartnersAdapter;
import com.dordatia.databinding.FragmentPartnersBinding;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.dordatia.sponsors.WebViewFragment;

import java.util.ArrayList;

public class PartnersFragment extends DialogFragment implements PartnersInterface {

    /**
     * View binding for the dialog layout; the header, list and empty-state views all come from it.
     */
    private FragmentPartnersBinding binding;
    private Context context;
    private ArrayList<Partner> partnersArrayList;
    private PartnersAdapter partnersAdapter;
    private Partners partners;
    /**
     * Points at this fragment and is handed to the adapter, so item taps call onPartnerClick here.
     */
    private PartnersInterface partnersInterface;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentPartnersBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        context = getContext();
        partnersInterface = this;

        // Makes the window background transparent, so only the inflated layout is drawn and not
        // the default dialog frame.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Must run after the binding is inflated, because both branches of getData touch binding
        // views.
        getData();

        // This enabled callback is tied to the view lifecycle, so while this view exists, back
        // pops the activity's fragment back stack instead of running the default back handling.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        binding.header.ivBack.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        binding.header.vAvatar.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).userProfileClick();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // context is null until onCreateView has run, and the stats call is skipped in that case.
        if (context != null) {
            Util.collectUserStats(context, "60");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the no-title wide style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    private void getData() {
        // The "partners" key may be absent from the shared store; the cast then yields null and
        // the empty state is shown.
        partners = (Partners) MyApplication.getInstance().get("partners");
        partnersArrayList = new ArrayList<>();
        // A null object, a null list and a zero size all fall through to the empty-state branch;
        // only a non-empty list builds the adapter.
        if (partners != null && partners.getPartners() != null && partners.getPartners().size() > 0) {
            partnersArrayList = partners.getPartners();
            createAdapter();
        } else {
            binding.rvPartners.setVisibility(View.GONE);
            binding.noData.setVisibility(View.VISIBLE);
            binding.tvNoBets.setText(AppUtil.getTerm(AppConstants.no_data));
        }
    }

    private void createAdapter() {
        // The adapter receives the list and this fragment as its click callback.
        partnersAdapter = new PartnersAdapter(context, partnersArrayList, partnersInterface);
        binding.rvPartners.setAdapter(partnersAdapter);
        binding.rvPartners.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Factory that attaches an empty arguments bundle; this fragment reads no arguments.
     */
    public static PartnersFragment newInstance() {
        Bundle args = new Bundle();
        PartnersFragment fragment = new PartnersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPartnerClick(Partner partner) {
        openPartnersUrl(partner);
    }

    private void openPartnersUrl(Partner partner) {
        // An empty partner URL returns here without opening anything.
        if (partner.getPartnerUrl().equals("")) {
            return;
        }
        // When the open-in-browser flag is "1", the URL goes to whatever app handles ACTION_VIEW;
        // any other value keeps the page inside the app.
        if (partner.getOpenInBrowser().equals("1")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(partner.getPartnerUrl())));
        } else {
            // Below API 24 the page opens in WebViewFragment, which is added over
            // R.id.fragment_main with a back-stack entry so that back removes it. The URL travels
            // in the "link" argument.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Bundle bundle = new Bundle();
                Fragment fragment = new WebViewFragment();
                bundle.putString("link", partner.getPartnerUrl());
                fragment.setArguments(bundle);
                getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.enter_from_right_animation, R.anim.exit_to_left_animation).add(R.id.fragment_main, fragment).addToBackStack(null).commit();
            } else {
                // From API 24 up, a Custom Tab is launched with the app's toolbar colour and slide
                // animations.
                CustomTabsIntent.Builder customTabsBuilder = new CustomTabsIntent.Builder();
                customTabsBuilder.setToolbarColor(ContextCompat.getColor(context, R.color.games_item_blue));
                customTabsBuilder.setStartAnimations(context, R.anim.enter_from_right_animation, R.anim.exit_to_left_animation);
                customTabsBuilder.setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                CustomTabsIntent customTabsIntent = customTabsBuilder.build();
                customTabsIntent.launchUrl(context, Uri.parse(partner.getPartnerUrl()));
                // Records in the shared store that a web page was opened, for code that reads
                // "openedWebView".
                MyApplication.getInstance().set("openedWebView", true);
            }
        }
    }
}
