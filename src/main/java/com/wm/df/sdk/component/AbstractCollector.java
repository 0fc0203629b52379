/*
 * Adds to the shared component base one abstract collect step.
 */
package com.wm.df.sdk.component;

public abstract class AbstractCollector extends AbstractComponent {
    /**
     * collect method
     */
    public abstract void collect();
}
