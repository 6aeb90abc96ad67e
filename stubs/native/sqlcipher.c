/*
 * Stand-in for SQLCipher's native library (libsqlcipher), which the JVM host can't load.
 * EncryptedRoomDatabaseBuilder loads it by name before it builds the database; the database itself
 * is opened by stubs/net/zetetic/database/sqlcipher/SupportOpenHelperFactory through the platform's
 * SQLite, so this library holds no code. build/prepare.py compiles it with gcc into target/native.
 */
