package com.qualania.network.onrequest.postcomments;

import org.simpleframework.xml.Root;

/**
 * The "news_id" element of the post-comment reply; stored and handed on as it is.
 */
@Root(name = "news_id", strict = false)
public class NewsId {

    public NewsId() {
    }
}
