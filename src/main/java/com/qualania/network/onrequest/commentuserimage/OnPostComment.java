/*
 * Callbacks through which a comment post reports back. Success brings the new Comment, its NewsId
 * and the updated count as a string, while failure brings a term key rather than display text.
 */
package com.qualania.network.onrequest.commentuserimage;

import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.downloadcomments.Comment;
import com.qualania.network.onrequest.postcomments.NewsId;

/**
 * Results of MainActivityViewModel.postComment.
 */
public interface OnPostComment {

    void onSuccess(Comment comment, NewsId newsId, String commentsCount);

    void onReceivedReward(UserInfo userInfo);

    void onCommentPostFailed(String termKey);

    void onPost(String id);
}
