// Stand-in for the Flutter embedding's MouseCursorPlugin (under a readable name): the view whose
// cursor it sets, and the shared cursor name table.
package app.cursor;

import app.task.CodeMap;

public class CursorController {
    public static CodeMap cursorCodes;
    public Object view;
}
