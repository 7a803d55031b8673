/*
 * Stand-in for a library lambda base class (readable name; library unclear): the base of the
 * callbacks CompositeBridge wraps. Type only.
 */
package app.lang;

public abstract class LambdaBase {
}
