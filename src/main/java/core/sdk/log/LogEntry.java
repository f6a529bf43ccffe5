/*
 * Holds one log entry and turns it into the JSON object that BaseLogger posts. The timestamp is
 * taken at construction, not at sending. Callers fill nodes through getNodes. toJson leaves the
 * nodes out, so BaseLogger adds their payloads itself.
 */
package core.sdk.log;

import app.log.node.LogNode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** One remote log entry: a message with its level, type, SDK key, date and own nodes. */
public class LogEntry {

    /**
     * BaseLogger compares these values: a higher value is more severe, and entries below the
     * configured minimum are dropped.
     */
    public enum LogLevel {
        DEBUG(0), INFO(1), WARNING(2), ERROR(3);

        private final int value;

        LogLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final String message;
    private final LogLevel level;
    private final String type;
    private final String sdkKey;
    /**
     * Milliseconds since the epoch, taken when the entry is created.
     */
    private final long timestamp = System.currentTimeMillis();
    private final List<LogNode> nodes = new ArrayList<>();

    public LogEntry(String message, LogLevel level, String type, String sdkKey) {
        this.message = message;
        this.level = level;
        this.type = type;
        this.sdkKey = sdkKey;
    }

    public List<LogNode> getNodes() {
        return nodes;
    }

    public String getMessage() {
        return message;
    }

    public LogLevel getLevel() {
        return level;
    }

    public String getType() {
        return type;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("message", message);
        // Lowercase name of the level, so WARNING becomes "warning".
        json.put("status", level.name().toLowerCase());
        json.put("type", type);
        json.put("sdkKey", sdkKey);
        json.put("date", timestamp);
        return json;
    }
}
