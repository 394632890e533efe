/*
 * Root model for the `meritum` XML document that feeds the home page. Each child element maps to
 * its own section object: events, lineup, YouTube, radio, podcast, news, quiz, two polls blocks,
 * games, galleries, tournaments, stickers, wallpapers, clubs, a JS widget and special events. The
 * constructor puts an empty object in every section first. Sections missing from the XML therefore
 * keep that empty object, and a fresh `HomeXml` has a non-null value for every getter until a
 * setter replaces one. Apart from `specialEvents`, which has only a getter, each section can be
 * swapped through its setter.
 */
package com.qualania.network.maindata.homepage;

import com.qualania.network.maindata.SpecialEvents;
import com.qualania.network.maindata.clubs.HomeClubs;
import com.qualania.network.maindata.gamedirection.GameDirection;
import com.qualania.network.maindata.gamelinking.GameLinking;
import com.qualania.network.maindata.podcast.Podcast;
import com.qualania.network.maindata.polls.Polls;
import com.qualania.network.maindata.quiz.Quiz;
import com.qualania.network.maindata.tournaments.Tournaments;
import com.qualania.network.maindata.wallpaper.Wallpapers;
import com.qualania.network.maindata.whatsappstickers.StickersXml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * `strict = false` lets the parser skip child elements this class does not declare. A response
 * that carries extra sections still parses into the sections listed here.
 */
@Root(name = "meritum", strict = false)
public class HomeXml {

    /**
     * Every section is `required = false`. An absent element does not fail the parse, and the
     * field keeps the empty object from the constructor.
     */
    @Element(name = "events", required = false)
    private HomeEvents homeEvents;

    @Element(name = "lineup", required = false)
    private HomeLineUp homeLineUp;

    @Element(name = "youtube", required = false)
    private HomeYoutube homeYoutube;

    @Element(name = "radio", required = false)
    private HomeRadio homeRadio;

    @Element(name = "podcast", required = false)
    private Podcast podcast;

    @Element(name = "news_latest", required = false)
    private NewsLatest newsLatest;

    @Element(name = "quiz", required = false)
    private Quiz quiz;

    /**
     * The same `Polls` type is read twice, from `polls` and from `polls_survey`. The two fields
     * are separate objects and are set independently.
     */
    @Element(name = "polls", required = false)
    private Polls polls;

    @Element(name = "polls_survey", required = false)
    private Polls pollsSurvey;

    @Element(name = "game_linking", required = false)
    private GameLinking gameLinking;

    @Element(name = "game_direction", required = false)
    private GameDirection gameDirection;

    @Element(name = "gallery_last", required = false)
    private HomeGalleryLast homeGalleryLast;

    @Element(name = "gallery_most", required = false)
    private GalleryMost galleryMost;

    @Element(name = "tournaments", required = false)
    private Tournaments tournaments;

    @Element(name = "whatsapp_sticker", required = false)
    private StickersXml whatsAppSticker;

    @Element(name = "wallpapers", required = false)
    private Wallpapers wallpaper;

    /**
     * This reads the same element name, `liga_clubs`, that `HomeClubs` declares as its own root,
     * so the class can be filled either nested here or parsed on its own.
     */
    @Element(name = "liga_clubs", required = false)
    private HomeClubs homeClubs;

    @Element(name = "js_widget", required = false)
    private JsWidget jsWidget;

    @Element(name = "special_events", required = false)
    private SpecialEvents specialEvents;

    /**
     * Every section is created here so that code reading the home data can call, for example,
     * `getQuiz()` on a fresh `HomeXml` without checking for null. This holds only until a setter
     * is passed null.
     */
    public HomeXml() {
        this.homeEvents = new HomeEvents();
        this.homeLineUp =  new HomeLineUp();
        this.homeYoutube = new HomeYoutube();
        this.homeRadio = new HomeRadio();
        this.podcast = new Podcast();
        this.newsLatest = new NewsLatest();
        this.quiz = new Quiz();
        this.polls = new Polls();
        this.pollsSurvey = new Polls();
        this.gameLinking = new GameLinking();
        this.gameDirection = new GameDirection();
        this.homeGalleryLast = new HomeGalleryLast();
        this.galleryMost = new GalleryMost();
        this.tournaments = new Tournaments();
        this.whatsAppSticker = new StickersXml();
        this.wallpaper = new Wallpapers();
        this.homeClubs = new HomeClubs();
        this.jsWidget = new JsWidget();
        // `specialEvents` is filled here and by parsing but has no setter, so after parsing it can
        // only be changed through the object its getter returns.
        this.specialEvents = new SpecialEvents();

    }

    public SpecialEvents getSpecialEvents() {
        return specialEvents;
    }

    public JsWidget getJsWidget() {
        return jsWidget;
    }

    /**
     * Setters store the given reference as is, including null, which removes the non-null default
     * set in the constructor.
     */
    public void setJsWidget(JsWidget jsWidget) {
        this.jsWidget = jsWidget;
    }

    /**
     * Returns the section read from `polls_survey`, not the one read from `polls`.
     */
    public Polls getPollsSurvey() {
        return pollsSurvey;
    }

    public void setPollsSurvey(Polls pollsSurvey) {
        this.pollsSurvey = pollsSurvey;
    }

    public Quiz getQuiz() {
        return quiz;
    }

    public void setQuiz(Quiz quiz) {
        this.quiz = quiz;
    }

    /**
     * Returns the section read from `polls`. The survey variant has its own getter and setter.
     */
    public Polls getPolls() {
        return polls;
    }

    public void setPolls(Polls polls) {
        this.polls = polls;
    }

    public GameLinking getGameLinking() {
        return gameLinking;
    }

    public void setGameLinking(GameLinking gameLinking) {
        this.gameLinking = gameLinking;
    }

    public GameDirection getGameDirection() {
        return gameDirection;
    }

    public void setGameDirection(GameDirection gameDirection) {
        this.gameDirection = gameDirection;
    }

    public HomeGalleryLast getHomeGalleryLast() {
        return homeGalleryLast;
    }

    public void setHomeGalleryLast(HomeGalleryLast homeGalleryLast) {
        this.homeGalleryLast = homeGalleryLast;
    }

    public Tournaments getTournaments() {
        return tournaments;
    }

    public void setTournaments(Tournaments tournaments) {
        this.tournaments = tournaments;
    }

    public StickersXml getWhatsAppSticker() {
        return whatsAppSticker;
    }

    public void setWhatsAppSticker(StickersXml whatsAppSticker) {
        this.whatsAppSticker = whatsAppSticker;
    }

    public Wallpapers getWallpaper() {
        return wallpaper;
    }

    public void setWallpaper(Wallpapers wallpaper) {
        this.wallpaper = wallpaper;
    }

    public NewsLatest getNewsLatest() {
        return newsLatest;
    }

    public void setNewsLatest(NewsLatest newsLatest) {
        this.newsLatest = newsLatest;
    }

    public Podcast getPodcast() {
        return podcast;
    }

    public void setPodcast(Podcast podcast) {
        this.podcast = podcast;
    }

    public HomeEvents getHomeEvents() {
        return homeEvents;
    }

    public void setHomeEvents(HomeEvents homeEvents) {
        this.homeEvents = homeEvents;
    }

    public HomeLineUp getHomeLineUp() {
        return homeLineUp;
    }

    public void setHomeLineUp(HomeLineUp homeLineUp) {
        this.homeLineUp = homeLineUp;
    }

    public HomeYoutube getHomeYoutube() {
        return homeYoutube;
    }

    public void setHomeYoutube(HomeYoutube homeYoutube) {
        this.homeYoutube = homeYoutube;
    }

    public HomeRadio getHomeRadio() {
        return homeRadio;
    }

    public void setHomeRadio(HomeRadio homeRadio) {
        this.homeRadio = homeRadio;
    }

    public GalleryMost getGalleryMost() {
        return galleryMost;
    }

    public void setGalleryMost(GalleryMost galleryMost) {
        this.galleryMost = galleryMost;
    }

    /**
     * Returns the clubs section, which holds an empty `HomeClubs` (order 0, no details) when the
     * XML had no `liga_clubs` element.
     */
    public HomeClubs getHomeClubs() {
        return homeClubs;
    }

    public void setHomeClubs(HomeClubs homeClubs) {
        this.homeClubs = homeClubs;
    }
}
