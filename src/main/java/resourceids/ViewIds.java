/*
 * Two int constants set in a static block, read at run time rather than inlined.
 */
package resourceids;

public abstract class ViewIds {

    public static final int viewIdA;
    public static final int viewIdB;

    static {
        viewIdA = 2131296296;
        viewIdB = 2131296308;
    }
}
