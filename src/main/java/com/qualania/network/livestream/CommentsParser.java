package com.qualania.network.livestream;

import org.simpleframework.xml.core.Persister;

/**
 * Reads a live comment message; null when it is not a readable comment.
 */
public class CommentsParser {

    public CommentLiveData parseXml(String xml) {
        try {
            return new Persister().read(CommentLiveData.class, xml, false);
        } catch (Exception e) {
            return null;
        }
    }
}
