/*
 * Callbacks for a match's settings button with its dialog, and empty-bet taps.
 */
package com.dordatia.interfaces;

import android.app.Dialog;

public interface NoBetsInterface {
    void onSettingsBtnClick(String matchId, Dialog dialog);
    void onEmptyBetClick();

}
