// Stand-in for the ad SDK's event reporter: hands events to its logger.
package app.collections;

public class nr1 {

    public nr1.EventLogger c;

    /** Logs an event code with its latency and error. */
    public interface EventLogger {
        void c(int eventCode, long latencyMs, Exception error);
    }
}
