// Stand-in for Firebase Realtime Database: a cancelled listen. The in-memory stand-in never
// cancels, so nothing creates one except a test.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
