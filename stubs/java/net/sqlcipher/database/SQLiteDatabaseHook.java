// Stand-in for SQLCipher (net.zetetic:android-database-sqlcipher), whose native library the host JVM
// cannot load. It hands every call on to android.database.sqlite; the key is accepted but not used
// for encryption. database/DatabaseHandler only declares a field of this type and calls nothing on it.
package net.sqlcipher.database;

/**
 * Empty, unlike SQLCipher's hook, which declares preKey and postKey callbacks run around keying
 * the database.
 */
public interface SQLiteDatabaseHook {
}
