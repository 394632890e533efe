package com.qualania.network.onrequest.galleriesbypageid;

import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.usergallerypictures.Picture;

import java.util.ArrayList;

/**
 * Gallery, like and comment callbacks of the screens that show user media; called by
 * MainActivityViewModel.likeAction and UserInteraction.
 */
public interface GalleryActionsInterface {

    void onGalleryClick(GalleryDetail galleryDetail);

    void onLikeButtonClick(String likeId, String mediaId, String mediaType, int position);

    void onNextButtonClick(String id, int position, String value);

    void onItemShare(String id, String url);

    void onCommentButtonClick(String id, int position, String value, String mediaId);

    void onResumeVideo();

    void onImageUploadComplete(Picture picture, UserInfo userInfo);

    void onDownloadComplete(String morePages, ArrayList<GalleryDetail> galleryDetails);

    void onMoreImagesDownloadComplete(ArrayList<Picture> pictures, String morePages);

    void onLikeSent(String likesCount, String liked, int position);

    void onLikeFailure();

    void onEmptyCommentSend();

    void onCommentPostFailed(String term);

    void onCommentSent(String commentsCount, String itemId, int position);

    void onReceivedReward(UserInfo userInfo);

    /**
     * likeId is "1" for a like and "0" for taking it back.
     */
    void onLikeAction(String likeId, String mediaId, int position);

    void onCoinAnimate();
}
