/*
 * Persists and reads localized text rows, each identified by an owner id together with a language,
 * copying properties between DTOs and entities with Spring's BeanUtils. Create copies everything
 * except id onto a new entity and flushes it at once; update, get and both deletes first load the
 * row by owner id and language. Both list methods share one specification: exact match on language
 * and owner type, substring match on text. One returns all matches and the other a page ordered
 * newest first, with each entity copied into a DTO.
 */
package org.gardavan.srvx.service.impl;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.Predicate;

import org.apache.commons.lang3.StringUtils;
import org.gardavan.domain.core.LifeFiller;
import org.gardavan.srvx.domain.SrvxI18nText;
import org.gardavan.srvx.dto.SrvxI18nTextDto;
import org.gardavan.srvx.repository.SrvxI18nTextRepository;
import org.gardavan.srvx.service.SrvxI18nTextService;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;

/**
 * @ClassName SrvxI18nTextServiceImpl
 * @Description I18n文本服务实现
 */
@Service
public class SrvxI18nTextServiceImpl implements SrvxI18nTextService {

    /**
     * Field-injected repository used by every method.
     */
    @Autowired
    SrvxI18nTextRepository repository;

    @Override
    public void create(SrvxI18nTextDto srvxI18nTextDto) {
        SrvxI18nText srvxI18nText = new SrvxI18nText();
        // Copies same-named properties from DTO to entity, skipping id so the caller cannot choose
        // the new row's identifier.
        BeanUtils.copyProperties(srvxI18nTextDto, srvxI18nText, "id");
        LifeFiller.fill(srvxI18nText);
        // Flushes immediately so the insert reaches the database now rather than at a later flush.
        repository.saveAndFlush(srvxI18nText);
    }

    @Override
    public void update(SrvxI18nTextDto srvxI18nTextDto) {
        // The row is found by owner id and language, not by the DTO's id; excluding id below keeps
        // the stored identifier unchanged.
        SrvxI18nText srvxI18nText = repository.findByOwnerIdAndLang(srvxI18nTextDto.getOwnerId(), srvxI18nTextDto.getLang());
        BeanUtils.copyProperties(srvxI18nTextDto, srvxI18nText, "id");
        repository.saveAndFlush(srvxI18nText);
    }

    @Override
    public SrvxI18nTextDto get(String lang, String ownerId) {
        SrvxI18nText srvxI18nText = repository.findByOwnerIdAndLang(ownerId, lang);
        // Returns null when no row exists for this owner id and language.
        if (null == srvxI18nText) {
            return null;
        }
        SrvxI18nTextDto dto = new SrvxI18nTextDto();
        // Copies every matching property, including id, back to the caller.
        BeanUtils.copyProperties(srvxI18nText, dto);
        return dto;
    }

    @Override
    public void delete(String lang, String ownerId) {
        // Loads the entity first and then deletes that instance.
        SrvxI18nText srvxI18nText = repository.findByOwnerIdAndLang(ownerId, lang);
        repository.delete(srvxI18nText);
    }

    @Override
    public void delete(SrvxI18nTextDto srvxI18nTextDto) {
        SrvxI18nText srvxI18nText = repository.findByOwnerIdAndLang(srvxI18nTextDto.getOwnerId(), srvxI18nTextDto.getLang());
        repository.delete(srvxI18nText);
    }

    @Override
    public List<SrvxI18nTextDto> list(String lang, String ownerType, String text) {
        Specification<SrvxI18nText> specification = createSpecification(lang, ownerType, text);
        List<SrvxI18nText> list = repository.findAll(specification);
        List<SrvxI18nTextDto> result = new ArrayList<>(list.size());
        for (SrvxI18nText srvxI18nText : list) {
            SrvxI18nTextDto dto = new SrvxI18nTextDto();
            BeanUtils.copyProperties(srvxI18nText, dto);
            result.add(dto);
        }
        return result;
    }

    @Override
    public Page<SrvxI18nTextDto> list(int pageNum, int pageSize, String lang, String ownerType, String text) {
        // pageNum counts from 1: page 2 with size 10 becomes PageRequest.of(1, 10), i.e. rows 10
        // to 19, newest createdTime first.
        Pageable pageable = PageRequest.of(pageNum - 1, pageSize, Sort.Direction.DESC, "createdTime");
        Specification<SrvxI18nText> specification = createSpecification(lang, ownerType, text);
        Page<SrvxI18nText> page = repository.findAll(specification, pageable);
        List<SrvxI18nTextDto> result = new ArrayList<>(page.getContent().size());
        for (SrvxI18nText srvxI18nText : page.getContent()) {
            SrvxI18nTextDto dto = new SrvxI18nTextDto();
            BeanUtils.copyProperties(srvxI18nText, dto);
            result.add(dto);
        }
        // Keeps the query's pageable and total count, so the page metadata describes the whole
        // result while the content holds DTOs.
        return new PageImpl<>(result, page.getPageable(), page.getTotalElements());
    }

    private Specification<SrvxI18nText> createSpecification(String lang, String ownerType, String text) {
        return (root, criteriaQuery, criteriaBuilder) -> {
            List<Predicate> predicates = new ArrayList<>();
            // null and empty strings both skip their filter.
            if (StringUtils.isNotEmpty(lang)) {
                predicates.add(criteriaBuilder.equal(root.get("lang"), lang));
            }
            if (StringUtils.isNotEmpty(ownerType)) {
                predicates.add(criteriaBuilder.equal(root.get("ownerType"), ownerType));
            }
            if (StringUtils.isNotEmpty(text)) {
                // Wraps the text for a contains match, e.g. "abc" becomes "%abc%"; any % or _ in
                // the input also act as LIKE wildcards.
                predicates.add(criteriaBuilder.like(root.get("text"), "%" + text + "%"));
            }
            if (0 == predicates.size()) {
                // A null predicate means no restriction to Spring Data, so with no filters every
                // row is returned.
                return null;
            }
            return criteriaBuilder.and(predicates.toArray(new Predicate[0]));
        };
    }
}
