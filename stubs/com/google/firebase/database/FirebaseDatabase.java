// Stand-in for Firebase Realtime Database: one in-memory tree shared by the whole process, with
// value listeners called on the main looper when added and whenever their value changes, until
// they are removed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps the whole tree in process memory, with nothing stored on disk or sent to a server, unlike
 * the real database; writes change the tree at once and listeners hear of each change on the main
 * looper, while onCancelled is never called.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    /** Children are ordered like the real database: integer keys numerically first, then the rest. */
    private static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asInt(a);
            Integer ib = asInt(b);
            if (ia != null && ib != null) {
                return ia.compareTo(ib);
            }
            if (ia != null) {
                return -1;
            }
            if (ib != null) {
                return 1;
            }
            return a.compareTo(b);
        }
    };

    /** The whole tree: a map of child maps and leaf values, or null when empty. */
    private static Object root;
    private static final List<Listen> listens = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.<String>emptyList());
    }

    /** Test hook of the stand-in: empties the tree and drops every listener. */
    public static synchronized void resetForTests() {
        root = null;
        listens.clear();
    }

    static synchronized void listen(List<String> path, ValueEventListener listener) {
        Listen listen = new Listen(path, listener);
        listens.add(listen);
        listen.deliver(read(path));
    }

    static synchronized void unlisten(List<String> path, ValueEventListener listener) {
        for (int i = 0; i < listens.size(); i++) {
            if (listens.get(i).path.equals(path) && listens.get(i).listener == listener) {
                listens.remove(i);
                return;
            }
        }
    }

    static synchronized void write(List<String> path, Object value) {
        List<Object> before = new ArrayList<>();
        for (Listen listen : listens) {
            before.add(read(listen.path));
        }
        root = put(root, path, 0, normalize(value));
        for (int i = 0; i < listens.size(); i++) {
            Object after = read(listens.get(i).path);
            Object old = before.get(i);
            if (after == null ? old != null : !after.equals(old)) {
                listens.get(i).deliver(after);
            }
        }
    }

    /** A copy of the value at path, or null when nothing is stored there. */
    private static Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return copy(node);
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : newNode();
        String key = path.get(index);
        Object child = put(map.get(key), path, index + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    /** Maps become ordered nodes without empty parts; numbers read back as Long or Double. */
    private static Object normalize(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = newNode();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) {
                    map.put(String.valueOf(entry.getKey()), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        // Any other type, such as a List or a custom object, is stored as it is, whereas the real
        // SDK turns lists into integer-keyed children and objects into maps of their properties.
        return value;
    }

    private static Object copy(Object node) {
        if (node instanceof Map) {
            Map<String, Object> map = newNode();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                map.put((String) entry.getKey(), copy(entry.getValue()));
            }
            return map;
        }
        return node;
    }

    private static Map<String, Object> newNode() {
        return new TreeMap<>(KEY_ORDER);
    }

    private static Integer asInt(String key) {
        if (!key.matches("0|-?[1-9][0-9]{0,9}")) {
            return null;
        }
        long value = Long.parseLong(key);
        return value == (int) value ? Integer.valueOf((int) value) : null;
    }

    private static class Listen {
        final List<String> path;
        final ValueEventListener listener;

        Listen(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }

        void deliver(Object value) {
            final DataSnapshot snapshot = new DataSnapshot(value);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // A listener removed after the post hears nothing more.
                    synchronized (FirebaseDatabase.class) {
                        if (!listens.contains(Listen.this)) {
                            return;
                        }
                    }
                    listener.onDataChange(snapshot);
                }
            });
        }
    }
}
