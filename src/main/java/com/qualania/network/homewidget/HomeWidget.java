package com.qualania.network.homewidget;

import org.simpleframework.xml.Root;

/**
 * Document root "home_widget".
 */
@Root(name = "home_widget", strict = false)
public class HomeWidget {
}
