/*
 * Persists a comment on an owner named by a type string and an identifier, in SRVX_COMMENT with
 * indexes on the key and OWNER_ID. Replies are linked two ways that the code never keeps in step:
 * parentId holds the parent's key as a plain string, while follows is a separate one-to-many set.
 * forward and reference point at other comments through foreign keys and load lazily.
 */
package org.gardavan.srvx.domain;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.gardavan.domain.core.Life;
import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "SRVX_COMMENT",
    indexes = {
        @Index(name = "IDX_SRVX_COMMENT_ID", columnList = "COMMENT_ID"),
        @Index(name = "IDX_SRVX_COMMENT_OWNER_ID",
            columnList = "OWNER_ID")})
public class SrvxComment extends Life {

    /**
     * 评论标识
     */
    @Id
    @GenericGenerator(name = "UUID",
        strategy = "org.gardavan.domain.core.ResourceUUIDGenerator")
    @GeneratedValue(generator = "UUID")
    @Column(name = "COMMENT_ID", length = 24)
    private String id;

    /**
     * 父评论标识
     */
    @Column(name = "PARENT_ID", length = 24)
    private String parentId;

    /**
     * 评论内容
     */
    @Column(name = "CONTENT", length = 4000)
    private String content;

    /**
     * 对象类型
     */
    @Column(name = "OWNER_TYPE", length = 64, nullable = false)
    private String ownerType;

    /**
     * 对象标识
     */
    @Column(name = "OWNER_ID", length = 24, nullable = false)
    private String ownerId;

    /**
     * 转发对象标识
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "FORWARD_ID")
    private SrvxComment forward;

    /**
     * 引用对象标识
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "REF_ID")
    private SrvxComment reference;

    /**
     * 评论的后续节点
     */
    @OneToMany
    private Set<SrvxComment> follows;

    // Null until the entity is first persisted, when the named generator assigns a key of at most
    // 24 characters.
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    // Only the key is stored, so the parent comment needs its own lookup; direct replies are found
    // by querying this column, as findByParentId does.
    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    // Because of lazy fetching this can be an uninitialised proxy, and in Hibernate reading its
    // fields after the session closes throws.
    public SrvxComment getForward() {
        return forward;
    }

    public void setForward(SrvxComment forward) {
        this.forward = forward;
    }

    public SrvxComment getReference() {
        return reference;
    }

    public void setReference(SrvxComment reference) {
        this.reference = reference;
    }

    // Null unless set or loaded, since the field has no initial value; the live set is returned,
    // so edits to it reach the database on flush.
    public Set<SrvxComment> getFollows() {
        return follows;
    }

    // With no mappedBy or join column, JPA maps this set through its own join table, so filling it
    // never sets parentId on the members.
    public void setFollows(Set<SrvxComment> follows) {
        this.follows = follows;
    }
}
