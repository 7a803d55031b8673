// Stand-in for the Flutter embedding's SpellCheckChannel (under a readable name): its handler (the
// SpellCheckPlugin), null while none is attached.
package app.spell;

public class SpellCheckBinding {
    public Object handler;
}
