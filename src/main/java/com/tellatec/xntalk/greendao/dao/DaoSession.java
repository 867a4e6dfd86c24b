/*
 * Per-session holder of the thirteen DAOs. For each DAO, the constructor clones its config from
 * DaoMaster's map, gives the copy an identity scope of the requested type, and builds the DAO on
 * it. It then registers the DAO by entity class so AbstractDaoSession's generic entity methods can
 * route to it. Cloning keeps each session's cache apart from other sessions built from the same
 * master. clear empties those caches. Adding a table means adding matching lines to the fields,
 * constructor, clear and getters.
 */
package com.tellatec.xntalk.greendao.dao;

import android.database.sqlite.SQLiteDatabase;

import com.tellatec.xntalk.greendao.bean.ColorTable;
import com.tellatec.xntalk.greendao.bean.EmployeeProfileTable;
import com.tellatec.xntalk.greendao.bean.EmployeeTable;
import com.tellatec.xntalk.greendao.bean.ErrorTable;
import com.tellatec.xntalk.greendao.bean.FollowTable;
import com.tellatec.xntalk.greendao.bean.FrequentUserTable;
import com.tellatec.xntalk.greendao.bean.JobTable;
import com.tellatec.xntalk.greendao.bean.NimAttachMessageTable;
import com.tellatec.xntalk.greendao.bean.OrganizationTable;
import com.tellatec.xntalk.greendao.bean.PositionTable;
import com.tellatec.xntalk.greendao.bean.TenantTable;
import com.tellatec.xntalk.greendao.bean.UnionTable;
import com.tellatec.xntalk.greendao.bean.UserTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config is this session's own copy and carries the identity scope its DAO uses as an
     * entity cache.
     */
    private final DaoConfig unionTableDaoConfig;
    private final DaoConfig tenantTableDaoConfig;
    private final DaoConfig errorTableDaoConfig;
    private final DaoConfig organizationTableDaoConfig;
    private final DaoConfig positionTableDaoConfig;
    private final DaoConfig userTableDaoConfig;
    private final DaoConfig employeeTableDaoConfig;
    private final DaoConfig jobTableDaoConfig;
    private final DaoConfig employeeProfileTableDaoConfig;
    private final DaoConfig followTableDaoConfig;
    private final DaoConfig frequentUserTableDaoConfig;
    private final DaoConfig colorTableDaoConfig;
    private final DaoConfig nimAttachMessageTableDaoConfig;

    /**
     * Each DAO is built once in the constructor, and its getter returns that same instance for the
     * session's lifetime.
     */
    private final UnionTableDao unionTableDao;
    private final TenantTableDao tenantTableDao;
    private final ErrorTableDao errorTableDao;
    private final OrganizationTableDao organizationTableDao;
    private final PositionTableDao positionTableDao;
    private final UserTableDao userTableDao;
    private final EmployeeTableDao employeeTableDao;
    private final JobTableDao jobTableDao;
    private final EmployeeProfileTableDao employeeProfileTableDao;
    private final FollowTableDao followTableDao;
    private final FrequentUserTableDao frequentUserTableDao;
    private final ColorTableDao colorTableDao;
    private final NimAttachMessageTableDao nimAttachMessageTableDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below. A missing entry makes get
     * return null, and the following clone() throws NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map's config is shared by every session from the same DaoMaster. Cloning first means
        // the identity scope below is attached to this session's copy only.
        unionTableDaoConfig = daoConfigMap.get(UnionTableDao.class).clone();
        // Sets up the cache kind given by type, for example Session when the session came from
        // DaoMaster.newSession().
        unionTableDaoConfig.initIdentityScope(type);

        tenantTableDaoConfig = daoConfigMap.get(TenantTableDao.class).clone();
        tenantTableDaoConfig.initIdentityScope(type);

        errorTableDaoConfig = daoConfigMap.get(ErrorTableDao.class).clone();
        errorTableDaoConfig.initIdentityScope(type);

        organizationTableDaoConfig = daoConfigMap.get(OrganizationTableDao.class).clone();
        organizationTableDaoConfig.initIdentityScope(type);

        positionTableDaoConfig = daoConfigMap.get(PositionTableDao.class).clone();
        positionTableDaoConfig.initIdentityScope(type);

        userTableDaoConfig = daoConfigMap.get(UserTableDao.class).clone();
        userTableDaoConfig.initIdentityScope(type);

        employeeTableDaoConfig = daoConfigMap.get(EmployeeTableDao.class).clone();
        employeeTableDaoConfig.initIdentityScope(type);

        jobTableDaoConfig = daoConfigMap.get(JobTableDao.class).clone();
        jobTableDaoConfig.initIdentityScope(type);

        employeeProfileTableDaoConfig = daoConfigMap.get(EmployeeProfileTableDao.class).clone();
        employeeProfileTableDaoConfig.initIdentityScope(type);

        followTableDaoConfig = daoConfigMap.get(FollowTableDao.class).clone();
        followTableDaoConfig.initIdentityScope(type);

        frequentUserTableDaoConfig = daoConfigMap.get(FrequentUserTableDao.class).clone();
        frequentUserTableDaoConfig.initIdentityScope(type);

        colorTableDaoConfig = daoConfigMap.get(ColorTableDao.class).clone();
        colorTableDaoConfig.initIdentityScope(type);

        nimAttachMessageTableDaoConfig = daoConfigMap.get(NimAttachMessageTableDao.class).clone();
        nimAttachMessageTableDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are ready. Passing this lets each DAO reach back
        // to its session.
        unionTableDao = new UnionTableDao(unionTableDaoConfig, this);
        tenantTableDao = new TenantTableDao(tenantTableDaoConfig, this);
        errorTableDao = new ErrorTableDao(errorTableDaoConfig, this);
        organizationTableDao = new OrganizationTableDao(organizationTableDaoConfig, this);
        positionTableDao = new PositionTableDao(positionTableDaoConfig, this);
        userTableDao = new UserTableDao(userTableDaoConfig, this);
        employeeTableDao = new EmployeeTableDao(employeeTableDaoConfig, this);
        jobTableDao = new JobTableDao(jobTableDaoConfig, this);
        employeeProfileTableDao = new EmployeeProfileTableDao(employeeProfileTableDaoConfig, this);
        followTableDao = new FollowTableDao(followTableDaoConfig, this);
        frequentUserTableDao = new FrequentUserTableDao(frequentUserTableDaoConfig, this);
        colorTableDao = new ColorTableDao(colorTableDaoConfig, this);
        nimAttachMessageTableDao = new NimAttachMessageTableDao(nimAttachMessageTableDaoConfig, this);

        // Maps each entity class to its DAO, so a generic session call on an entity is routed by
        // class. For example, inserting a FollowTable goes to followTableDao.
        registerDao(UnionTable.class, unionTableDao);
        registerDao(TenantTable.class, tenantTableDao);
        registerDao(ErrorTable.class, errorTableDao);
        registerDao(OrganizationTable.class, organizationTableDao);
        registerDao(PositionTable.class, positionTableDao);
        registerDao(UserTable.class, userTableDao);
        registerDao(EmployeeTable.class, employeeTableDao);
        registerDao(JobTable.class, jobTableDao);
        registerDao(EmployeeProfileTable.class, employeeProfileTableDao);
        registerDao(FollowTable.class, followTableDao);
        registerDao(FrequentUserTable.class, frequentUserTableDao);
        registerDao(ColorTable.class, colorTableDao);
        registerDao(NimAttachMessageTable.class, nimAttachMessageTableDao);

    }
    
    /**
     * Empties each DAO's entity cache, so the next load reads rows from the database again. Entity
     * objects already held by callers are untouched.
     */
    public void clear() {
        unionTableDaoConfig.getIdentityScope().clear();
        tenantTableDaoConfig.getIdentityScope().clear();
        errorTableDaoConfig.getIdentityScope().clear();
        organizationTableDaoConfig.getIdentityScope().clear();
        positionTableDaoConfig.getIdentityScope().clear();
        userTableDaoConfig.getIdentityScope().clear();
        employeeTableDaoConfig.getIdentityScope().clear();
        jobTableDaoConfig.getIdentityScope().clear();
        employeeProfileTableDaoConfig.getIdentityScope().clear();
        followTableDaoConfig.getIdentityScope().clear();
        frequentUserTableDaoConfig.getIdentityScope().clear();
        colorTableDaoConfig.getIdentityScope().clear();
        nimAttachMessageTableDaoConfig.getIdentityScope().clear();
    }

    /**
     * All getters below return the DAO fixed in the constructor; none of them creates a new one.
     */
    public UnionTableDao getUnionTableDao() {
        return unionTableDao;
    }

    public TenantTableDao getTenantTableDao() {
        return tenantTableDao;
    }

    public ErrorTableDao getErrorTableDao() {
        return errorTableDao;
    }

    public OrganizationTableDao getOrganizationTableDao() {
        return organizationTableDao;
    }

    public PositionTableDao getPositionTableDao() {
        return positionTableDao;
    }

    public UserTableDao getUserTableDao() {
        return userTableDao;
    }

    public EmployeeTableDao getEmployeeTableDao() {
        return employeeTableDao;
    }

    public JobTableDao getJobTableDao() {
        return jobTableDao;
    }

    public EmployeeProfileTableDao getEmployeeProfileTableDao() {
        return employeeProfileTableDao;
    }

    public FollowTableDao getFollowTableDao() {
        return followTableDao;
    }

    public FrequentUserTableDao getFrequentUserTableDao() {
        return frequentUserTableDao;
    }

    public ColorTableDao getColorTableDao() {
        return colorTableDao;
    }

    public NimAttachMessageTableDao getNimAttachMessageTableDao() {
        return nimAttachMessageTableDao;
    }
}
