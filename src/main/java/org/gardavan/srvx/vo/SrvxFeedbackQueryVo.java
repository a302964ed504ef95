/*
 * Holds the optional criteria of the feedback page query; each field that is set narrows the
 * result. The tests show that empty strings are skipped just like nulls. Each pair of time bounds
 * selects a range that includes both ends.
 */
package org.gardavan.srvx.vo;

import java.util.Date;

/**
 * 意见反馈分页查询条件；为空的条件不参与过滤
 */
public class SrvxFeedbackQueryVo {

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

    /**
     * 创建时间起始（含）
     */
    private Date createdTimeStart;

    /**
     * 创建时间截止（含）
     */
    private Date createdTimeEnd;

    /**
     * 最近更新时间起始（含）
     */
    private Date lastModifiedTimeStart;

    /**
     * 最近更新时间截止（含）
     */
    private Date lastModifiedTimeEnd;

    public String getId() {
        return id;
    }

    /**
     * Narrows the result to at most one record, since keys are unique; the test finds one record
     * by this alone.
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

    /**
     * Null, not 0, leaves these Integer criteria out: the test sets status 0, and that excludes
     * the record whose status is 1.
     */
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

    public Date getCreatedTimeStart() {
        return createdTimeStart;
    }

    /**
     * Start equal to end keeps records stamped at exactly that instant: with both set to now,
     * records created 1000 ms before or after are dropped and the one at now stays.
     */
    public void setCreatedTimeStart(Date createdTimeStart) {
        this.createdTimeStart = createdTimeStart;
    }

    public Date getCreatedTimeEnd() {
        return createdTimeEnd;
    }

    public void setCreatedTimeEnd(Date createdTimeEnd) {
        this.createdTimeEnd = createdTimeEnd;
    }

    public Date getLastModifiedTimeStart() {
        return lastModifiedTimeStart;
    }

    /**
     * Works like the created-time pair but on lastModifiedTime; a record outside either pair is
     * excluded even when every other criterion matches.
     */
    public void setLastModifiedTimeStart(Date lastModifiedTimeStart) {
        this.lastModifiedTimeStart = lastModifiedTimeStart;
    }

    public Date getLastModifiedTimeEnd() {
        return lastModifiedTimeEnd;
    }

    public void setLastModifiedTimeEnd(Date lastModifiedTimeEnd) {
        this.lastModifiedTimeEnd = lastModifiedTimeEnd;
    }
}
