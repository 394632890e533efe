/*
 * Declares the callbacks that news screens and their network calls use to report user actions and
 * results back. These cover likes, comments, shares, reads, paging, rewards and image events. Most
 * carry the news id and an adapter position, so the receiver can update the matching list row.
 */
package com.dordatia.fragments.news;

import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.usergallerypictures.Picture;

import java.util.ArrayList;

public interface NewsActionsInterface {
    void onLikeButtonClick(String newsId, String newsType, String likeValue, int adapterPosition);
    void onCommentButtonClick(String newsId, int adapterPosition, String url, String nTitle);
    /**
     * Carries the new like count and the user's like state as strings, for the row at position.
     */
    void onLikeSent(String newLikes, String userLike, int position);
    void onLikeFailure();
    void onResumeVideo();
    void onItemShare(String newsID, String newsArticleURL);
    void onNewsReadSuccess(String result, String newsId, int position);
    void onNewsRead(String newsId, int position);
    /**
     * lastDateTime and lastNewsId mark where the next page should continue from.
     */
    void getMoreNews(int currentSize, String lastDateTime, String lastNewsId);
    /**
     * status comes with the page so the receiver can tell how the load ended, even when the list
     * is empty.
     */
    void moreNewsDownloaded(ArrayList<HomeNews> moreNewsArray, String status);
    void onCommentSent(String newCommentCount, String newsId, int position);
    void onReceivedReward(UserInfo userInfo);
    void onEmptyCommentSend();
    void onCommentPostFailed(String errorCode);
    void onNextButtonClick(String newsId, int position);
    void onImageUploadComplete(Picture picture, UserInfo userInfo);
    void onImageDeleted();
    void onLikeAction(String likeId, String newsId, int position);
    void onCoinAnimate();
    void onDeleteButtonClick(String commentId, String newsId, int adapterPosition);
}
