/*
 * Paging and sort request for the feedback page query. The tests show that pageNumber counts from
 * 1 and that 0 is rejected. They also show that a null sort is replaced on this object by
 * "createdTime", so an instance reused across calls keeps that default.
 */
package org.gardavan.srvx.vo;

/**
 * 分页参数
 */
public class PageVo {

    /**
     * 排序字段
     */
    private String sort;

    /**
     * 排序方向，asc 为升序，其余为降序
     */
    private String order;

    /**
     * 页码，从 1 开始
     */
    private int pageNumber;

    /**
     * 每页条数
     */
    private int pageSize;

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
