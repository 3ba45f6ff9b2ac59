/*
 * Test-only: what no payment page of the stand-in server does, setting an order or a VR purchase
 * paid. It lies among the tests alone, reaching the stand-in's records through its package.
 */
package server;

import com.google.gson.JsonObject;

public final class Payments {

    private Payments() {
    }

    /** Marks the order or the VR purchase with this id as paid. */
    public static void markPaid(int id) {
        synchronized (StubServer.LOCK) {
            JsonObject order = StubServer.find("orders", "id", String.valueOf(id));
            if (order != null) {
                order.addProperty("paid", "1");
                return;
            }
            JsonObject purchase = StubServer.find("purchases", "id", String.valueOf(id));
            if (purchase != null) {
                purchase.addProperty("paid", true);
                return;
            }
            throw new IllegalArgumentException("No order or purchase with id " + id);
        }
    }
}
