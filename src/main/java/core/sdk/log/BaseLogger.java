/*
 * Posts log entries as JSON to an intake URL through the SDK's shared HTTP client. configure must
 * run before createEntry can return anything but null, because the minimum level starts out unset.
 * Entries that pass the level filter carry their own nodes. sendEntry merges those nodes with
 * extra ones into one body and posts it asynchronously, ignoring the outcome. The intake URL and
 * minimum level are shared state, guarded by the object's lock.
 */
package core.sdk.log;

import com.smartadserver.android.coresdk.util.SCSConfiguration;
import com.smartadserver.android.coresdk.util.SdkUtils;

import app.log.node.LogNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends log entries, with their nodes, as JSON to a log intake URL. Nothing is sent until the remote
 * configuration's "logger" section has set a minimum level ("minLogLevel", 0 debug to 3 error), and
 * optionally another intake URL ("url").
 */
public class BaseLogger {

    /**
     * Content type of every POST body this logger sends.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Replaced only by a non-empty "url" in configure. sendEntry reads it under the lock.
     */
    private String intakeUrl;
    private final String libName;
    /**
     * Null means every entry is dropped.
     */
    private LogEntry.LogLevel minLevel = null;

    protected BaseLogger(String intakeUrl, String libName) {
        this.intakeUrl = intakeUrl;
        this.libName = libName;
    }

    /**
     * Each call resets the level. A config with no matching "minLogLevel" turns logging off, while
     * a missing or empty "url" keeps the previous URL. For example, {"minLogLevel": 2} selects
     * WARNING, and {"minLogLevel": 7} leaves the level null.
     */
    public synchronized void configure(Map<String, Object> config) {
        Object url = config.get("url");
        if (url instanceof String && !((String) url).isEmpty()) {
            intakeUrl = (String) url;
        }
        Object level = config.get("minLogLevel");
        minLevel = null;
        if (level instanceof Number) {
            // intValue truncates the number, so 2.9 also selects WARNING(2).
            for (LogEntry.LogLevel value : LogEntry.LogLevel.values()) {
                if (value.getValue() == ((Number) level).intValue()) {
                    minLevel = value;
                }
            }
        }
    }

    /** @return the entry, or null when its level is not logged. */
    public synchronized LogEntry createEntry(String message, LogEntry.LogLevel level, String type, String sdkKey) {
        // With a minimum of WARNING (2), an INFO entry (1) gives 1 < 2 and returns null, while
        // ERROR (3) passes.
        if (minLevel == null || level.getValue() < minLevel.getValue()) {
            return null;
        }
        return new LogEntry(message, level, type, sdkKey);
    }

    public LogEntry createEntryWithNodes(String message, LogEntry.LogLevel level, String type, String sdkKey, List<LogNode> nodes) {
        LogEntry entry = createEntry(message, level, type, sdkKey);
        // Nodes are attached only when the entry passed the level filter.
        if (entry != null && nodes != null) {
            entry.getNodes().addAll(nodes);
        }
        return entry;
    }

    /**
     * entry and nodes must be non-null, since both are dereferenced. Node elements that are null,
     * or that have a null payload, are skipped.
     */
    protected void sendEntry(LogEntry entry, List<LogNode> nodes) {
        JSONObject body;
        try {
            body = entry.toJson();
            body.put("library", libName);
            List<LogNode> allNodes = new ArrayList<>(entry.getNodes());
            allNodes.addAll(nodes);
            for (LogNode node : allNodes) {
                if (node != null && node.getPayload() != null) {
                    // Each node becomes a top-level key named by its type. The extra nodes come
                    // after the entry's own, so a later node of the same type overwrites an
                    // earlier one, as does a node whose type matches a field of the entry.
                    body.put(node.getType(), node.getPayload());
                }
            }
        } catch (JSONException e) {
            // On a JSON error the entry is dropped silently.
            return;
        }
        String url;
        synchronized (this) {
            // configure may replace intakeUrl concurrently, so the URL is read under the lock.
            url = SCSConfiguration.applyBaseUrlSetting(intakeUrl);
        }
        Request request = new Request.Builder().url(url).post(RequestBody.create(body.toString(), JSON)).build();
        // Enqueued asynchronously. A failure is ignored, and nothing retries it.
        SdkUtils.getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response releases its connection; the body is never read.
                response.close();
            }
        });
    }
}
