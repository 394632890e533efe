/*
 * Holds one "term" element as optional string attributes, each "" until the XML or a setter gives
 * it a value. A Term can be filled by parsing or built and patched locally through the setters,
 * and getTerm is the one reader defined here.
 */
package com.qualania.network.maindata.terms;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A team, group, team-category or match-status term ("term" element).
 */
@Root(name = "term", strict = false)
public class Term {

    /**
     * The id is kept as the raw attribute text rather than a number, so no numeric parsing happens
     * or can fail at this level.
     */
    @Attribute(name = "category_id", required = false)
    private String categoryID = "";

    /**
     * The attribute shares its name with the element, so it is read as term="..." on the "term"
     * element itself.
     */
    @Attribute(name = "term", required = false)
    private String term = "";

    @Attribute(name = "country_code", required = false)
    private String countryCode = "";

    @Attribute(name = "season_id", required = false)
    private String seasonID = "";

    /**
     * The start date, end date and year are stored as raw text, and no format is checked here.
     */
    @Attribute(name = "start_date", required = false)
    private String startDate = "";

    @Attribute(name = "end_date", required = false)
    private String endDate = "";

    @Attribute(name = "year", required = false)
    private String year = "";

    @Attribute(name = "team_id", required = false)
    private String teamID = "";

    @Attribute(name = "country_iso", required = false)
    private String countryIso = "";

    @Attribute(name = "short_name", required = false)
    private String shortName = "";

    @Attribute(name = "country_id", required = false)
    private String countryID = "";

    @Attribute(name = "tournament_id", required = false)
    private String tournamentID = "";

    @Attribute(name = "ts", required = false)
    private String ts = "";

    /**
     * Setters store whatever they receive without checks, so a null here replaces the "" default
     * that parsing would have left.
     */
    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    /**
     * Passing null makes getTerm return null, whereas a parsed term without the attribute returns
     * "".
     */
    public void setTerm(String term) {
        this.term = term;
    }

    public String getTerm() {
        return term;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setSeasonID(String seasonID) {
        this.seasonID = seasonID;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public void setCountryIso(String countryIso) {
        this.countryIso = countryIso;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }

    public void setTournamentID(String tournamentID) {
        this.tournamentID = tournamentID;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }
}
