package org.gardavan.srvx.repository;

import java.util.Date;
import java.util.List;

import org.gardavan.srvx.domain.SrvxTopic;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

/**
 * 栏目接口
 */
@Repository
public interface SrvxTopicRepository
        extends JpaRepository<SrvxTopic, String> {

    /**
     * 根据拥有者和关联类型获取栏目
     *
     * @param ownerId
     * @param relatedType
     * @return
     */
    @Query("select t from SrvxTopic  t where t.ownerId=?1 and t.relatedType=?2")
    List<SrvxTopic> findByOwnerIdAndRelatedType(String ownerId,
            String relatedType);

    /**
     * 根据父节点查找子栏目
     *
     * @param parent
     * @return
     */
    List<SrvxTopic> findByParent(SrvxTopic parent);

    /**
     * 根据最近更新时间查找栏目
     *
     * @param start
     * @param end
     * @return
     */
    List<SrvxTopic> findBylastModifiedTimeBetween(Date start, Date end);
}
