/*
 * Stand-in for a library result payload (readable name; library unclear, probably Flutter plugin
 * internals). Type only.
 */
package dispatch;

public class ResultData {
}
