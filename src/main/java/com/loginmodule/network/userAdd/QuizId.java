/*
 * Holds the id of one quiz from a "quiz" entry of the login reply, as text that stays "" when the
 * attribute is missing.
 */
package com.loginmodule.network.userAdd;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A quiz the user has started.
 */
@Root(name = "quiz", strict = false)
public class QuizId {

    @Attribute(name = "id", required = false)
    private String id;

    public QuizId() {
        id = "";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
