package com.qualania.network;

import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.downloadcomments.Comment;
import com.qualania.network.onrequest.downloadcomments.DownloadCommentsService;
import com.qualania.network.onrequest.downloadcomments.DownloadCommentsXml;
import com.qualania.network.onrequest.games.GamesResultsXml;
import com.qualania.network.onrequest.games.GamesResultsXmlService;
import com.qualania.network.onrequest.news.NewsXml;
import com.qualania.network.onrequest.news.NewsXmlService;
import com.qualania.network.onrequest.usercountlikes.UserCountLikesXml;
import com.qualania.network.onrequest.usercountlikes.UserLikeService;
import com.qualania.network.profile.UserInfoService;
import com.qualania.network.profile.UserRankings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Replies of the server read through the app's own client, pointed at a local mock server by the
 * base-URL setting (system property app.server.url).
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {

    private MockWebServer server;
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        baseUrl = System.getProperty(RetrofitClient.BASE_URL_PROPERTY);
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(RetrofitClient.BASE_URL_PROPERTY);
        if (baseUrl != null) System.setProperty(RetrofitClient.BASE_URL_PROPERTY, baseUrl);
        server.shutdown();
    }

    private void reply(String xml) {
        server.enqueue(new MockResponse().setBody(xml).setHeader("Content-Type", "text/xml"));
    }

    private static HashMap<String, String> params(String... keyValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    @Test
    public void likeReplyCarriesCountAndReward() throws Exception {
        reply("<likes status=\"OK\" news_id=\"42\" liked=\"1\" likes_count=\"7\" extra=\"x\">"
                + "<user_info><reward_coins reward=\"2\"/><reward_points reward=\"5\"/>"
                + "<virtual_points value=\"105\"/><wallet_coins value=\"12\"/><user_badge/></user_info></likes>");

        UserLikeService service = RetrofitClient.getXmlClient().create(UserLikeService.class);
        Response<UserCountLikesXml> response = service.likeNews(params("news_id", "42", "action", "0"), "99").execute();

        UserCountLikesXml body = response.body();
        assertEquals("OK", body.getStatus());
        assertEquals("42", body.getNews_id());
        assertEquals("1", body.getLiked());
        assertEquals("7", body.getLikesCount());
        assertEquals("2", body.getUserInfo().getRewardCoins().getReward());
        assertEquals("5", body.getUserInfo().getRewardPoints().getReward());
        assertEquals("105", body.getUserInfo().getVirtualPoints().getVirtualPoints());
        assertEquals("12", body.getUserInfo().getWalletCoins().getWalletCoins());
        assertTrue(body.getUserInfo().getUserBadge() != null);

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/api/news/like?ts=99", request.getPath());
        String form = request.getBody().readUtf8();
        assertTrue(form, form.contains("news_id=42") && form.contains("action=0"));
    }

    @Test
    public void gameResultWithoutRewardReadsAsNone() throws Exception {
        reply("<game_results status=\"OK\" game_id=\"g1\"><user_info><virtual_points value=\"50\"/></user_info></game_results>");

        GamesResultsXmlService service = RetrofitClient.getXmlClient().create(GamesResultsXmlService.class);
        GamesResultsXml body = service.sendGamesResults(params("action", "1"), "1").execute().body();

        assertEquals("g1", body.getGameId());
        UserInfo userInfo = body.getUserInfo();
        assertEquals("0", userInfo.getRewardCoins().getReward());
        assertEquals("50", userInfo.getVirtualPoints().getVirtualPoints());
        assertEquals("", userInfo.getWalletCoins().getWalletCoins());
        assertNull(userInfo.getUserBadge());
        assertEquals("/api/games/results?ts=1", server.takeRequest().getPath());
    }

    @Test
    public void commentsPageKeepsOrderAndPaging() throws Exception {
        reply("<comments_page status=\"OK\"><comments more_pages=\"1\">"
                + "<comment id=\"2\" user_nick=\"ana\" comment=\"Hai!\" datetime=\"2024-05-02 10:00:00\" approved=\"1\"/>"
                + "<comment id=\"1\" user_nick=\"ion\" comment=\"Gol\" datetime=\"2024-05-01 09:00:00\" approved=\"0\"/>"
                + "</comments></comments_page>");

        DownloadCommentsService service = RetrofitClient.getXmlClient().create(DownloadCommentsService.class);
        DownloadCommentsXml body = service.downloadNewsComments(params("news_id", "42", "datetime", ""), "1").execute().body();

        assertEquals("1", body.getComments().getMorePages());
        assertEquals(2, body.getComments().getCommentArrayList().size());
        Comment last = body.getComments().getCommentArrayList().get(1);
        assertEquals("2024-05-01 09:00:00", last.getDatetime());
        assertEquals("0", last.getApproved());
        assertEquals(Comment.VIEW_TYPE.COMMENT, last.getView_type());
    }

    @Test
    public void rankingsFillPresentPartsAndLeaveOthersEmpty() throws Exception {
        reply("<user_rankings status=\"OK\"><user_info coins=\"30\" points=\"210\" user_nick=\"ana\"/>"
                + "<pictures><picture id=\"p1\" url=\"http://h/p1.jpg\" count_likes=\"4\"/></pictures>"
                + "<global_ranking><rank_list_user><rank_user rn=\"1\" user_nick=\"ion\" points=\"300\"/>"
                + "<rank_user rn=\"2\" user_nick=\"ana\" points=\"210\"/></rank_list_user>"
                + "<user_rank_in_list><rank_user rn=\"2\" user_nick=\"ana\" points=\"210\"/></user_rank_in_list>"
                + "<rank_user rn=\"2\" points=\"210\"/></global_ranking></user_rankings>");

        UserRankings body = RetrofitClient.getXmlClient().create(UserInfoService.class)
                .getRankings(params("action", "2", "other_user", "0"), "1").execute().body();

        assertEquals("30", body.getUserInfo().getCoins());
        assertEquals("4", body.getPictures().getPictureArrayList().get(0).getCountLikes());
        assertEquals(2, body.getUserGlobalRankList().getRankListUser().getRankUserArrayList().size());
        assertEquals("2", body.getUserGlobalRankList().getRankUser().getRn());
        assertEquals(0, body.getUserRankList().getRankListUser().getRankUserArrayList().size());
        assertEquals("0", body.getUserRankList().getRankUser().getRn());
        assertEquals(0, body.getVideos().getVideoArrayList().size());
        assertEquals(0, body.getPolls().getPollsDetails().size());
    }

    @Test
    public void newsPageListsEntriesAndWhetherMoreFollow() throws Exception {
        reply("<news_page status=\"OK\"><home_page more_pages=\"1\">"
                + "<news news_id=\"11\" news_title=\"First\"/><news news_id=\"10\" news_title=\"Second\"/>"
                + "</home_page></news_page>");

        NewsXmlService service = RetrofitClient.getXmlClient().create(NewsXmlService.class);
        NewsXml body = service.fetchMoreNews(params("action", "5", "datetime", "2026-01-01 10:00:00"), "1").execute().body();

        assertEquals("1", body.getHomePage().getMore_pages());
        assertEquals(2, body.getHomePage().getHomeNews().size());
        assertEquals("10", body.getHomePage().getHomeNews().get(1).getNewsID());
        assertEquals("Second", body.getHomePage().getHomeNews().get(1).getNewsTitle());
        assertTrue(server.takeRequest().getBody().readUtf8().contains("action=5"));
    }

    @Test
    public void failedCallReachesOnFailure() throws Exception {
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Throwable> failure = new AtomicReference<>();

        RetrofitClient.getXmlClient().create(UserLikeService.class).likeImage(params("gallery_picture_id", "5"), "1")
                .enqueue(new Callback<UserCountLikesXml>() {
                    @Override
                    public void onResponse(Call<UserCountLikesXml> call, Response<UserCountLikesXml> response) {
                        done.countDown();
                    }

                    @Override
                    public void onFailure(Call<UserCountLikesXml> call, Throwable t) {
                        failure.set(t);
                        done.countDown();
                    }
                });

        // The answer comes back on the main thread.
        for (int i = 0; i < 200 && done.getCount() > 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(failure.get() != null);
    }
}
