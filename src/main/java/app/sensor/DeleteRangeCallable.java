/*
 * Executes a two-parameter write against one of sixteen Room DAOs, chosen by type. It is built to
 * be run by CoroutinesRoom.execute, as MagnetometerDaoImpl.deleteInRange does. For the chosen DAO,
 * call() acquires that DAO's shared prepared statement and binds the two long bounds to parameters
 * 1 and 2. It then runs executeUpdateDelete inside a transaction on the DAO's database and hands
 * the statement back. Every branch returns Unit.INSTANCE and drops the affected-row count, so
 * callers cannot tell how many rows changed.
 */
package app.sensor;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs a two-argument delete statement inside a transaction on the DAO selected by {@code type}.
 */
public final class DeleteRangeCallable implements Callable {
  /**
   * Arguments come in the order begin, end, type, target. The type decides both the cast applied
   * to target and which statement field is read, so the two must match, for example type 9 with a
   * MagnetometerDaoImpl.
   */
  public DeleteRangeCallable(final long newBeginTime, final long newEndTime, final int type, final Object target) {
    this.type = type;
    this.target = target;
    this.newBeginTime = newBeginTime;
    this.newEndTime = newEndTime;
  }

  @Override
  public final Object call() {
    final Object target = this.target;
    Unit result = Unit.INSTANCE;
    // The bounds are copied to locals unchanged, with begin always bound to ?1 and end to ?2. What
    // they match depends on the SQL behind each DAO's statement. If begin exceeds end, the
    // statement still runs with those values.
    long oldBeginTime = newBeginTime;
    int type = this.type;
    long oldEndTime = newEndTime;
    androidx.room.SharedSQLiteStatement statement;
    // Worked case: type 9 with begin 1000 and end 2000 casts target to MagnetometerDaoImpl and
    // acquires magnetometerAdapter's statement. It binds 1000 and 2000, runs the statement in one
    // transaction, then releases it.
    switch (type) {
        case 0: {
          statement = ((GyroscopeDataDao) target).updateAdapter;
          // javax.inject.Provider is done before the transaction starts, so a failed bind leaves the transaction
          // untouched, and the outer finally still returns the statement.
          final androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
          stmt.bindLong(1, oldBeginTime);
          stmt.bindLong(2, oldEndTime);
          // The nested finally blocks run inner then outer. endTransaction commits only if
          // setTransactionSuccessful was reached and otherwise rolls back, and the statement is
          // released in every case. A failing executeUpdateDelete therefore leaves no open
          // transaction and no held statement.
          try {
            ((GyroscopeDataDao) target).database.beginTransaction();
            try {
              stmt.executeUpdateDelete();
              ((GyroscopeDataDao) target).database.setTransactionSuccessful();
              // Returning here still runs both finally blocks, so the caller gets Unit only after
              // the commit and the release.
              return result;
            } finally {
              ((GyroscopeDataDao) target).database.endTransaction();
            }
          } finally {
            statement.release(stmt);
          }
        }
    // Every case returns or throws before the next label, so there is no fall-through between DAOs
    // even without break statements.
    case 1: {
          // Same acquire, bind, transaction and release order as type 0; only the DAO cast and its
          // statement field differ. A change to one branch's pattern belongs in all of them.
          statement = ((LocationDataDao) target).deleteAdapter;
          final androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
          stmt.bindLong(1, oldBeginTime);
          stmt.bindLong(2, oldEndTime);
          try {
              ((LocationDataDao) target).database.beginTransaction();
              try {
                  stmt.executeUpdateDelete();
                  ((LocationDataDao) target).database.setTransactionSuccessful();
                  return result;
              }
              finally {
                  ((LocationDataDao) target).database.endTransaction();
              }
          }
          finally {
              statement.release(stmt);
          }
      }
    case 2: {
          statement = ((AccelerationDao) target).updateAdapter;
          final androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
          stmt.bindLong(1, oldBeginTime);
          stmt.bindLong(2, oldEndTime);
          try {
            ((AccelerationDao) target).database.beginTransaction();
            try {
              stmt.executeUpdateDelete();
              ((AccelerationDao) target).database.setTransactionSuccessful();
              return result;
            } finally {
              ((AccelerationDao) target).database.endTransaction();
            }
          } finally {
            statement.release(stmt);
          }
        }
    case 3: {
          // Type 3 targets ActivityDataDao. Its statement field has a different name from the
          // others but is used the same way.
          statement = ((ActivityDataDao) target).__deleteAdapterOfActivityRecognitionData;
          final androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
          stmt.bindLong(1, oldBeginTime);
          stmt.bindLong(2, oldEndTime);
          try {
              ((ActivityDataDao) target).database.beginTransaction();
              try {
                  stmt.executeUpdateDelete();
                  ((ActivityDataDao) target).database.setTransactionSuccessful();
                  return result;
              }
              finally {
                  ((ActivityDataDao) target).database.endTransaction();
              }
          }
          finally {
              statement.release(stmt);
          }
      }
    case 4: {
          statement = ((SignificantMotionDao) target).updateAdapter;
          final androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
          stmt.bindLong(1, oldBeginTime);
          stmt.bindLong(2, oldEndTime);
          try {
            ((SignificantMotionDao) target).database.beginTransaction();
            try {
              stmt.executeUpdateDelete();
              ((SignificantMotionDao) target).database.setTransactionSuccessful();
              return result;
            } finally {
              ((SignificantMotionDao) target).database.endTransaction();
            }
          } finally {
            statement.release(stmt);
          }
        }
    case 5: {
          // Types 5 and 6 (HeartbeatDao and GravityDao) both use a field named
          // timeRangeDeleteAdapter, each on its own DAO instance.
          statement = ((HeartbeatDao) target).timeRangeDeleteAdapter;
          final androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
          stmt.bindLong(1, oldBeginTime);
          stmt.bindLong(2, oldEndTime);
          try {
            ((HeartbeatDao) target).database.beginTransaction();
            try {
              stmt.executeUpdateDelete();
              ((HeartbeatDao) target).database.setTransactionSuccessful();
              return result;
            } finally {
              ((HeartbeatDao) target).database.endTransaction();
            }
          } finally {
            statement.release(stmt);
          }
        }
    case 6: {
            statement = ((GravityDao) target).timeRangeDeleteAdapter;
            final androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
            stmt.bindLong(1, oldBeginTime);
            stmt.bindLong(2, oldEndTime);
            try {
                ((GravityDao) target).database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    ((GravityDao) target).database.setTransactionSuccessful();
                    return result;
                }
                finally {
                    ((GravityDao) target).database.endTransaction();
                }
            }
            finally {
                statement.release(stmt);
            }
        }
    case 7: {
      // Type 7 (EventDataDao) runs trimAdapter with the same bind order and transaction shape;
      // only the local's name differs.
      statement = ((EventDataDao) target).trimAdapter;
      final androidx.sqlite.db.SupportSQLiteStatement trimEvents = statement.acquire();
      trimEvents.bindLong(1, oldBeginTime);
      trimEvents.bindLong(2, oldEndTime);
      try {
        ((EventDataDao) target).database.beginTransaction();
        try {
          trimEvents.executeUpdateDelete();
          ((EventDataDao) target).database.setTransactionSuccessful();
          return result;
        } finally {
          ((EventDataDao) target).database.endTransaction();
        }
      } finally {
        statement.release(trimEvents);
      }
    }
    case 8: {
          // Type 8 reads AccelerometerDao.sharedQuery. That statement is shared per DAO, so
          // acquire and release must stay paired.
          statement = ((AccelerometerDao) target).sharedQuery;
          final androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
          stmt.bindLong(1, oldBeginTime);
          stmt.bindLong(2, oldEndTime);
          try {
            ((AccelerometerDao) target).database.beginTransaction();
            try {
              stmt.executeUpdateDelete();
              ((AccelerometerDao) target).database.setTransactionSuccessful();
              return result;
            } finally {
              ((AccelerometerDao) target).database.endTransaction();
            }
          } finally {
            statement.release(stmt);
          }
        }
    case 9: {
          // This is the branch MagnetometerDaoImpl.deleteInRange reaches. magnetometerAdapter is
          // the DeleteRangeQuery built in that DAO's constructor.
          statement = ((MagnetometerDaoImpl) target).magnetometerAdapter;
          final androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
          stmt.bindLong(1, oldBeginTime);
          stmt.bindLong(2, oldEndTime);
          try {
            ((MagnetometerDaoImpl) target).database.beginTransaction();
            try {
              stmt.executeUpdateDelete();
              ((MagnetometerDaoImpl) target).database.setTransactionSuccessful();
              return result;
            } finally {
              ((MagnetometerDaoImpl) target).database.endTransaction();
            }
          } finally {
            statement.release(stmt);
          }
        }
    case 10: {
          statement = ((StateDataDao) target).updateAdapter;
          final androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
          stmt.bindLong(1, oldBeginTime);
          stmt.bindLong(2, oldEndTime);
          try {
            ((StateDataDao) target).database.beginTransaction();
            try {
              stmt.executeUpdateDelete();
              ((StateDataDao) target).database.setTransactionSuccessful();
              return result;
            } finally {
              ((StateDataDao) target).database.endTransaction();
            }
          } finally {
            statement.release(stmt);
          }
        }
    case 11: {
          // Type 11 and the default both read a field named __preparedStmtOfDeleteInRange, on
          // PressureDataDao and InfractionDataDao respectively.
          statement = ((PressureDataDao) target).__preparedStmtOfDeleteInRange;
          final androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
          stmt.bindLong(1, oldBeginTime);
          stmt.bindLong(2, oldEndTime);
          try {
            ((PressureDataDao) target).database.beginTransaction();
            try {
              stmt.executeUpdateDelete();
              ((PressureDataDao) target).database.setTransactionSuccessful();
              return result;
            } finally {
              ((PressureDataDao) target).database.endTransaction();
            }
          } finally {
            statement.release(stmt);
          }
        }
    case 12: {
        // Type 12 (GeofenceDao) follows the same pattern; only the local's name differs.
        statement = ((GeofenceDao) target).deleteAdapter;
        final androidx.sqlite.db.SupportSQLiteStatement geofenceEvents = statement.acquire();
        geofenceEvents.bindLong(1, oldBeginTime);
        geofenceEvents.bindLong(2, oldEndTime);
        try {
          ((GeofenceDao) target).database.beginTransaction();
          try {
            geofenceEvents.executeUpdateDelete();
            ((GeofenceDao) target).database.setTransactionSuccessful();
            return result;
          } finally {
            ((GeofenceDao) target).database.endTransaction();
          }
        } finally {
          statement.release(geofenceEvents);
        }
      }
    case 13: {
              // Here target is the CollectOnlyPeriodDao; the cast must hold, or this throws before
              // anything is bound.
              final androidx.sqlite.db.SupportSQLiteStatement stmt = ((CollectOnlyPeriodDao) target).deleteRangeQuery.acquire();
              stmt.bindLong(1, oldBeginTime);
              stmt.bindLong(2, oldEndTime);
              // Type 13 and the default mark success inside the try and return only after both
              // finally blocks. This yields the same Unit result and the same commit-then-release
              // order as the other cases.
              try {
                  ((CollectOnlyPeriodDao) target).database.beginTransaction();
                  try {
                      stmt.executeUpdateDelete();
                      ((CollectOnlyPeriodDao) target).database.setTransactionSuccessful();
                  }
                  finally {
                      ((CollectOnlyPeriodDao) target).database.endTransaction();
                  }
              }
              finally {
                  ((CollectOnlyPeriodDao) target).deleteRangeQuery.release(stmt);
              }
              // Reached only when nothing was thrown, by which point the transaction is committed
              // and the statement already released.
              return result;
          }
    case 14: {
          statement = ((QuaternionDataDao) target).updateAdapter;
          final androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
          stmt.bindLong(1, oldBeginTime);
          stmt.bindLong(2, oldEndTime);
          try {
            ((QuaternionDataDao) target).database.beginTransaction();
            try {
              stmt.executeUpdateDelete();
              ((QuaternionDataDao) target).database.setTransactionSuccessful();
              return result;
            } finally {
              ((QuaternionDataDao) target).database.endTransaction();
            }
          } finally {
            statement.release(stmt);
          }
        }
    // Any type other than 0 to 14, negative ones included, ends here and casts target to
    // InfractionDataDao. A mismatched target therefore throws ClassCastException before any
    // statement is acquired.
    default: {
          statement = ((InfractionDataDao) target).__preparedStmtOfDeleteInRange;
          final androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
          stmt.bindLong(1, oldBeginTime);
          stmt.bindLong(2, oldEndTime);
          try {
            ((InfractionDataDao) target).database.beginTransaction();
              try {
                  stmt.executeUpdateDelete();
                  ((InfractionDataDao) target).database.setTransactionSuccessful();
              }
              finally {
                  ((InfractionDataDao) target).database.endTransaction();
              }
          }
          finally {
              statement.release(stmt);
          }
          return result;
      }
    }
  }

    /**
     * Branch selector for call(), fixed at construction.
     */
    public final int type;

    /**
     * Held as Object and cast again inside call() according to type, so one callable class serves
     * every DAO.
     */
    public final Object target;

    public final long newBeginTime;

    /**
     * Bound to ?2 as given; nothing here clamps it or orders it against newBeginTime.
     */
    public final long newEndTime;
}
