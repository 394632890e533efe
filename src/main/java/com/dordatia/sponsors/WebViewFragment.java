/*
 * Hosts a WebView under a toolbar of navigation icons with a progress bar, and loads the "link"
 * argument. The WebViewClient shows the bar while a page loads, hides it afterwards and sets the
 * arrows' alpha after each page. The toolbar clicks act on the same WebView. The binding lives
 * from onCreateView to onDestroyView, where the WebView is stopped and destroyed and the binding
 * cleared.
 */
package com.dordatia.sponsors;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dordatia.databinding.FragmentWebViewBinding;

/**
 * In-app page for the "link" argument, with back, forward, reload and stop above the WebView.
 * Added to a container on the back stack, so back returns to the screen below.
 */
public class WebViewFragment extends Fragment {

    /**
     * Null after onDestroyView; page callbacks can still arrive then, which is why they check it
     * before touching views.
     */
    private FragmentWebViewBinding binding;

    public WebViewFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWebViewBinding.inflate(inflater, container, false);
        // Missing arguments and a missing key both yield "", so loadUrl always receives a non-null
        // string.
        String link = getArguments() != null ? getArguments().getString("link", "") : "";

        WebView webView = binding.wvWeb;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (binding != null) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The arrows are dimmed while there is no history in their direction.
                if (binding != null) {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.ivArrowBack.setAlpha(view.canGoBack() ? 1f : 0.3f);
                    binding.ivArrowForward.setAlpha(view.canGoForward() ? 1f : 0.3f);
                }
            }
        });

        // The click checks canGoBack again instead of relying on the arrow's alpha, which only
        // shows the state.
        binding.ivArrowBack.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        });
        binding.ivArrowForward.setOnClickListener(v -> {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        });
        binding.ivArrowRefresh.setOnClickListener(v -> webView.reload());
        binding.ivArrowStop.setOnClickListener(v -> {
            webView.stopLoading();
            // The bar is hidden here too, so it does not stay visible once the load has been
            // stopped.
            binding.progressBar.setVisibility(View.GONE);
        });

        webView.loadUrl(link);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The load is stopped before destroy. The binding is cleared last, so any later page
        // callback sees null and does nothing.
        binding.wvWeb.stopLoading();
        binding.wvWeb.destroy();
        binding = null;
    }
}
