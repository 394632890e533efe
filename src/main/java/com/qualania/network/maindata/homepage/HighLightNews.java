package com.qualania.network.maindata.homepage;

import com.qualania.network.maindata.news.HomeNews;

import org.simpleframework.xml.Root;

/**
 * A highlighted news item. It has HomeNews' fields, so its Gson JSON parses back as HomeNews.
 */
@Root(name = "highlight_news", strict = false)
public class HighLightNews extends HomeNews {
}
