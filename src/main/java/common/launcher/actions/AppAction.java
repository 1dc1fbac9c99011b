package common.launcher.actions;

/**
 * What tapping an app item does. No item in this program has an action of its own.
 */
public interface AppAction {
}
