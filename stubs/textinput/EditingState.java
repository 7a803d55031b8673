// Stand-in for the Flutter embedding's TextInputChannel.TextEditState (renamed): the text and its
// composing range.
package textinput;

public class EditingState {
    public String text;
    public int composingStart;
    public int composingEnd;
}
