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
        helper = new DaoMaster.DevOpenHelper(context, "app-db", null);
        database = helper.getWritableDatabase();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
        feedAdDao = daoSession.getFeedAdDao();
    }

    @Override
    public List<FeedAd> saveAds(List<FeedAd> ads) {
        feedAdDao.a(ads);
        return ads;
    }

    public void clearAds() {
        feedAdDao.e();
    }

    @Override
    public List<FeedAd> loadActiveAds() {
        return feedAdDao.f().where(FeedAdDao.Properties.deleteProp.a(false)).a(FeedAdDao.Properties.priorityProp).b();
    }

    // Falls back to urgent ads when the category has no matching ads.
    @Override
    public List<FeedAd> loadAdsForPackage(String category) {
        List<FeedAd> categoryAds =
                feedAdDao.f().where(FeedAdDao.Properties.deleteProp.a(false),
                        FeedAdDao.Properties.categoryProp.a(category)).a(FeedAdDao.Properties.priorityProp).a(FeedAdDao.Properties.isNewProp).b();
        if(categoryAds.isEmpty()) {
             return  feedAdDao.f().where(FeedAdDao.Properties.urgentProp.a(true)).a(FeedAdDao.Properties.priorityProp).b();
        } else {
            return  categoryAds;
        }
    }
}
