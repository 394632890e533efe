package com.dordatia.dialogs;

/**
 * Retry callback of NoDataDialog. The hosts start a new download only when checkAgain is false.
 */
public interface DataDialogResponse {

    boolean checkData(boolean checkAgain);
}
