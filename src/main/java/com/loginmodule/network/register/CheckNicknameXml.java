/*
 * Maps the reply of the nickname check and of the nickname save (both service calls return it)
 * onto a status, a term and a list of suggested nicknames. Parts missing from the XML keep the
 * constructor's empty values.
 */
package com.loginmodule.network.register;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Reply of the nickname check: "OK" when the nickname is free, else "NOK" with a term and free
 * nicknames to suggest.
 */
@Root(name = "check_nickname", strict = false)
public class CheckNicknameXml {

    @Attribute(name = "status", required = false)
    private String status;

    @Attribute(name = "term", required = false)
    private String term;

    @Element(name = "suggestions", required = false)
    private Suggestions suggestions;

    public CheckNicknameXml() {
        status = "";
        term = "";
        // Starts as an empty list holder, so callers can read suggestions even when the XML has no
        // suggestions element.
        suggestions = new Suggestions();
    }

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public Suggestions getSuggestions() {
        return suggestions;
    }

    @Root(name = "suggestions", strict = false)
    public static class Suggestions {

        /**
         * Each <nick> child's text becomes one suggestion; the getter returns this same list typed
         * as List, so changes made by a caller change this object.
         */
        @ElementList(inline = true, entry = "nick", required = false)
        private ArrayList<String> suggestions;

        public Suggestions() {
            suggestions = new ArrayList<>();
        }

        public List<String> getSuggestions() {
            return suggestions;
        }
    }
}
