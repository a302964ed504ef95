/*
 * Input for saving or updating feedback: it carries the feedback fields and the id, but no name or
 * times. The tests show that save stores an empty name and fills both times, and that update finds
 * the record by id before changing it.
 */
package org.gardavan.srvx.vo;

/**
 * 意见反馈 VO
 */
public class SrvxFeedbackVo {

    /**
     * 反馈标识
     */
    private String id;

    /**
     * 对象标识
     */
    private String ownerId;

    /**
     * 对象类型
     */
    private String ownerType;

    /**
     * 关联类型
     */
    private String relatedType;

    /**
     * 反馈类别
     */
    private String category;

    /**
     * 处理人
     */
    private String handler;

    /**
     * 级别
     */
    private Integer level;

    /**
     * 评分
     */
    private Integer points;

    /**
     * 状态
     */
    private Integer status;

    public String getId() {
        return id;
    }

    /**
     * For update, this selects the record to change; an unknown id throws SrvxException "update
     * error! no such id [id]" and stores nothing.
     */
    public void setId(String id) {
        this.id = id;
    }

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

    /**
     * findByOwnerIdAndRelatedType matches on this together with ownerId; the test helper always
     * uses "page".
     */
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
