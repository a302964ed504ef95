/*
 * Mapped superclass whose three audit columns are inherited by every entity that extends it,
 * directly or through PropResource. The timestamps are stored as SQL TIMESTAMP values. The class
 * only holds and exposes these fields, so callers such as LifeFiller must set them before saving.
 */
package org.gardavan.domain.core;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 生命周期：创建者、创建时间与最近更新时间
 */
@MappedSuperclass
public abstract class Life {

    /**
     * 创建者
     */
    @Column(name = "CREATOR", length = 64)
    private String creator;

    /**
     * 创建时间
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "CREATED_TIME")
    private Date createdTime;

    /**
     * 最近更新时间
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "LAST_MODIFIED_TIME")
    private Date lastModifiedTime;

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    /**
     * LifeFiller.fill sets this and lastModifiedTime to one shared Date, so both read equal right
     * after creation.
     */
    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public Date getLastModifiedTime() {
        return lastModifiedTime;
    }

    public void setLastModifiedTime(Date lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }
}
