/*
 * Sends the app's like, comment, game, quiz, poll, news, line-up and gallery requests through
 * Retrofit and passes each reply either to a listener the caller supplies or to the activity's
 * error message. Every request method first calls setRetrofit, then creates its own service proxy
 * from the shared Retrofit instance if it does not exist yet. Some methods pick the endpoint from
 * the keys or the "action" value in the params map, and every call is enqueued with the current
 * time as an extra argument. Each reply takes one of three paths: an HTTP error or transport
 * failure, a body whose status is "OK", or one whose status is "NOK", whose term text is shown or
 * passed on. Several results are also saved through MyApplication's set method under string keys.
 */
package com.dordatia.download;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.qualania.network.DownloadQuizPoints;
import com.qualania.network.RetrofitClient;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.maindata.pollresults.PollResultsXml;
import com.qualania.network.maindata.pollresults.PollResultsXmlService;
import com.qualania.network.maindata.polls.PollResultsInterface;
import com.qualania.network.maindata.quizranklist.QuizResultsXml;
import com.qualania.network.maindata.quizranklist.QuizResultsXmlService;
import com.qualania.network.onrequest.applicationshare.Application;
import com.qualania.network.onrequest.applicationshare.SharedAppService;
import com.qualania.network.onrequest.commentuserimage.OnPostComment;
import com.qualania.network.onrequest.downloadcomments.DownloadCommentsService;
import com.qualania.network.onrequest.downloadcomments.DownloadCommentsXml;
import com.qualania.network.onrequest.eventlineup.LineUpInterface;
import com.qualania.network.onrequest.eventlineup.LineUpService;
import com.qualania.network.onrequest.eventlineup.LineUpXml;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.galleriesbypageid.UserGalleriesByPageIdXmlService;
import com.qualania.network.onrequest.galleriesbypageid.UserGalleryByPageIdXml;
import com.qualania.network.onrequest.games.GameResultsInterface;
import com.qualania.network.onrequest.games.GamesResultsXml;
import com.qualania.network.onrequest.games.GamesResultsXmlService;
import com.qualania.network.onrequest.news.NewsXml;
import com.qualania.network.onrequest.news.NewsXmlService;
import com.qualania.network.onrequest.postcomments.CommentService;
import com.qualania.network.onrequest.postcomments.PostCommentXml;
import com.qualania.network.onrequest.survey.SurveyInterface;
import com.qualania.network.onrequest.usercountlikes.UserCountLikesXml;
import com.qualania.network.onrequest.usercountlikes.UserLikeService;
import com.qualania.network.onrequest.userimagecomments.DownloadUserImageCommentsInterface;
import com.qualania.util.Constants;
import com.qualania.util.ImageDataUtil;
import com.dordatia.activities.MainActivity;
import com.dordatia.fragments.news.NewsActionsInterface;
import com.dordatia.interfaces.DownloadUserGalleryPicturesInterface;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Holds one Retrofit instance and one proxy per service interface, so repeated requests from the
 * same ViewModel reuse them. Nothing here ever clears them, so they last as long as this
 * ViewModel.
 */
public class MainActivityViewModel extends ViewModel {


    /**
     * Shared by every service proxy below. It is null until setRetrofit runs, which each request
     * method does before it calls create on it.
     */
    private Retrofit retrofit;

    /**
     * Each service field starts null and is filled by retrofit.create on the first request that
     * needs it. newsXmlService is used by both newsInteraction and readNews, so whichever of them
     * runs first creates it.
     */
    private UserLikeService userLikeService;

    private CommentService commentService;

    private DownloadCommentsService downloadCommentsService;

    private GamesResultsXmlService gamesResultsXmlService;

    private QuizResultsXmlService quizResultsXmlService;

    private PollResultsXmlService pollResultsXmlService;

    private NewsXmlService newsXmlService;

    private SharedAppService sharedAppService;

    private LineUpService lineUpService;

    private UserGalleriesByPageIdXmlService userGalleriesByPageIdXmlService;

    /**
     * Sends a like for a video, gallery picture or news item, choosing the endpoint by which id
     * key params holds. The keys are checked in the order video_id, gallery_picture_id, news_id,
     * so a map holding both video_id and news_id is sent as a video like. params must hold one of
     * these three keys, because only they give the call a value. adapterPosition is not sent
     * anywhere; it is handed back unchanged to the success callback.
     */
    public void likeAction(final HashMap<String,String> params,
                           final GalleryActionsInterface galleryActionsInterface,
                           final NewsActionsInterface newsActionsInterface,
                           final int adapterPosition){

        setRetrofit();
        if(userLikeService==null){
            userLikeService = retrofit.create(UserLikeService.class);
        }

        Call<UserCountLikesXml> userLikeXmlCall = null;
        // The current time in milliseconds as a decimal string, passed to the service along with
        // params. Each call gets a fresh value.
        String timestamp = String.valueOf(System.currentTimeMillis());

        if(params.containsKey("video_id")){
            userLikeXmlCall = userLikeService.likeVideo(params,timestamp);
        }else if(params.containsKey("gallery_picture_id")){
            userLikeXmlCall = userLikeService.likeImage(params,timestamp);
        }else if(params.containsKey("news_id")){
            userLikeXmlCall = userLikeService.likeNews(params,timestamp);
        }

        // enqueue returns at once. The callbacks below run later, when the reply or a failure
        // arrives, after likeAction has already returned.
        userLikeXmlCall.enqueue(new Callback<UserCountLikesXml>() {
            @Override
            public void onResponse(Call<UserCountLikesXml> call, Response<UserCountLikesXml> response) {
                // isSuccessful is true only for HTTP 2xx codes. After that, the body's own status
                // field decides the outcome, so a 200 reply can still carry "NOK".
                if(response.isSuccessful()){
                    String status = response.body().getStatus();
                    if(status.equals("OK")){
                        // The reply carries the user's updated virtual points and wallet coins.
                        // They are stored before any listener is called, so anything read through
                        // MyApplication during those callbacks already holds the new totals.
                        MyApplication.getInstance().set("virtualPoints",response.body().getUserInfo().getVirtualPoints().getVirtualPoints());
                        MyApplication.getInstance().set("walletCoins",response.body().getUserInfo().getWalletCoins().getWalletCoins());

                        // Repeats the request's key test in the same order, so the reply is filed
                        // under the same kind of item the request was sent for, together with its
                        // id and liked flag.
                        if(params.containsKey("video_id")){
                            MyApplication.getInstance().set("videoId",response.body().getVideo_id());
                            MyApplication.getInstance().set("videoLiked",response.body().getLiked());

                            galleryActionsInterface.onLikeSent(response.body().getLikesCount(),response.body().getLiked(),adapterPosition);
                            galleryActionsInterface.onReceivedReward(response.body().getUserInfo());
                        }else if(params.containsKey("gallery_picture_id")){
                            MyApplication.getInstance().set("imageId",response.body().getGallery_picture_id());
                            MyApplication.getInstance().set("imageLiked",response.body().getLiked());

                            galleryActionsInterface.onLikeSent(response.body().getLikesCount(),response.body().getLiked(),adapterPosition);
                            galleryActionsInterface.onReceivedReward(response.body().getUserInfo());
                        }else if(params.containsKey("news_id")){
                            MyApplication.getInstance().set("newsId",response.body().getNews_id());
                            MyApplication.getInstance().set("newsLiked",response.body().getLiked());

                            // A news like can be reported to a news listener or to the gallery
                            // listener. newsActionsInterface wins when it is non-null, and the
                            // gallery listener is used otherwise.
                            if(newsActionsInterface != null){
                                newsActionsInterface.onLikeSent(response.body().getLikesCount(),response.body().getLiked(),adapterPosition);
                                newsActionsInterface.onReceivedReward(response.body().getUserInfo());
                            }else {
                                galleryActionsInterface.onLikeSent(response.body().getLikesCount(),response.body().getLiked(),adapterPosition);
                                galleryActionsInterface.onReceivedReward(response.body().getUserInfo());
                            }
                        }

                    }else if(status.equals("NOK")){
                        // Failures go to galleryActionsInterface when it is present and to
                        // newsActionsInterface otherwise. This is the reverse of the news success
                        // branch, so a caller passing both listeners hears success on the news one
                        // and failure on the gallery one.
                        if (galleryActionsInterface != null)
                        galleryActionsInterface.onLikeFailure();
                        else newsActionsInterface.onLikeFailure();
                    }
                }else {
                    if (galleryActionsInterface != null)
                    galleryActionsInterface.onLikeFailure();
                    else newsActionsInterface.onLikeFailure();
                }
            }

            @Override
            public void onFailure(Call<UserCountLikesXml> call, Throwable t) {
                // A transport failure, such as no connection, reaches the same listener the same
                // way as an HTTP error or a "NOK" status. The listener therefore cannot tell these
                // cases apart.
                if (galleryActionsInterface != null)
                galleryActionsInterface.onLikeFailure();
                else newsActionsInterface.onLikeFailure();
            }
        });
    }

    /**
     * Posts a comment on a gallery picture, video, news item or podcast. The first matching key
     * wins, in the order gallery_picture_id, video_id, news_id, p; likeAction instead tests
     * video_id before gallery_picture_id. Every outcome goes to onPostComment. A "NOK" reply
     * passes the server's term, while HTTP errors and failures pass Constants.basicErrorTxt as it
     * stands, without the AppUtil.getTerm lookup the other methods use.
     */
    public void postComment(final HashMap<String,String> params,
                            final OnPostComment onPostComment,
                            final Context context){

        setRetrofit();
        if(commentService == null){
            commentService = retrofit.create(CommentService.class);
        }

        Call<PostCommentXml> commentCall = null;
        String timestamp = String.valueOf(System.currentTimeMillis());

        if(params.containsKey("gallery_picture_id")){
            commentCall = commentService.addImageComment(params,timestamp);
        }else if(params.containsKey("video_id")){
            commentCall = commentService.addVideoComment(params,timestamp);
        }else if(params.containsKey("news_id")){
            commentCall = commentService.addNewsComment(params,timestamp);
        }else if(params.containsKey("p")){ // "p" for podcasts
            commentCall = commentService.addPodcastComment(params,timestamp);
        }

        commentCall.enqueue(new Callback<PostCommentXml>() {
            @Override
            public void onResponse(Call<PostCommentXml> call, Response<PostCommentXml> response) {
                if(response.isSuccessful()){
                    String status = response.body().getStatus();

                    if(status.equals("OK")){
                        // When approved is "0", success is reported without saving any item id.
                        // Any other value first saves the id under a key that names the item type.
                        // Podcast comments, keyed by p, save nothing in either branch.
                        if(response.body().getComment().getApproved().equals("0")){
                            onPostComment.onSuccess(response.body().getComment(),
                                    response.body().getNewsId(),
                                    response.body().getCommentsCount());
                            onPostComment.onReceivedReward(response.body().getUserInfo());
                        }else {
                            if(params.containsKey("gallery_picture_id")){
                                MyApplication.getInstance().set("commentImageId",response.body().getGalleryCommentPictureId());
                            }else if (params.containsKey("video_id")){
                                MyApplication.getInstance().set("commentVideoId",response.body().getVideoId());
                            }else if(params.containsKey("news_id")){
                                MyApplication.getInstance().set("commentsNewsId",response.body().getNewsId());
                            }

                            onPostComment.onSuccess(response.body().getComment(),response.body().getNewsId(),response.body().getCommentsCount());
                            onPostComment.onReceivedReward(response.body().getUserInfo());
                        }
                    }else if(status.equals("NOK")){
                        onPostComment.onCommentPostFailed(response.body().getTerm());
                    }

                }else {
                    onPostComment.onCommentPostFailed(Constants.basicErrorTxt);
                }
            }

            @Override
            public void onFailure(Call<PostCommentXml> call, Throwable t) {
                onPostComment.onCommentPostFailed(Constants.basicErrorTxt);
            }
        });

    }

    /**
     * Fetches a page of comments for a picture, video, news item or podcast, using the same key
     * order as postComment. commentDate is not sent to the server; it only picks the callback. An
     * empty string means the first page, and any other value means a later page.
     */
    public void downloadGalleryNewsComments(final HashMap<String,String> params,
                                            final DownloadUserImageCommentsInterface downloadUserImageComments,
                                            final String commentDate,
                                            final Context context){
        setRetrofit();
        if(downloadCommentsService == null){
            downloadCommentsService = retrofit.create(DownloadCommentsService.class);
        }

        Call<DownloadCommentsXml> commentsCall = null;
        String timestamp = String.valueOf(System.currentTimeMillis());

        if(params.containsKey("gallery_picture_id")){
            commentsCall = downloadCommentsService.downloadUserImageComments(params,timestamp);
        }else if(params.containsKey("video_id")){
            commentsCall = downloadCommentsService.downloadVideoComments(params,timestamp);
        }else if(params.containsKey("news_id")){
            commentsCall = downloadCommentsService.downloadNewsComments(params,timestamp);
        }else if(params.containsKey("p")){
            commentsCall = downloadCommentsService.downloadPodcastComments(params,timestamp);
        }

        commentsCall.enqueue(new Callback<DownloadCommentsXml>() {
            @Override
            public void onResponse(Call<DownloadCommentsXml> call, Response<DownloadCommentsXml> response) {
                if(response.isSuccessful()){
                    String status = response.body().getStatus();

                    if(status.equals("OK")){
                        // Saved before either callback runs, for first loads and later pages
                        // alike.
                        MyApplication.getInstance().set("commentsList",response.body().getComments().getCommentArrayList());

                        // The first-page callback receives only the more-pages flag, so its
                        // comment list is reachable only through the commentsList entry saved just
                        // above. Later pages get the list passed in directly as well.
                        if(commentDate.equals("")){
                            downloadUserImageComments.onDownloadComplete(response.body().getComments().getMorePages());
                        }else {
                            downloadUserImageComments.onMoreCommentsDownloadComplete(response.body().getComments().getMorePages(),
                                    response.body().getComments().getCommentArrayList());
                        }

                    }else if(status.equals("NOK")){
                        // Errors here go to the activity's error message rather than to
                        // downloadUserImageComments, so that listener is never told a download
                        // failed.
                        showErrorMsg(response.body().getTerm(),context);
                    }
                }else {
                    showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt),context);
                }
            }

            @Override
            public void onFailure(Call<DownloadCommentsXml> call, Throwable t) {
                showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt),context);
            }
        });

    }

    /**
     * Sends a game or quiz result: sendQuizResults is used when params holds quiz_id, and
     * sendGamesResults otherwise. On "OK", networkTerm picks the callback. "share" calls
     * onResultShared, and any other value calls onResultsSent with the params' action value. A
     * non-null context is cast to MainActivity to refresh the header, so it must be one.
     */
    public void sendGamesResults(HashMap<String,String> params,
                                 final GameResultsInterface gameResultsInterface,
                                 final Context context,
                                 final String networkTerm){
        setRetrofit();

        if(gamesResultsXmlService == null){
            gamesResultsXmlService = retrofit.create(GamesResultsXmlService.class);
        }

        String timestamp = String.valueOf(System.currentTimeMillis());
        Call<GamesResultsXml> resultsCall = params.containsKey("quiz_id")?gamesResultsXmlService.sendQuizResults(params,timestamp):
                gamesResultsXmlService.sendGamesResults(params,timestamp);

        resultsCall.enqueue(new Callback<GamesResultsXml>() {
            @Override
            public void onResponse(Call<GamesResultsXml> call, Response<GamesResultsXml> response) {
                if(response.isSuccessful()){
                    String status = response.body().getStatus();
                    String term = response.body().getTerm();

                    if(status.equals("OK")){
                            // The game id and the new totals are all stored before the header
                            // refresh and the listener callbacks below.
                            MyApplication.getInstance().set("gameId",response.body().getGameId());
                            MyApplication.getInstance().set("virtualPoints",response.body().getUserInfo().getVirtualPoints().getVirtualPoints());
                            MyApplication.getInstance().set("walletCoins",response.body().getUserInfo().getWalletCoins().getWalletCoins());
                            // The header refresh is skipped when context is null, and the fragment
                            // name passed to it is fixed.
                            if(context!=null)
                                ((MainActivity)context).updateHeaderCoinsAndIcon("survey_questions_answer_fragment");

                        // Only this share path calls gameResultsInterface without a null check, so
                        // a caller passing "share" must supply a listener.
                        if(networkTerm.equals("share")){
                            gameResultsInterface.onResultShared(response.body());
                        }else {
                            if(gameResultsInterface!=null)
                            gameResultsInterface.onResultsSent(response.body(),params.get("action"));
                        }

                    }else if(status.equals("NOK")){
                        showErrorMsg(term,context);
                    }

                }else {
                    showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt),context);
                }
            }

            @Override
            public void onFailure(Call<GamesResultsXml> call, Throwable t) {
                showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt),context);
            }
        });

    }

    /**
     * Posts params to the quiz results endpoint, and the action value in params decides which
     * callback gets an "OK" reply. "1" saves the whole reply as quizRankingLists and calls
     * onDownloadCompleted; "0" calls onRankingDownloaded; any other action only delivers the
     * reward. params must hold action, and downloadQuizPoints is null-checked on every path except
     * "0".
     */
    public void quizInteraction(final HashMap<String,String> params,
                                final Context context,
                                final DownloadQuizPoints downloadQuizPoints){
        setRetrofit();
        if(quizResultsXmlService == null){
            quizResultsXmlService = retrofit.create(QuizResultsXmlService.class);
        }

        String timestamp = String.valueOf(System.currentTimeMillis());
        Call<QuizResultsXml> quizResultsXmlCall = quizResultsXmlService.sendQuizResults(params,timestamp);
        quizResultsXmlCall.enqueue(new Callback<QuizResultsXml>() {
            @Override
            public void onResponse(Call<QuizResultsXml> call, Response<QuizResultsXml> response) {
                if(response.isSuccessful()){
                    String status = response.body().getStatus();

                    if(status.equals("OK")){
                        if(params.get("action").equals("1")){
                            MyApplication.getInstance().set("quizRankingLists",response.body());

                            if(downloadQuizPoints!=null)
                            downloadQuizPoints.onDownloadCompleted(response.body());
                        }else if(params.get("action").equals("0")){
                            downloadQuizPoints.onRankingDownloaded(response.body());
                        }

                        // The reward goes out after the action-specific callback, for any action
                        // value, including ones matching neither "1" nor "0".
                        if(downloadQuizPoints!=null)
                        downloadQuizPoints.onReceivedReward(response.body().getUserInfo());

                    }else if(status.equals("NOK")){
                        showErrorMsg(response.body().getTerm(),context);
                    }
                }else {
                    showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt),context);
                }
            }

            @Override
            public void onFailure(Call<QuizResultsXml> call, Throwable t) {
                showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt),context);
            }
        });

    }

    /**
     * Sends poll or survey results to one endpoint and prefers surveyInterface when it is given.
     * With it, an "OK" reply is saved as pollResults and both the result and the reward are
     * delivered. Without it, pollResultsInterface gets the reply and the params' action value.
     * HTTP errors and transport failures are reported only to surveyInterface, and nothing is
     * shown when it is null.
     */
    public void pollAndSurveyActions(HashMap<String,String> params,
                                     final SurveyInterface surveyInterface,
                                     final PollResultsInterface pollResultsInterface,
                                     final Context context){
        setRetrofit();

        if(pollResultsXmlService == null){
            pollResultsXmlService = retrofit.create(PollResultsXmlService.class);
        }

        String timestamp = String.valueOf(System.currentTimeMillis());
        Call<PollResultsXml> sendPollResultsCall = pollResultsXmlService.sendResults(params,timestamp);

        sendPollResultsCall.enqueue(new Callback<PollResultsXml>() {
            @Override
            public void onResponse(Call<PollResultsXml> call, Response<PollResultsXml> response) {

                if(response.isSuccessful()){
                    String status = response.body().getStatus();
                    String term = response.body().getTerm();

                    if(status.equals("OK")){

                        if(surveyInterface!=null){
                            // pollResults is saved only on the survey path; the poll-listener path
                            // stores nothing.
                            MyApplication.getInstance().set("pollResults",response.body());
                            surveyInterface.onResultSent(response.body());
                            surveyInterface.onReceivedReward(response.body().getUserInfo());
                        }else {
                            if(pollResultsInterface!=null)
                            pollResultsInterface.onResultsSent(response.body(),params.get("action"));
                        }

                    }else if(status.equals("NOK")){
                        if(surveyInterface!=null){
                            // term was read from the body above, so both listener branches pass
                            // the same server text.
                            surveyInterface.onResultError(term);
                        }else {
                            if(pollResultsInterface!=null)
                            pollResultsInterface.onFailure(response.body().getTerm());
                        }
                    }
                }else {
                    if(surveyInterface!=null)
                    surveyInterface.onResultError(AppUtil.getTerm(Constants.basicErrorTxt));
                }
            }

            @Override
            public void onFailure(Call<PollResultsXml> call, Throwable t) {
                if(surveyInterface!=null)
                surveyInterface.onResultError(AppUtil.getTerm(Constants.basicErrorTxt));
            }
        });

    }

    /**
     * Asks for more news through fetchMoreNews. Only an action value of "5" in params leads to
     * moreNewsDownloaded, with the home news list and the more-pages flag. Any other action gets
     * no callback even when the reply is "OK", while "NOK", HTTP errors and failures still show
     * the activity's error message.
     */
    public void newsInteraction(final HashMap<String,String> params,
                                final NewsActionsInterface newsActionsInterface,
                                final Context context){
        setRetrofit();

        if(newsXmlService == null){
            newsXmlService = retrofit.create(NewsXmlService.class);
        }

        String timestamp = String.valueOf(System.currentTimeMillis());
        Call<NewsXml> fetchMoreNewsCall = newsXmlService.fetchMoreNews(params,timestamp);

        fetchMoreNewsCall.enqueue(new Callback<NewsXml>() {
            @Override
            public void onResponse(Call<NewsXml> call, Response<NewsXml> response) {

                if(response.isSuccessful()){
                    String status = response.body().getStatus();

                    if(status.equals("OK")){
                        if(params.get("action").equals("5")){
                            newsActionsInterface.moreNewsDownloaded(response.body().getHomePage().getHomeNews(),
                                    response.body().getHomePage().getMore_pages());
                        }

                    }else if(status.equals("NOK")){
                        showErrorMsg(response.body().getTerm(),context);
                    }

                }else {
                    showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt),context);
                }
            }

            @Override
            public void onFailure(Call<NewsXml> call, Throwable t) {
                showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt),context);
            }
        });

    }

    /**
     * Reports a news share without a listener, so its only visible effect is an error message.
     * That message appears on an HTTP error, on a transport failure, or on the status case tested
     * below.
     */
    public void shareNews(final HashMap<String,String> params,
                          final Context context){
        setRetrofit();

        if(sharedAppService == null){
            sharedAppService = retrofit.create(SharedAppService.class);
        }

        String timestamp = String.valueOf(System.currentTimeMillis());
        Call<Application> shareNewsCall = sharedAppService.shareNews(params,timestamp);

        shareNewsCall.enqueue(new Callback<Application>() {
            @Override
            public void onResponse(Call<Application> call, Response<Application> response) {
                if(response.isSuccessful()){
                    String status = response.body().getStatus();
                    // Any string equal to "NOK" already differs from "OK", so this test reduces to
                    // status being "NOK". Any other status, "OK" included, shows nothing.
                    if(!status.equals("OK") && status.equals("NOK")){
                                showErrorMsg(response.body().getTerm(),context);
                    }

                }else {
                    showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt),context);
                }
            }

            @Override
            public void onFailure(Call<Application> call, Throwable t) {
                showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt),context);
            }
        });
    }

    /**
     * Records that a news item was read, using the same news service proxy as newsInteraction. On
     * "OK" it passes the view count to onNewsReadSuccess with null and 0 as the other two
     * arguments, then passes the reward taken from getAppUserInfo.
     */
    public void readNews(final HashMap<String,String> params,
                         final NewsActionsInterface newsActionsInterface,
                         final Context context){
        setRetrofit();
        if(newsXmlService == null){
            newsXmlService = retrofit.create(NewsXmlService.class);
        }

        String timestamp = String.valueOf(System.currentTimeMillis());
        Call<Application> readNewsCall = newsXmlService.readNews(params,timestamp);

        readNewsCall.enqueue(new Callback<Application>() {
            @Override
            public void onResponse(Call<Application> call, Response<Application> response) {
                if(response.isSuccessful()){
                    String status = response.body().getStatus();

                    if(status.equals("OK")){
                        newsActionsInterface.onNewsReadSuccess(response.body().getViewCounts(),null,0);
                        newsActionsInterface.onReceivedReward(response.body().getAppUserInfo());

                    }else if(status.equals("NOK")){
                        showErrorMsg(response.body().getTerm(),context);
                    }
                }else {
                    showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt),context);
                }
            }

            @Override
            public void onFailure(Call<Application> call, Throwable t) {
                showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt),context);
            }
        });
    }

    /**
     * An action of "0" uploads the image at imagePath as a multipart part named image, with the
     * other params as separate parts, to the media upload URL from the saved mainHeader entry. Any
     * other action calls shareEventUpload with params unchanged. params must hold action, and
     * mainHeader must already be stored in MyApplication before an upload.
     */
    public void sendEventLineUp(HashMap<String,String> params,
                                final LineUpInterface lineUpInterface,
                                String imagePath,
                                final Context context){
        setRetrofit();
        if(lineUpService == null){
            lineUpService = retrofit.create(LineUpService.class);
        }

        String timestamp = String.valueOf(System.currentTimeMillis());

        Call<LineUpXml> lineUpXmlCall;
        if(params.get("action").equals("0")){
            Header header = (Header) MyApplication.getInstance().get("mainHeader");
            String url = header.getMediaUploadUrl();

            lineUpXmlCall = lineUpService.sendLineup(
                    url,
                    ImageDataUtil.getPhotoFileMultiPart(imagePath,"image", context instanceof MainActivity ? (MainActivity) context : null),
                    ImageDataUtil.getPartMapFromFieldMap(params),
                    timestamp);
        }else {
            lineUpXmlCall = lineUpService.shareEventUpload(params,timestamp);
        }

        lineUpXmlCall.enqueue(new Callback<LineUpXml>() {
            @Override
            public void onResponse(Call<LineUpXml> call, Response<LineUpXml> response) {
                if(response.isSuccessful()){
                    String status = response.body().getStatus();

                    if(status.equals("OK")){

                        // The same action test runs again on the reply, so an upload reports
                        // onLineUpSendSuccess and a share reports onLineupShared.
                        if(params.get("action").equals("0")){
                            lineUpInterface.onLineUpSendSuccess(response.body());

                        }else {
                            lineUpInterface.onLineupShared(response.body());
                        }

                    }else if(status.equals("NOK")){
                        // A "NOK" reply goes to the listener with the server's term, while HTTP
                        // errors and failures go to the activity's error message instead.
                        lineUpInterface.lineUpAlreadySent(response.body().getTerm());
                    }
                }else {
                    showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt),context);
                }
            }

            @Override
            public void onFailure(Call<LineUpXml> call, Throwable t) {
                showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt),context);
            }
        });
    }

    /**
     * Fetches user galleries for a page. The datetime value in params separates a first load, an
     * empty string, from a later page, and params must hold that key. Both paths store the
     * galleries as userGalleries, then pass the more-pages flag and the gallery list to the
     * listener.
     */
    public void downloadGalleriesByPageId(HashMap<String,String> params,
                                          final DownloadUserGalleryPicturesInterface downloadUserGalleryPicturesInterface,
                                          final Context context){
        setRetrofit();
        if(userGalleriesByPageIdXmlService == null){
            userGalleriesByPageIdXmlService = retrofit.create(UserGalleriesByPageIdXmlService.class);
        }

        String timestamp = String.valueOf(System.currentTimeMillis());
        Call<UserGalleryByPageIdXml> userGalleryByPageIdXmlCall =
                userGalleriesByPageIdXmlService.downloadUserGalleriesByPageId(params,timestamp);

        userGalleryByPageIdXmlCall.enqueue(new Callback<UserGalleryByPageIdXml>() {

            boolean isValidXml = false;

            @Override
            public void onResponse(Call<UserGalleryByPageIdXml> call, Response<UserGalleryByPageIdXml> response) {
                if(response.isSuccessful()){
                    String status = response.body().getStatus();
                    String term = response.body().getTerm();

                    if(status.equals("OK")){
                        // Stored before the listener runs, on first loads and later pages alike.
                        MyApplication.getInstance().set("userGalleries",response.body().getUserGalleries());

                        if(params.get("datetime").equals("")){
                            downloadUserGalleryPicturesInterface.onDownloadComplete(
                                    response.body().getUserGalleries().getMore_pages(),
                                    response.body().getUserGalleries().getGalleryDetailArrayList());
                        }else {
                            downloadUserGalleryPicturesInterface.onMorePagesDownloadComplete(
                                    response.body().getUserGalleries().getMore_pages(),
                                    response.body().getUserGalleries().getGalleryDetailArrayList());
                        }
                        isValidXml = true;

                    }else if(status.equals("NOK")){
                        // A "NOK" reply shows its term only on a first load, so a later page that
                        // fails this way stays silent. HTTP errors and transport failures always
                        // show the generic message.
                        if(params.get("datetime").equals("")){
                            showErrorMsg(term,context);
                        }
                    }

                }else {
                    showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt),context);
                }
            }

            @Override
            public void onFailure(Call<UserGalleryByPageIdXml> call, Throwable t) {
                showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt),context);
            }


        });

    }

    /**
     * Builds the XML client from RetrofitClient once per ViewModel. Every request method calls
     * this before retrofit.create, which would throw a NullPointerException on a null retrofit.
     */
    private void setRetrofit(){
        if(retrofit==null) retrofit = RetrofitClient.getXmlClient();
    }

    /**
     * Shows msg only through a MainActivity. A null context, or any other Context type, drops the
     * message without notice, and being public it can be called outside the request methods too.
     */
    public void showErrorMsg(String msg, Context context){
        if (context != null) {
            if (context instanceof MainActivity) {
                ((MainActivity) context).showErrorMessage(msg);
            }
        }
    }
}
