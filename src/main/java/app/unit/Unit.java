/*
 * Shared INSTANCE value whose toString returns the text kotlin.Unit.
 */
package app.unit;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override // java.lang.Object
    public String toString() {
        return "kotlin.Unit";
    }
}
