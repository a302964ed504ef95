package org.gardavan.srvx.repository;

import java.util.List;

import org.gardavan.srvx.domain.SrvxI18nText;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

/**
 * I18N接口
 */
@Repository
public interface SrvxI18nTextRepository
        extends JpaRepository<SrvxI18nText, String> {

    /**
     * 根据对象标识获取文本
     *
     * @param ownerId 对象标识
     * @return
     */
    @Query("select t from SrvxI18nText  t where t.ownerId=?1")
    List<SrvxI18nText> findByOwnerId(String ownerId);

    /**
     * 根据对象类型和语言环境获取文本
     *
     * @param lang        语言环境
     * @param ownerType 对象类型
     * @return
     */
    @Query("select t from SrvxI18nText  t where t.lang=?1 and t.ownerType=?2")
    List<SrvxI18nText> findByLangAndOwnerType(String lang, String ownerType);

    /**
     * 根据有效的语言环境、对象类型和文本内容获取关联的多语言文本数据
     *
     * @param lang        语言环境
     * @param ownerType 对象类型名称
     * @param pattern    文本内容模式
     * @return
     */
    @Query("select t from SrvxI18nText  t where t.lang=?1 and t.ownerType=?2 and t.text like ?3")
    List<SrvxI18nText> findByLangAndOwnerTypeAndText(String lang,
                                                     String ownerType, String pattern);

    /**
     * 根据对象类型获取关联的多语言文本数据
     *
     * @param ownerType 对象类型名称
     * @return
     */
    @Query("select t from SrvxI18nText t where t.ownerType=?1")
    List<SrvxI18nText> findByOwnerType(String ownerType);

    /**
     * 根据所属对象标识、语言环境获取文本
     *
     * @param ownerId 对象标识
     * @param lang 语言环境
     * @return
     */
    SrvxI18nText findByOwnerIdAndLang(String ownerId, String lang);

    /**
     * 分页条件查询
     *
     * @param spec 查询条件
     * @param pageable 分页参数
     * @return
     */
    Page<SrvxI18nText> findAll(Specification<SrvxI18nText> spec, Pageable pageable);

    /**
     * Unpaged form of the Specification query; it loads every matching row into memory.
     */
    List<SrvxI18nText> findAll(Specification<SrvxI18nText> spec);
}
