/*
 * Holds one `game_details` XML element: names, start and end times, duration, font colour and a
 * list of `Answers`. It also carries two fields the parser never touches, `gameSolved` and
 * `viewType`, which only code calling the setters changes. All strings start as "" and the answers
 * list starts empty, so an element with missing attributes still gives non-null values.
 */
package com.qualania.network.maindata.gamedirection;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "game_details", strict = false)
public class GameDetails {

    /**
     * The Java field names differ from the XML names. `gameSortingId` reads `game_id`,
     * `gameSortingName` reads `name`, and the two time fields read `time_start` and `time_end`.
     */
    @Attribute(name = "game_id", required = false)
    private String gameSortingId;

    @Attribute(name = "name", required = false)
    private String gameSortingName;

    @Attribute(name = "time_start", required = false)
    private String gameSortingStartTime;

    @Attribute(name = "time_end", required = false)
    private String gameSortingEndTime;

    @Attribute(name = "left_name", required = false)
    private String leftName;

    @Attribute(name = "right_name", required = false)
    private String rightName;

    /**
     * `inline = true` means answer entries are direct children of `game_details` with no wrapper
     * element. With no answers the list stays the empty one set in the constructor.
     */
    @ElementList(inline = true, name = "game_answers", required = false)
    private ArrayList<Answers> answers;


    /**
     * `duration` is kept as a raw string. Nothing here converts it to a number or a time unit.
     */
    @Attribute(name = "duration", required = false)
    private String duration;

    @Attribute(name = "color_font", required = false)
    private String fontColor;

    /**
     * These two fields have no XML annotation, so the XML library never sets them from the
     * document. They start as false and `GAME`, and only the setters change them.
     */
    private boolean gameSolved;
    private VIEW_TYPE viewType;


    /**
     * Every field is given a value here, so even the unannotated fields and the answers list start
     * non-null.
     */
    public GameDetails() {
        gameSortingId = "";
        gameSortingName = "";
        gameSortingStartTime = "";
        gameSortingEndTime = "";
        leftName = "";
        rightName = "";
        answers = new ArrayList<>();
        duration = "";
        gameSolved = false;
        viewType = VIEW_TYPE.GAME;
        fontColor = "";
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getGameSortingId() {
        return gameSortingId;
    }

    public void setGameSortingId(String gameSortingId) {
        this.gameSortingId = gameSortingId;
    }

    public String getGameSortingName() {
        return gameSortingName;
    }

    public void setGameSortingName(String gameSortingName) {
        this.gameSortingName = gameSortingName;
    }

    public String getGameSortingStartTime() {
        return gameSortingStartTime;
    }

    public void setGameSortingStartTime(String gameSortingStartTime) {
        this.gameSortingStartTime = gameSortingStartTime;
    }

    public String getGameSortingEndTime() {
        return gameSortingEndTime;
    }

    public void setGameSortingEndTime(String gameSortingEndTime) {
        this.gameSortingEndTime = gameSortingEndTime;
    }

    public String getLeftName() {
        return leftName;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public String getRightName() {
        return rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public ArrayList<Answers> getAnswers() {
        return answers;
    }

    public void setAnswers(ArrayList<Answers> answers) {
        this.answers = answers;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public boolean isGameSolved() {
        return gameSolved;
    }

    public void setGameSolved(boolean gameSolved) {
        this.gameSolved = gameSolved;
    }

    public VIEW_TYPE getViewType() {
        return viewType;
    }

    public void setViewType(VIEW_TYPE viewType) {
        this.viewType = viewType;
    }

    /**
     * The two constants let an entry be marked as either `GAME` or `HEADER`. Parsed entries always
     * start as `GAME`.
     */
    public enum VIEW_TYPE {
        GAME,
        HEADER
    }
}
