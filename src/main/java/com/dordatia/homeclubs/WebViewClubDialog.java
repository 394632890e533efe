/*
 * Shows a web page in an untitled dialog fragment, with close, back and reload icons above an
 * embedded WebView. The address comes from the "mainLink" argument. onCreateView finds the views,
 * wires the buttons and then configures and loads the WebView, so the views must be bound before
 * prepareClicks and setupWebView run. A WebViewClient keeps navigation inside the view, hides the
 * progress bar when a page finishes, dims the back icon when there is no history, and swaps in a
 * short notice when a load fails while offline. A WebChromeClient grants permission requests only
 * to pages with the same scheme, host and port as mainLink and passes the others to the default
 * handling.
 */
package com.dordatia.homeclubs;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qualania.network.maindata.sponsors.Banner;
import com.dordatia.R;
import com.dordatia.settings.AppUtil;

public class WebViewClubDialog extends DialogFragment {
    private Context context;
    private Bundle bundle;
    private ImageView ivClose,ivBack,ivReload;
    private View view;
    private Banner banner;
    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Shared by the back and reload icons: each tap fades the tapped icon from full opacity toward
     * 20%.
     */
    final AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.2F);
    private int pageCounter = 0;
    private String mainLink = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_web_view_club_dialog,container,false);
        context = view.getContext();

        ivClose = view.findViewById(R.id.img_close);
        ivBack = view.findViewById(R.id.ivArrowBack);
        ivReload = view.findViewById(R.id.ivArrowRefresh);
        webView = view.findViewById(R.id.webview);
        progressBar =  view.findViewById(R.id.progress_bar);

        // Arguments are read before setupWebView, because that call loads mainLink at once;
        // Bundle.getString gives null when the key is absent, a case isMainLinkOrigin checks for.
        bundle = getArguments();
        if (bundle != null) {
            mainLink = bundle.getString("mainLink");
        }

        prepareClicks();
        setupWebView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // webView is only assigned in onCreateView, so it can still be null here if the view was
        // never created.
        if(webView != null){
            webView.loadUrl("");
            webView.stopLoading();
        }
    }

    private void prepareClicks() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(alphaAnimation);
                webView.goBack();
                pageCounter++;
            }
        });

        ivReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(alphaAnimation);
                webView.reload();
                // Reload shows the spinner again; onPageFinished hides it once the reloaded page
                // is done.
                progressBar.setVisibility(View.VISIBLE);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the no-title WideDialog style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs on every start, so the dialog's window gets the entry animation each time it
            // becomes visible.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    private void setupWebView() {
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new ChromeClient());
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // The spinner stays visible from the first load until onPageFinished.
        progressBar.setVisibility(View.VISIBLE);
        // Lets page scripts ask for new windows; onCreateWindow leaves such requests to the
        // default handling.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl(mainLink);


    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false lets the WebView load every link itself, so navigation stays in the
            // dialog and builds the history the back icon uses.
            return false;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);

            // Back icon is at full opacity when there is history and at 0.3 when there is none.
            if (webView.canGoBack()) {
                ivBack.setAlpha(1f);
            }else if (!webView.canGoBack()){
                ivBack.setAlpha(0.3f);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Failures while the network is up keep the WebView's own error handling; only offline
            // failures replace the page with the notice.
            if (!AppUtil.isNetworkConnected(view.getContext())) {
                hideErrorPage(view);
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (!AppUtil.isNetworkConnected(view.getContext())) {
                hideErrorPage(view);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Default handling cancels the load on certificate errors
            super.onReceivedSslError(view, handler, error);
        }

        private void hideErrorPage(WebView view) {
            // Replaces the current content with a one-line HTML notice instead of the browser's
            // error page.
            view.loadData("<html>No Internet Connection</html>", "text/html; charset=utf-8", "UTF-8");
        }
    }

    private class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            // Requests from any other origin, or while mainLink is null or empty, go to the
            // default handling.
            if (!isMainLinkOrigin(request.getOrigin())) {
                super.onPermissionRequest(request);
                return;
            }

            // Granting runs on the UI thread and grants every resource the page asked for at once.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        request.grant(request.getResources());
                    }
                }
            });
        }

        /**
         * Matches scheme and host ignoring case, and port exactly. Uri.getPort gives -1 when no
         * port is written, so an origin with an explicit :443 does not match a mainLink that omits
         * it, even for https.
         */
        private boolean isMainLinkOrigin(Uri origin) {
            if (origin == null || mainLink == null || mainLink.isEmpty()) {
                return false;
            }
            Uri main = Uri.parse(mainLink);
            return origin.getScheme() != null && origin.getScheme().equalsIgnoreCase(main.getScheme())
                    && origin.getHost() != null && origin.getHost().equalsIgnoreCase(main.getHost())
                    && origin.getPort() == main.getPort();
        }



    }

}
