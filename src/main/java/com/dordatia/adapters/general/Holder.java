/*
 * Minimal RecyclerView.ViewHolder that only wraps the row view; adapters look up child views from
 * itemView themselves.
 */
package com.dordatia.adapters.general;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class Holder extends RecyclerView.ViewHolder {
    public Holder(@NonNull View itemView) {
        super(itemView);
    }
}
