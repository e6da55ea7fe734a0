/*
 * Maps DeviceResp objects to and from rows of the mt_device table through one RoomDatabase. The
 * constructor builds the write statements once. Insert replaces a conflicting row, update and
 * delete find their row by id, and a separate statement clears the table. Each write runs inside a
 * transaction that commits only when its statement returns normally, so a thrown exception rolls
 * the change back. Reads bind their argument into a pooled query and turn each cursor row into a
 * new DeviceResp, keeping NULL text columns as null. They then close the cursor and release the
 * query, except the LiveData read, which keeps its query and reruns it whenever mt_device changes.
 */
package app.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obterel.architecture.db.DeviceDao;
import com.obterel.architecture.db.DeviceResp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeviceDaoImpl implements DeviceDao {
  /**
   * Shared by every adapter and query; each plain DAO method calls assertNotSuspendingTransaction
   * on it before touching the database, while the LiveData read skips this because its callable
   * runs later.
   */
  public final RoomDatabase __db;
  /**
   * Binds one DeviceResp into the six-parameter INSERT OR REPLACE and serves both the single
   * insert and the list insert.
   */
  public final EntityInsertionAdapter<DeviceResp> __insertionAdapterOfDeviceResp;
  public final EntityDeletionOrUpdateAdapter<DeviceResp> __deletionAdapterOfDeviceResp;
  public final EntityDeletionOrUpdateAdapter<DeviceResp> __updateAdapterOfDeviceResp;
  /**
   * Parameterless statement that removes every row of mt_device; deleteAllDevice acquires and
   * releases it on each call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllDevice;

  public DeviceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceResp = new EntityInsertionAdapter<DeviceResp>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: 1 id, 2 name, 3 nickname, 4 userId,
        // 5 uuid, 6 macAddress. With OR REPLACE, a row that collides on a unique constraint is
        // deleted and this one is written, instead of the insert failing.
        return "INSERT OR REPLACE INTO `mt_device` (`id`,`name`,`nickname`,`userId`,`uuid`,`macAddress`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceResp value) {
        // The int fields are bound as longs, and each String field is bound as SQL NULL when
        // absent, so a missing name is stored as NULL rather than passed to bindString.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickname());
        }
        stmt.bindLong(4, value.getUserId());
        if (value.getUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUuid());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMacAddress());
        }
      }
    };
    this.__deletionAdapterOfDeviceResp = new EntityDeletionOrUpdateAdapter<DeviceResp>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `mt_device` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceResp value) {
        // Only the id is bound, so the other fields of the passed object do not affect which row
        // is removed; an id with no row deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDeviceResp = new EntityDeletionOrUpdateAdapter<DeviceResp>(__db) {
      @Override
      public String createQuery() {
        // Seven parameters: the six columns, then the id again for the WHERE clause.
        return "UPDATE OR REPLACE `mt_device` SET `id` = ?,`name` = ?,`nickname` = ?,`userId` = ?,`uuid` = ?,`macAddress` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceResp value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickname());
        }
        stmt.bindLong(4, value.getUserId());
        if (value.getUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUuid());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMacAddress());
        }
        // The WHERE id comes from the same object as the SET id, so the row is found by the
        // object's own id and its id is rewritten to the same value; an object whose id has no row
        // updates nothing.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed.
        return "delete from mt_device";
      }
    };
  }

  @Override
  public void insertDevice(DeviceResp device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceResp.insert(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDevices(List<DeviceResp> devices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list runs in one transaction: if the third of five devices fails, the first two
      // are rolled back too and none are stored.
      __insertionAdapterOfDeviceResp.insert(devices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDevice(DeviceResp device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the changed-row count, which is dropped here; a device with no matching id
      // changes nothing and raises no error.
      __updateAdapterOfDeviceResp.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDevice(DeviceResp device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDeviceResp.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllDevice() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it goes back to the shared statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDevice.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDevice.release(_stmt);
    }
  }

  @Override
  public DeviceResp queryDevice(String uuid) {
    // A null uuid is bound as NULL, and in SQL the test uuid = NULL never matches, so a null
    // argument always yields null.
    final String _sql = "select * from mt_device where uuid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before any row is read; a missing column
      // throws rather than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final DeviceResp _result;
      // Only the first matching row is used; with no ORDER BY, which of several rows sharing a
      // uuid comes first is left to SQLite. No match returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        // Each text column is checked with isNull so that a NULL stays null in the object; id and
        // userId are read with getInt without that check.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        // The constructor arguments follow the column order id, name, nickname, userId, uuid,
        // macAddress.
        _result = new DeviceResp(_tmpId,_tmpName,_tmpNickname,_tmpUserId,_tmpUuid,_tmpMacAddress);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws, so _statement
      // must not be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<DeviceResp> queryLiveDevice(String uuid) {
    final String _sql = "select * from mt_device where uuid =?";
    // Bound once here and reused on every rerun of the callable below, so uuid stays fixed for the
    // life of the returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The callable runs while the LiveData is active and the tracker reports a change to
    // mt_device; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mt_device"}, false, new Callable<DeviceResp>() {
      @Override
      public DeviceResp call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final DeviceResp _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            _result = new DeviceResp(_tmpId,_tmpName,_tmpNickname,_tmpUserId,_tmpUuid,_tmpMacAddress);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the query stays bound for later reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the callable itself is finalized, because every rerun
        // needs it.
        _statement.release();
      }
    });
  }

  @Override
  public List<DeviceResp> queryAllDevice() {
    final String _sql = "select * from mt_device";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      // Presized from the row count; an empty table gives an empty list, never null.
      final List<DeviceResp> _result = new ArrayList<DeviceResp>(_cursor.getCount());
      // moveToNext starts from the position before the first row, so the loop visits every row in
      // cursor order.
      while(_cursor.moveToNext()) {
        final DeviceResp _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        _item = new DeviceResp(_tmpId,_tmpName,_tmpNickname,_tmpUserId,_tmpUuid,_tmpMacAddress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DeviceResp queryDeviceByLast() {
    // limit 0,1 skips no rows and keeps one, so this returns the row with the highest id: with ids
    // 3, 7 and 5 it returns the device with id 7, and an empty table returns null.
    final String _sql = "select * from mt_device order by id desc limit 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final DeviceResp _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        _result = new DeviceResp(_tmpId,_tmpName,_tmpNickname,_tmpUserId,_tmpUuid,_tmpMacAddress);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
