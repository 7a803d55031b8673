// Stand-in for Firebase analytics-connector: origins.OriginRules.
package origins;

public class OriginRules {
}
