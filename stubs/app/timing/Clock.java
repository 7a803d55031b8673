// Stand-in for Play services measurement: app.timing.Clock.
package app.timing;

public class Clock {
}
