/*
 * Single-method callback interface for a unit of work with no arguments.
 */
package com.belrero.activityhooks;

public interface Task
{
    void execute();
}
