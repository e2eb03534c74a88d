/*
 * Takes entries tagged with a function name in sendData, and sends them on together when flush
 * runs.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Takes stats into a pool and flushes the pool.
 */
public interface StatCacheSink {

    void sendData(String funName, JSONObject jsonObject);

    void flush();
}
