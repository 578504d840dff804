/*
 * A marker interface with no members; any class may implement it.
 */
package app.http.capability;

public interface Capability {
}
