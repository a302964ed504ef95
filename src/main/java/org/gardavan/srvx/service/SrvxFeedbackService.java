package org.gardavan.srvx.service;

import java.util.Date;
import java.util.List;

import org.gardavan.srvx.domain.SrvxFeedback;
import org.gardavan.srvx.vo.PageVo;
import org.gardavan.srvx.vo.SrvxFeedbackQueryVo;
import org.gardavan.srvx.vo.SrvxFeedbackVo;
import org.springframework.data.domain.Page;

/**
 * 反馈的服务
 * @ClassName : SrvxFeedbackService
 */
public interface SrvxFeedbackService {
    /**
     * 新建数据
     *
     * @param srvxFeedbackVo SrvxFeedbackVo对象
     * @return SrvxFeedback对象
     */
    SrvxFeedback save(SrvxFeedbackVo srvxFeedbackVo);

    /**
     * 更新数据
     *
     * @param srvxFeedbackVo SrvxFeedbackVo对象
     * @return 更新后的SrvxFeedback对象
     */
    SrvxFeedback update(SrvxFeedbackVo srvxFeedbackVo);

    /**
     * 据ID删除数据
     *
     * @param id 数据ID
     */
    void delete(String id);

    /**
     * 批量删除数据
     *
     * @param ids 数据ID列表
     */
    void delete(List<String> ids);

    /**
     * 据分页条件查询数据
     * @param srvxFeedbackQueryVo - 分页条件
     * @param pageVo - 页
     * @return - 返回分页对象
     */
    Page<SrvxFeedback> queryByPage(SrvxFeedbackQueryVo srvxFeedbackQueryVo, PageVo pageVo);


    /**
     * Looks up feedback by owner id and related type; both must match exactly.
     */
    List<SrvxFeedback> findByOwnerIdAndRelatedType(String ownerId, String relatedType);

    /**
     * Returns feedback whose status is any of the given values.
     */
    List<SrvxFeedback> findByStatusIn(int[] status);

    /**
     * Returns all feedback assigned to the given handler.
     */
    List<SrvxFeedback> findByHandler(String handler);

    /**
     * Both bounds may not be null at once; when both are null the result is null, not an empty
     * list.
     */
    List<SrvxFeedback> findByLastModifiedTimeBetween(Date startTime, Date endTime);

}
