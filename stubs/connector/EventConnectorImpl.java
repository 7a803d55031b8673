// Stand-in for Firebase analytics-connector: connector.EventConnectorImpl.
package connector;

public class EventConnectorImpl {
}
