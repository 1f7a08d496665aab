/*
 * Builds the news item menu and the dialogs and network calls behind its entries.
 * CreateNewsMoreDialog shows the menu and dispatches the chosen id. Voice posts an event. Two ids
 * post a lose-interest request and report success to a DeletenewsListener. Report first requires a
 * logged-in user, then loads reasons from the server, lets the user pick one and submits it. Every
 * request runs on the io scheduler and handles its result on the main thread, and failures are
 * only logged or toasted. The two publish dialogs hand the picked position to a
 * SelectTypeListener.
 */
package com.belvaren.cloud.linfen.utils;

import android.content.Context;
import android.content.Intent;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.LFenApp;
import com.belvaren.cloud.linfen.model.event.NewsVoiceEvent;
import com.belvaren.cloud.linfen.model.news.JubaoReasonBean;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.module.faxian.bean.TopicTypeBean;
import com.belvaren.cloud.linfen.module.news.dialog.NewsMoreDialog;
import com.belvaren.cloud.linfen.module.personal.acticity.LoginActivityNew;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoChannelBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DialogUtils {
    public static void CreateNewsMoreDialog(final Context context, final NewsBean bean , DeletenewsListener deletenewsListener)
    {
        final NewsMoreDialog dialog = new NewsMoreDialog(context , R.style.ChangeCitydialog);
        // A null bean returns here, before show, so no menu appears.
        if (bean==null){
            return;
        }
        // The voice entry is shown only for rtype 1 or 6; calling equals on the literal keeps a
        // null rtype from throwing.
        if ("1".equals(bean.getRtype())||"6".equals(bean.getRtype())){
            dialog.setShowVoice(true);
        }else {
            dialog.setShowVoice(false);
        }
        dialog.show();
        // The listener is set after show. Ids 0 to 3 mean voice, repeated or similar, not
        // interested and report, and any other id only dismisses the menu.
        dialog.setOnMenuClickListener(id -> {

            dialog.dismiss();
            switch (id)
            {
                //语音播报
                case 0 :
                    LogUtils.e("newsbean:"+bean.getTitle()+"，语音播报");
                    showVoiceDialog(context , bean );
                    dialog.dismiss();
                    break;
                // Cases 1 and 2 send the same request and differ only in the log text.
                case 1 :
                    notLikeNews(bean.getNid(), deletenewsListener);
                    LogUtils.e("newsbean:"+bean.getTitle()+"，重复相似");
                    break;
                case 2 :
                    notLikeNews(bean.getNid(), deletenewsListener);
                    LogUtils.e("newsbean:"+bean.getTitle()+"，不感兴趣");
                    break;
                case 3 :
                    // Reporting needs a stored user. Otherwise a toast asks the user to log in,
                    // the login screen opens and the report flow does not start.
                    if (SPUtil.getInstance().getUser()==null){
                        TUtils.toast("请先登录");
                        context.startActivity(new Intent(context , LoginActivityNew.class));
                    }else {
                        getJubaoReasons(context , bean );
                    }
                    break;
            }
        });
    }

    private static void getJubaoReasons(Context context, NewsBean bean) {
        // The reasons request adds no fields of its own; an empty map is passed to
        // ParamUtils.getRequestParam.
        HashMap map = new HashMap();
        Factory.provideHttpService().getjubaoreasons(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // The picker opens only for code 200 with a non-empty list. Any other
                    // response, or an error, shows no dialog and leaves only a log line.
                    if ("200".equals(entity.code))
                    {
                        if (entity.data!=null&&entity.data.size()>0){
                            showJubaoReasonDialog(entity.data ,context,bean);
                        }

                    }
                    LogUtils.i("notLike-->" + entity.code);
                },err-> LogUtils.i("异常-->" + err.toString()));
    }


    //不感兴趣
    private static void notLikeNews(String nid, DeletenewsListener deletenewsListener) {
        HashMap map =new HashMap();
        // Sends the news id, this device's id, the user id when a user is stored, and siteid 1.
        map.put("nid", nid);
        map.put("device", DeviceUtils.getMyUUID(LFenApp.getInstance()));
        if (SPUtil.getInstance().getUser()!=null){
            map.put("uid", SPUtil.getInstance().getUser().getUid());
        }
        map.put("siteid", "1");

        Factory.provideHttpService().newsLoseInterest(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // The listener is called only on code 200 and is not null-checked, so a caller
                    // reaching this path must pass one.
                    if ("200".equals(entity.code))
                    {
                        deletenewsListener.deletesuccess();
                    }
                    LogUtils.i("notLike-->" + entity.code);
                },err->{ LogUtils.i("异常-->" + err.toString()); });
    }

    /**
     * Callback run on the main thread after the server returns code 200 for a lose-interest
     * request.
     */
    public static interface DeletenewsListener{
        public void deletesuccess();
    }

    private static void showVoiceDialog(Context context, NewsBean bean) {
        // Playback is not started here; only an event carrying the news id and title is posted on
        // the default EventBus.
        NewsVoiceEvent event = new NewsVoiceEvent();
        event.setNid(bean.getNid());
        event.setTitle(bean.getTitle());
        EventBus.getDefault().post(event);
    }

    //举报原因选择
    private static void showJubaoReasonDialogNew(List<JubaoReasonBean> jubaoReason, Context context, NewsBean newsBean) {
        // Copies each reason's item text into an array in list order.
        final String[] reason_jubao = new String[jubaoReason.size()];
        for (int i = 0 ;i < jubaoReason.size();i++)
        {
            reason_jubao[i] = jubaoReason.get(i).getItem();
        }
        android.app.AlertDialog.Builder builder= new android.app.AlertDialog.Builder( context , R.layout.dialog_newsmore );
        builder.show();
    }

    //举报原因选择
    private static void showJubaoReasonDialog(final List<JubaoReasonBean> jubaoReason, Context context,final NewsBean newsBean) {
        // Item texts are copied in list order, so a checked index in the dialog is also a position
        // in jubaoReason.
        final String[] reason_jubao = new String[jubaoReason.size()];
        for (int i = 0 ;i < jubaoReason.size();i++)
        {
            reason_jubao[i] = jubaoReason.get(i).getItem();
        }
        final QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(context);
        builder.addItems(reason_jubao, null)
                .addAction("取消", new QMUIDialogAction.ActionListener(){
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // getCheckedIndex is -1 when no reason was picked, and then the dialog
                        // just closes and nothing is sent. Picking the third item gives 2, which
                        // selects the third reason's id.
                        int currentIndex = builder.getCheckedIndex();
                        if (currentIndex != -1) {
                            LogUtils.e("newsbean:" + newsBean.getTitle() + "，举报原因：" + reason_jubao[builder.getCheckedIndex()]);
                            doReportNews(newsBean.getNid(), jubaoReason.get(builder.getCheckedIndex()).getId());
                        }
                    }
                }).show();
    }

    private static void doReportNews(String nid, String reasonId) {
        // tid is the news id, type is fixed at 2, iid is the reason id, and uid is added only when
        // a user is stored.
        Map map = new HashMap();
        map.put("tid", nid);
        map.put("type", "2");
        map.put("iid", reasonId);
        if (SPUtil.getInstance().getUser()!=null) {
            map.put("uid", SPUtil.getInstance().getUser().getUid());
        }
        Factory.provideHttpService().doReportNews(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                               // Any response, whatever its code, shows the server's message as a
                               // toast.
                               LogUtils.i("jubao-->" + entity.code);
                               TUtils.toast(entity.message);
                           },
                        err-> {
                    // A failed request shows a generic network error toast and logs the error.
                    TUtils.toast("网络异常，请重试");
                            LogUtils.i("异常-->" + err.toString());
                        });
    }

    public static void showPublishDialog(List<TopicTypeBean> items, Context context,final SelectTypeListener listener) {
        // Names are copied in list order, so the checked index given to the listener is a position
        // in items.
        final String[] typeNames = new String[items.size()];
        for (int i = 0 ;i < items.size();i++)
        {
            typeNames[i] = items.get(i).getName();
        }
        final QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(context);
        builder.addItems(typeNames, null)
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // Nothing is reported when no entry is checked. The listener gets only the
                        // index, not the item itself.
                        int currentIndex = builder.getCheckedIndex();
                        if (currentIndex != -1) {
                            listener.selectType(currentIndex);
                        }
                    }
                }).show();
    }

    public static void showPublishTopicDialog(List<VideoChannelBean.ChannelBean> items, Context context,final SelectTypeListener listener) {
        final String[] channelNames = new String[items.size()];
        for (int i = 0 ;i < items.size();i++)
        {
            // Same flow as showPublishDialog, labelling each entry with the channel's content.
            channelNames[i] = items.get(i).getContent();
        }
        final QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(context);
        builder.addItems(channelNames, null)
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        int currentIndex = builder.getCheckedIndex();
                        if (currentIndex != -1) {
                            listener.selectType(currentIndex);
                        }
                    }
                }).show();
    }

    /**
     * Receives the zero-based position of the entry checked when the confirm action is pressed.
     */
    public interface  SelectTypeListener{
        void selectType(int currentIndex);
    }
}
