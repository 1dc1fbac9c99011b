/*
 * An empty marker interface that declares no methods.
 */
package app.badge;

public interface BadgeMarker {
}
