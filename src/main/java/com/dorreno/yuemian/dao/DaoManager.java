/*
 * Wraps a greenDAO database file in a lazily created singleton and offers insert, delete, update
 * and query calls for EMMUser rows. Each call opens the database through the shared open helper,
 * wraps it in a new DaoMaster and session, and runs one DAO operation, so no session or entity
 * cache carries over between calls. Writes use the writable database and reads use the readable
 * one.
 */
package com.dorreno.yuemian.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.greenrobot.greendao.DaoMaster;
import org.greenrobot.greendao.DaoSession;
import org.greenrobot.greendao.EMMUserDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class DaoManager {

    private static final String DB_NAME = "yuemian.db";
    private final Context context;
    private DaoMaster.DevOpenHelper openHelper;
    /**
     * Volatile so that, together with the double check in getInstance, another thread never sees a
     * reference to a half-built instance.
     */
    private static volatile DaoManager mInstance;

    public DaoManager(Context context) {
        this.context = context;
        this.openHelper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
    }

    // 单例
    public static DaoManager getInstance(Context context) {
        // Checked once without the lock so later calls skip synchronization, then again inside it
        // so two threads racing on the first call create only one instance. The context from that
        // first call is the one kept, and contexts passed later are ignored.
        if (mInstance == null) {
            synchronized (DaoManager.class) {
                if (mInstance == null) {
                    mInstance = new DaoManager(context);
                }
            }
        }
        return mInstance;
    }

    private SQLiteDatabase getReadableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        }
        SQLiteDatabase db = openHelper.getReadableDatabase();
        return db;
    }

    private SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        }
        SQLiteDatabase db = openHelper.getWritableDatabase();
        return db;
    }

    //插入或替换一条记录
    public void insertUser(EMMUser user) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        EMMUserDao userDao = daoSession.getEMMUserDao();
        // Replaces any existing row with the same key instead of failing on it.
        userDao.insertOrReplace(user);
    }

    //插入用户集合
    public void insertUserList(List<EMMUser> userList) {
        // Returns without opening the database for a null or empty list.
        if (userList == null || userList.isEmpty()) {
            return;
        }
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        EMMUserDao userDao = daoSession.getEMMUserDao();
        // Inserts the whole list in one transaction, so a failure partway rolls back the rows
        // already inserted.
        userDao.insertInTx(userList);
    }

    //删除一条记录
    public void deleteUser(EMMUser user) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        EMMUserDao userDao = daoSession.getEMMUserDao();
        userDao.delete(user);
    }

    //更新一条记录
    public void updateUser(EMMUser user) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        EMMUserDao userDao = daoSession.getEMMUserDao();
        userDao.update(user);
    }

    //查询所有记录
    public List<EMMUser> queryUserList() {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        EMMUserDao userDao = daoSession.getEMMUserDao();
        QueryBuilder<EMMUser> qb = userDao.queryBuilder();
        return qb.list();
    }

    public EMMUser queryUserByUserName(String userName) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        EMMUserDao userDao = daoSession.getEMMUserDao();
        QueryBuilder<EMMUser> qb = userDao.queryBuilder();
        qb.where(EMMUserDao.Properties.HxId.eq(userName));
        // Matches the HxId column against the given name; unique returns null when no row matches
        // and throws when more than one does.
        return qb.unique();
    }
}
