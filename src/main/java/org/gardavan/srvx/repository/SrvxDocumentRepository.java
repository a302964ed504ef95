package org.gardavan.srvx.repository;

import java.util.List;

import org.gardavan.srvx.domain.SrvxDocument;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

/**
 * 文档接口
 */
@Repository
public interface SrvxDocumentRepository
        extends JpaRepository<SrvxDocument, String> {

    /**
     * 根据所属对象和关联关系获取文件
     *
     * @param ownerId
     * @param relatedType
     *            关系类型，不可为空。缺少该信息，无法区分不同的应用
     * @return
     */
    @Query("select g from SrvxDocument  g where g.ownerId=?1 and g.relatedType=?2")
    List<SrvxDocument> findByOwnerIdAndRelatedType(String ownerId,
            String relatedType);

    /**
     * 根据所属对象和关联关系获取文件名称列表
     *
     * @param ownerId
     * @param relatedType
     * @return
     */
    @Query("select g.name from SrvxDocument  g where g.ownerId=?1 and g.relatedType=?2")
    List<String> findNamesByOwnerIdAndRelatedType(String ownerId,
            String relatedType);

    /**
     * 根据所属对象标识、文档名称和文档类型获取文档实体
     *
     * @param ownerId
     * @param name
     * @param type
     * @return
     */
    @Query("select g from SrvxDocument  g where g.ownerId=?1 and g.name=?2 and g.relatedType=?3")
    SrvxDocument findByOwnerIdAndNameAndType(String ownerId, String name,
            String type);
}
