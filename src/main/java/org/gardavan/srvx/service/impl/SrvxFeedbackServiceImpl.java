/*
 * Stores, updates, deletes and queries feedback records through a Spring Data repository, turning
 * incoming value objects into domain objects with an injected mapper. Saving maps a new object and
 * persists it; updating loads the stored row by id, copies the VO's fields onto it, stamps the
 * modification time and saves it back, throwing SrvxException when the id is unknown. Paged
 * queries turn a 1-based page number and an optional sort field and direction into a PageRequest,
 * and AND together every filter the query object supplies. The other lookups hand their arguments
 * straight to repository finder methods.
 */
package org.gardavan.srvx.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import javax.annotation.Resource;
import javax.persistence.criteria.Predicate;

import org.gardavan.domain.core.LifeFiller;
import org.gardavan.srvx.convert.SrvxFeedbackMapper;
import org.gardavan.srvx.domain.SrvxFeedback;
import org.gardavan.srvx.exception.SrvxException;
import org.gardavan.srvx.repository.SrvxFeedbackRepository;
import org.gardavan.srvx.service.SrvxFeedbackService;
import org.gardavan.srvx.vo.PageVo;
import org.gardavan.srvx.vo.SrvxFeedbackQueryVo;
import org.gardavan.srvx.vo.SrvxFeedbackVo;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;

/**
 * SrvxFeedbackServiceImpl
 */
@Service
public class SrvxFeedbackServiceImpl implements SrvxFeedbackService {

    /**
     * Set once through the constructor and used by every method.
     */
    private final SrvxFeedbackRepository srvxFeedbackRepository;

    /**
     * Injected into the field after construction rather than through the constructor; save and
     * update need it for VO conversion.
     */
    @Resource
    SrvxFeedbackMapper srvxFeedbackMapper;

    public SrvxFeedbackServiceImpl(SrvxFeedbackRepository srvxFeedbackRepository) {
        this.srvxFeedbackRepository = srvxFeedbackRepository;
    }

    @Override
    public SrvxFeedback save(SrvxFeedbackVo srvxFeedbackVo) {
        SrvxFeedback srvxFeedback = srvxFeedbackMapper.toDomain(srvxFeedbackVo);
        srvxFeedback.setName("");
        // Applied only to newly created objects; update stamps the modification time itself
        // instead.
        LifeFiller.fill(srvxFeedback);
        return srvxFeedbackRepository.save(srvxFeedback);
    }

    @Override
    public SrvxFeedback update(SrvxFeedbackVo srvxFeedbackVo) {
        String id = srvxFeedbackVo.getId();
        // Looks the row up by the VO's id; Spring Data's findById rejects a null id with
        // IllegalArgumentException.
        Optional<SrvxFeedback> srvxFeedbackOptional = srvxFeedbackRepository.findById(id);
        if (srvxFeedbackOptional.isPresent()) {
            SrvxFeedback srvxFeedback = srvxFeedbackOptional.get();
            // Fields are written onto the loaded entity rather than a fresh one, so the save below
            // writes back to the same row under its existing id.
            srvxFeedbackMapper.updateFields(srvxFeedback, srvxFeedbackVo);
            // Runs after the mapper copy, so any modification time carried in the VO is replaced
            // by the current server time.
            srvxFeedback.setLastModifiedTime(new Date());
            return srvxFeedbackRepository.save(srvxFeedback);
        }
        // Reached only when no row has the id, e.g. id "abc" gives "update error! no such id
        // [abc]".
        throw new SrvxException(String.format("update error! no such id [%s]", id));
    }

    @Override
    public void delete(String id) {
        srvxFeedbackRepository.deleteById(id);
    }

    @Override
    public void delete(List<String> ids) {
        // One repository delete per id, in list order; an empty list issues no calls.
        for (String id : ids) {
            srvxFeedbackRepository.deleteById(id);
        }
    }

    @Override
    public Page<SrvxFeedback> queryByPage(SrvxFeedbackQueryVo srvxFeedbackQueryVo, PageVo pageVo) {
        // With no sort field given, results are ordered by creation time; this also writes the
        // default back into the caller's PageVo.
        if (null == pageVo.getSort()) {
            pageVo.setSort("createdTime");
        }
        Sort sort;
        // Only the exact lowercase string "asc" gives ascending order; null, "ASC" or any other
        // value gives descending.
        if (null != pageVo.getOrder() && pageVo.getOrder().equals("asc")) {
            sort = Sort.by(Sort.Direction.ASC, pageVo.getSort());
        } else {
            sort = Sort.by(Sort.Direction.DESC, pageVo.getSort());
        }
        // PageVo counts pages from 1 and PageRequest from 0: page 3 with size 20 becomes
        // PageRequest.of(2, 20), i.e. rows 40 to 59. A page number of 0 gives -1, which
        // PageRequest rejects with IllegalArgumentException.
        Pageable pageable = PageRequest.of(pageVo.getPageNumber() - 1, pageVo.getPageSize(), sort);
        return srvxFeedbackRepository.findAll(createQueryByPageSpecification(srvxFeedbackQueryVo), pageable);
    }

    @Override
    public List<SrvxFeedback> findByOwnerIdAndRelatedType(String ownerId, String relatedType) {
        return srvxFeedbackRepository.findByOwnerIdAndRelatedType(ownerId, relatedType);
    }

    @Override
    public List<SrvxFeedback> findByStatusIn(int[] status) {
        return srvxFeedbackRepository.findByStatusIn(status);
    }

    @Override
    public List<SrvxFeedback> findByHandler(String handler) {
        return srvxFeedbackRepository.findAllByHandler(handler);
    }

    @Override
    public List<SrvxFeedback> findByLastModifiedTimeBetween(Date startTime, Date endTime) {
        // Returns null without querying only when both bounds are null; if one is null, it is
        // still passed to the repository.
        if (null == startTime && null == endTime) {
            return null;
        }
        return srvxFeedbackRepository.findByLastModifiedTimeBetween(startTime, endTime);
    }

    private Specification<SrvxFeedback> createQueryByPageSpecification(SrvxFeedbackQueryVo srvxFeedbackQueryVo) {
        // The query object is read inside the lambda, so its values are taken when the query runs,
        // not when the specification is built.
        return (root, criteriaQuery, cb) -> {
            List<Predicate> predicates = new ArrayList<>();
            String id = srvxFeedbackQueryVo.getId();
            String category = srvxFeedbackQueryVo.getCategory();
            String handler = srvxFeedbackQueryVo.getHandler();
            Integer level = srvxFeedbackQueryVo.getLevel();
            Integer points = srvxFeedbackQueryVo.getPoints();
            Integer status = srvxFeedbackQueryVo.getStatus();
            String ownerId = srvxFeedbackQueryVo.getOwnerId();
            String ownerType = srvxFeedbackQueryVo.getOwnerType();
            Date createTimeStart = srvxFeedbackQueryVo.getCreatedTimeStart();
            Date createTimeEnd = srvxFeedbackQueryVo.getCreatedTimeEnd();
            Date lastModifiedTimeStart = srvxFeedbackQueryVo.getLastModifiedTimeStart();
            Date lastModifiedTimeEnd = srvxFeedbackQueryVo.getLastModifiedTimeEnd();

            // String filters apply only when non-null and non-empty, and match by exact equality;
            // the Integer filters below apply whenever they are non-null.
            if (null != id && id.length() > 0) {
                predicates.add(cb.equal(root.get("id"), id));
            }

            if (null != category && category.length() > 0) {
                predicates.add(cb.equal(root.get("category"), category));
            }

            if (null != handler && handler.length() > 0) {
                predicates.add(cb.equal(root.get("handler"), handler));
            }

            if (null != level) {
                predicates.add(cb.equal(root.get("level"), level));
            }

            if (null != points) {
                predicates.add(cb.equal(root.get("points"), points));
            }

            if (null != level) {
                predicates.add(cb.equal(root.get("level"), level));
            }

            if (null != status) {
                predicates.add(cb.equal(root.get("status"), status));
            }

            if (null != ownerId && ownerId.length() > 0) {
                predicates.add(cb.equal(root.get("ownerId"), ownerId));
            }

            if (null != ownerType && ownerType.length() > 0) {
                predicates.add(cb.equal(root.get("ownerType"), ownerType));
            }

            // Date bounds are inclusive and independent: a start alone gives every row created at
            // or after it, and start plus end gives the closed range.
            if (null != createTimeStart) {
                predicates.add(cb.greaterThanOrEqualTo(root.get("createdTime"), createTimeStart));
            }

            if (null != createTimeEnd) {
                predicates.add(cb.lessThanOrEqualTo(root.get("createdTime"), createTimeEnd));
            }

            if (null != lastModifiedTimeStart) {
                predicates.add(cb.greaterThanOrEqualTo(root.get("lastModifiedTime"), lastModifiedTimeStart));
            }

            if (null != lastModifiedTimeEnd) {
                predicates.add(cb.lessThanOrEqualTo(root.get("lastModifiedTime"), lastModifiedTimeEnd));
            }

            // With no filters set, the array is empty and the empty conjunction is always true, so
            // every row matches and only paging limits the result.
            return cb.and(predicates.toArray(new Predicate[0]));
        };
    }
}
