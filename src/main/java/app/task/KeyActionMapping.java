/*
 * Maps each KeyEventType constant's ordinal to a fixed label 1 to 3 for switches over that enum,
 * independent of declaration order.
 */
package app.task;

// Switch indices for KeyEventType values.
public abstract class KeyActionMapping {
    public static final int[] $SwitchMap$task$KeyEventType = new int[KeyEventType.values().length];

    static {
        // A constant missing at run time is skipped, leaving its slot 0.
        try {
            $SwitchMap$task$KeyEventType[KeyEventType.kDown.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$task$KeyEventType[KeyEventType.kUp.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$task$KeyEventType[KeyEventType.kRepeat.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
