package org.gardavan.srvx.repository;

import java.util.Date;

import org.gardavan.srvx.domain.SrvxComment;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

/**
 * 评论接口
 */
@Repository
public interface SrvxCommentRepository
        extends JpaRepository<SrvxComment, String> {

    /**
     * 根据评论所属对象查找评论
     *
     * @param ownerId  对象ID
     * @param pageable
     * @return
     */
    Page<SrvxComment> findByOwnerId(String ownerId, Pageable pageable);

    /**
     * 根据评论所属对象查找评论
     *
     * @param ownerId 对象ID
     * @param start    指定的创建时间起始
     * @param end      指定的创建时间截止
     * @param pageable
     * @return
     */
    Page<SrvxComment> findByOwnerIdAndCreatedTimeBetween(
            String ownerId, Date start, Date end, Pageable pageable);

    /**
     * 根据评论所属对象和创建者查找评论
     *
     * @param ownerId
     * @param creator
     * @param pageable
     * @return
     */
    Page<SrvxComment> findByOwnerIdAndCreator(String ownerId, String creator,
            Pageable pageable);

    /**
     * 查找评论的直接回复内容
     *
     * @param parentId
     * @param pageable
     * @return
     */
    Page<SrvxComment> findByParentId(String parentId, Pageable pageable);

    /**
     * 查找指定用户创建的评论内容
     *
     * @param creator
     * @param start    指定的创建时间起始
     * @param end      指定的创建时间截止
     * @param pageable
     * @return
     */
    Page<SrvxComment> findByCreatorAndCreatedTimeBetween(String creator, Date start, Date end, Pageable pageable);
}
