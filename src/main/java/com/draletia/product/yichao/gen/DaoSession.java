/*
 * Builds one data-access object for each of seven entity classes over a single Database, in the
 * usual greenDAO session way. The constructor takes each entity's config from the supplied map and
 * clones it. It gives the clone an identity scope of the requested type, then builds the DAO from
 * that clone and this session. Each DAO is registered under its entity class, so the session's
 * generic entity calls can find it. The configs stay as fields because clear() empties their
 * identity scopes; the getters hand out the DAOs.
 */
package com.draletia.product.yichao.gen;

import com.draletia.product.yichao.model.BuyCarInfo;
import com.draletia.product.yichao.model.CustomerAddress;
import com.draletia.product.yichao.model.CustomerInfo;
import com.draletia.product.yichao.model.DtCode;
import com.draletia.product.yichao.model.Facilities;
import com.draletia.product.yichao.model.HouseType;
import com.draletia.product.yichao.model.User;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the configs, and each one owns the identity scope that
     * clear() empties.
     */
    private final DaoConfig buyCarInfoDaoConfig;
    private final DaoConfig customerAddressDaoConfig;
    private final DaoConfig customerInfoDaoConfig;
    private final DaoConfig dtCodeDaoConfig;
    private final DaoConfig facilitiesDaoConfig;
    private final DaoConfig houseTypeDaoConfig;
    private final DaoConfig userDaoConfig;

    private final BuyCarInfoDao buyCarInfoDao;
    private final CustomerAddressDao customerAddressDao;
    private final CustomerInfoDao customerInfoDao;
    private final DtCodeDao dtCodeDao;
    private final FacilitiesDao facilitiesDao;
    private final HouseTypeDao houseTypeDao;
    private final UserDao userDao;

    /**
     * The map must hold a config for all seven DAO classes: a missing key makes get return null,
     * and the clone call then throws NullPointerException. With IdentityScopeType.Session, loading
     * the same key twice through one DAO returns the same cached object; with None, nothing is
     * cached.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The scope is set on the clone, so two sessions built from the same map keep separate
        // caches.
        buyCarInfoDaoConfig = daoConfigMap.get(BuyCarInfoDao.class).clone();
        buyCarInfoDaoConfig.initIdentityScope(type);

        customerAddressDaoConfig = daoConfigMap.get(CustomerAddressDao.class).clone();
        customerAddressDaoConfig.initIdentityScope(type);

        customerInfoDaoConfig = daoConfigMap.get(CustomerInfoDao.class).clone();
        customerInfoDaoConfig.initIdentityScope(type);

        dtCodeDaoConfig = daoConfigMap.get(DtCodeDao.class).clone();
        dtCodeDaoConfig.initIdentityScope(type);

        facilitiesDaoConfig = daoConfigMap.get(FacilitiesDao.class).clone();
        facilitiesDaoConfig.initIdentityScope(type);

        houseTypeDaoConfig = daoConfigMap.get(HouseTypeDao.class).clone();
        houseTypeDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, because each DAO receives its
        // config when it is constructed.
        buyCarInfoDao = new BuyCarInfoDao(buyCarInfoDaoConfig, this);
        customerAddressDao = new CustomerAddressDao(customerAddressDaoConfig, this);
        customerInfoDao = new CustomerInfoDao(customerInfoDaoConfig, this);
        dtCodeDao = new DtCodeDao(dtCodeDaoConfig, this);
        facilitiesDao = new FacilitiesDao(facilitiesDaoConfig, this);
        houseTypeDao = new HouseTypeDao(houseTypeDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Registration maps each entity class to its DAO. Without it, AbstractDaoSession calls
        // such as insert or load with a BuyCarInfo or User object would find no DAO.
        registerDao(BuyCarInfo.class, buyCarInfoDao);
        registerDao(CustomerAddress.class, customerAddressDao);
        registerDao(CustomerInfo.class, customerInfoDao);
        registerDao(DtCode.class, dtCodeDao);
        registerDao(Facilities.class, facilitiesDao);
        registerDao(HouseType.class, houseTypeDao);
        registerDao(User.class, userDao);
    }
    
    /**
     * Drops cached entities from all seven scopes, so the next load reads rows from the database
     * again. Objects already handed out are left as they are.
     */
    public void clear() {
        buyCarInfoDaoConfig.clearIdentityScope();
        customerAddressDaoConfig.clearIdentityScope();
        customerInfoDaoConfig.clearIdentityScope();
        dtCodeDaoConfig.clearIdentityScope();
        facilitiesDaoConfig.clearIdentityScope();
        houseTypeDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    public BuyCarInfoDao getBuyCarInfoDao() {
        return buyCarInfoDao;
    }

    public CustomerAddressDao getCustomerAddressDao() {
        return customerAddressDao;
    }

    public CustomerInfoDao getCustomerInfoDao() {
        return customerInfoDao;
    }

    public DtCodeDao getDtCodeDao() {
        return dtCodeDao;
    }

    public FacilitiesDao getFacilitiesDao() {
        return facilitiesDao;
    }

    public HouseTypeDao getHouseTypeDao() {
        return houseTypeDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
