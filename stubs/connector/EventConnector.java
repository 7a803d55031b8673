// Stand-in for Firebase analytics-connector: connector.EventConnector.
package connector;

public class EventConnector {
}
