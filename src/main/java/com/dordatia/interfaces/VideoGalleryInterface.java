/*
 * Callbacks that pause and resume video playback in a gallery.
 */
package com.dordatia.interfaces;

public interface VideoGalleryInterface {
    void pauseVideoPlayback();
    void resumeVideoPlayback();
}
