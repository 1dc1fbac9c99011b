/*
 * Empty marker interface that activity handler factories receive as configuration.
 */
package com.belrero.activityhooks;

public interface ActivityHandlerConfig {

}
