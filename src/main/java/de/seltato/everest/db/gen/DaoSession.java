package de.seltato.everest.db.gen;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Session over the format table (the greenDAO generator output is missing from the first commit).
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig formatDaoConfig;
    private final FormatDao formatDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        formatDaoConfig = daoConfigMap.get(FormatDao.class).clone();
        formatDaoConfig.initIdentityScope(type);
        formatDao = new FormatDao(formatDaoConfig, this);
        registerDao(Format.class, formatDao);
    }

    /** Drops the entities this session keeps in memory. */
    public void clearIdentityScope() {
        formatDaoConfig.getIdentityScope().clear();
    }

    public FormatDao getFormatDao() {
        return formatDao;
    }
}
