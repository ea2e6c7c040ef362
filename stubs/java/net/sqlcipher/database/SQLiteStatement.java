// Stand-in for SQLCipher (net.zetetic:android-database-sqlcipher), whose native library the host JVM
// cannot load. It hands every call on to android.database.sqlite; the key is accepted but not used
// for encryption. Only the members that database/DatabaseHandler calls are here.
package net.sqlcipher.database;

public class SQLiteStatement {

    private final android.database.sqlite.SQLiteStatement statement;

    SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
        this.statement = statement;
    }

    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    public void close() {
        statement.close();
    }
}
