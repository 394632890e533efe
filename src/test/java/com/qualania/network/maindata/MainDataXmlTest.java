/*
 * Reads small inline XML documents with a Simple XML Persister into the app's main-data model
 * classes and checks what their getters return. The first test covers the header, menu, sponsors,
 * advertising and registration-field documents. The second covers the home page document and a
 * highlighted news item. Attributes missing from the XML are expected back as empty strings and
 * absent sections as empty lists, while unknown attributes and elements must not stop a read. Two
 * checks pass an object through Gson and read it back as another type, so they also depend on the
 * JSON field names the classes share.
 */
package com.qualania.network.maindata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.qualania.network.maindata.homepage.HighLightNews;
import com.qualania.network.maindata.homepage.HomeXml;
import com.qualania.network.maindata.menu.Cell;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.maindata.menu.Menu;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.maindata.regfields.RegFields;
import com.qualania.network.maindata.sponsors.Sponsors;

import org.junit.Test;
import org.simpleframework.xml.core.Persister;

public class MainDataXmlTest {

    /**
     * One Persister serves every read. Its read(Class, String) is strict by default, so the stray
     * unknown attribute and unknown_section element below pass only if the model classes accept
     * unknown content.
     */
    private final Persister persister = new Persister();

    @Test
    public void mainDataDocumentsParseIntoWhatTheAppReads() throws Exception {
        // stomp_port is expected as the text "61613" while reg_confirm_max comes back as the
        // number 3, and the missing terms_url as "" rather than null.
        Header header = persister.read(Header.class, "<header stomp_link='localhost' stomp_port='61613'"
                + " reg_confirm_max='3' special_button_hex='#FF0000' unknown='x'/>");
        assertEquals("61613", header.getStompPort());
        assertEquals(3, header.getRegConfirmMax());
        assertEquals("", header.getTermsUrl());

        // The three cells cover the shapes a cell can take: a plain one, one with a sub_cell list,
        // and one holding a nested second_menu with its own cells.
        Menu menu = persister.read(Menu.class, "<menu page_index='1'>"
                + "<cell index='10' term='Home'/>"
                + "<cell index='20' term='Club'><sub_cell index='650' term='Squad'/></cell>"
                + "<cell index='30'><second_menu page_index='7'><cell index='900'/></second_menu></cell></menu>");
        assertEquals(3, menu.getCellArrayList().size());
        Cell first = menu.getCellArrayList().get(0);
        assertNull(first.getSecondMenu());
        assertEquals("", first.getWebUrl());
        assertEquals("650", menu.getCellArrayList().get(1).getSubMenuCellsArray().get(0).getIndex());
        // The nested menu is turned into JSON and parsed back as a Menu, so cell 900 is found only
        // if the second menu's JSON fields line up with Menu's.
        Menu second = new Gson().fromJson(new Gson().toJson(menu.getCellArrayList().get(2).getSecondMenu()), Menu.class);
        assertEquals("900", second.getCellArrayList().get(0).getIndex());

        // guest_after_run_droid and banner_delay are expected as numbers (103 and 2), but
        // banner_position as the text "3".
        Sponsors sponsors = persister.read(Sponsors.class, "<sponsors sponsor_enabled='1' guest_after_run_droid='103'>"
                + "<sponsor><banner id='5' banner_position='3' banner_delay='2' sponsor_banner_enabled='1'/></sponsor></sponsors>");
        assertEquals(103, sponsors.getGuestAfterRunDroid());
        assertEquals("3", sponsors.getSponsor().get(0).getBanners().get(0).getBannerPosition());
        assertEquals(2, sponsors.getSponsor().get(0).getBanners().get(0).getBannerDelay());

        // The banner sits three levels down, under campaign and position. popup_delay is read as
        // the number 4 and media_type as the text "2".
        Advertising advertising = persister.read(Advertising.class, "<advertising advertising_status='1'>"
                + "<campaign status='1'><position position_type='3' popup_delay='4'>"
                + "<banner banner_id='9' media_type='2'/></position></campaign></advertising>");
        CampaignPosition position = advertising.getCampaigns().get(0).getCampaignPositions().get(0);
        assertEquals(4, position.getPopupDelay());
        assertEquals("2", position.getAdvertisingBanners().get(0).getMediaType());

        // The second field has no mandatory attribute, so its getter is expected to give ""
        // instead of null.
        RegFields regFields = persister.read(RegFields.class, "<reg_fields>"
                + "<field id='1' term_id='reg_email' keyboard_type='1' mandatory='1'/><field id='3' term_id='reg_birth'/></reg_fields>");
        assertEquals("reg_email", regFields.getField().get(0).getTermId());
        assertEquals("", regFields.getField().get(1).getMandatory());
    }

    @Test
    public void homePageDocumentFillsItsSectionsAndKeepsMissingOnesEmpty() throws Exception {
        // Every section is optional. Events holds only next, and live, polls and game_direction
        // are left out to check that they still come back as empty lists.
        HomeXml home = persister.read(HomeXml.class, "<meritum>"
                + "<events><next><event sport_event_id='11' status='not_started'/><event sport_event_id='12'/></next></events>"
                + "<quiz ordnum='4'><quiz_details quiz_id='q1' answer_time='15'>"
                + "<quiz_question question='Who?'><quiz_answer correct='1'/><quiz_answer correct='0'/></quiz_question>"
                + "</quiz_details></quiz>"
                + "<polls_survey><polls_details poll_id='s1' poll_name='Survey'/></polls_survey>"
                + "<news_latest><news news_id='n1' news_type='3' user_level='1'>"
                + "<pictures><picture pic_uid='1' pic_url='http://localhost/p.jpg'/></pictures></news></news_latest>"
                + "<liga_clubs ordnum='2'><club_details link='l' open_browser='1'/></liga_clubs>"
                + "<js_widget><widget_details link='http://localhost/w'/></js_widget>"
                + "<unknown_section/></meritum>");

        assertEquals("11", home.getHomeEvents().getNext().getHomeEvents().get(0).getSportEventId());
        assertEquals("not_started", home.getHomeEvents().getNext().getHomeEvents().get(0).getStatus());
        assertTrue(home.getHomeEvents().getLive().getHomeEvents().isEmpty());
        assertEquals("15", home.getQuiz().getQuizDetails().get(0).getAnswerTime());
        assertEquals("1", home.getQuiz().getQuizDetails().get(0).getQuizQuestions().get(0).getQuizAnswers().get(0).getCorrect());
        assertEquals("Survey", home.getPollsSurvey().getPollsDetails().get(0).getPollName());
        // polls_survey is filled but polls stays empty, so the two sections must map to separate
        // fields.
        assertTrue(home.getPolls().getPollsDetails().isEmpty());
        HomeNews news = home.getNewsLatest().getHomeNews().get(0);
        // user_level is read as the number 1, and the missing news_title as "".
        assertEquals(1, news.getUserLevel());
        assertEquals("", news.getNewsTitle());
        assertEquals("http://localhost/p.jpg", news.getHomePictures().getPictures().get(0).getPicURL());
        assertEquals("1", home.getHomeClubs().getClubDetails().get(0).getOpenBrowser());
        assertEquals("http://localhost/w", home.getJsWidget().getHomeJsWidgetDetails().get(0).getLink());
        assertTrue(home.getGameDirection().getGameDetails().isEmpty());

        // a highlighted item's JSON is opened as HomeNews by the news details screen
        HighLightNews highlight = persister.read(HighLightNews.class, "<highlight_news news_id='h1' news_likes='5'>"
                + "<pictures><picture pic_uid='3'/></pictures></highlight_news>");
        // Gson writes the highlight out and reads it back as HomeNews, so the id, likes and
        // picture uid survive only where both classes use the same JSON names.
        HomeNews opened = new Gson().fromJson(new Gson().toJson(highlight), HomeNews.class);
        assertEquals("h1", opened.getNewsID());
        assertEquals("5", opened.getNewsLikes());
        assertEquals("3", opened.getHomePictures().getPictures().get(0).getPicUid());
    }
}
