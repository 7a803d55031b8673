/*
 * Stand-in for a library piece (a handler holding a result state).
 * Only the members the calling code uses.
 */
package sdk;

import state.ResultState;

public class ResultHandler {
    public ResultState state;
}
