/*
 * Holds one queued message as an instance id, a hand-time string and a data payload, with plain
 * getters and setters and marked Serializable.
 */
package com.wm.df.sdk.component.pojo;

import java.io.Serializable;

/**
 * 要放进队列的消息，用来包装数据
 */
public class QueueDataWrapper implements Serializable {

    private Integer instanceId;

    private String handTime;

    /**
     * Typed as Object, so any payload type can be stored here.
     */
    private Object data;

    public Integer getInstanceId() {
        return instanceId;
    }

    public String getHandTime() {
        return handTime;
    }

    public Object getData() {
        return data;
    }

    public void setInstanceId(Integer instanceId) {
        this.instanceId = instanceId;
    }

    public void setHandTime(String handTime) {
        this.handTime = handTime;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
