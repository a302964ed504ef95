package org.gardavan.domain.core;

import java.util.Date;

/**
 * 生命周期字段填充
 */
public final class LifeFiller {

    private LifeFiller() {
    }

    /**
     * Sets the created and last-modified times of a new entity to now.
     */
    public static void fill(Life life) {
        // One Date instance goes into both fields, so a new entity's created and last-modified
        // times compare equal.
        Date now = new Date();
        life.setCreatedTime(now);
        life.setLastModifiedTime(now);
    }
}
