/*
 * Parses a "comments_page" reply into status, term and a nested Comments holder, which carries the
 * more_pages flag and the Comment entries. The constructors fill every part, so a reply without
 * "comments" still gives a "0" flag and an empty list. Callers can therefore iterate
 * getComments().getCommentArrayList() without null checks.
 */
package com.qualania.network.onrequest.downloadcomments;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One page of comments, newest first. more_pages is "1" when an older page exists, else "0".
 */
@Root(name = "comments_page", strict = false)
public class DownloadCommentsXml {

    @Attribute(name = "status", required = false)
    private String status;

    @Attribute(name = "term", required = false)
    private String term;

    /**
     * Created in the constructor so that getComments stays non-null when the element is absent
     * from the reply.
     */
    @Element(name = "comments", required = false)
    private Comments comments;

    public DownloadCommentsXml() {
        status = "";
        term = "";
        comments = new Comments();
    }

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public Comments getComments() {
        return comments;
    }

    @Root(name = "comments", strict = false)
    public static class Comments {

        /**
         * Defaults to "0", so a reply without the attribute reads as having no older page.
         */
        @Attribute(name = "more_pages", required = false)
        private String morePages;

        /**
         * The "comment" entries sit directly under "comments" and keep their parsed order.
         */
        @ElementList(inline = true, entry = "comment", required = false)
        private ArrayList<Comment> commentArrayList;

        public Comments() {
            morePages = "0";
            commentArrayList = new ArrayList<>();
        }

        public String getMorePages() {
            return morePages;
        }

        public ArrayList<Comment> getCommentArrayList() {
            return commentArrayList;
        }
    }
}
