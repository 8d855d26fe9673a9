// Stand-in for the ad SDK's event reporter: hands events to its logger.
package app.collections;

public class EventReporter {

    public EventReporter.EventLogger logger;

    /** Logs an event code with its latency and error. */
    public interface EventLogger {
        void log(int eventCode, long latencyMs, Exception error);
    }
}
