/*
 * Ties two greenDAO DAOs, one for ServerInfo and one for GangJinGJInfo, to one database session.
 * The constructor clones each DAO's config from the shared map, gives the clone an identity scope
 * of the requested type, builds the DAO on it and registers it by entity class so the base session
 * can route its generic calls. clear() empties both identity scopes, which drops cached entities
 * without touching the database.
 */
package rd.common.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import rd.common.bean.ServerInfo;
import rd.huitan.bean.GangJinGJInfo;

/**
 * Master access point for working with all greenDAO entities.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig serverInfoDaoConfig;
    private final DaoConfig gangJinGJInfoDaoConfig;

    private final ServerInfoDao serverInfoDao;
    private final GangJinGJInfoDao gangJinGJInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map. If the map lacks the DAO class, get returns null and the clone call throws.
        serverInfoDaoConfig = daoConfigMap.get(ServerInfoDao.class).clone();
        serverInfoDaoConfig.initIdentityScope(type);

        gangJinGJInfoDaoConfig = daoConfigMap.get(GangJinGJInfoDao.class).clone();
        gangJinGJInfoDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs have identity scopes, because each DAO takes
        // its config when it is constructed.
        serverInfoDao = new ServerInfoDao(serverInfoDaoConfig, this);
        gangJinGJInfoDao = new GangJinGJInfoDao(gangJinGJInfoDaoConfig, this);

        registerDao(ServerInfo.class, serverInfoDao);
        registerDao(GangJinGJInfo.class, gangJinGJInfoDao);
    }
    
    public void clear() {
        serverInfoDaoConfig.clearIdentityScope();
        gangJinGJInfoDaoConfig.clearIdentityScope();
    }

    public ServerInfoDao getServerInfoDao() {
        return serverInfoDao;
    }

    public GangJinGJInfoDao getGangJinGJInfoDao() {
        return gangJinGJInfoDao;
    }

}
