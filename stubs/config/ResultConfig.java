/*
 * Stand-in for a library class of unknown origin (probably Flutter engine or plugin internals;
 * readable name): the config handed to ResultBuilder.create in SwitchTask's kind 15. Type only.
 * Only the members the calling code uses.
 */
package config;

public class ResultConfig {
}
