/*
 * Abstract base for rows of mixed lists: each subclass reports a view-type tag through getTypeItem
 * and a number through getOrdNum. The int constants are those tags, so an adapter can match the
 * tag to pick a layout; AdvertisingItem, for example, returns TYPE_HOME_ADVERTISING and
 * AllNewsItem returns TYPE_ALL_NEWS. The values are grouped loosely by feature rather than in
 * numeric order. A new tag's number therefore has to be checked against the whole list, not just
 * its neighbours.
 */
package com.dordatia.adapters.general;

public abstract class Item {
    /**
     * Match, date, squad and event row tags sit in the low range, 0 to 12; TYPE_PLAYGROUND, at 10,
     * is declared further down.
     */
    public static final int TYPE_GAME = 1;
    public static final int TYPE_DATE = 0;
    public static final int TYPE_PLAYERS_HEADER = 5;
    public static final int TYPE_PLAYERS_ITEM = 6;
    public static final int TYPE_MANAGERS_HEADER = 7;
    public static final int TYPE_MANAGER_ITEM = 8;
    public static final int TYPE_HEADER_EVENT = 11;
    public static final int TYPE_NORMAL_EVENT = 12;

    /**
     * Line-up tags are 20 to 23, but declared out of numeric order: home player 21, away player
     * 23, and the home/away header 22 last.
     */
    public static final int TYPE_HEADER_PLAYERS = 20;
    public static final int TYPE_PLAYER_HOME = 21;
    public static final int TYPE_PLAYER_AWAY = 23;
    public static final int TYPE_HEADER_HOME_AWAY = 22;

    /**
     * Home-screen section tags run from 200 to 214, one per section kind that a home list can
     * hold.
     */
    public static final int TYPE_HOME_WIDGET = 200;
    public static final int TYPE_HOME_LINEUP = 201;
    public static final int TYPE_HOME_STREAM = 202;
    public static final int TYPE_HOME_RADIO = 203;
    public static final int TYPE_HOME_VIDEO_STORIES = 204;
    public static final int TYPE_HOME_HIGHLIGHTED_NEWS = 205;
    public static final int TYPE_HOME_LATEST_VIDEOS = 206;
    public static final int TYPE_HOME_LATEST_GALLERY = 207;
    public static final int TYPE_HOME_LATEST_NEWS = 208;
    public static final int TYPE_HOME_MOST_VIEWED_GALLERIES = 209;
    public static final int TYPE_HOME_TABLE = 210;
    public static final int TYPE_HOME_HEADER_LATEST_NEWS = 211;
    public static final int TYPE_HOME_PODCAST = 212;
    public static final int TYPE_HOME_JS_WIDGET = 213;
    public static final int TYPE_HOME_TOURNAMENT_WIDGET = 214;

    /**
     * Badge tags use 100 to 102, while the collection row uses 30, next to the avatar rows 31 and
     * 32 declared below.
     */
    public static final int TYPE_HEADER_BADGES = 100;
    public static final int TYPE_BADGES_ROW = 101;
    public static final int TYPE_BADGE_ITEM = 102;
    public static final int COLLECTION_ROW = 30;

    /**
     * Menu tags 50 to 55 pair a top-level kind with a sub-menu kind, for example 52 opens a new
     * screen and 55 does so from a sub-menu.
     */
    public static final int TYPE_CLASSIC_MENU = 50;
    public static final int TYPE_EXPANDABLE_MENU = 51;
    public static final int TYPE_OPEN_NEW_SCREEN = 52;
    public static final int TYPE_SUB_MENU_ROW = 53;
    public static final int TYPE_SUB_EXPANDABLE_MENU = 54;
    public static final int TYPE_SUB_OPEN_NEW_SCREEN = 55;

    public static final int TYPE_STANDING = 57;
    public static final int TYPE_PLAYGROUND = 10;

    public static final int TYPE_HOME_WALLPAPER = 310;
    public static final int TYPE_HOME_STICKERS = 311;
    //User Uploaded Gallery:
    public static final int TYPE_HOME_LATEST_USER_GALLERY = 314;
    public static final int TYPE_HOME_MOST_GALLERY = 313;
    public static final int TYPE_IN_LIST_HOME_NOTIFICATION = 312;

    public static final int TYPE_PICTURES = 60;
    public static final int TYPE_VIDEOS = 61;
    public static final int TYPE_HOME_EXCLUSIVE_NEWS = 62;
    public static final int TYPE_LIVE_COMMENT = 63;
    public static final int TYPE_BANNER_HOME_PICTURE = 64;
    public static final int TYPE_BANNER_HOME_VIDEO = 65;
    public static final int TYPE_HOME_ADVERTISING = 67;
    public static final int TYPE_HOME_CLUBS = 34;

    /**
     * Game and interaction tags use the 300 range, shared with the home wallpaper, sticker and
     * gallery tags at 310 to 314.
     */
    public static final int TYPE_GAMES = 301;
    public static final int TYPE_FANTASY_BETTING = 302;
    public static final int TYPE_HEADER_GAMES = 300;
    public static final int TYPE_QUIZ = 303;
    public static final int TYPE_POLL = 304;
    public static final int TYPE_SURVEY = 305;
    public static final int TYPE_LINKING_GAME = 306;
    public static final int TYPE_DIRECTION_GAME = 307;
    public static final int TYPE_FLASHLIGHT = 308;
    public static final int TYPE_ALL_NEWS = 309;
    public static final int TYPE_HOME_LATEST_VIDEO = 308;
    /**
     * Protected, unlike the other tags, so outside this package only subclasses of Item can read
     * it.
     */
    protected static final int TYPE_GAME_TOP = 315;
    public static final int TYPE_TIK_TOK_HOME = 425;

    /**
     * Tags in the 3000 range, kept apart from the other groups.
     */
    public static final int TYPE_HISTORY = 3001;
    public static final int TYPE_LIVE = 3002;
    public static final int TYPE_NEXT = 3003;

    public static final int TYPE_SQUAD_HEADER = 320;
    public static final int TYPE_MEN_PLAYER = 321;
    public static final int TYPE_WOMEN_PLAYER = 322;

    public static final int MANAGER = 323;
    public static final int AVATAR_ITEM_ROW = 31;
    public static final int AVATAR_DEFAULT_ROW = 32;

    //Entertainment
    public static final int ENTERTAINMENT_GLOBAL_RANKING = 2000;
    public static final int ENTERTAINMENT_BETTING = 2001;
    public static final int ENTERTAINMENT_PODCAST = 2002;
    public static final int ENTERTAINMENT_WALLPAPERS = 2003;
    public static final int ENTERTAINMENT_STICKERS = 2004;
    public static final int ENTERTAINMENT_FLASHLIGHT = 2005;

    /**
     * Tag naming the kind of row; each subclass shown returns one fixed constant from this class.
     */
    public abstract int getTypeItem();

    /**
     * Number each subclass shown stores from its constructor and returns unchanged.
     */
    public abstract int getOrdNum();

}
