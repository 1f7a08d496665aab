/*
 * Sends fire-and-forget counters and actions to the server: views, service uses, shares,
 * favorites, likes and comments. Each method builds a parameter map and adds the logged-in user's
 * uid from SPUtil when there is one. It wraps the map with ParamUtils.getRequestParam and sends it
 * through the shared HTTP service on the io scheduler, then handles the reply on the main thread.
 * Favorite, like and comment show the server message as a toast and call their listener only on
 * code "200" with data present. View and service counts just log.
 */
package com.belvaren.cloud.linfen.utils;

import com.belvaren.cloud.linfen.net.Factory;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class APPStatusUtils {

    /**
     * 阅读计数+1
     */
    public static void addView_APP(String nid) {

        Map<String, String> param = new HashMap<>();
        param.put("nid", nid);  // nid当前文章的id
        // Each call adds exactly one view. The count goes to the server as the string "1".
        param.put("num", "1");

        // Anonymous users send no uid key at all, not an empty value. getUser is called a second
        // time to read the uid.
        if (SPUtil.getInstance().getUser() != null) {
            param.put("uid", SPUtil.getInstance().getUser().getUid());
        }
        Factory.provideHttpService().addvisit(ParamUtils.getRequestParam(param))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(emptyEntity -> {
                    // Only the response code is logged. The caller gets no signal of success or
                    // failure.
                    LogUtils.i("emptyEntityList----" + emptyEntity.code);
                }, error -> {
                    LogUtils.e(error.toString());
                });
    }

    /**
     * 服务计数+1
     */
    public static void addFuwu_APP(int sid) {

        Map<String, String> param = new HashMap<>();
        // sid is the int service id written as its decimal string, so 42 becomes "42".
        param.put("sid", String.valueOf(sid));  //sid是服务的id

        if (SPUtil.getInstance().getUser() != null) {
            param.put("uid", SPUtil.getInstance().getUser().getUid());
        }
        Factory.provideHttpService().fuwuCount(ParamUtils.getRequestParam(param))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(emptyEntity -> {
                    LogUtils.i("emptyEntityList----" + emptyEntity.code);
                }, error -> {
                    LogUtils.e(error.toString());
                });
    }

    /**
     * Reports one share of item nid. A "200" reply is only logged, and errors are logged by their
     * message.
     */
    public static void addShare_APP(String nid, AddShareListener listener) {

        Map<String, String> param = new HashMap<>();
        param.put("nid", nid);
        param.put("num", "1");

        if (SPUtil.getInstance().getUser() != null) {
            param.put("uid", SPUtil.getInstance().getUser().getUid());
        }
        Factory.provideHttpService().newsAddShare(ParamUtils.getRequestParam(param))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shareEntity -> {
                    // Comparing the constant against the code means a null code counts as failure
                    // without throwing.
                    if ("200".equals(shareEntity.code)) {
                        LogUtils.e("分享统计+1");
                    }

                }, error -> LogUtils.e(error.getMessage()));
    }

    /**
     * app收藏
     */
    public static void addCollect_JHXT(String tid, String type, AddCollectListener listener) {

        Map<String, String> param = new HashMap<>();
        param.put("tid", tid);
        param.put("type", type);

        if (SPUtil.getInstance().getUser() != null) {
            param.put("uid", SPUtil.getInstance().getUser().getUid());
        }

        Factory.provideHttpService().addCollectJHXT(ParamUtils.getRequestParam(param))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(collectEntity -> {
                    // The toast appears for every reply, success or not, before the code is
                    // checked.
                    TUtils.toast(collectEntity.message);
                    // All three conditions must hold. A "200" reply with null data still shows the
                    // toast but never reaches the listener.
                    if ("200".equals(collectEntity.code) && listener != null && collectEntity.data != null) {

                        listener.addCollectSuccess(collectEntity.data.getFlag());
                    }
                }, error -> {
                    LogUtils.e(error.toString());
                });
    }

    /**
     * 点赞接口
     *
     * @param tid  点赞对象id
     * @param type 点赞对象类型
     */
    public static void addPraise_JHXT(String tid, String type, AddPraiseListener listener) {

        Map<String, String> param = new HashMap<>();
        param.put("tid", tid);
        param.put("type", type);


        if (SPUtil.getInstance().getUser() != null) {
            param.put("uid", SPUtil.getInstance().getUser().getUid());
        }

        Factory.provideHttpService().addPraiseJHXT(ParamUtils.getRequestParam(param))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(praiseEntity -> {

                    TUtils.toast(praiseEntity.message);
                    if ("200".equals(praiseEntity.code) && listener != null && praiseEntity.data != null) {

                        // One reply supplies both the flag and the updated like count to the
                        // listener.
                        listener.addPraiseSuccess(praiseEntity.data.getFlag(), praiseEntity.data.getNums());
                    }

                }, error -> LogUtils.e(error.getMessage()));
    }

    /**
     * 回帖接口
     *
     * @param tid     所回复对象id
     * @param type    评论对象类型
     * @param pid     上级评论id
     * @param content 评论内容
     */
    public static void addComment_JHXT(String tid, String type, String pid, String content, AddCommentListener listener) {

        Map<String, String> param = new HashMap<>();
        param.put("tid", tid);
        param.put("type", type);
        // pid and content go in unchanged. HashMap accepts null values, so a null pid is passed on
        // to ParamUtils as null.
        param.put("pid", pid);
        param.put("content", content);

        if (SPUtil.getInstance().getUser() != null) {
            param.put("uid", SPUtil.getInstance().getUser().getUid());
        }

        Factory.provideHttpService().addCommentJHXT(ParamUtils.getRequestParam(param))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commentEntity -> {

                    TUtils.toast(commentEntity.message);
                    if ("200".equals(commentEntity.code) && listener != null && commentEntity.data != null) {

                        // The listener receives the new total taken from the reply data.
                        listener.addCommentSuccess(commentEntity.data.getTotal());
                    }

                }, error -> {
                    // Only comment posting tells the user about a network failure. The other calls
                    // here just log it.
                    TUtils.toast("网络错误，请重试");
                    LogUtils.e(error.getMessage());
                });
    }

    /**
     * Callbacks that calling screens implement. Every value they receive is a string taken
     * straight from the server reply.
     */
    public interface AddShareListener {
        void addShareSuccess(String shareTotal);
    }

    public interface AddPraiseListener {
        void addPraiseSuccess(String flag, String praiseTotal);
    }

    public interface AddCollectListener {
        void addCollectSuccess(String flag);
    }

    public interface AddCommentListener {
        void addCommentSuccess(String total);
    }
}
