/*
 * Implements FeedAdStore with greenDAO over the app-db SQLite database, which is opened writable
 * when the store is constructed. Saves upsert by package id, and both reads skip rows marked
 * deleted and sort by priority ascending. clearAds is an extra method outside the interface.
 */
package com.teltario.customframework.custom.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.teltario.customframework.custom.DaoMaster;
import com.teltario.customframework.custom.DaoSession;

import java.util.List;

public class SqliteFeedAdStore implements FeedAdStore {

    private static final String TAG = SqliteFeedAdStore.class.getName();
    DaoMaster.DevOpenHelper helper;
    SQLiteDatabase database;
    DaoMaster daoMaster;
    DaoSession daoSession;
    FeedAdDao feedAdDao;

    public SqliteFeedAdStore(Context context) {
        // The null argument leaves the cursor factory at its default.
        helper = new DaoMaster.DevOpenHelper(context, "app-db", null);
        database = helper.getWritableDatabase();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
        feedAdDao = daoSession.getFeedAdDao();
    }

    @Override
    public List<FeedAd> saveAds(List<FeedAd> ads) {
        // Runs as one transaction, so a row whose package id already exists is replaced, not
        // duplicated; the same list is returned.
        feedAdDao.insertOrReplaceInTx(ads);
        return ads;
    }

    public void clearAds() {
        feedAdDao.deleteAll();
    }

    @Override
    public List<FeedAd> loadActiveAds() {
        return feedAdDao.queryBuilder().where(FeedAdDao.Properties.deleteProp.eq(false)).orderAsc(FeedAdDao.Properties.priorityProp).list();
    }

    // Falls back to urgent ads when the category has no matching ads.
    @Override
    public List<FeedAd> loadAdsForCategory(String category) {
        // Ties in priority are ordered by isNew ascending, so an ad with isNew false (0) comes
        // before one with isNew true (1) at the same priority.
        List<FeedAd> categoryAds =
                feedAdDao.queryBuilder().where(FeedAdDao.Properties.deleteProp.eq(false),
                        FeedAdDao.Properties.categoryProp.eq(category)).orderAsc(FeedAdDao.Properties.priorityProp).orderAsc(FeedAdDao.Properties.isNewProp).list();
        if(categoryAds.isEmpty()) {
             return  feedAdDao.queryBuilder().where(FeedAdDao.Properties.deleteProp.eq(false),
                     FeedAdDao.Properties.urgentProp.eq(true)).orderAsc(FeedAdDao.Properties.priorityProp).list();
        } else {
            return  categoryAds;
        }
    }
}
