/*
 * Defines a log node as a type string plus an optional JSON payload, and gives all subclasses
 * value equality and hashing on those two.
 */
package app.log.node;

import java.util.Arrays;

import org.json.JSONObject;

public abstract class LogNode {

    public abstract String getType();
    public abstract JSONObject getPayload();

    /**
     * Two nodes are equal when their types match and either both payloads are null or both
     * serialize to the same text; one null and one non-null payload are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LogNode)) return false;
        LogNode logNode = (LogNode) o;
        return getType().equals(logNode.getType()) &&
                ((getPayload() != null && logNode.getPayload() != null && getPayload().toString().equals(logNode.getPayload().toString())) ||
                        (getPayload() == null && logNode.getPayload() == null));
    }

    @Override
    public int hashCode() {
        // payloads are compared by their text in equals, so hash that text too
        JSONObject payload = getPayload();
        return Arrays.hashCode(new Object[]{getType(), payload != null ? payload.toString() : null});
    }
}
