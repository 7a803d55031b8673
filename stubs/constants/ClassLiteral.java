/*
 * Stand-in for a kotlin-reflect class (ClassLiteralValue; readable name). Type only.
 */
package constants;

public class ClassLiteral {
}
