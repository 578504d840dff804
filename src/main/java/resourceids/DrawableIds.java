/*
 * Holds four int constants set in a static block, so other classes read them at run time rather
 * than inlining them at compile time.
 */
package resourceids;

public abstract class DrawableIds {

    public static final int drawableA;
    public static final int drawableB;
    public static final int drawableC;

    public static final int drawableD;


    static {
        drawableA = 2130837534;
        drawableB = 2130837535;
        drawableC = 2130837536;
        drawableD = 2130837537;
    }
}
