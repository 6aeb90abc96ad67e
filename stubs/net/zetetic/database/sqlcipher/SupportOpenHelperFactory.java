package net.zetetic.database.sqlcipher;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Stand-in for SQLCipher's open helper factory. The served sqlcipher-android needs its native
 * library, which can't be loaded on the JVM host (Robolectric); this one opens the database through
 * the platform's SQLite, unencrypted. The password is kept but not applied.
 */
public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] password;

    public SupportOpenHelperFactory(byte[] password) {
        this.password = password;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
