/*
 * A single-method callback to which StatSender's flush hands its batched JSON.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Reports one JSON of stats.
 */
public interface StatReporter {

    void report(JSONObject json);
}
