/*
 * Wraps one CommentLiveData so a live comment can be held in the shared Item lists that adapters
 * use; LiveCommentsAdapter casts each entry back to this type and reads the data when it binds a
 * row.
 */
package com.dordatia.adapters.livecomments;

import com.qualania.network.livestream.CommentLiveData;
import com.dordatia.adapters.general.Item;

public class LiveComment extends Item {

    CommentLiveData commentLiveData;

    public LiveComment(CommentLiveData commentLiveData) {
        this.commentLiveData = commentLiveData;
    }

    @Override
    public int getOrdNum() {
        // Every live comment returns the same fixed order number of -1.
        return -1;
    }

    @Override
    public int getTypeItem() {
        return TYPE_LIVE_COMMENT;
    }

    public CommentLiveData getCommentLiveData() {
        return commentLiveData;
    }

    public void setCommentLiveData(CommentLiveData commentLiveData) {
        this.commentLiveData = commentLiveData;
    }
}
