/*
 * Shows a row of club icons from a ClubDetail list and opens a club's link when its icon is
 * tapped. Icons load through Glide, with the image timestamp as the cache signature. A tap
 * URL-decodes the link, then uses the club's openBrowser flag to choose: "1" shows the link in a
 * WebViewClubDialog, and "0" hands it to an ACTION_VIEW intent.
 */
package com.dordatia.adapters.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.clubs.ClubDetail;
import com.dordatia.R;
import com.dordatia.adapters.general.Holder;
import com.dordatia.homeclubs.WebViewClubDialog;
import com.dordatia.settings.MyApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class ClubsHomeAdapter extends RecyclerView.Adapter<Holder> {

    private Context context;
    private ArrayList<ClubDetail> clubDetails;
    private FragmentManager fragmentManager;

    public ClubsHomeAdapter(Context context, ArrayList<ClubDetail> clubDetails, FragmentManager fragmentManager) {
        this.context = context;
        this.clubDetails = clubDetails;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's.
        View v = LayoutInflater.from(context).inflate(R.layout.home_club_item, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ImageView clubIcon = holder.itemView.findViewById(R.id.clubIcon);
        // imgTs is appended as a ts query and used as the signature, so a new timestamp gives a
        // new cache key; club_placeholder is shown while loading and on error.
        Glide.with(context).load(clubDetails.get(position).getImgUrl()+"?ts="+clubDetails.get(position).getImgTs()).placeholder(R.drawable.club_placeholder).error(R.drawable.club_placeholder).signature(new ObjectKey(clubDetails.get(position).getImgTs())).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(clubIcon);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   // Starts empty, so if decoding throws, the length
                                                   // check below stops the tap.
                                                   String linkMain = "";
                                                   try {
                                                       // Turns percent escapes back into characters and "+"
                                                       // into a space, so "a%20b+c" becomes "a b c".
                                                       linkMain = URLDecoder.decode(clubDetails.get(position).getLink(), "UTF-8");
                                                   } catch (UnsupportedEncodingException e) {
                                                       e.printStackTrace();
                                                   }
                                                   // An empty link makes the tap do nothing.
                                                   if (linkMain.length() != 0) {
                                                       // Any openBrowser value other than "1" or "0" also
                                                       // does nothing.
                                                       if (clubDetails.get(position).getOpenBrowser().equals("1")) {
                                                           WebViewClubDialog webViewClubDialog = new WebViewClubDialog();
                                                           Bundle bundle = new Bundle();
                                                           bundle.putString("mainLink", linkMain);
                                                           webViewClubDialog.setArguments(bundle);

                                                           // Shown with the tag "club_home_view" on the given
                                                           // fragment manager.
                                                           webViewClubDialog.show(fragmentManager, "club_home_view");
                                                       } else if (clubDetails.get(position).getOpenBrowser().equals("0")) {
                                                           try {
                                                               // The "openedWebView" flag is set in MyApplication
                                                               // before the external activity starts.
                                                               MyApplication.getInstance().set("openedWebView", true);
                                                               // Any exception here, such as no app handling the
                                                               // URI, is caught and printed, so the tap simply has
                                                               // no effect.
                                                               Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkMain));
                                                               context.startActivity(intent);
                                                           } catch (Exception e) {
                                                               e.printStackTrace();
                                                           }
                                                       }
                                                   }
                                               }
                                           }

        );
    }

    @Override
    public int getItemCount() {
        // One icon per ClubDetail in the list given to the constructor.
        return clubDetails.size();
    }
}
