package org.gardavan.srvx.repository;

import java.util.Date;
import java.util.List;

import org.gardavan.srvx.domain.SrvxFeedback;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

/**
 * 意见反馈接口
 */
@Repository
public interface SrvxFeedbackRepository
    extends JpaRepository<SrvxFeedback, String>,
        JpaSpecificationExecutor<SrvxFeedback> {

    /**
     * 根据所属对象和关联关系获取反馈
     *
     * @param ownerId
     * @param relatedType
     *            关系类型，不可为空。缺少该信息，无法区分不同的应用
     * @return
     */
    @Query("select f from SrvxFeedback  f where f.ownerId=?1 and f.relatedType=?2")
    List<SrvxFeedback> findByOwnerIdAndRelatedType(String ownerId,
                                                   String relatedType);

    /**
     * 根据反馈状态列表查找反馈
     *
     * @param status
     * @return
     */
    List<SrvxFeedback> findByStatusIn(int[] status);

    /**
     * 根据处理人查找反馈
     *
     * @param handler
     * @return
     */
    List<SrvxFeedback> findAllByHandler(String handler);

    /**
     * 根据最近更新时间查找反馈
     *
     * @param start
     * @param end
     * @return
     */
    List<SrvxFeedback> findByLastModifiedTimeBetween(Date start,Date end);
}
