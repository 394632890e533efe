/*
 * Maps one linking game: an id, a name and a list of question pairs, each Question holding left
 * and right strings. It also carries a solved flag that changes only through its setter.
 */
package com.qualania.network.maindata.gamelinking;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * gameSolved is local state, not read from XML.
 */
@Root(name = "game_linking_details", strict = false)
public class GameLinkingDetails {

    @Attribute(name = "game_id", required = false)
    private String gameId = "";

    @Attribute(name = "name", required = false)
    private String gameName = "";

    @ElementList(inline = true, name = "question", required = false)
    private ArrayList<Question> gameLinkingQuestions = new ArrayList<>();

    /**
     * The field has no annotation, so every fresh read starts it false. Reading the document again
     * loses any true that was set on an earlier object.
     */
    private boolean gameSolved;

    public String getGameName() {
        return gameName;
    }

    public String getGameId() {
        return gameId;
    }

    public boolean getGameSolved() {
        return gameSolved;
    }

    public void setGameSolved(boolean gameSolved) {
        this.gameSolved = gameSolved;
    }

    public ArrayList<Question> getGameLinkingQuestions() {
        return gameLinkingQuestions;
    }

    /**
     * Each question element yields one pair. A missing side reads as an empty string, not null.
     */
    @Root(name = "question", strict = false)
    public static class Question {

        @Attribute(name = "left", required = false)
        private String left = "";

        @Attribute(name = "right", required = false)
        private String right = "";

        public String getLeft() {
            return left;
        }

        public String getRight() {
            return right;
        }
    }
}
