// Stand-in for Firebase Crashlytics: state.Holder4.
package state;

public class Holder4 {
}
