package com.dordatia.dialogs;

/**
 * Callbacks of the email dialogs that drive MainActivity's validation chain.
 */
public interface EmailValidationInterface {

    /**
     * An email was given (or is waiting for confirmation): the confirmation dialog comes next.
     * askEmail lets that dialog offer a change of email.
     */
    void onEmailValidated(boolean askEmail);

    /**
     * The email step is over: the chain goes on (avatar prompt, then sponsors).
     */
    void onDialogClosed();

    /**
     * The confirmation is still pending but the dialog was closed: only the sponsors follow.
     */
    void openSponsors();
}
