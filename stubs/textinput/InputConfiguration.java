// Stand-in for the Flutter embedding's TextInputChannel.Configuration (renamed): its autofill
// settings.
package textinput;

public class InputConfiguration {
    public pigeon.PigeonChannel autofill;
}
