/*
 * Holds one DAO per entity for a single session. Each DaoConfig from DaoMaster is cloned, given
 * this session's identity scope, turned into a DAO and registered under its entity class for the
 * generic session methods. Only the FeedAd DAO has a public getter.
 */
package com.teltario.customframework.custom;

import com.teltario.customframework.custom.dao.FeedAd;
import com.teltario.customframework.custom.dao.FeedAdDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig actionDataConfig;
    private final DaoConfig feedAdConfig;

    private final ActionDataDao actionDataDao;
    private final FeedAdDao feedAdDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope gives each session its own entity cache and leaves the
        // shared map unchanged.
        actionDataConfig = daoConfigMap.get(ActionDataDao.class).clone();
        actionDataConfig.initIdentityScope(type);

        feedAdConfig = daoConfigMap.get(FeedAdDao.class).clone();
        feedAdConfig.initIdentityScope(type);

        actionDataDao = new ActionDataDao(actionDataConfig, this);
        feedAdDao = new FeedAdDao(feedAdConfig, this);

        registerDao(ActionData.class, actionDataDao);
        registerDao(FeedAd.class, feedAdDao);
    }
    
    public FeedAdDao getFeedAdDao() {
        return feedAdDao;
    }

}
