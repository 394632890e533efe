/*
 * Shows a paged, scrolling list of gallery albums for the gallery type passed in the arguments.
 * Pages are fetched through the view model, which reports back via onDownloadComplete for the
 * first page and onMorePagesDownloadComplete for later ones. Reaching the bottom appends a NEXT
 * placeholder row and requests the next page, using the start date of the last real album as the
 * cursor. The rows list, cursor, adapter position and loading flag are shared across these
 * callbacks. For gallery type "2", an upload button opens lineup creation for the next cached home
 * event when no lineup for it is cached yet.
 */
package com.dordatia.fragments.imagegallery;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qualania.network.maindata.homepage.HomeXml;
import com.qualania.network.onrequest.eventlineup.LineUpInterface;
import com.qualania.network.onrequest.eventlineup.LineUpXml;
import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dordatia.R;
import com.dordatia.adapters.imagegallery.GalleryAlbumsAdapter;
import com.dordatia.databinding.DialogFragmentGalleryAlbumsBinding;
import com.dordatia.download.MainActivityViewModel;
import com.dordatia.fragments.lineup_new.LineupCreationFragment;
import com.dordatia.interfaces.DownloadUserGalleryPicturesInterface;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.loginmodule.network.pojo.EventLineup;
import com.loginmodule.network.pojo.SportEventId;
import com.loginmodule.settings.Settings;

import java.util.ArrayList;
import java.util.HashMap;

public class GalleryAlbumsFragment extends Fragment implements DownloadUserGalleryPicturesInterface, LineUpInterface{

    /**
     * Built lazily on the first non-empty result; while null, the next result creates a new
     * adapter and scroll listener.
     */
    private GalleryAlbumsAdapter galleryAlbumsAdapter;

    /**
     * Rows accumulated across pages, possibly ending with a NEXT placeholder while a further page
     * loads; the adapter is built with this same list object.
     */
    private ArrayList<GalleryDetail> userGalleries = new ArrayList<>();
    private MainActivityViewModel mainActivityViewModel;
    private DialogFragmentGalleryAlbumsBinding binding;
    private Context context;
    private HashMap<String, String> data;
    private DownloadUserGalleryPicturesInterface downloadUserGalleryPicturesInterface;
    /**
     * An empty galleryTypeId means getData sends no request; page is only ever reset, never read.
     */
    private String galleryTypeId = "", page = "0";
    /**
     * adapterPosition is the row index handed to the adapter on updates; galleriesCount is the
     * size of the most recently received page.
     */
    private int adapterPosition = 0, galleriesCount = 0;
    /**
     * Cursor sent as "datetime"; empty for the first page.
     */
    private String dateTime = "";
    /**
     * Stops repeated bottom-of-list scroll events from firing overlapping requests; cleared only
     * when a later page reports morePages "1".
     */
    private boolean loadingImages = false;
    private EventLineup eventLineup;

    private HomeXml homeXml;
    private ArrayList<ScheduleEvents> homeEvents;
    private ArrayList<SportEventId> sportEventIdArrayList = new ArrayList<>();
    /**
     * Set only by checkIfLineupSolved; decides whether the upload button appears and reacts to
     * scrolling.
     */
    private boolean showLineupBtn = false;
    private ScheduleEvents nextEvent;
    private LineUpInterface lineUpInterface;

    public GalleryAlbumsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding must exist before getData runs, since getData shows or hides views.
        binding = DialogFragmentGalleryAlbumsBinding.inflate(inflater, container, false);

        View root = binding.getRoot();

        context = getContext();

        // The fragment passes itself as both download and lineup callback.
        downloadUserGalleryPicturesInterface = this;

        // Scoped to this fragment, so it is not shared with the activity or sibling fragments.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        lineUpInterface = this;

        // The shimmer keeps running until the first download result hides it.
        binding.shimmerFrameLayout.startShimmer();

        //get arguments
        getData();

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            // Code "401" is always recorded; types "2" and "3" add one extra code each.
            Util.collectUserStats(context, "401");
            if(galleryTypeId.equals("2")) {
                Util.collectUserStats(context, "420");
            }
            else if (galleryTypeId.equals("3")) {
                Util.collectUserStats(context, "450");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The fragment can outlive its view. Clearing the adapter and list makes a recreated view
        // build a fresh adapter for the new RecyclerView instead of reusing one bound to the old
        // one, from the first page.
        galleryAlbumsAdapter = null;
        page = "0";
        dateTime = "";
        loadingImages = false;
        adapterPosition = 0;
        userGalleries = new ArrayList<>();
        super.onDestroyView();
    }

    private void getData() {

        if (getArguments() != null) {
            // Falls back to an empty type when the argument is missing.
            galleryTypeId = getArguments().getString("galleryType", "");
        }

        homeXml = (HomeXml) MyApplication.getInstance().get("homePage");
        // Once homeXml is non-null, the next-events container is dereferenced without a check;
        // only a non-empty list is kept.
        if (homeXml != null && homeXml.getHomeEvents().getNext().getHomeEvents() != null && homeXml.getHomeEvents().getNext().getHomeEvents().size() > 0) {
            homeEvents = homeXml.getHomeEvents().getNext().getHomeEvents();
        }

        if (homeEvents != null && homeEvents.size() > 0) {
            nextEvent = homeEvents.get(0);
        }

        // The lineup check runs only for a not-started next event with no live events; homeXml is
        // non-null here because nextEvent can only come from it.
        if (nextEvent != null && nextEvent.getStatus().equals("not_started")
                && homeXml.getHomeEvents().getLive().getHomeEvents().size() == 0) {
            checkIfLineupSolved(nextEvent);
        } else
            showLineupBtn = false;

        // The upload button is limited to gallery type "2"; every other type hides it.
        if (showLineupBtn && galleryTypeId.equals("2")) {
            binding.fabUpload.show();
            if (DateFormat.is24HourFormat(context)) {
                DateConvertUtil.utcToLocal("yyyy-MM-dd hh:mm:ss", "dd.MM.yy. hh:mm", nextEvent.getStartTime());
            } else {
                DateConvertUtil.utcToLocal("yyyy-MM-dd hh:mm:ss", "dd.MM.yy. hh:mm a", nextEvent.getStartTime());
            }

            binding.fabUpload.setOnClickListener(view -> {
                // The dialog opens only when this check passes; it gets the next event as JSON and
                // this fragment as its lineup callback.
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("next_event", new Gson().toJson(nextEvent));
                    LineupCreationFragment lineupCreationFragment = LineupCreationFragment.newInstance(lineUpInterface);
                    lineupCreationFragment.setArguments(bundle);
                    lineupCreationFragment.show(getParentFragmentManager(), "lineup_creation_fragment");
                }
            });
        } else
            binding.fabUpload.hide();

        // The first request uses an empty datetime, asking for the newest page.
        if (galleryTypeId != null && !galleryTypeId.equals("")) {

            data = new HashMap<>();
            data.put("key", "YOUR_API_KEY");
            data.put("app_id", "YOUR_APP_ID");
            data.put("action", "0");
            data.put("datetime", dateTime);
            data.put("gallery_type_id", galleryTypeId);

            mainActivityViewModel.downloadGalleriesByPageId(data, downloadUserGalleryPicturesInterface, context);
        }
    }

    private void checkIfLineupSolved(ScheduleEvents event) {
        eventLineup = (EventLineup) MyApplication.getInstance().get("eventLineUp");
        // Reset on each call so ids from an earlier cached lineup do not linger.
        sportEventIdArrayList = new ArrayList<>();

        if (eventLineup != null && eventLineup.getSportEventIdArrayList() != null
                && eventLineup.getSportEventIdArrayList().size() > 0) {
            sportEventIdArrayList = eventLineup.getSportEventIdArrayList();
        }

        ArrayList<String> lineupIds = new ArrayList<>();
        if (sportEventIdArrayList != null && sportEventIdArrayList.size() > 0) {
            for (int x = 0; x < sportEventIdArrayList.size(); x++) {
                lineupIds.add(sportEventIdArrayList.get(x).getSportEventId());
            }
        }

        //hide the upload button if the user already sent a lineup for this event
        if (lineupIds.size() > 0) {
            if (lineupIds.contains(event.getSportEventId()))
                showLineupBtn = false;
            else {
                Settings.setLineupUploadShared(context, false);
                showLineupBtn = true;
            }
        } else {
            Settings.setLineupUploadShared(context, false);
            showLineupBtn = true;
        }
    }

    private void createAdapter(ArrayList<GalleryDetail> userGalleries, String morePages, int adapterPosition,
                               int galleriesCount) {

        // The first call wires the RecyclerView; later calls only tell the existing adapter to
        // update.
        if (galleryAlbumsAdapter == null) {
            galleryAlbumsAdapter = new GalleryAlbumsAdapter(userGalleries, context, downloadUserGalleryPicturesInterface);
            binding.rvUserGalleryItems.setLayoutManager(new LinearLayoutManager(context));
            binding.rvUserGalleryItems.setAdapter(galleryAlbumsAdapter);

            binding.rvUserGalleryItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // canScrollVertically(1) returning false means the list is at its bottom edge.
                    if (!binding.rvUserGalleryItems.canScrollVertically(1)
                            && !loadingImages) {
                        // The listener is added once, so this morePages is the value passed when
                        // the adapter was built.
                        if (Integer.parseInt(morePages) > 0) {
                            loadingImages = true;
                            // The placeholder is appended only if the last row is not already one;
                            // the recursive call then takes the update branch.
                            if (!userGalleries.get(userGalleries.size() - 1).getView_type().equals(String.valueOf(Picture.VIEW_TYPE.NEXT))) {
                                GalleryAlbumsFragment.this.adapterPosition = userGalleries.size();
                                addMoreImages();
                                createAdapter(userGalleries, morePages, GalleryAlbumsFragment.this.adapterPosition,
                                        galleriesCount);
                            }
                            // Example: 10 albums plus the placeholder give size 11, so row 10 is
                            // scrolled to and the cursor comes from row 9, the last real album.
                            GalleryAlbumsFragment.this.adapterPosition = userGalleries.size() - 1;
                            binding.rvUserGalleryItems.smoothScrollToPosition(userGalleries.size() - 1);
                            GalleryDetail galleryDetail = userGalleries.get(userGalleries.size() - 2);
                            onNextButtonClick(galleryDetail.getStart_date(), userGalleries.size() - 1);
                        }
                    }

                    // For the lineup button, scrolling down hides it and scrolling up brings it
                    // back.
                    if (galleryTypeId.equals("2") && showLineupBtn) {
                        if (dy > 0 && binding.fabUpload.getVisibility() == View.VISIBLE) {
                            binding.fabUpload.hide();
                        } else if (dy < 0 && binding.fabUpload.getVisibility() != View.VISIBLE) {
                            binding.fabUpload.show();
                        }
                    }
                }
            });
        } else {
            // Uses the field adapterPosition rather than the parameter of the same name.
            galleryAlbumsAdapter.updateGalleryDetailsList(morePages, this.adapterPosition, galleriesCount);
        }
    }

    private void addMoreImages() {
        // An empty row whose only role is its NEXT view type.
        GalleryDetail galleryDetail = new GalleryDetail();
        galleryDetail.setView_type(GalleryDetail.VIEW_TYPE.NEXT);
        userGalleries.add(galleryDetail);
    }

    @Override
    public void onGalleryClick(GalleryDetail galleryDetail, int position, String from) {
        // The full album object goes through the app-wide store under "galleryDetails", alongside
        // the plain-string arguments.
        MyApplication.getInstance().set("galleryDetails", galleryDetail);

        GalleryImagesDialogFragment galleryImagesDialogFragment = GalleryImagesDialogFragment.newInstance(galleryDetail.getGalleryType());

        Bundle args = new Bundle();
        args.putString("galleryId", galleryDetail.getId());
        args.putString("galleryName", galleryDetail.getGalleryName());
        args.putString("galleryDesc", galleryDetail.getGallery_description());
        args.putString("galleryType", galleryDetail.getGalleryType());
        galleryImagesDialogFragment.setArguments(args);
        galleryImagesDialogFragment.show(getParentFragmentManager(), null);
    }

    @Override
    public void onNextButtonClick(String dateTime, int adapterPosition) {
        // The position and cursor are stored before the request so the download callback can pass
        // them to the adapter.
        this.adapterPosition = adapterPosition;
        this.dateTime = dateTime;

        data = new HashMap<>();
        data.put("key", "YOUR_API_KEY");
        data.put("app_id", "YOUR_APP_ID");
        data.put("action", "0");
        data.put("datetime", dateTime);
        data.put("gallery_type_id", galleryTypeId);
        mainActivityViewModel.downloadGalleriesByPageId(data, downloadUserGalleryPicturesInterface, context);
    }

    @Override
    public void onDownloadComplete(String morePages, ArrayList<GalleryDetail> userGalleries) {

        // Counts only the page just received, not the accumulated list.
        galleriesCount = userGalleries.size();

        // Appended before the empty check, so the no-data view appears only when the whole list is
        // still empty.
        this.userGalleries.addAll(userGalleries);
        if (this.userGalleries != null && this.userGalleries.size() > 0) {
            binding.llNoImages.setVisibility(View.GONE);
            createAdapter(this.userGalleries, morePages, this.adapterPosition, galleriesCount);
        } else {
            Glide.with(context).load(R.drawable.no_data)
                    .into(binding.ivNoImages);

            binding.llNoImages.setVisibility(View.VISIBLE);
            binding.tvNoImagesTerm.setText(AppUtil.getTerm(AppConstants.no_data));
        }

        // Runs for both empty and non-empty results, ending the initial loading state.
        binding.shimmerFrameLayout.setVisibility(View.GONE);
        binding.shimmerFrameLayout.stopShimmer();
        binding.rvUserGalleryItems.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMorePagesDownloadComplete(String morePages, ArrayList<GalleryDetail> userGalleries) {

        galleriesCount = userGalleries.size();

        // Example: 10 albums plus the placeholder (11 rows) and a page of 10 give 20 rows once the
        // placeholder is removed; an empty list is left untouched.
        if (this.userGalleries != null && this.userGalleries.size() > 0) {
            // For any other value loadingImages stays true, so no further pages are requested.
            if (morePages.equals("1"))
                loadingImages = false;
            this.userGalleries.remove(this.userGalleries.size() - 1);
            this.userGalleries.addAll(userGalleries);
            createAdapter(this.userGalleries, morePages, this.adapterPosition, galleriesCount);
        }
    }


    /**
     * With these empty arguments galleryTypeId stays empty and getData sends no request unless the
     * arguments are replaced before the view is created.
     */
    public static GalleryAlbumsFragment newInstance() {
        Bundle args = new Bundle();
        GalleryAlbumsFragment fragment = new GalleryAlbumsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLineUpSendSuccess(LineUpXml lineUpXml) {
        // Once a lineup is sent, the button is hidden for the rest of this view's life.
        binding.fabUpload.hide();
    }

    @Override
    public void onLineupShared(LineUpXml lineUpXml) {

    }

    @Override
    public void lineUpAlreadySent(String term) {
        binding.fabUpload.hide();
    }
}
