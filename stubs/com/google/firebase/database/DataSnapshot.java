// Stand-in for Firebase Realtime Database: a copy of one location's value taken when the event
// was raised.
package com.google.firebase.database;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** pathString may hold several keys separated by "/". A missing child has a null value. */
    public DataSnapshot child(String pathString) {
        Object node = value;
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
            }
        }
        return new DataSnapshot(node);
    }

    /** A String, Boolean, Long or Double leaf, a Map of children, or null when missing (nullable, as in the SDK). */
    @Nullable
    public Object getValue() {
        return value;
    }

    /** The children in key order; none for a leaf or a missing value. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(entry.getValue()));
            }
        }
        return children;
    }
}
