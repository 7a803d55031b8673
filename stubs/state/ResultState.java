/*
 * Stand-in for a library piece (a result state: its context and builder).
 * Only the members the calling code uses.
 */
package state;

import builder.ResultBuilder;
import sdk.ResultContext;

public class ResultState {
    public ResultContext context;
    public ResultBuilder builder;
}
