package com.teltario.customframework.custom;

import com.teltario.customframework.custom.dao.FeedAd;
import com.teltario.customframework.custom.dao.FeedAdDao;

import java.util.Map;

/**
 * Holds one DAO per table, each built from its own copy of the master's config.
 */
public class DaoSession extends org.a.a.c_2 {

    private final org.a.a.c.a_2 actionDataConfig;
    private final org.a.a.c.a_2 feedAdConfig;

    private final ActionDataDao actionDataDao;
    private final FeedAdDao feedAdDao;

    public DaoSession(org.a.a.a.a_2 db, org.a.a.b.d type,
            Map<Class<? extends org.a.a.a_2<?, ?>>, org.a.a.c.a_2> daoConfigMap) {
        super(db);

        // The config is copied before the identity scope type is set, so sessions do not share
        // cache state through the master's configs.
        actionDataConfig = daoConfigMap.get(ActionDataDao.class).a();
        actionDataConfig.a(type);

        feedAdConfig = daoConfigMap.get(FeedAdDao.class).a();
        feedAdConfig.a(type);

        actionDataDao = new ActionDataDao(actionDataConfig, this);
        feedAdDao = new FeedAdDao(feedAdConfig, this);

        // Registering by entity class lets the base session route generic entity operations to the
        // matching DAO.
        a(ActionData.class, actionDataDao);
        a(FeedAd.class, feedAdDao);
    }
    
    public FeedAdDao getFeedAdDao() {
        return feedAdDao;
    }

}
