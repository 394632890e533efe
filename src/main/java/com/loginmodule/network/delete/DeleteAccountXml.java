package com.loginmodule.network.delete;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Reply of the account deletion: "OK" once the account is gone.
 */
@Root(name = "account_deletion", strict = false)
public class DeleteAccountXml {

    @Attribute(name = "status", required = false)
    private String status;

    public DeleteAccountXml() {
        status = "";
    }

    public String getStatus() {
        return status;
    }
}
