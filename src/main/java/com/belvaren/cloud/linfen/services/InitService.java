/*
 * onHandleIntent fetches the channel list synchronously, which IntentService's worker thread
 * allows. It passes only a 200 answer with a non-empty list to storeChannels, so a failure leaves
 * the stored table as it was. Any exception is logged, not rethrown. storeChannels merges the
 * fetched list with the stored rows by tid, then replaces the whole table in one transaction.
 */
package com.belvaren.cloud.linfen.services;

import android.app.IntentService;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.model.news.NewsChannelEntity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;

import org.litepal.crud.DataSupport;
import org.litepal.tablemanager.Connector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Start-up work (started by WelcomeActivity): fetches the news channel list and stores it as the
 * NewsChannelBean rows that ZixunFragment and the channel editors read. Channels already stored
 * keep the user's choice (ischoice) and order (sortOrder); new ones follow in server order, with
 * the choice the server gives or selected by default; channels the server no longer lists go.
 */
public class InitService extends IntentService {

    public InitService() {
        super("InitService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("siteid", "1");
            NewsChannelEntity entity = Factory.provideHttpService_Java()
                    .newsChannellist(ParamUtils.getRequestParam(params)).toBlocking().first();
            if (entity != null && "200".equals(entity.code) && entity.data != null && !entity.data.isEmpty()) {
                storeChannels(entity.data);
            }
        } catch (Exception e) {
            LogUtils.e("InitService", "channel list: " + e);
        }
    }

    private void storeChannels(List<NewsChannelBean> fetched) {
        Map<String, NewsChannelBean> stored = new HashMap<>();
        // Stored rows raise next past the highest sortOrder: stored orders 0, 1 and 4 give next =
        // 5, so two new channels get 5 and 6.
        int next = 0;
        for (NewsChannelBean old : DataSupport.findAll(NewsChannelBean.class)) {
            stored.put(old.getTid(), old);
            next = Math.max(next, old.getSortOrder() + 1);
        }
        for (NewsChannelBean bean : fetched) {
            NewsChannelBean old = stored.get(bean.getTid());
            // Known tids keep the stored choice and order; the server's values for those two
            // fields are dropped.
            if (old != null) {
                bean.setIschoice(old.getIschoice());
                bean.setSortOrder(old.getSortOrder());
            } else {
                // Only a missing choice defaults to "1"; a value the server sent, such as "0", is
                // kept.
                if (bean.getIschoice() == null) bean.setIschoice("1");
                bean.setSortOrder(next++);
            }
        }
        SQLiteDatabase db = Connector.getDatabase();
        db.beginTransaction();
        try {
            // Both calls run inside the transaction begun on Connector's database. If either
            // throws, endTransaction runs without setTransactionSuccessful, so the delete is
            // rolled back and the old rows stay.
            DataSupport.deleteAll(NewsChannelBean.class);
            DataSupport.saveAll(fetched);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
