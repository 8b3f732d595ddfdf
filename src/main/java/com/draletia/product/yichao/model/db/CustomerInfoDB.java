/*
 * Keeps CustomerInfo rows in the greenDAO database managed by DBManager and offers insert,
 * read-all and delete-all. Each method builds a fresh DaoMaster and DaoSession over a readable or
 * writable database and acts through CustomerInfoDao.
 */
package com.draletia.product.yichao.model.db;

import android.content.Context;

import com.draletia.product.yichao.gen.CustomerInfoDao;
import com.draletia.product.yichao.gen.DaoMaster;
import com.draletia.product.yichao.gen.DaoSession;
import com.draletia.product.yichao.model.CustomerInfo;
import com.draletia.product.yichao.other.DBManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CustomerInfoDB {
  private DBManager mDbManager;
  private static CustomerInfoDB mInstance = null;

  public CustomerInfoDB(Context context) {
    mDbManager = DBManager.getInstance(context);
  }

  /**
   * Creates the shared instance once, guarded by a lock on DBManager.class. Later calls return it
   * whatever Context they pass.
   */
  public static CustomerInfoDB getInstance(Context context) {
    if (mInstance == null) {
      synchronized (DBManager.class) {
        if (mInstance == null) {
          mInstance = new CustomerInfoDB(context);
        }
      }
    }
    return mInstance;
  }

  public void insertCustomerInfo(CustomerInfo customerInfo) {
    DaoMaster daoMaster = new DaoMaster(mDbManager.getWritableDatabase());
    DaoSession daoSession = daoMaster.newSession();
    CustomerInfoDao customerInfoDao = daoSession.getCustomerInfoDao();
    // This is a plain insert, so a row whose key is already stored makes the insert fail instead
    // of replacing that row.
    customerInfoDao.insert(customerInfo);
  }

  public List<CustomerInfo> queryCustomerInfo() {
    DaoMaster daoMaster = new DaoMaster(mDbManager.getReadableDatabase());
    DaoSession daoSession = daoMaster.newSession();
    CustomerInfoDao customerInfoDao = daoSession.getCustomerInfoDao();
    QueryBuilder<CustomerInfo> qb = customerInfoDao.queryBuilder();
    // Returns all rows in no set order, and an empty table gives an empty list.
    List<CustomerInfo> list = qb.list();
    return list;
  }

  public void deleteCustomerInfoAll() {
    DaoMaster daoMaster = new DaoMaster(mDbManager.getWritableDatabase());
    DaoSession daoSession = daoMaster.newSession();
    CustomerInfoDao customerInfoDao = daoSession.getCustomerInfoDao();
    customerInfoDao.deleteAll();
  }

}
