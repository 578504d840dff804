/*
 * One int constant set in a static block, so it isn't inlined.
 */
package resourceids;

public abstract class LayoutIds {

    public static final int layoutIdA;

    static {
        layoutIdA = 2131558400;
    }
}
