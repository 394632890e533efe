package com.loginmodule.network.pojo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Reply of the password recovery: "OK" once the mail is sent, else "NOK" with a term.
 */
@Root(name = "password_recovery", strict = false)
public class PasswordRecoveryXml {

    @Attribute(name = "status", required = false)
    private String status;

    @Attribute(name = "term", required = false)
    private String term;

    public PasswordRecoveryXml() {
        status = "";
        term = "";
    }

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }
}
