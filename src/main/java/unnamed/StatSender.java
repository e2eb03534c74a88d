/*
 * Pools stat entries in a list in memory, each pairing a funName with its data, and guards the
 * list with the instance lock. flush wraps the pooled entries into one list array and calls the
 * reporter outside the lock. flush never clears the pool, so each entry is reported again on every
 * flush until send removes it. send removes each element of the given body's list from the pool
 * through List.remove.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stats pool: sendData caches an entry, flush hands all that is cached to the reporter as one JSON,
 * and send takes a delivered body back and drops the entries it holds. Entries whose report failed stay
 * for the next flush.
 */
public final class StatSender implements StatCacheSink {

    private static final String KEY_LIST = "list";
    private static final String KEY_FUN_NAME = "funName";
    private static final String KEY_DATA = "data";

    private final StatReporter reporter;

    private final List<JSONObject> entries = new ArrayList<>();

    public StatSender(StatReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public synchronized void sendData(String funName, JSONObject jsonObject) {
        try {
            // The caller's object is nested under data; for example, sendData("click", {"x":1})
            // caches {"funName":"click","data":{"x":1}}.
            entries.add(new JSONObject().put(KEY_FUN_NAME, funName).put(KEY_DATA, jsonObject));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void flush() {
        JSONObject json = new JSONObject();
        // Only building the JSON is locked; report runs after the lock is released, so a slow
        // reporter does not hold up sendData or send.
        synchronized (this) {
            // An empty pool reports nothing rather than an empty list.
            if (entries.isEmpty()) {
                return;
            }
            try {
                json.put(KEY_LIST, new JSONArray(entries));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        reporter.report(json);
    }

    /**
     * The body of a report that the server took: its entries leave the pool.
     */
    public synchronized void send(JSONObject body) {
        // A null body, or a body without a list array, removes nothing.
        JSONArray list = body == null ? null : body.optJSONArray(KEY_LIST);
        for (int i = 0; list != null && i < list.length(); i++) {
            entries.remove(list.opt(i));
        }
    }
}
