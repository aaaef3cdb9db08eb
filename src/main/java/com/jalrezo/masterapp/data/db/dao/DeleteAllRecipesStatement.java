/*
 * Holds one fixed delete or update statement against the app's tables, chosen by the kind passed
 * at construction. Room's SharedSQLiteStatement compiles the text from createQuery and reuses it
 * across calls, so kind is final and an instance always runs the same statement. Callers bind any
 * ? arguments in the order they appear in the text.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllRecipesStatement
    extends SharedSQLiteStatement {
  // Selects which of the statements below this instance runs
  public final int kind;

  public DeleteAllRecipesStatement(RoomDatabase roomDatabase, int i) {
    super(roomDatabase);
    this.kind = i;
  }

  @Override
  public final String createQuery() {
    // Kinds 0 to 20 map to explicit cases. Any other value, negative ones included, falls to the
    // recordingLabels delete.
    switch (kind) {
      case 0:
        return "DELETE FROM abvRecording WHERE projectId = ?";
      case 1:
        return "DELETE FROM abvRecording";
      case 2:
        return "DELETE FROM instrumentAssociations";
      case 3:
        return "DELETE FROM instrumentAssociations WHERE projectId = ?";
      case 4:
        // Sets `to` only on rows where it is still NULL, so associations that already have a `to`
        // value keep it.
        return "UPDATE instrumentAssociations SET `to` = ? WHERE projectId = ? AND instrumentId = ? AND `to` is NULL";
      case 5:
        return "UPDATE instrumentAssociations SET `from` = ? WHERE projectId = ? AND instrumentId = ?";
      case 6:
        return "UPDATE instrumentAssociations SET `to` = NULL WHERE projectId = ? AND instrumentId = ?";
      case 7:
        return "DELETE FROM instruments";
      case 8:
        return "DELETE FROM logEvent";
      case 9:
        return "DELETE FROM logEvent WHERE id=?";
      case 10:
        // Removes rows dated at or before the bound, and also any row outside the 10000 newest by
        // date. For example, with 10050 rows all newer than the bound, the 50 oldest are deleted.
        return "DELETE FROM logEvent WHERE date <= ? OR id NOT IN (SELECT id FROM logEvent ORDER BY date DESC LIMIT 10000)";
      case 11:
        return "DELETE FROM project WHERE id = ?";
      case 12:
        return "DELETE FROM project";
      case 13:
        return "DELETE FROM project WHERE archivedAt IS NOT NULL OR deletedAt IS NOT NULL";
      case 14:
        return "DELETE FROM projectData WHERE id = ?";
      case 15:
        return "DELETE FROM projectData WHERE deviceType = ? AND projectId = ?";
      case 16:
        return "DELETE FROM projectData";
      case 17:
        return "DELETE FROM projectData WHERE projectId = ?";
      case 18:
        return "DELETE FROM recipe";
      case 19:
        return "DELETE FROM recordingAdditionalValues WHERE typeIdentifier = ?";
      case 20:
        return "DELETE FROM recordingCustomValues WHERE defaultType IS NULL";
      default:
        return "DELETE FROM recordingLabels WHERE defaultType IS NULL";
    }
  }
}
