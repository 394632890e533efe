/*
 * Callbacks for a gallery list: item taps, first and later page downloads with a more-pages value,
 * and next-button taps.
 */
package com.dordatia.interfaces;

import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;

import java.util.ArrayList;

public interface DownloadUserGalleryPicturesInterface {
    void onGalleryClick(GalleryDetail galleryDetail, int position, String galleryType);
    void onDownloadComplete(String morePages, ArrayList<GalleryDetail> galleryDetails);
    void onMorePagesDownloadComplete(String morePages, ArrayList<GalleryDetail> galleryDetails);
    void onNextButtonClick(String dateTime, int position);

}
