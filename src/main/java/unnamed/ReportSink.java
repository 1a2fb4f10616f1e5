package unnamed;

/** Receives log events, messages and reports (EventCounter counts and limits them). */
public interface ReportSink {
    void logEvent(String category, String action, String label, int value, String extra);

    void logMessage(String tag, String level, String message);

    int sendReport(String type, String title, String body, boolean immediate, boolean withLogs);
}
