package com.qualania.network.onrequest.userimagecomments;

import com.qualania.network.onrequest.downloadcomments.Comment;

import java.util.ArrayList;

/**
 * Comment paging: the first page, a further page, and the NEXT row asking for the page after
 * datetime.
 */
public interface DownloadUserImageCommentsInterface {

    void onDownloadComplete(String morePages);

    void onMoreCommentsDownloadComplete(String morePages, ArrayList<Comment> comments);

    void onMoreCommentsDownload(String datetime, int adapterPosition);
}
