/*
 * Common type for anything a page group can list; it declares no members.
 */
package app.pages.model;

public interface Page {
}
