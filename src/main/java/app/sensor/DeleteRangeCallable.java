package app.sensor;

import androidx.room.L_2;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.lang.Unit;
import app.sqlite.SqliteStatement;
import app.work.ComponentRegistry;

/**
 * Runs a two-argument delete statement inside a transaction on the DAO selected by {@code type}.
 */
public final class DeleteRangeCallable implements Callable {
  /**
   * The two times are bound in this order as parameters 1 and 2 of the chosen delete statement.
   * The type of target must match the branch for type, or call() throws ClassCastException.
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
    long oldBeginTime = newBeginTime;
    int type = this.type;
    long oldEndTime = newEndTime;
    L_2 statement;
    // Type 9 is used by MagnetometerDaoImpl.deleteInRange; every value above 14 falls to the
    // InfractionDataDao branch.
    switch (type) {
        case 0: {
          statement = ((GyroscopeDataDao) target).updateAdapter;
          // Binding is done before the transaction starts, so a failed bind leaves the transaction
          // untouched, and the outer finally still returns the statement.
          final SqliteStatement stmt = statement.acquire();
          stmt.bindLong(1, oldBeginTime);
          stmt.bindLong(2, oldEndTime);
          // The outer finally returns the statement even when beginTransaction or the delete
          // throws, so the shared statement is not left checked out.
          try {
            ((GyroscopeDataDao) target).database.beginTransaction();
            // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the change back; the exception then reaches the caller.
            try {
              stmt.executeUpdateDelete();
              ((GyroscopeDataDao) target).database.setTransactionSuccessful();
              // Returning from inside the try still runs endTransaction first and then release, so
              // the commit happens before the statement is released.
              return result;
            } finally {
              ((GyroscopeDataDao) target).database.endTransaction();
            }
          } finally {
            statement.release(stmt);
          }
        }
    case 1: {
          statement = ((LocationDataDao) target).deleteAdapter;
          final SqliteStatement stmt = statement.acquire();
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
          final SqliteStatement stmt = statement.acquire();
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
          statement = ((TimedRecordDao) target).timeRangeDeleteAdapter;
          final SqliteStatement stmt = statement.acquire();
          stmt.bindLong(1, oldBeginTime);
          stmt.bindLong(2, oldEndTime);
          try {
              ((TimedRecordDao) target).database.beginTransaction();
              try {
                  stmt.executeUpdateDelete();
                  ((TimedRecordDao) target).database.setTransactionSuccessful();
                  return result;
              }
              finally {
                  ((TimedRecordDao) target).database.endTransaction();
              }
          }
          finally {
              statement.release(stmt);
          }
      }
    case 4: {
          statement = ((SignificantMotionDao) target).updateAdapter;
          final SqliteStatement stmt = statement.acquire();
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
          statement = ((HeartbeatDao) target).timeRangeDeleteAdapter;
          final SqliteStatement stmt = statement.acquire();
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
            final SqliteStatement stmt = statement.acquire();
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
      statement = ((EventDataDao) target).trimAdapter;
      final SqliteStatement trimEvents = statement.acquire();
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
          statement = ((AccelerometerDao) target).heartbeatAdapter;
          final SqliteStatement stmt = statement.acquire();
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
          statement = ((MagnetometerDaoImpl) target).magnetometerAdapter;
          final SqliteStatement stmt = statement.acquire();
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
          final SqliteStatement stmt = statement.acquire();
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
          statement = ((PressureDataDao) target).deleteAdapter;
          final SqliteStatement stmt = statement.acquire();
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
        statement = ((GeofenceDao) target).deleteAdapter;
        final SqliteStatement geofenceEvents = statement.acquire();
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
              // Here target is a ComponentRegistry whose store is the query and whose parent is
              // the database; both casts must hold, or this throws before anything is bound.
              final SqliteStatement stmt = ((DeleteRangeQuery) ((ComponentRegistry) target).store).acquire();
              stmt.bindLong(1, oldBeginTime);
              stmt.bindLong(2, oldEndTime);
              try {
                  ((RoomDatabase) ((ComponentRegistry) target).parent).beginTransaction();
                  try {
                      // This branch returns after the finally blocks instead of inside them; the
                      // outcome is the same, with the commit and release done before returning.
                      stmt.executeUpdateDelete();
                      ((RoomDatabase) ((ComponentRegistry) target).parent).setTransactionSuccessful();
                  }
                  finally {
                      ((RoomDatabase) ((ComponentRegistry) target).parent).endTransaction();
                  }
              }
              finally {
                  ((DeleteRangeQuery) ((ComponentRegistry) target).store).release(stmt);
              }
              return result;
          }
    case 14: {
          statement = ((QuaternionDataDao) target).updateAdapter;
          final SqliteStatement stmt = statement.acquire();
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
    // With no check on type, an unexpected value casts target to InfractionDataDao and fails there
    // if the type is wrong.
    default: {
          statement = ((InfractionDataDao) target).deleteAdapter;
          final SqliteStatement stmt = statement.acquire();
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

    public final int type;

    public final Object target;

    public final long newBeginTime;

    public final long newEndTime;
}
