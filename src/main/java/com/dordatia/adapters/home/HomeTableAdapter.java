/*
 * Binds each Standing of the given list to one home_table_item row and fills six text views by id
 * on every bind. The list is held by reference, not copied, so getItemCount reads the caller's
 * current list.
 */
package com.dordatia.adapters.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.tournaments.GroupStandings;
import com.qualania.network.maindata.tournaments.Standing;
import com.qualania.network.maindata.tournaments.Tournament;
import com.dordatia.R;
import com.dordatia.adapters.general.Holder;

import java.util.ArrayList;

/**
 * Rows of the home league table: rank and team, games played, won, drawn, lost and points.
 */
public class HomeTableAdapter extends RecyclerView.Adapter<Holder> {

    private ArrayList<Standing> standings;
    private Context context;

    public HomeTableAdapter(ArrayList<Standing> standings, Context context, Tournament tournament,
                            ArrayList<GroupStandings> groupStandings, FragmentManager fragmentManager) {
        this.standings = standings;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated into the parent without being attached to it, because RecyclerView
        // attaches rows itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.home_table_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The first column joins rank and team name; for example, rank 3 shows as "3. " followed
        // by the name. The other five columns are set from the standing as given.
        Standing standing = standings.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvClubName)).setText(standing.getRank() + ". " + standing.getTeamName());
        ((TextView) holder.itemView.findViewById(R.id.tvGamesPlayed)).setText(standing.getPlayed());
        ((TextView) holder.itemView.findViewById(R.id.tvGamesWon)).setText(standing.getWin());
        ((TextView) holder.itemView.findViewById(R.id.tvGamesDraw)).setText(standing.getDraw());
        ((TextView) holder.itemView.findViewById(R.id.tvGamesLost)).setText(standing.getLoss());
        ((TextView) holder.itemView.findViewById(R.id.tvPoints)).setText(standing.getPoints());
    }

    @Override
    public int getItemCount() {
        return standings.size();
    }
}
