package org.gardavan.srvx.service;

import java.util.List;

import org.gardavan.srvx.dto.SrvxI18nTextDto;
import org.springframework.data.domain.Page;

/**
 * @ClassName SrvxI18nTextService
 * @Description I18n文本服务接口
 */
public interface SrvxI18nTextService {

    /**
     * 新建数据
     *
     * @param srvxI18nTextDto
     */
    void create(SrvxI18nTextDto srvxI18nTextDto);

    /**
     * 更新数据
     *
     * @param srvxI18nTextDto
     */
    void update(SrvxI18nTextDto srvxI18nTextDto);

    /**
     * 获取单个数据
     *
     * @param lang
     * @param ownerId
     * @return
     */
    SrvxI18nTextDto get(String lang, String ownerId);

    /**
     * 根据所属对象ID进行删除数据
     *
     * @param lang
     * @param ownerId
     */
    void delete(String lang, String ownerId);

    /**
     * 删除单个数据
     *
     * @param srvxI18nTextDto
     */
    void delete(SrvxI18nTextDto srvxI18nTextDto);

    /**
     * 根据条件查询数据
     *
     * @param lang
     * @param ownerType
     * @param text
     * @return
     */
    List<SrvxI18nTextDto> list(String lang, String ownerType, String text);

    /**
     * 分页查询数据
     *
     * @param pageNum
     * @param pageSize
     * @param lang
     * @param ownerType
     * @param text
     * @return
     */
    Page<SrvxI18nTextDto> list(int pageNum, int pageSize, String lang, String ownerType, String text);

}
