package com.wm.df.sdk.component;

import com.wm.df.sdk.component.config.ComponentOutputConfig;
import com.wm.df.sdk.component.config.ComponentParameterConfig;

/**
 * component interface
 */
public interface IComponent {
    /**
     * get parameter config
     *
     * @return parameter config
     */
    default ComponentParameterConfig parameterConfig() {
        // Builds a new config on every call whose lists are immutable; AbstractComponent overrides
        // this with a held instance.
        return ComponentParameterConfig.empty();
    }

    /**
     * get output config
     *
     * @return output config
     */
    default ComponentOutputConfig outputConfig() {
        // Also a new instance per call, so nothing stored through it persists.
        return ComponentOutputConfig.empty();
    }

    /**
     * load parameter config, subclass override
     */
    default void addParameterConfig() {
    }

    /**
     * load output config, subclass override
     */
    default void addOutputConfig() {
    }

    /**
     * before execute
     */
    default void beforeExecute() {
    }

    /**
     * after execute
     */
    default void afterExecute() {
    }
}
