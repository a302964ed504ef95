/*
 * Persists a topic node in SRVX_TOPIC, owned by an object named by type and identifier and tagged
 * with a relation type such as embedded or linked, with its body held as a binary large object.
 * Topics form a tree through a lazy PARENT_ID reference and the childTopics set, but the two sides
 * are mapped independently, so changing one never updates the other.
 */
package org.gardavan.srvx.domain;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.gardavan.domain.core.PropResource;
import org.hibernate.annotations.Type;

/**
 * 栏目
 */
@Entity
@Table(name = "SRVX_TOPIC",
    indexes = {
        @Index(name = "IDX_SRVX_TOPIC_ID", columnList = "RES_ID"),
        @Index(name = "IDX_SRVX_TOPIC_OWNER_ID", columnList = "OWNER_ID")})
public class SrvxTopic extends PropResource {

    /**
     * 对象标识
     */
    @Column(name = "OWNER_ID", length = 24, nullable = false)
    private String ownerId;

    /**
     * 对象类型
     */
    @Column(name = "OWNER_TYPE", length = 64, nullable = false)
    private String ownerType;

    /**
     * 栏目引用类型，如嵌入式、链接式等
     */
    @Column(name = "REL_TYPE", length = 64, nullable = false)
    private String relatedType;

    /**
     * 内容
     */
    @Lob
    @Type(type = "org.hibernate.type.MaterializedBlobType")
    @Column(name="CONTENT")
    private byte[] content;

    /**
     * 父节点
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "PARENT_ID")
    private SrvxTopic parent;

    /**
     * 子节点
     */
    @OneToMany
    private Set<SrvxTopic> childTopics = new HashSet<>();

    /**
     * getOwnerType
     *
     * @return the ownerType
     */
    public String getOwnerType() {
        return ownerType;
    }

    /**
     * @param ownerType
     *            the ownerType to set
     */
    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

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

    /**
     * @return the content
     */
    public byte[] getContent() {
        // The array is returned without copying, so writing into it alters the entity's content;
        // the blob type loads the whole body into memory.
        return content;
    }

    /**
     * @param content
     *            the content to set
     */
    public void setContent(byte[] content) {
        this.content = content;
    }

    /**
     * getParent
     *
     * @return the parent
     */
    public SrvxTopic getParent() {
        // May be an uninitialised lazy proxy; findByParent in the repository queries children by
        // matching this reference.
        return parent;
    }

    /**
     * @param parent
     *            the parent to set
     */
    public void setParent(SrvxTopic parent) {
        this.parent = parent;
    }

    /**
     * 获得获取栏目的子节点
     *
     * @return
     */
    public Set<SrvxTopic> getChildTopics() {
        // Starts as an empty set, so a new topic returns non-null unless null was passed in; with
        // no mappedBy, JPA keeps this list in a default join table rather than reading PARENT_ID.
        return childTopics;
    }

    /**
     * 设置栏目的子节点
     *
     * @param childTopics
     */
    public void setChildTopics(Set<SrvxTopic> childTopics) {
        // Replaces the set outright, so members of the old set lose their link here on the next
        // flush.
        this.childTopics = childTopics;
    }

}
