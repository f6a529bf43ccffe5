package app.log;

import app.log.node.LogNode;
import core.sdk.log.BaseLogger;
import core.sdk.log.LogEntry;

import java.util.List;

/**
 * A remote logger under the names the display SDK's loggers call: entries are built and sent by
 * {@link BaseLogger}.
 */
public class LogSender extends BaseLogger {
    protected LogSender(String intakeUrl, String libName) {
        super(intakeUrl, libName);
    }

    public LogEntry buildLog(String message, LogEntry.LogLevel level, String type, String sdkKey, List<LogNode> nodes) {
        return createEntryWithNodes(message, level, type, sdkKey, nodes);
    }

    protected void sendLogs(LogEntry entry, List<LogNode> nodes) {
        sendEntry(entry, nodes);
    }
}
