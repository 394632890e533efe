/*
 * Binds the registration form layout. Each "field" child becomes a Field with five string
 * attributes, all empty when missing.
 */
package com.qualania.network.maindata.regfields;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Document root "reg_fields", holding "field" elements in form order.
 */
@Root(name = "reg_fields", strict = false)
public class RegFields {

    @ElementList(inline = true, name = "field", required = false)
    private ArrayList<Field> field = new ArrayList<>();

    /**
     * Returns the list itself, which is empty rather than null when the document lists no fields.
     */
    public ArrayList<Field> getField() {
        return field;
    }

    /**
     * One form input. Its mandatory and keyboardType values stay raw text rather than a boolean or
     * enum, so callers interpret them and must handle the empty default.
     */
    @Root(name = "field", strict = false)
    public static class Field {

        @Attribute(name = "id", required = false)
        private String id = "";

        @Attribute(name = "term_id", required = false)
        private String termId = "";

        @Attribute(name = "term", required = false)
        private String term = "";

        @Attribute(name = "keyboard_type", required = false)
        private String keyboardType = "";

        @Attribute(name = "mandatory", required = false)
        private String mandatory = "";

        public String getId() {
            return id;
        }

        public String getTermId() {
            return termId;
        }

        public String getTerm() {
            return term;
        }

        public String getKeyboardType() {
            return keyboardType;
        }

        public String getMandatory() {
            return mandatory;
        }
    }
}
