/*
 * Maps SRVX_DOCUMENT rows: each is a named resource with a generated key and audit fields, tied to
 * an owner by ownerId and tagged with relatedType. The repository tests fetch documents by owner
 * and related type, list their names, or fetch one by owner, name and type.
 */
package org.gardavan.srvx.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.gardavan.domain.core.PropResource;

/**
 * 文档
 */
@Entity
@Table(name = "SRVX_DOCUMENT")
public class SrvxDocument extends PropResource {

    /**
     * 对象标识
     */
    @Column(name = "OWNER_ID", length = 24)
    private String ownerId;

    /**
     * 关联类型
     */
    @Column(name = "REL_TYPE", length = 64)
    private String relatedType;

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getRelatedType() {
        return relatedType;
    }

    public void setRelatedType(String relatedType) {
        this.relatedType = relatedType;
    }
}
