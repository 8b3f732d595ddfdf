/*
 * Reads and writes BuyCarInfo rows through greenDAO, using the DBManager taken in the constructor.
 * Every method follows the same steps: it takes a writable or readable database from DBManager,
 * wraps it in a new DaoMaster, opens a new DaoSession, gets the BuyCarInfoDao, then runs one
 * operation. Because the master and session are rebuilt on each call, no session state carries
 * over between calls.
 */
package com.draletia.product.yichao.model.db;

import android.content.Context;

import com.draletia.product.yichao.gen.BuyCarInfoDao;
import com.draletia.product.yichao.gen.DaoMaster;
import com.draletia.product.yichao.gen.DaoSession;
import com.draletia.product.yichao.model.BuyCarInfo;
import com.draletia.product.yichao.other.DBManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Description：订单相关缓存数据
 */
public class BuyCarInfoDB {

    private DBManager mDbManager;
    /**
     * Shared instance handed out by getInstance. Once it is set, the Context passed to later calls
     * is ignored.
     */
    private static BuyCarInfoDB mInstance = null;

    public BuyCarInfoDB(Context context) {
        mDbManager = DBManager.getInstance(context);
    }

    public static BuyCarInfoDB getInstance(Context context) {
        if (mInstance == null) {
            // Locks on DBManager.class, the same lock the other DB classes here use, so their
            // first creations run one at a time.
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new BuyCarInfoDB(context);
                }
            }
        }
        return mInstance;
    }

    public void insert(BuyCarInfo buyCarInfo) {
        DaoMaster daoMaster = new DaoMaster(mDbManager.getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        BuyCarInfoDao buyCarInfoDao = daoSession.getBuyCarInfoDao();
        buyCarInfoDao.insert(buyCarInfo);
    }

    public void insertAll(List<BuyCarInfo> list) {
        DaoMaster daoMaster = new DaoMaster(mDbManager.getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        BuyCarInfoDao buyCarInfoDao = daoSession.getBuyCarInfoDao();
        // insertInTx writes the whole list in one transaction, so an error on one row leaves none
        // of the list inserted.
        buyCarInfoDao.insertInTx(list);
    }

    public List<BuyCarInfo> queryBuyCarInfo() {
        DaoMaster daoMaster = new DaoMaster(mDbManager.getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        BuyCarInfoDao buyCarInfoDao = daoSession.getBuyCarInfoDao();
        QueryBuilder<BuyCarInfo> qb = buyCarInfoDao.queryBuilder();
        List<BuyCarInfo> list = qb.list();
        return list;
    }

    public BuyCarInfo queryBuyCarInfo(String id) {
        DaoMaster daoMaster = new DaoMaster(mDbManager.getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        BuyCarInfoDao buyCarInfoDao = daoSession.getBuyCarInfoDao();
        QueryBuilder<BuyCarInfo> qb = buyCarInfoDao.queryBuilder();
        // Matches on TradeId and sorts by CreateDate ascending, so the earliest row wins. For
        // example, rows with the same trade id created at 10:00 and 11:00 give the 10:00 one.
        qb.where(BuyCarInfoDao.Properties.TradeId.eq(id)).orderAsc(BuyCarInfoDao.Properties.CreateDate);
        List<BuyCarInfo> list = qb.list();
        // Returns null rather than throwing when no row has the trade id.
        if (list.size() == 0) {
            return null;
        } else {
            return list.get(0);
        }
    }

    public List<BuyCarInfo> queryBuyCarInfoShopId(String id) {
        DaoMaster daoMaster = new DaoMaster(mDbManager.getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        BuyCarInfoDao buyCarInfoDao = daoSession.getBuyCarInfoDao();
        QueryBuilder<BuyCarInfo> qb = buyCarInfoDao.queryBuilder();
        // Uses the same ordering as the trade-id lookup but keeps every match, and no match gives
        // an empty list.
        qb.where(BuyCarInfoDao.Properties.ShopId.eq(id)).orderAsc(BuyCarInfoDao.Properties.CreateDate);
        List<BuyCarInfo> list = qb.list();
        return list;
    }


    public void deleteBuyCarInfo(BuyCarInfo buyCarInfo) {
        DaoMaster daoMaster = new DaoMaster(mDbManager.getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        BuyCarInfoDao buyCarInfoDao = daoSession.getBuyCarInfoDao();
        // delete matches the row on the entity's key, not on its other fields.
        buyCarInfoDao.delete(buyCarInfo);
    }

    public void deleteAll() {
        DaoMaster daoMaster = new DaoMaster(mDbManager.getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        BuyCarInfoDao buyCarInfoDao = daoSession.getBuyCarInfoDao();
        buyCarInfoDao.deleteAll();
    }

    public void update(BuyCarInfo buyCarInfo) {
        DaoMaster daoMaster = new DaoMaster(mDbManager.getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        BuyCarInfoDao buyCarInfoDao = daoSession.getBuyCarInfoDao();
        // update finds the row by the entity's key, so the object must carry the key of a row
        // already stored.
        buyCarInfoDao.update(buyCarInfo);
    }

    public void updateAll(List<BuyCarInfo> list) {
        DaoMaster daoMaster = new DaoMaster(mDbManager.getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        BuyCarInfoDao buyCarInfoDao = daoSession.getBuyCarInfoDao();
        // updateInTx applies all the updates in one transaction.
        buyCarInfoDao.updateInTx(list);
    }

}
