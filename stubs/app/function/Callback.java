/*
 * Stand-in for a library function interface (readable name; library unclear): invoke(request)
 * gives the request's result.
 */
package app.function;

public interface Callback {
    Object invoke(Object request);
}
