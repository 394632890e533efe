/*
 * Shows the "mainLink" argument in a WebView inside a titleless dialog, reusing the WebView
 * fragment's layout with platform icons swapped in. The back arrow and the hardware back key both
 * go through goBack, which steps back in the page history and dismisses the dialog only when no
 * history is left. The key listener is installed in onStart, once the dialog exists. The WebView
 * is destroyed in onDestroyView before the superclass releases the view.
 */
package com.dordatia.sponsors;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dordatia.R;
import com.dordatia.databinding.FragmentWebViewBinding;

/**
 * In-app browser for a sponsor or campaign target: the "mainLink" argument, opened full screen
 * with back, forward, reload and stop. Back leaves the page history first, then the dialog.
 */
public class WebViewSponsorDialog extends DialogFragment {

    private FragmentWebViewBinding binding;

    public WebViewSponsorDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWebViewBinding.inflate(inflater, container, false);
        // The layout's arrow images are replaced with platform drawables for this dialog.
        binding.ivArrowBack.setImageResource(android.R.drawable.ic_media_previous);
        binding.ivArrowForward.setImageResource(android.R.drawable.ic_media_next);
        binding.ivArrowRefresh.setImageResource(android.R.drawable.ic_popup_sync);
        binding.ivArrowStop.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);

        WebView webView = binding.wvWeb;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Unlike WebViewFragment, this client leaves the arrows' alpha alone; only the
                // progress bar follows loading.
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });

        binding.ivArrowBack.setOnClickListener(v -> goBack());
        binding.ivArrowForward.setOnClickListener(v -> {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        });
        binding.ivArrowRefresh.setOnClickListener(v -> webView.reload());
        binding.ivArrowStop.setOnClickListener(v -> {
            webView.stopLoading();
            binding.progressBar.setVisibility(View.GONE);
        });

        // With no arguments nothing is loaded and the page stays blank; a missing key loads "".
        if (getArguments() != null) {
            webView.loadUrl(getArguments().getString("mainLink", ""));
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            // Only ACTION_UP calls goBack, so one press moves back one step instead of two (down
            // and up).
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                goBack();
            }
            // Both the down and the up event of BACK are consumed, so the dialog's own back
            // handling never cancels it; every other key passes through.
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
    }

    private void goBack() {
        if (binding.wvWeb.canGoBack()) {
            binding.wvWeb.goBack();
        } else {
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        binding.wvWeb.destroy();
        super.onDestroyView();
    }
}
