/*
 * Callback fired when zooming starts on a picture, with the touch event and coordinates.
 */
package com.dordatia.interfaces;

import android.view.MotionEvent;

import com.qualania.network.onrequest.usergallerypictures.Picture;

public interface ZoomImageInterface {
    void onZoomStarted(Picture picture, MotionEvent motionEvent, float x, float y);
}
