/*
 * Forwards executeInsert and executeUpdateDelete to the Android statement it keeps, which is also
 * handed to the superclass.
 */
package app.db;

import android.database.sqlite.SQLiteStatement;

import statements.SqliteStatement;

/**
 * Runs insert and update/delete statements on the given [SQLiteStatement].
 */
public final class SqliteStatementAdapter extends DeleteAllRecipesStatement implements SqliteStatement {
  public final SQLiteStatement statement;
  @Override
  public final long executeInsert() {
    // Android returns the new row id, or -1 when the insert fails.
    return this.statement.executeInsert();
  }
  @Override
  public final int executeUpdateDelete() {
    return this.statement.executeUpdateDelete();
  }
  public SqliteStatementAdapter(SQLiteStatement statement) {
    super(statement);
    this.statement = statement;
  }
}
