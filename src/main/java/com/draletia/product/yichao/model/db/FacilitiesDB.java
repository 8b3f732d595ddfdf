/*
 * Caches Facilities rows through greenDAO, using the database from DBManager, with batch insert,
 * read-all and delete-all. Every method creates a new DaoMaster and DaoSession and works through
 * FacilitiesDao, so each call stands apart from the others.
 */
package com.draletia.product.yichao.model.db;

import android.content.Context;

import com.draletia.product.yichao.gen.DaoMaster;
import com.draletia.product.yichao.gen.DaoSession;
import com.draletia.product.yichao.gen.FacilitiesDao;
import com.draletia.product.yichao.model.Facilities;
import com.draletia.product.yichao.other.DBManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class FacilitiesDB {
    private DBManager mDbManager;
    private static FacilitiesDB mInstance = null;

    public FacilitiesDB(Context context) {
        mDbManager = DBManager.getInstance(context);
    }

    /**
     * Returns one shared instance, created on first use under a lock on DBManager.class.
     */
    public static FacilitiesDB getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new FacilitiesDB(context);
                }
            }
        }
        return mInstance;
    }

    public void insertAll(List<Facilities> list) {
        DaoMaster daoMaster = new DaoMaster(mDbManager.getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        FacilitiesDao facilitiesDao = daoSession.getFacilitiesDao();
        // insertInTx writes the whole list as one transaction, so an error on any row leaves none
        // of it stored.
        facilitiesDao.insertInTx(list);
    }

    public List<Facilities> queryAll() {
        DaoMaster daoMaster = new DaoMaster(mDbManager.getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        FacilitiesDao facilitiesDao = daoSession.getFacilitiesDao();
        QueryBuilder<Facilities> qb = facilitiesDao.queryBuilder();
        List<Facilities> list = qb.list();
        return list;
    }

    public void deleteAll() {
        DaoMaster daoMaster = new DaoMaster(mDbManager.getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        FacilitiesDao facilitiesDao = daoSession.getFacilitiesDao();
        // Clears every row, so calling this before insertAll replaces the stored list rather than
        // adding to it.
        facilitiesDao.deleteAll();
    }
}
