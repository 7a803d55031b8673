/*
 * Throws a NullPointerException carrying the given name when value is null, and otherwise returns
 * quietly.
 */
package app.bridge2;

public abstract class ArgumentChecks
{
    public static void requireNonNull(String name, Object value)
    {
        if (value == null)
        {
            throw new NullPointerException(name);
        }
    }
}
