/*
 * Wraps a platform ProgressBar that the constructor adds, centred and gone, to the given
 * RelativeLayout. showProgressBar and hideProgressBar only switch its visibility between VISIBLE
 * and GONE.
 */
package com.dordatia.customviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * A spinner centred in the given layout, hidden until shown.
 */
public class ProgressBar {
    private final android.widget.ProgressBar spinner;

    public ProgressBar(Context context, RelativeLayout container) {
        spinner = new android.widget.ProgressBar(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // While GONE, the spinner takes no space in the container until it is shown.
        spinner.setVisibility(View.GONE);
        container.addView(spinner, params);
    }

    public void showProgressBar() {
        spinner.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        spinner.setVisibility(View.GONE);
    }
}
