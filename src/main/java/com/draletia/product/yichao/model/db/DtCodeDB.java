/*
 * Caches DtCode rows in the greenDAO database from DBManager, with a batch insert and a read of
 * all rows. Each call builds its own DaoMaster and DaoSession.
 */
package com.draletia.product.yichao.model.db;

import android.content.Context;

import com.draletia.product.yichao.gen.DaoMaster;
import com.draletia.product.yichao.gen.DaoSession;
import com.draletia.product.yichao.gen.DtCodeDao;
import com.draletia.product.yichao.model.DtCode;
import com.draletia.product.yichao.other.DBManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DtCodeDB {
    private DBManager mDbManager;
    private static DtCodeDB mInstance = null;

    public DtCodeDB(Context context) {
        mDbManager = DBManager.getInstance(context);
    }

    /**
     * Shared instance, built once under a lock on DBManager.class.
     */
    public static DtCodeDB getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new DtCodeDB(context);
                }
            }
        }
        return mInstance;
    }

    public void insertAll(List<DtCode> list) {
        DaoMaster daoMaster = new DaoMaster(mDbManager.getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DtCodeDao dtCodeDao = daoSession.getDtCodeDao();
        // Inserts the whole list in one transaction, so a failing row leaves none of the list
        // written.
        dtCodeDao.insertInTx(list);
    }

    public List<DtCode> queryAll() {
        DaoMaster daoMaster = new DaoMaster(mDbManager.getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DtCodeDao dtCodeDao = daoSession.getDtCodeDao();
        QueryBuilder<DtCode> qb = dtCodeDao.queryBuilder();
        // No ordering is applied, so rows come back in whatever order the database returns them.
        List<DtCode> list = qb.list();
        return list;
    }
}
