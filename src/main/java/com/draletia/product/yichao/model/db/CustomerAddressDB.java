/*
 * Stores and reads CustomerAddress rows through greenDAO, using the DBManager taken in the
 * constructor. Each method gets a database from DBManager, builds a new DaoMaster and DaoSession,
 * and runs one operation on CustomerAddressDao, so nothing is kept between calls. Instances are
 * shared through getInstance.
 */
package com.draletia.product.yichao.model.db;

import android.content.Context;

import com.draletia.product.yichao.gen.CustomerAddressDao;
import com.draletia.product.yichao.gen.DaoMaster;
import com.draletia.product.yichao.gen.DaoSession;
import com.draletia.product.yichao.model.CustomerAddress;
import com.draletia.product.yichao.other.DBManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CustomerAddressDB {
    private DBManager mDbManager;
    private static CustomerAddressDB mInstance = null;

    public CustomerAddressDB(Context context) {
        mDbManager = DBManager.getInstance(context);
    }

    /**
     * Returns the shared instance, creating it on the first call under a lock on DBManager.class.
     * A Context passed later is not used.
     */
    public static CustomerAddressDB getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new CustomerAddressDB(context);
                }
            }
        }
        return mInstance;
    }

    public void insert(CustomerAddress customerAddress) {
        DaoMaster daoMaster = new DaoMaster(mDbManager.getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        CustomerAddressDao customerAddressDao = daoSession.getCustomerAddressDao();
        customerAddressDao.insert(customerAddress);
    }

    public List<CustomerAddress> queryAddress() {
        DaoMaster daoMaster = new DaoMaster(mDbManager.getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        CustomerAddressDao customerAddressDao = daoSession.getCustomerAddressDao();
        QueryBuilder<CustomerAddress> qb = customerAddressDao.queryBuilder();
        List<CustomerAddress> list = qb.list();
        return list;
    }

    public CustomerAddress queryAddress(int addressId) {
        DaoMaster daoMaster = new DaoMaster(mDbManager.getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        CustomerAddressDao customerAddressDao = daoSession.getCustomerAddressDao();
        QueryBuilder<CustomerAddress> qb = customerAddressDao.queryBuilder();
        // No order is set, so if several rows share an Addressid, which one comes back depends on
        // the database's row order.
        qb.where(CustomerAddressDao.Properties.Addressid.eq(addressId));
        List<CustomerAddress> list = qb.list();
        // An unknown addressId gives null rather than an exception.
        if (list.size() == 0) {
            return null;
        } else {
            return list.get(0);
        }
    }


    public void deleteAll() {
        DaoMaster daoMaster = new DaoMaster(mDbManager.getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        CustomerAddressDao customerAddressDao = daoSession.getCustomerAddressDao();
        // Removes every address row, since this class has no method to delete just one.
        customerAddressDao.deleteAll();
    }

}
