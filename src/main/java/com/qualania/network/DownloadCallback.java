package com.qualania.network;

import com.qualania.network.homewidget.HomeWidget;
import com.qualania.network.schedule.Schedule;

/**
 * Result of the main-data download: "OK" or the reason it stopped, with the home widget and the
 * schedule it read.
 */
public interface DownloadCallback {

    void onDownloadCompleted(String status, HomeWidget homeWidget, Schedule schedule);
}
