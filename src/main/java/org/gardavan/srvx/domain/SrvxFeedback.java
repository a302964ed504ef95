/*
 * Maps SRVX_FEEDBACK rows, each a named resource with a generated key and audit fields that
 * records one piece of feedback on an owner, given by ownerId and ownerType. Category, handler,
 * level, points and status describe and track it. The tests show the service copying these from
 * SrvxFeedbackVo on save and update, and the page query can filter on each of them.
 */
package org.gardavan.srvx.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.gardavan.domain.core.PropResource;

/**
 * 意见反馈
 */
@Entity
@Table(name = "SRVX_FEEDBACK")
public class SrvxFeedback extends PropResource {

    /**
     * 对象标识
     */
    @Column(name = "OWNER_ID", length = 24)
    private String ownerId;

    /**
     * 对象类型
     */
    @Column(name = "OWNER_TYPE", length = 64)
    private String ownerType;

    /**
     * 关联类型
     */
    @Column(name = "REL_TYPE", length = 64)
    private String relatedType;

    /**
     * 反馈类别
     */
    @Column(name = "CATEGORY", length = 64)
    private String category;

    /**
     * 处理人
     */
    @Column(name = "HANDLER", length = 64)
    private String handler;

    /**
     * 级别
     */
    @Column(name = "LEVEL")
    private Integer level;

    /**
     * 评分
     */
    @Column(name = "POINTS")
    private Integer points;

    /**
     * 状态
     */
    @Column(name = "STATUS")
    private Integer status;

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public String getRelatedType() {
        return relatedType;
    }

    public void setRelatedType(String relatedType) {
        this.relatedType = relatedType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    /**
     * Level, points and status are Integer columns, so null is a real stored state distinct from
     * 0. The page query treats a null criterion as no filter but 0 as a value to match.
     */
    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    /**
     * The tests use statuses 0, 1 and 2, and findByStatusIn selects by a set of them; the example
     * saves new feedback with 0.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
