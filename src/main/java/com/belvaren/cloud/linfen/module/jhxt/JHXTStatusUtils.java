/*
 * Static helpers that send a view, collect, share, like, comment, block or report action on a JHXT
 * post to the server. Each builds a string map, adds the signed-in user's uid only when SPUtil
 * holds a user, passes the map through ParamUtils.getRequestParam and calls the matching Factory
 * HTTP service method. Requests subscribe on the RxJava io scheduler and are observed on the
 * Android main thread, so toasts and listener callbacks run on the UI thread. A listener fires
 * only when the response code is the string "200". Errors are logged, and the comment, block and
 * report calls also toast a retry message.
 */
package com.belvaren.cloud.linfen.module.jhxt;

import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JHXTStatusUtils {

    //---------------------------判断状态并请求网络--------------------------------------

    //添加JHXT统计
    public static void addView_JHXT(String tid,String type){
        // Fire-and-forget: no listener and no toast, and the response code is only logged.
        Map<String,String> maps=new HashMap<>();
        maps.put("tid",tid);
        // Without a signed-in user the request goes out with no uid key at all.
        if (SPUtil.getInstance().getUser()!=null) maps.put("uid",SPUtil.getInstance().getUser().getUid());
        maps.put("type",type);
        // onBackpressureBuffer queues emissions instead of failing if the subscriber falls behind.
        Factory.provideHttpService().addvisitJHXT(ParamUtils.getRequestParam(maps))
            .onBackpressureBuffer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(entity -> {
                LogUtils.i("emptyEntityList----"+entity.code);
            }, error -> LogUtils.e(error.toString()));
    }

    /**
     * Receives the collect flag from the response data, passed through as a string.
     */
    public interface AddCollectListener{
        void addCollectSuccess(String state);
    }

    //添加JHXT收藏状态
    public static void addCollect_JHXT(String tid,String type,AddCollectListener collectListener){
        Map<String,String> maps=new HashMap<>();
        maps.put("tid",tid);
        maps.put("type",type);
        if (SPUtil.getInstance().getUser()!=null) maps.put("uid",SPUtil.getInstance().getUser().getUid());
        Factory.provideHttpService().addCollectJHXT(ParamUtils.getRequestParam(maps))
            .onBackpressureBuffer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(entity -> {
                // The server message is toasted for every reply, including non-200 codes, before
                // the listener check.
                TUtils.toast(entity.message);
                // The callback also needs a non-null data object; a 200 reply without data reaches
                // no listener.
                if ("200".equals(entity.code)&&collectListener!=null&&entity.data!=null){
                    collectListener.addCollectSuccess(entity.data.getFlag());
                }
            }, error -> LogUtils.e(error.toString()));
    }

    public interface AddShareListener{
        void addShareSuccess(String pnum);
    }

    //添加JHXT分享状态
    public static void addShare_JHXT(String tid, String type,AddShareListener shareListener){
        Map<String,String> maps=new HashMap<>();
        maps.put("tid",tid);
        maps.put("type",type);
        if (SPUtil.getInstance().getUser()!=null) maps.put("uid",SPUtil.getInstance().getUser().getUid());
        Factory.provideHttpService().addShareJHXT(ParamUtils.getRequestParam(maps))
            .onBackpressureBuffer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(entity -> {
                // Unlike collect, a share reply shows no toast; the listener only gets the updated
                // count from data.getNums.
                if ("200".equals(entity.code)&&shareListener!=null&&entity.data!=null){
                    shareListener.addShareSuccess(entity.data.getNums());
                }
            }, error -> LogUtils.e(error.getMessage()));
    }

    public interface AddPraiseListener{
        /**
         * position is echoed back untouched so the caller can update the matching list row.
         */
        void addPraiseSuccess(String state,String cnum,int position);
    }

    //添加JHXT点赞状态
    public static void addPraise_JHXT(String tid,String type, AddPraiseListener praiseListener, int position){
        // Overload for list rows: the caller's position is captured by the lambda and returned
        // along with the flag and count.
        Map<String,String> maps=new HashMap<>();
        maps.put("tid",tid);
        maps.put("type",type);
        if (SPUtil.getInstance().getUser()!=null) maps.put("uid",SPUtil.getInstance().getUser().getUid());
        Factory.provideHttpService().addPraiseJHXT(ParamUtils.getRequestParam(maps))
            .onBackpressureBuffer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(entity -> {
                TUtils.toast(entity.message);
                if ("200".equals(entity.code)&&praiseListener!=null){
                    //列表上flag和nums操作赞
                    praiseListener.addPraiseSuccess(entity.data.getFlag(),entity.data.getNums(),position);
                }
            }, error -> LogUtils.e(error.getMessage()));
    }

    public interface AddPraiseNListener{
        void addPraiseSuccess(int state,String cnum);
    }
    //添加JHXT点赞状态（列表上操作）
    public static void addPraise_JHXT(String tid,String type, AddPraiseNListener praiseListener){
        // Overload that turns the returned flag into an int with Integer.parseInt, so a flag of
        // "1" arrives as 1.
        Map<String,String> maps=new HashMap<>();
        maps.put("tid",tid);
        maps.put("type",type);
        if (SPUtil.getInstance().getUser()!=null) maps.put("uid",SPUtil.getInstance().getUser().getUid());
        Factory.provideHttpService().addPraiseJHXT(ParamUtils.getRequestParam(maps))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    TUtils.toast(entity.message);
                    if ("200".equals(entity.code)&&praiseListener!=null){
                        //列表上flag和nums操作赞
                        praiseListener.addPraiseSuccess(Integer.parseInt(entity.data.getFlag()),entity.data.getNums());
                    }
                }, error -> LogUtils.e(error.getMessage()));
    }


    public interface AddCommentListener{
        void addCommentSuccess(String content);
    }

    //添加JHXT评论状态
    public static void addComment_JHXT(String tid,String type,String pid,String content,AddCommentListener commentListener) {
        Map<String, String> maps = new HashMap<>();
        maps.put("tid",tid);          //帖子ID
        maps.put("type",type);    //帖子类型
        maps.put("pid",pid);     //评论父ID
        maps.put("content",content);  //评论内容
        if (SPUtil.getInstance().getUser() != null) maps.put("uid", SPUtil.getInstance().getUser().getUid());
        Factory.provideHttpService().addCommentJHXT(ParamUtils.getRequestParam(maps))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    TUtils.toast(entity.message);
                    if ("200".equals(entity.code)&&commentListener!=null){
                        // The listener receives the caller's own content string rather than
                        // anything from the response.
                        commentListener.addCommentSuccess(content);
                    }
                }, error -> {
                    // Network failures are shown to the user here as well as logged.
                    TUtils.toast("网络错误，请重试");
                    LogUtils.e(error.getMessage());
                });
    }

    public interface AddLaHeiListener{
        void actionLahei();
    }

    //拉黑
    public static void addLaHeiJHXT(int uid,AddLaHeiListener laHeiListener) {
        // The int argument is the user being blocked; it is sent under the tid key while uid stays
        // the signed-in user, e.g. addLaHeiJHXT(42, l) sends tid "42".
        Map<String, String> maps = new HashMap<>();
        maps.put("tid",String.valueOf(uid));
        if (SPUtil.getInstance().getUser() != null) maps.put("uid", SPUtil.getInstance().getUser().getUid());
        Factory.provideHttpService().addLaHeiJHXT(ParamUtils.getRequestParam(maps))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    TUtils.toast(entity.message);
                    if ("200".equals(entity.code)&&laHeiListener!=null){
                        laHeiListener.actionLahei();
                    }
                }, error -> {
                    TUtils.toast("网络错误，请重试");
                    LogUtils.e(error.getMessage());
                });
    }

    public interface AddJubaoListener{
        void actionJubao();
    }
    //举报接口
    public static void addJubaoJHXT(String tid,String type,String reason,AddJubaoListener jubaoListener) {
        Map<String, String> maps = new HashMap<>();
        maps.put("tid",String.valueOf(tid));
        maps.put("type",type);
        // The report reason travels under the content key, the same key the comment call uses for
        // its body.
        maps.put("content",reason);
        if (SPUtil.getInstance().getUser() != null) maps.put("uid", SPUtil.getInstance().getUser().getUid());
        Factory.provideHttpService().addJubaoJHXT(ParamUtils.getRequestParam(maps))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    TUtils.toast(entity.message);
                    if ("200".equals(entity.code)&&jubaoListener!=null){
                        jubaoListener.actionJubao();
                    }
                }, error -> {
                    TUtils.toast("网络错误，请重试");
                    LogUtils.e(error.getMessage());
                });
    }


}
