package com.dordatia.fragments.gamedirection;

/**
 * The player confirmed leaving a game in GamesCloseDialog.
 */
public interface CloseDialogInterface {
    void onCloseButtonClicked();
}
