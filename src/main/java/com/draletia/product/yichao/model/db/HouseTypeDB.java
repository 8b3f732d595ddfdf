/*
 * Keeps HouseType rows in the greenDAO database owned by DBManager and offers batch insert,
 * read-all and delete-all. Each method opens a new DaoMaster and DaoSession on a readable or
 * writable database, then acts through HouseTypeDao.
 */
package com.draletia.product.yichao.model.db;

import android.content.Context;

import com.draletia.product.yichao.gen.DaoMaster;
import com.draletia.product.yichao.gen.DaoSession;
import com.draletia.product.yichao.gen.HouseTypeDao;
import com.draletia.product.yichao.model.HouseType;
import com.draletia.product.yichao.other.DBManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class HouseTypeDB {
    private DBManager mDbManager;
    private static HouseTypeDB mInstance = null;

    public HouseTypeDB(Context context) {
        mDbManager = DBManager.getInstance(context);
    }

    /**
     * Shared instance, made once under a lock on DBManager.class. Any Context passed after that is
     * not used.
     */
    public static HouseTypeDB getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new HouseTypeDB(context);
                }
            }
        }
        return mInstance;
    }

    public void insertAll(List<HouseType> list) {
        DaoMaster daoMaster = new DaoMaster(mDbManager.getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        HouseTypeDao houseTypeDao = daoSession.getHouseTypeDao();
        // The list goes in within a single transaction, so one failing row rolls back the whole
        // batch.
        houseTypeDao.insertInTx(list);
    }

    public List<HouseType> queryAll() {
        DaoMaster daoMaster = new DaoMaster(mDbManager.getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        HouseTypeDao houseTypeDao = daoSession.getHouseTypeDao();
        QueryBuilder<HouseType> qb = houseTypeDao.queryBuilder();
        // Returns every row in no fixed order, and an empty table gives an empty list.
        List<HouseType> list = qb.list();
        return list;
    }

    public void deleteAll() {
        DaoMaster daoMaster = new DaoMaster(mDbManager.getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        HouseTypeDao houseTypeDao = daoSession.getHouseTypeDao();
        houseTypeDao.deleteAll();
    }
}
