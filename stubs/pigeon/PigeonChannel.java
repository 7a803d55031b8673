// Stand-in for the Flutter embedding's TextInputChannel autofill settings (renamed): the autofill
// editing state.
package pigeon;

public class PigeonChannel {
    public Object editState;
}
